package com.albetix.phone.dialog;

import android.view.View;

/**
 * Click hook for the dialog; routes each click to onSecondClick together with the clicked view.
 */
public final class LiveStartReadySecondClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadySecondClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog) {
        this.dialog = liveStartReadyCommandDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onSecondClick(this.dialog, view);
    }
}
