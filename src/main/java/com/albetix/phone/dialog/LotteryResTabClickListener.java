/*
 * Each tab title gets its own listener holding the navigator, the indicator, its tab index and the
 * item list. A click passes all four plus the view to TabNavigator.handleTitleClick.
 */
package com.albetix.phone.dialog;

import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LotteryResTabClickListener
implements View.OnClickListener {
    public final LotteryResHistoryFragment.TabNavigator navigator;
    public final MagicIndicator indicator;
    /**
     * Fixed when the listener is created, so one listener always reports exactly one tab index.
     */
    public final int index;
    public final List items;

    public LotteryResTabClickListener(LotteryResHistoryFragment.TabNavigator navigator, MagicIndicator magicIndicator, int index, List list) {
        this.navigator = navigator;
        this.indicator = magicIndicator;
        this.index = index;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        LotteryResHistoryFragment.TabNavigator.handleTitleClick(this.navigator, this.indicator, this.index, this.items, view);
    }
}
