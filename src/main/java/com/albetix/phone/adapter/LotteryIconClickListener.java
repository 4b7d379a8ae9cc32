/*
 * Holds one adapter and hands each clicked view to the adapter's static hook, which reaches its
 * private click handler.
 */
package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes item view clicks to LotteryIconAdapter.onItemViewClick for this adapter.
 */
public final class LotteryIconClickListener implements View.OnClickListener {
    public final LotteryIconAdapter adapter;

    public LotteryIconClickListener(LotteryIconAdapter lotteryIconAdapter) {
        this.adapter = lotteryIconAdapter;
    }

    @Override
    public final void onClick(View view) {
        // A view with no bean tag is ignored there.
        LotteryIconAdapter.onItemViewClick(this.adapter, view);
    }
}
