package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TipDialog4.onDismissClick.
 */
public final class TipDialog4FirstClickListener
implements View.OnClickListener {
    public final TipDialog4 dialog;

    public TipDialog4FirstClickListener(TipDialog4 tipDialog4) {
        this.dialog = tipDialog4;
    }

    @Override
    public final void onClick(View view) {
        TipDialog4.onDismissClick(this.dialog, view);
    }
}
