/*
 * Holds one ConfirmTipDialog and forwards each click, with its view, to the static onDismissClick,
 * which closes that dialog with dismissAllowingStateLoss.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to ConfirmTipDialog.onDismissClick.
 */
public final class ConfirmTipDialogDismissClickListener
implements View.OnClickListener {
    public final ConfirmTipDialog dialog;

    public ConfirmTipDialogDismissClickListener(ConfirmTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmTipDialog.onDismissClick(this.dialog, view);
    }
}
