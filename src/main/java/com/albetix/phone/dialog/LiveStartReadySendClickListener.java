/*
 * Click listener that binds a LiveStartReadyCommandDialog and a ConstraintLayout, then hands both
 * plus the clicked view to the static onSendClick.
 */
package com.albetix.phone.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LiveStartReadySendClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;
    /**
     * Layout fixed at construction; onSendClick gets it separately from the clicked view.
     */
    public final ConstraintLayout layout;

    public LiveStartReadySendClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog, ConstraintLayout constraintLayout) {
        this.dialog = liveStartReadyCommandDialog;
        this.layout = constraintLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onSendClick(this.dialog, this.layout, view);
    }
}
