/*
 * Turns a swipe-to-refresh gesture into a call to the static
 * LotteryResHistoryFragment.triggerRefresh. It passes the fragment and the endless-scroll
 * listener, both captured at construction.
 */
package com.albetix.phone.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albetix.phone.custom.EndLessOnScrollListener;

public final class LotteryResHistoryRefreshListener
implements SwipeRefreshLayout.OnRefreshListener {
    public final LotteryResHistoryFragment fragment;
    /**
     * The same scroll listener instance reaches every refresh call.
     */
    public final EndLessOnScrollListener scrollListener;

    public LotteryResHistoryRefreshListener(LotteryResHistoryFragment lotteryResHistoryFragment, EndLessOnScrollListener endLessOnScrollListener) {
        this.fragment = lotteryResHistoryFragment;
        this.scrollListener = endLessOnScrollListener;
    }

    @Override
    public final void onRefresh() {
        LotteryResHistoryFragment.triggerRefresh(this.fragment, this.scrollListener);
    }
}
