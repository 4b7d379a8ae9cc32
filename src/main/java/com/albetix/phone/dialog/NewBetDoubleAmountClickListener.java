/*
 * Routes clicks on the double-amount control to NewBetDialog.onDoubleClick, passing the dialog,
 * the DialogNewBetBinding supplied at construction and the view. The handler receives the same
 * binding on every click.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.albetix.phone.databinding.DialogNewBetBinding;

public final class NewBetDoubleAmountClickListener
implements View.OnClickListener {
    public final DialogNewBetBinding binding;
    public final NewBetDialog dialog;

    public NewBetDoubleAmountClickListener(NewBetDialog newBetDialog, DialogNewBetBinding dialogNewBetBinding) {
        this.dialog = newBetDialog;
        this.binding = dialogNewBetBinding;
    }

    @Override
    public final void onClick(View view) {
        NewBetDialog.onDoubleClick(this.dialog, this.binding, view);
    }
}
