/*
 * A GridLayoutManager that refuses both horizontal and vertical scrolling, so the charge grid lays
 * out all its rows in the span count it is given and leaves scrolling to its container.
 */
package com.albetix.phone.activity;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class ChargeSpanLayoutManager extends GridLayoutManager {

    final ChargePayConfigCallback callback;

    ChargeSpanLayoutManager(ChargePayConfigCallback chargePayConfigCallback, Context context, int spanCount) {
        super(context, spanCount);
        this.callback = chargePayConfigCallback;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
