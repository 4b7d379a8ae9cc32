/*
 * Its only state is the parent reference fixed at construction; the clicked View is passed on
 * unchanged, so the handler sees which view was tapped.
 */
package com.albetix.phone.views;

import android.view.View;

/**
 * Sends clicks, with the holder, to MainHomeChargeViewHolder.PayConfigCallback.showChargeNotice.
 */
public final class MainHomeChargeClickListener implements View.OnClickListener {
    public final MainHomeChargeViewHolder.PayConfigCallback holder;

    public MainHomeChargeClickListener(MainHomeChargeViewHolder.PayConfigCallback parent) {
        this.holder = parent;
    }

    @Override
    public final void onClick(View view) {
        MainHomeChargeViewHolder.PayConfigCallback.showChargeNotice(this.holder, view);
    }
}
