package com.albetix.phone.dialog;

import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;

import java.util.List;

/**
 * The tab navigator of one LotteryResHistoryFragment; LotteryResTabClickListener sends each tab
 * click here, which selects the tab on the fragment.
 */
public class LotteryResHistoryFragment$3 {

    final LotteryResHistoryFragment fragment;

    LotteryResHistoryFragment$3(LotteryResHistoryFragment fragment) {
        this.fragment = fragment;
    }

    static void handleTitleClick(LotteryResHistoryFragment$3 navigator, MagicIndicator indicator, int index, List items, View view) {
        navigator.fragment.selectTab(indicator, index, items);
    }
}
