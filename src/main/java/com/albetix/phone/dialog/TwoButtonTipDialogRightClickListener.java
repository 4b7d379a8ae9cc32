/*
 * Click listener bound to one dialog that hands every click to the static
 * TwoButtonTipDialog.onRightClick, which forwards it to the caller's listener or dismisses.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TwoButtonTipDialog.onRightClick.
 */
public final class TwoButtonTipDialogRightClickListener
implements View.OnClickListener {
    public final TwoButtonTipDialog dialog;

    public TwoButtonTipDialogRightClickListener(TwoButtonTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TwoButtonTipDialog.onRightClick(this.dialog, view);
    }
}
