package com.albetix.phone.dialog;

import android.view.View;

/**
 * Routes each click, with its view, to NewBetDialog.onCancelClick.
 */
public final class NewBetAltClickListener
implements View.OnClickListener {
    public final NewBetDialog dialog;

    public NewBetAltClickListener(NewBetDialog newBetDialog) {
        this.dialog = newBetDialog;
    }

    @Override
    public final void onClick(View view) {
        NewBetDialog.onCancelClick(this.dialog, view);
    }
}
