/*
 * Shows the charge screen's notice text in a dialog when the notice bar is tapped, and offers a
 * null-safe way to dismiss a dialog.
 */
package com.albetix.phone.activity;

import android.app.Dialog;
import android.view.View;

import com.albetix.phone.R;
import com.albetix.phone.dialog.NoticeTipDialog;
import com.albetix.phone.utils.WordUtil;

/**
 * The notice bar of the charge screen: a tap shows the whole notice in a NoticeTipDialog, whose
 * confirm button closes it.
 */
public class ChargeNoticeCallback {

    /**
     * The screen whose textView01 supplies the notice text.
     */
    final ChargeActivity activity;

    public ChargeNoticeCallback(ChargeActivity activity) {
        this.activity = activity;
    }

    public static void showImportNotice(ChargeNoticeCallback callback, View view) {
        ChargeActivity activity = callback.activity;
        // Nothing is shown when the screen is gone, closing, or has no notice view, so no dialog
        // is attached to a dead window.
        if (activity == null || activity.isFinishing() || activity.textView01 == null) {
            return;
        }
        // The dialog title comes from resources, and the body is the notice text as it is
        // currently shown.
        new NoticeTipDialog(activity, WordUtil.getString(R.string.ChargeActivity_Import_notice),
                activity.textView01.getText().toString())
                .setTipOnClickListener(new ChargeTipDialogYesListener())
                .show();
    }

    /**
     * Safe to call with null or with a dialog that is already hidden.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
