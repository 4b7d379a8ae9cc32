/*
 * Option-click callback that remembers a page position and, on each click, passes that position
 * and the chosen LotteryOptionBean to the static LotteryOptionPagerAdapter.recordSelection.
 */
package com.albetix.phone.adapter;

import com.albetix.phone.bean.LotteryOptionBean;

public final class LotteryOptionItemListener implements LotteryOptionAdapter.ActionListener {
    public final int position;

    public LotteryOptionItemListener(int position) {
        this.position = position;
    }

    @Override
    public final void onItemClick(LotteryOptionBean lotteryOptionBean) {
        LotteryOptionPagerAdapter.recordSelection(this.position, lotteryOptionBean);
    }
}
