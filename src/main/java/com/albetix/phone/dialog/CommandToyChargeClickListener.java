/*
 * Forwards clicks on the charge view to the static CommandToyDialog.onChargeClick, passing the
 * dialog captured at construction and the clicked view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class CommandToyChargeClickListener
implements View.OnClickListener {
    public final CommandToyDialog dialog;

    public CommandToyChargeClickListener(CommandToyDialog commandToyDialog) {
        this.dialog = commandToyDialog;
    }

    @Override
    public final void onClick(View view) {
        CommandToyDialog.onChargeClick(this.dialog, view);
    }
}
