/*
 * Click listener bound to a LotteryOptionsAdapter that passes each click, with the clicked view,
 * to the adapter's static dispatchOptionClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class OptionsAdapterClickDelegate implements View.OnClickListener {
    public final LotteryOptionsAdapter adapter;

    public OptionsAdapterClickDelegate(LotteryOptionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LotteryOptionsAdapter.dispatchOptionClick(this.adapter, view);
    }
}
