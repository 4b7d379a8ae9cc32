package com.albetix.phone.views;

import android.app.Dialog;

import com.albetix.phone.utils.DialogUitl;

/**
 * Sends confirm clicks and the entered content to LiveRoomViewHolder$8$1.handleDialogConfirm.
 */
public final class LiveRoomConfirmCallback implements DialogUitl.SimpleCallback {
    public final LiveRoomViewHolder$8$1 holder;

    public LiveRoomConfirmCallback(LiveRoomViewHolder$8$1 parent) {
        this.holder = parent;
    }

    @Override
    public final void onConfirmClick(Dialog dialog, String content) {
        LiveRoomViewHolder$8$1.handleDialogConfirm(this.holder, dialog, content);
    }
}
