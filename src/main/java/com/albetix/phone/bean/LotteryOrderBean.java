/*
 * Records one user bet as six values: the total amount, the number of picked items, and both the
 * picked options and the play type, each kept as an English key and as Chinese display text. The
 * constructor sets all six at once, and the setters can change any of them later.
 */
package com.albetix.phone.bean;

/**
 * 用户投注
 */
public class LotteryOrderBean {
    private int money;//下注总金额
    private int count;//下注项总数
    private String select;//下注项选项英文
    private String selectSt;//下注玩法英文
    private String content;//下注项选项中文
    private String contentSt;//下注玩法中文

    /**
     * Argument order matters because four of the arguments are strings: select and selectSt carry
     * the English keys, content and contentSt the Chinese text, and swapping two of them still
     * compiles without error.
     */
    public LotteryOrderBean(int money, int count, String select, String selectSt, String content, String contentSt) {
        this.money = money;
        this.count = count;
        this.select = select;
        this.selectSt = selectSt;
        this.content = content;
        this.contentSt = contentSt;
    }

    public String getContent() {
        return content;
    }

    public String getContentSt() {
        return contentSt;
    }

    public int getCount() {
        return count;
    }

    public int getMoney() {
        return money;
    }

    public String getSelect() {
        return select;
    }

    public String getSelectSt() {
        return selectSt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentSt(String contentSt) {
        this.contentSt = contentSt;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public void setSelectSt(String selectSt) {
        this.selectSt = selectSt;
    }
}
