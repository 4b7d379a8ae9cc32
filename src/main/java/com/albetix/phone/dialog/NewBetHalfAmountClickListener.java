/*
 * Routes clicks on the half-amount control to NewBetDialog.onHalfClick, passing the dialog, the
 * DialogNewBetBinding supplied at construction and the view. The handler receives the same binding
 * on every click.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.albetix.phone.databinding.DialogNewBetBinding;

public final class NewBetHalfAmountClickListener
implements View.OnClickListener {
    public final DialogNewBetBinding binding;
    public final NewBetDialog dialog;

    public NewBetHalfAmountClickListener(NewBetDialog newBetDialog, DialogNewBetBinding dialogNewBetBinding) {
        this.dialog = newBetDialog;
        this.binding = dialogNewBetBinding;
    }

    @Override
    public final void onClick(View view) {
        NewBetDialog.onHalfClick(this.dialog, this.binding, view);
    }
}
