package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes item view clicks to LotteryAdapter2.onItemViewClick for this adapter.
 */
public final class LotteryAdapter2ClickListener implements View.OnClickListener {
    public final LotteryAdapter2 adapter;

    public LotteryAdapter2ClickListener(LotteryAdapter2 lotteryAdapter2) {
        this.adapter = lotteryAdapter2;
    }

    @Override
    public final void onClick(View view) {
        LotteryAdapter2.onItemViewClick(this.adapter, view);
    }
}
