/*
 * Turns a View click into a NoticeTipDialog.onConfirmClick call, pairing the clicked view with the
 * dialog given at construction.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to NoticeTipDialog.onConfirmClick.
 */
public final class NoticeTipDialogConfirmClickListener
implements View.OnClickListener {
    public final NoticeTipDialog dialog;

    public NoticeTipDialogConfirmClickListener(NoticeTipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is passed as an argument because onConfirmClick is called through the class.
        NoticeTipDialog.onConfirmClick(this.dialog, view);
    }
}
