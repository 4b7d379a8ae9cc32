/*
 * Implements DialogUitl.SimpleCallback so a confirm click reaches the static
 * LotteryBetFragment.onBetConfirmed with the bound fragment, the dialog clicked and the dialog's
 * content string.
 */
package com.albetix.phone.dialog;

import android.app.Dialog;

import com.albetix.phone.utils.DialogUitl;

public final class LotteryBetConfirmListener implements DialogUitl.SimpleCallback {
    public final LotteryBetFragment fragment;

    public LotteryBetConfirmListener(LotteryBetFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.utils.DialogUitl.SimpleCallback
    public final void onConfirmClick(Dialog dialog, String content) {
        LotteryBetFragment.onBetConfirmed(this.fragment, dialog, content);
    }
}
