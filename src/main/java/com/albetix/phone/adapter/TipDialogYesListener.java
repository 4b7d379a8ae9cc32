/*
 * Confirm handler for NoticeTipDialog whose only action on yes is dismissing the dialog.
 */
package com.albetix.phone.adapter;

import android.app.Dialog;

import com.albetix.phone.dialog.NoticeTipDialog;

public final class TipDialogYesListener implements NoticeTipDialog.TipOnClickListener {
    @Override
    public final void onYes(Dialog dialog) {
        dialog.dismiss();
    }
}
