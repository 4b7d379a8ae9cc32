/*
 * Dialog callback that forwards each confirm click, with the dialog and its content string, to the
 * static LiveAnchorActivity.onConfirmDialogClick together with the activity captured at
 * construction.
 */
package com.albetix.phone.activity;

import android.app.Dialog;

import com.albetix.phone.utils.DialogUitl;

public final class LiveAnchorConfirmListener
        implements DialogUitl.SimpleCallback {

    public final LiveAnchorActivity activity;

    public LiveAnchorConfirmListener(LiveAnchorActivity liveAnchorActivity) {
        activity = liveAnchorActivity;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveAnchorActivity.onConfirmDialogClick(activity, dialog, content);
    }
}
