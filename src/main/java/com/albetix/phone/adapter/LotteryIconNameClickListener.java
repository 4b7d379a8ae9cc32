/*
 * Keeps a fixed adapter reference and forwards every click to the package-level static hook, which
 * calls the adapter's private handler.
 */
package com.albetix.phone.adapter;

import android.view.View;

/**
 * Routes item view clicks to LotteryIconNameAdapter.onItemViewClick for this adapter.
 */
public final class LotteryIconNameClickListener implements View.OnClickListener {
    public final LotteryIconNameAdapter adapter;

    public LotteryIconNameClickListener(LotteryIconNameAdapter lotteryIconNameAdapter) {
        this.adapter = lotteryIconNameAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The handler reports the tagged bean with position 0.
        LotteryIconNameAdapter.onItemViewClick(this.adapter, view);
    }
}
