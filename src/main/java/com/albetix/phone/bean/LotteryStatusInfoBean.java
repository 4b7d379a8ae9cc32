package com.albetix.phone.bean;

/**
 * A bet-status filter of the bet records (status id and name).
 */
public class LotteryStatusInfoBean implements com.albetix.phone.adapter.SingleCheckAdapter.SingleCheckData {
    private String sid;
    private String sname;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    /** The name, as the filter dialog lists it. */
    @Override
    public String getTitle() {
        return sname;
    }
}
