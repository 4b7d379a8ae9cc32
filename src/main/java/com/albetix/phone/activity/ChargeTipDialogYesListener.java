/*
 * Stateless tip-dialog listener whose onYes passes the clicked dialog to the static
 * ChargeNoticeCallback.dismissDialog.
 */
package com.albetix.phone.activity;

import android.app.Dialog;

import com.albetix.phone.dialog.NoticeTipDialog;

public final class ChargeTipDialogYesListener implements NoticeTipDialog.TipOnClickListener {
    @Override
    public final void onYes(Dialog dialog) {
        ChargeNoticeCallback.dismissDialog(dialog);
    }
}
