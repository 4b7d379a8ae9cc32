/*
 * Click listener bound to one dialog that hands every click to the static
 * TwoButtonTipDialog.onLeftClick, which forwards it to the caller's listener or dismisses.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to TwoButtonTipDialog.onLeftClick.
 */
public final class TwoButtonTipDialogLeftClickListener
implements View.OnClickListener {
    public final TwoButtonTipDialog dialog;

    public TwoButtonTipDialogLeftClickListener(TwoButtonTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        TwoButtonTipDialog.onLeftClick(this.dialog, view);
    }
}
