/*
 * Pairs an int day with a String coin reward; day is 0 and coin is null until their setters run.
 */
package com.albetix.phone.bean;

public class BonusBean {
    private int day;//" 连续登陆天数",
    private String coin;//奖励金币

    public String getCoin() {
        return coin;
    }

    public int getDay() {
        return day;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
