/*
 * Sends each click to the static NewBetDialog.onConfirmClick with the dialog given at construction
 * and the view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class NewBetClickListener
implements View.OnClickListener {
    public final NewBetDialog dialog;

    public NewBetClickListener(NewBetDialog newBetDialog) {
        this.dialog = newBetDialog;
    }

    @Override
    public final void onClick(View view) {
        NewBetDialog.onConfirmClick(this.dialog, view);
    }
}
