package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TipDialog5.onLeftClick.
 */
public final class TipDialog5SecondClickListener
implements View.OnClickListener {
    public final TipDialog5 dialog;

    public TipDialog5SecondClickListener(TipDialog5 tipDialog5) {
        this.dialog = tipDialog5;
    }

    @Override
    public final void onClick(View view) {
        TipDialog5.onLeftClick(this.dialog, view);
    }
}
