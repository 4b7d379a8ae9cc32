/*
 * Holds one bill line's tonickname, totalcoin, desc, after_coin and addtime with plain accessors;
 * nothing is parsed or computed.
 */
package com.albetix.phone.bean;

public class BillBean {
    private String tonickname;//对方昵称
    /**
     * totalcoin is a Number, so it may hold an Integer, a Double or another subtype; intValue on a
     * Double truncates, so 12.7 gives 12. after_coin, by contrast, stays text.
     */
    private Number totalcoin;//总金币
    private String desc;//描述
    private String after_coin;//变动后的点数
    private String addtime;//添加时间

    public String getAddtime() {
        return addtime;
    }

    public String getAfter_coin() {
        return after_coin;
    }

    public String getDesc() {
        return desc;
    }

    public String getTonickname() {
        return tonickname;
    }

    public Number getTotalcoin() {
        return totalcoin;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAfter_coin(String after_coin) {
        this.after_coin = after_coin;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTonickname(String tonickname) {
        this.tonickname = tonickname;
    }

    public void setTotalcoin(Number totalcoin) {
        this.totalcoin = totalcoin;
    }
}
