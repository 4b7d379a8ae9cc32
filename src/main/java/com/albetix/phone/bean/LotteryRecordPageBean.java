/*
 * Holds one page of betting records: start and end time strings, the list of BetRecordBean rows, a
 * list of lottery info, a list of status info and a TotalBean with money and profit. Every member
 * is a plain getter and setter pair, and the lists are stored and returned by reference, not
 * copied.
 */
package com.albetix.phone.bean;

import java.util.List;

/**
 * 用于记录页面分页数据
 */
public class LotteryRecordPageBean {
    /**
     * An inner class, not a static nested one, so each TotalBean instance needs an enclosing
     * LotteryRecordPageBean; creating one directly takes the form outer.new TotalBean(). Its money
     * and profit are strings, so any sum or comparison needs parsing first.
     */
    public class TotalBean {
        private String money;
        private String profit;

        public String getMoney() {
            return money;
        }

        public String getProfit() {
            return profit;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }
    }

    private String endTime;
    /**
     * Null until set, since this field and the other lists have no initializer.
     */
    private List<BetRecordBean> list;
    private List<LotteryInfoBean> lotterysInfo;
    private String startTime;
    private List<LotteryStatusInfoBean> statusInfo;
    private TotalBean total;

    public String getEndTime() {
        return endTime;
    }

    public List<BetRecordBean> getList() {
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

    public TotalBean getTotal() {
        return total;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setList(List<BetRecordBean> list) {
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

    public void setTotal(TotalBean total) {
        this.total = total;
    }
}
