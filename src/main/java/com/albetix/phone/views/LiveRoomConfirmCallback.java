/*
 * Its only state is the parent reference set at construction, so one instance serves one
 * LiveStatusCheckCallback; the Dialog and the content string reach the static handler unchanged.
 */
package com.albetix.phone.views;

import android.app.Dialog;

import com.albetix.phone.utils.DialogUitl;

/**
 * Sends confirm clicks and the entered content to LiveStatusCheckCallback.handleDialogConfirm.
 */
public final class LiveRoomConfirmCallback implements DialogUitl.SimpleCallback {
    public final LiveStatusCheckCallback holder;

    public LiveRoomConfirmCallback(LiveStatusCheckCallback parent) {
        this.holder = parent;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveStatusCheckCallback.handleDialogConfirm(this.holder, dialog, content);
    }
}
