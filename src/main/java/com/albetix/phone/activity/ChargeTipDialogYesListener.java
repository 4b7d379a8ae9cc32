package com.albetix.phone.activity;

import android.app.Dialog;

import com.albetix.phone.dialog.TipDialog2;

/**
 * Stateless. The yes button hands its dialog to ChargeNoticeCallback.dismissDialog.
 */
public final class ChargeTipDialogYesListener implements TipDialog2.TipOnClickListener {
    @Override
    public final void onYes(Dialog dialog) {
        ChargeNoticeCallback.dismissDialog(dialog);
    }
}
