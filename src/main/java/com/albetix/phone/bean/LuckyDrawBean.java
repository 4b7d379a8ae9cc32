/*
 * Holds lucky-draw page data as plain fields with getters and setters: an int count of remaining
 * tries, a pool string, a list of PrizeBean rewards, a rule text and a progress tip. The fields
 * are declared below the accessors that use them.
 */
package com.albetix.phone.bean;

import java.util.List;

public class LuckyDrawBean {
    public int getLeft_times() {
        return left_times;
    }

    public void setLeft_times(int left_times) {
        this.left_times = left_times;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public List<PrizeBean> getReward() {
        return reward;
    }

    public void setReward(List<PrizeBean> reward) {
        this.reward = reward;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getProcess_tip() {
        return process_tip;
    }

    public void setProcess_tip(String process_tip) {
        this.process_tip = process_tip;
    }

    /**
     * Starts at 0; pool, rule and process_tip start as empty, non-null strings, while reward has
     * no initializer and stays null until set.
     */
    private int left_times;
    private String pool = "";
    private List<PrizeBean> reward;
    private String rule="";
    private String process_tip="";
}
