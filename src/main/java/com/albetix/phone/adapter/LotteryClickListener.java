/*
 * Click handler holding a LotteryAdapter; each click forwards the adapter and the clicked view to
 * LotteryAdapter.dispatchItemClick for handling.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class LotteryClickListener implements View.OnClickListener {
    public final LotteryAdapter adapter;

    public LotteryClickListener(LotteryAdapter lotteryAdapter) {
        this.adapter = lotteryAdapter;
    }

    @Override
    public final void onClick(View view) {
        LotteryAdapter.dispatchItemClick(this.adapter, view);
    }
}
