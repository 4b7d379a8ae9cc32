/*
 * Holds a recharge configuration as two lists, give-rate entries and quick-amount entries, which
 * are stored and returned whole by plain getters and setters with no copying or checks; either
 * list stays null until set.
 */
package com.albetix.phone.bean;

import java.util.List;

/**
 *  不需要打码充值配置数据
 */

public class NoWithdrawChargeConfigBean {

    private List<GiveRateBean> give_rate;//充送比例数据集合
    private List<QuickAmountBean> quick_amount;//快速充值数据集合

    public List<GiveRateBean> getGive_rate() {
        return give_rate;
    }

    public List<QuickAmountBean> getQuick_amount() {
        return quick_amount;
    }

    public void setGive_rate(List<GiveRateBean> give_rate) {
        this.give_rate = give_rate;
    }

    public void setQuick_amount(List<QuickAmountBean> quick_amount) {
        this.quick_amount = quick_amount;
    }

}
