/*
 * Holds one bet record with the same String fields as BetRecordBean minus money and profit, plus
 * total_money, total_profit and a BetRecordDetailBean detail. Everything is stored as given
 * through setters, with no parsing and no cross-checks between fields.
 */
package com.albetix.phone.bean;

import java.io.Serializable;

/**
 * Serializable, and so is the type of detail, so writing a record also writes its detail lists,
 * which must then be serializable List implementations. No serialVersionUID is declared, so
 * changing the fields breaks reading older copies.
 */
public class BetRecordWithDetailBean implements Serializable {
    /**
     * total_money and totalMoney are separate fields with separate accessors, getTotal_money and
     * getTotalMoney. Nothing here ties one to the other, so picking the wrong getter silently
     * reads the other value.
     */
    private String total_money;//": "总金额",
    /**
     * total_profit is the only profit field here; unlike BetRecordBean, this class has no plain
     * profit.
     */
    private String total_profit;//": "总盈亏",
    private String uid;//": "用户ID",
    private String liveuid;//": "直播间ID",
    private String lotteryType;//": "玩法类型",
    private String lotteryName;//": "玩法名称",
    private String orderid;//": 订单ID,
    /**
     * way is a single String while detail holds its own way list; the two are set independently
     * and are not kept in step.
     */
    private String way;
    /**
     * detail stays null until setDetail runs, so getDetail().getWay() on a fresh record throws
     * NullPointerException.
     */
    private BetRecordDetailBean detail;//投注详情
    private String totalMoney;//": "投注的总面额",
    private String beforeCoin;//": "下注前余额",
    private String afterCoin;//": "下注后余额",
    private String liveDividend;//": "直播分红",
    private String issue;//": "奖期",
    private String totalZushu;//": "投注的总组数",
    private String tm;//": "下注时间",
    private String state;//": "下注状态",
    private String stateString;//": "下注结果描述"

    public String getAfterCoin() {
        return afterCoin;
    }

    public String getBeforeCoin() {
        return beforeCoin;
    }

    public BetRecordDetailBean getDetail() {
        return detail;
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

    public String getOrderid() {
        return orderid;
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

    public String getTotal_money() {
        return total_money;
    }

    public String getTotal_profit() {
        return total_profit;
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

    public void setDetail(BetRecordDetailBean detail) {
        this.detail = detail;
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

    public void setOrderid(String orderid) {
        this.orderid = orderid;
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

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setTotal_profit(String total_profit) {
        this.total_profit = total_profit;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
