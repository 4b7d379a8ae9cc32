/*
 * Plain holder of one VIP level row; every field, the level and amounts included, is a String, so
 * any numeric use needs parsing and a plan for null or non-numeric text.
 */
package com.albetix.phone.bean;

/**
 * A VIP level row: level, charge needed, level-up and weekly rewards.
 */
public class WangzheVIPBean {
    private String level;
    /**
     * Named c_charge as it stands; its getter and setter keep the underscore.
     */
    private String c_charge;
    private String levelup_reward;
    private String week_reward;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getC_charge() {
        return c_charge;
    }

    public void setC_charge(String c_charge) {
        this.c_charge = c_charge;
    }

    public String getLevelup_reward() {
        return levelup_reward;
    }

    public void setLevelup_reward(String levelup_reward) {
        this.levelup_reward = levelup_reward;
    }

    public String getWeek_reward() {
        return week_reward;
    }

    public void setWeek_reward(String week_reward) {
        this.week_reward = week_reward;
    }
}
