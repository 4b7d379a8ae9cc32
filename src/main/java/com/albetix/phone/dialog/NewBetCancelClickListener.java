/*
 * Forwards each click, together with the clicked view, to NewBetDialog.onCancelClick for the
 * dialog given at construction.
 */
package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to NewBetDialog.onCancelClick.
 */
public final class NewBetCancelClickListener
implements View.OnClickListener {
    public final NewBetDialog dialog;

    public NewBetCancelClickListener(NewBetDialog newBetDialog) {
        this.dialog = newBetDialog;
    }

    @Override
    public final void onClick(View view) {
        NewBetDialog.onCancelClick(this.dialog, view);
    }
}
