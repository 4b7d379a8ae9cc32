/*
 * Adapts LotteryWayOptionAdapter's item-click callback to LotteryOptionPagerAdapterContent: each
 * call passes the stored content object, the option bean, its position and the checked and
 * fromUser flags to selectOption, returning selectOption's boolean unchanged.
 */
package com.albetix.phone.adapter;

import com.albetix.phone.bean.LotteryOptionBean;

public final class LotteryOptionContentListener implements LotteryWayOptionAdapter.ActionListener {
    public final LotteryOptionPagerAdapterContent content;

    public LotteryOptionContentListener(LotteryOptionPagerAdapterContent lotteryOptionPagerAdapterContent) {
        this.content = lotteryOptionPagerAdapterContent;
    }

    @Override
    public final boolean onItemClick(LotteryOptionBean lotteryOptionBean, int position, boolean checked, boolean fromUser) {
        return LotteryOptionPagerAdapterContent.selectOption(this.content, lotteryOptionBean, position, checked, fromUser);
    }
}
