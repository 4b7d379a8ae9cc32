package com.albetix.phone.bean;

/**
 * A lottery filter of the bet records (lottery id and name).
 */
public class LotteryInfoBean implements com.albetix.phone.adapter.SingleCheckAdapter.SingleCheckData {
    private String lid;
    private String lname;

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    /** The name, as the filter dialog lists it. */
    @Override
    public String getTitle() {
        return lname;
    }
}
