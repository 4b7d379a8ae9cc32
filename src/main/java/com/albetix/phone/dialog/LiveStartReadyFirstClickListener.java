package com.albetix.phone.dialog;

import android.view.View;

/**
 * Click hook for the dialog; routes each click to onFirstClick together with the clicked view.
 */
public final class LiveStartReadyFirstClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadyFirstClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog) {
        this.dialog = liveStartReadyCommandDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onFirstClick(this.dialog, view);
    }
}
