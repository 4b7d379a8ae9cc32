/*
 * Click handler tied to one LiveCommandAdapter view holder; every click sends that holder and the
 * clicked view to the static MyViewHolder.handleRowClick method.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class LiveCommandHolderClickListener implements View.OnClickListener {
    public final LiveCommandAdapter.MyViewHolder holder;

    public LiveCommandHolderClickListener(LiveCommandAdapter.MyViewHolder myViewHolder) {
        this.holder = myViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LiveCommandAdapter.MyViewHolder.handleRowClick(this.holder, view);
    }
}
