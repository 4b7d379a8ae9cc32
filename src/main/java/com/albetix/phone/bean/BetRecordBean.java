/*
 * Holds one bet record as String fields only, with plain getters and setters. Nothing is parsed,
 * computed or checked, so amounts, counts and the time arrive and leave as text.
 */
package com.albetix.phone.bean;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the default id is computed from the class shape;
 * adding, removing or renaming a field makes copies written before the change fail to read.
 */
public class BetRecordBean implements Serializable {
    private String orderid;//	唯一标识
    private String uid;//	用户ID
    private String liveuid;//	直播间ID
    private String lotteryType;//	彩种类型
    private String lotteryName;//	彩种名称
    /**
     * way and money are single strings here; BetRecordWithDetailBean keeps the same pair as lists
     * under its detail field.
     */
    private String way;//	投注序列
    private String money;//	投注面额
    /**
     * No method here derives totalMoney from money or totalZushu, so the three agree only as far
     * as whoever sets them keeps them in step.
     */
    private String totalMoney;//	投注的总面额
    private String totalZushu;//	投注的总组数
    /**
     * profit is stored as given, not computed from beforeCoin and afterCoin. These String values
     * must be parsed, for example with new BigDecimal("12.50"), before any sum.
     */
    private String profit;//	累计盈亏
    private String beforeCoin;//	下注前余额
    private String afterCoin;//	下注后余额
    private String liveDividend;//	主播分红
    private String issue;//	奖期
    /**
     * tm is kept exactly as received, with no parsing or time-zone handling here.
     */
    private String tm;//	下注时间
    /**
     * state and stateString are set independently; nothing here maps one to the other, so updating
     * one leaves the other unchanged.
     */
    private String state;//	下注状态
    private String stateString;//	下注结果描述

    public String getAfterCoin() {
        return afterCoin;
    }

    public String getBeforeCoin() {
        return beforeCoin;
    }

    public String getIssue() {
        return issue;
    }

    public String getLiveDividend() {
        return liveDividend;
    }

    public String getLiveuid() {
        return liveuid;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getProfit() {
        return profit;
    }

    public String getState() {
        return state;
    }

    public String getStateString() {
        return stateString;
    }

    public String getTm() {
        return tm;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotalZushu() {
        return totalZushu;
    }

    public String getUid() {
        return uid;
    }

    public String getWay() {
        return way;
    }

    public void setAfterCoin(String afterCoin) {
        this.afterCoin = afterCoin;
    }

    public void setBeforeCoin(String beforeCoin) {
        this.beforeCoin = beforeCoin;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setLiveDividend(String liveDividend) {
        this.liveDividend = liveDividend;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateString(String stateString) {
        this.stateString = stateString;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalZushu(String totalZushu) {
        this.totalZushu = totalZushu;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
