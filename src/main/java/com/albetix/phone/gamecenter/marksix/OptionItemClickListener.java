/*
 * Implements the option adapter's ActionListener by delegating to
 * LotteryOptionPagerAdapterContent.handleOptionSelect with the stored pager content, passing the
 * option, sub-index, selection and random flags unchanged.
 */
package com.albetix.phone.gamecenter.marksix;

import com.albetix.phone.bean.LotteryOptionBean;

public final class OptionItemClickListener implements LotteryOptionAdapter.ActionListener {
    public final LotteryOptionPagerAdapterContent content;

    public OptionItemClickListener(LotteryOptionPagerAdapterContent lotteryOptionPagerAdapterContent) {
        this.content = lotteryOptionPagerAdapterContent;
    }

    @Override // com.albetix.phone.gamecenter.marksix.LotteryOptionAdapter.ActionListener
    public final boolean onItemClick(LotteryOptionBean optionBean, int subIndex, boolean isSelected, boolean isRandom) {
        // The boolean result goes back to the adapter as-is.
        return LotteryOptionPagerAdapterContent.handleOptionSelect(this.content, optionBean, subIndex, isSelected, isRandom);
    }
}
