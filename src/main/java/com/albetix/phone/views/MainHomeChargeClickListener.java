package com.albetix.phone.views;

import android.view.View;

/**
 * Sends clicks, with the holder, to MainHomeChargeViewHolder$13.showChargeNotice.
 */
public final class MainHomeChargeClickListener implements View.OnClickListener {
    public final MainHomeChargeViewHolder$13 holder;

    public MainHomeChargeClickListener(MainHomeChargeViewHolder$13 parent) {
        this.holder = parent;
    }

    @Override
    public final void onClick(View view) {
        MainHomeChargeViewHolder$13.showChargeNotice(this.holder, view);
    }
}
