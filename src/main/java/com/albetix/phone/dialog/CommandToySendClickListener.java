/*
 * Passes each click on the send view to the static CommandToyDialog.onSendClick with the dialog
 * fixed at construction.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class CommandToySendClickListener
implements View.OnClickListener {
    public final CommandToyDialog dialog;

    public CommandToySendClickListener(CommandToyDialog commandToyDialog) {
        this.dialog = commandToyDialog;
    }

    @Override
    public final void onClick(View view) {
        CommandToyDialog.onSendClick(this.dialog, view);
    }
}
