package com.albetix.phone.views;

import com.albetix.phone.dialog.OBSDialogInterface;

/**
 * Sends start messages, with the holder and labels, to LiveReadyViewHolder.CreateRoomCallback.handleLiveStart.
 * labels is kept by reference.
 */
public final class LiveReadyDialogCallback implements OBSDialogInterface {
    public final LiveReadyViewHolder.CreateRoomCallback holder;
    public final String[] labels;

    public LiveReadyDialogCallback(LiveReadyViewHolder.CreateRoomCallback callback, String[] labels) {
        this.holder = callback;
        this.labels = labels;
    }

    @Override
    public final void start(final String msg) {
        LiveReadyViewHolder.CreateRoomCallback.handleLiveStart(holder, labels, msg);
    }
}
