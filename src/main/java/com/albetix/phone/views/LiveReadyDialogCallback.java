package com.albetix.phone.views;

import com.albetix.phone.dialog.OBSDialogInterface;

/**
 * Sends start messages, with the holder and labels, to LiveReadyViewHolder$13.handleLiveStart.
 * labels is kept by reference.
 */
public final class LiveReadyDialogCallback implements OBSDialogInterface {
    public final LiveReadyViewHolder$13 holder;
    public final String[] labels;

    public LiveReadyDialogCallback(LiveReadyViewHolder$13 refreshRunnable, String[] labels) {
        this.holder = refreshRunnable;
        this.labels = labels;
    }

    @Override
    public final void start(final String msg) {
        LiveReadyViewHolder$13.handleLiveStart(holder, labels, msg);
    }
}
