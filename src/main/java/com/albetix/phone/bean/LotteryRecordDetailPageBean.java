/*
 * Holds one page of the bet-record screen: the records, the start and end time strings, and the
 * lottery and status filter lists. The filter items implement SingleCheckAdapter.SingleCheckData,
 * so they can go straight into the single-choice filter. Each accessor stores or returns its field
 * without copying or checking, so a null list stays null.
 */
package com.albetix.phone.bean;

import java.util.List;

/**
 * 用于记录页面分页数据
 */
public class LotteryRecordDetailPageBean {
    /**
     * Both time bounds are plain strings, and no format is checked here.
     */
    private String endTime;
    private List<BetRecordWithDetailBean> list;
    /**
     * These become the lottery choices of the filter, each titled by its name.
     */
    private List<LotteryInfoBean> lotterysInfo;
    private String startTime;
    /**
     * These become the status choices of the filter, each titled by its name.
     */
    private List<LotteryStatusInfoBean> statusInfo;
    /**
     * Typed as the inner TotalBean, so creating one needs a LotteryRecordPageBean instance.
     */
    private LotteryRecordPageBean.TotalBean total;

    public String getEndTime() {
        return endTime;
    }

    public List<BetRecordWithDetailBean> getList() {
        return list;
    }

    public List<LotteryInfoBean> getLotterysInfo() {
        return lotterysInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<LotteryStatusInfoBean> getStatusInfo() {
        return statusInfo;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setList(List<BetRecordWithDetailBean> list) {
        this.list = list;
    }

    public void setLotterysInfo(List<LotteryInfoBean> lotterysInfo) {
        this.lotterysInfo = lotterysInfo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatusInfo(List<LotteryStatusInfoBean> statusInfo) {
        this.statusInfo = statusInfo;
    }

}
