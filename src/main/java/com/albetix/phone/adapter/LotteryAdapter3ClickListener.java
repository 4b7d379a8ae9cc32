package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes item view clicks to LotteryAdapter3.onItemViewClick for this adapter.
 */
public final class LotteryAdapter3ClickListener implements View.OnClickListener {
    public final LotteryAdapter3 adapter;

    public LotteryAdapter3ClickListener(LotteryAdapter3 lotteryAdapter3) {
        this.adapter = lotteryAdapter3;
    }

    @Override
    public final void onClick(View view) {
        LotteryAdapter3.onItemViewClick(this.adapter, view);
    }
}
