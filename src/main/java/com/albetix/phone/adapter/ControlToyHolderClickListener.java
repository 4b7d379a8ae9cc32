/*
 * Click handler tied to a single ControlToyAdapter view holder; each click forwards that holder
 * and the clicked view to the holder class's static handleClick.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class ControlToyHolderClickListener implements View.OnClickListener {
    public final ControlToyAdapter.MyViewHolder holder;

    public ControlToyHolderClickListener(ControlToyAdapter.MyViewHolder myViewHolder) {
        this.holder = myViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ControlToyAdapter.MyViewHolder.handleClick(this.holder, view);
    }
}
