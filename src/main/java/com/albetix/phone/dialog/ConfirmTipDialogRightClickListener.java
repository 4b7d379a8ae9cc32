/*
 * Holds one ConfirmTipDialog and forwards each click to the static onRightClick, which runs the
 * dialog's listener if one is set and otherwise only closes the dialog.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to ConfirmTipDialog.onRightClick.
 */
public final class ConfirmTipDialogRightClickListener
implements View.OnClickListener {
    public final ConfirmTipDialog dialog;

    public ConfirmTipDialogRightClickListener(ConfirmTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmTipDialog.onRightClick(this.dialog, view);
    }
}
