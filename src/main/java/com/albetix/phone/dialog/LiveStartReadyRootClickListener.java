package com.albetix.phone.dialog;

import android.view.View;

/**
 * Click hook for the dialog; routes each click to onRootClick together with the clicked view.
 */
public final class LiveStartReadyRootClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadyRootClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog) {
        this.dialog = liveStartReadyCommandDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onRootClick(this.dialog, view);
    }
}
