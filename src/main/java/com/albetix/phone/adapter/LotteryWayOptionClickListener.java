/*
 * Wraps one option adapter and passes each clicked view to its static hook, reaching the private
 * toggle handler.
 */
package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes option clicks to LotteryWayOptionAdapter.onOptionClick for this adapter.
 */
public final class LotteryWayOptionClickListener implements View.OnClickListener {
    public final LotteryWayOptionAdapter adapter;

    public LotteryWayOptionClickListener(LotteryWayOptionAdapter lotteryWayOptionAdapter) {
        this.adapter = lotteryWayOptionAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The handler flips the view's selection, then clears it when the action listener returns
        // false.
        LotteryWayOptionAdapter.onOptionClick(this.adapter, view);
    }
}
