/*
 * Holds lucky-draw state: the remaining times and the money pool as strings, plus one PrizeBean
 * reward.
 */
package com.albetix.phone.bean;

public class LuckyBean {
    /**
     * This field and luckydraw_money_pool start as empty strings, not null, so their getters
     * return a non-null value unless null is set explicitly.
     */
    private String left_times="";

    public String getLuckydraw_money_pool() {
        return luckydraw_money_pool;
    }

    public void setLuckydraw_money_pool(String luckydraw_money_pool) {
        this.luckydraw_money_pool = luckydraw_money_pool;
    }

    public PrizeBean getReward() {
        return reward;
    }

    public void setReward(PrizeBean reward) {
        this.reward = reward;
    }

    private String luckydraw_money_pool="";
    /**
     * Has no initializer, so it is null until set.
     */
    private PrizeBean reward;
    public String getLeft_times() {
        return left_times;
    }

    public void setLeft_times(String left_times) {
        this.left_times = left_times;
    }
}
