package com.albetix.phone.dialog;

import android.view.View;

/**
 * Click hook for the dialog; routes each click to onBackClick together with the clicked view.
 */
public final class LiveStartReadyBackClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadyBackClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog) {
        this.dialog = liveStartReadyCommandDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onBackClick(this.dialog, view);
    }
}
