/*
 * Adapts a plain View click into the static LotteryOptionAdapter.onOptionClick call, passing the
 * stored adapter and the clicked view.
 */
package com.albetix.phone.gamecenter.marksix;

import android.view.View;

public final class OptionAdapterClickListener implements View.OnClickListener {
    public final LotteryOptionAdapter adapter;

    public OptionAdapterClickListener(LotteryOptionAdapter lotteryOptionAdapter) {
        this.adapter = lotteryOptionAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LotteryOptionAdapter.onOptionClick(this.adapter, view);
    }
}
