/*
 * Click handler bound to one LotteryOptionAdapter that sends every click, together with the
 * clicked view, to the adapter's static onOptionClick method.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class LotteryOptionClickListener implements View.OnClickListener {
    public final LotteryOptionAdapter adapter;

    public LotteryOptionClickListener(LotteryOptionAdapter lotteryOptionAdapter) {
        this.adapter = lotteryOptionAdapter;
    }

    @Override
    public final void onClick(View view) {
        LotteryOptionAdapter.onOptionClick(this.adapter, view);
    }
}
