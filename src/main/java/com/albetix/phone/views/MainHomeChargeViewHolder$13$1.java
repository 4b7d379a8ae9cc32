package com.albetix.phone.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

class MainHomeChargeViewHolder$13$1 extends GridLayoutManager {
    final MainHomeChargeViewHolder$13 callback;

    /**
     * Grid whose column count is supplied by the caller; 3 in the pay-config callback.
     */
    MainHomeChargeViewHolder$13$1(MainHomeChargeViewHolder$13 callback, Context contextParam, int spanCountParam) {
        super(contextParam, spanCountParam);
        this.callback = callback;
    }

    /**
     * Scrolling is disabled in both directions, so the grid lays out every item and lets the outer
     * ScrollView scroll.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
