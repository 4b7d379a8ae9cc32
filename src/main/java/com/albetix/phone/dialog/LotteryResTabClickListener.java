package com.albetix.phone.dialog;

import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * One instance per tab. The index and items are fixed at creation and passed, with the indicator,
 * to handleTitleClick.
 */
public final class LotteryResTabClickListener
implements View.OnClickListener {
    public final LotteryResHistoryFragment$3 fragment;
    public final MagicIndicator indicator;
    public final int index;
    public final List items;

    public LotteryResTabClickListener(LotteryResHistoryFragment$3 lotteryResHistoryFragment$3, MagicIndicator magicIndicator, int index, List list) {
        this.fragment = lotteryResHistoryFragment$3;
        this.indicator = magicIndicator;
        this.index = index;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        LotteryResHistoryFragment$3.handleTitleClick(this.fragment, this.indicator, this.index, this.items, view);
    }
}
