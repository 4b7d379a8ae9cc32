package com.albetix.phone.dialog;

import android.view.View;

/**
 * Click hook for the dialog; routes each click to onThirdClick together with the clicked view.
 */
public final class LiveStartReadyThirdClickListener implements View.OnClickListener {
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadyThirdClickListener(LiveStartReadyCommandDialog liveStartReadyCommandDialog) {
        this.dialog = liveStartReadyCommandDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveStartReadyCommandDialog.onThirdClick(this.dialog, view);
    }
}
