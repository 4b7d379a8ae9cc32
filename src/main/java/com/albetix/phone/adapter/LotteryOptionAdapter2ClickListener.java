package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes option clicks to LotteryOptionAdapter2.onOptionClick for this adapter.
 */
public final class LotteryOptionAdapter2ClickListener implements View.OnClickListener {
    public final LotteryOptionAdapter2 adapter;

    public LotteryOptionAdapter2ClickListener(LotteryOptionAdapter2 lotteryOptionAdapter2) {
        this.adapter = lotteryOptionAdapter2;
    }

    @Override
    public final void onClick(View view) {
        LotteryOptionAdapter2.onOptionClick(this.adapter, view);
    }
}
