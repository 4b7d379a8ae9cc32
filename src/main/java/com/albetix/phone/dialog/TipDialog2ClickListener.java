package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TipDialog2.onConfirmClick.
 */
public final class TipDialog2ClickListener
implements View.OnClickListener {
    public final TipDialog2 dialog;

    public TipDialog2ClickListener(TipDialog2 tipDialog2) {
        this.dialog = tipDialog2;
    }

    @Override
    public final void onClick(View view) {
        TipDialog2.onConfirmClick(this.dialog, view);
    }
}
