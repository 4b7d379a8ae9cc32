package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TipDialog5.onRightClick.
 */
public final class TipDialog5FirstClickListener
implements View.OnClickListener {
    public final TipDialog5 dialog;

    public TipDialog5FirstClickListener(TipDialog5 tipDialog5) {
        this.dialog = tipDialog5;
    }

    @Override
    public final void onClick(View view) {
        TipDialog5.onRightClick(this.dialog, view);
    }
}
