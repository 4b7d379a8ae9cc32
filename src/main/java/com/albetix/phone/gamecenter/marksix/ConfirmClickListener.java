/*
 * Forwards a dialog's confirm callback, with the dialog and its entered content, to the static
 * LotteryBetFragment.confirmBet call for the fragment stored at construction.
 */
package com.albetix.phone.gamecenter.marksix;

import android.app.Dialog;

import com.albetix.phone.utils.DialogUitl;

public final class ConfirmClickListener implements DialogUitl.SimpleCallback {
    public final LotteryBetFragment fragment;

    public ConfirmClickListener(LotteryBetFragment lotteryBetFragment) {
        this.fragment = lotteryBetFragment;
    }

    @Override // com.albetix.phone.utils.DialogUitl.SimpleCallback
    public final void onConfirmClick(Dialog dialog, String content) {
        LotteryBetFragment.confirmBet(this.fragment, dialog, content);
    }
}
