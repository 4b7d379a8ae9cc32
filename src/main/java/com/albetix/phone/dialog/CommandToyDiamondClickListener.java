/*
 * Sends clicks on the diamond view to the static CommandToyDialog.onDiamondClick with the dialog
 * held since construction and the clicked view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class CommandToyDiamondClickListener
implements View.OnClickListener {
    public final CommandToyDialog dialog;

    public CommandToyDiamondClickListener(CommandToyDialog commandToyDialog) {
        this.dialog = commandToyDialog;
    }

    @Override
    public final void onClick(View view) {
        CommandToyDialog.onDiamondClick(this.dialog, view);
    }
}
