/*
 * Adds uid, a total coin figure and a live flag to UserBean. MainListAdapter shows the total
 * either converted with exchangeLocalMoney or as the raw text.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user row of the rank / list pages.
 */
public class ListBean extends UserBean {
    private String uid;
    private String totalcoin;
    /**
     * Defaults to false when the answer has no islive key.
     */
    private boolean live;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTotalcoin() {
        return totalcoin;
    }

    public void setTotalcoin(String totalcoin) {
        this.totalcoin = totalcoin;
    }

    /**
     * JSONField on both accessors binds the islive key for both reading and writing.
     */
    @JSONField(name = "islive")
    public boolean isLive() {
        return live;
    }

    @JSONField(name = "islive")
    public void setLive(boolean live) {
        this.live = live;
    }
}
