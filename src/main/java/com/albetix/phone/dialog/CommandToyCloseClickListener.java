/*
 * Routes the close view's clicks to the static CommandToyDialog.onCloseClick, along with the
 * dialog it was built with and the clicked view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class CommandToyCloseClickListener
implements View.OnClickListener {
    public final CommandToyDialog dialog;

    public CommandToyCloseClickListener(CommandToyDialog commandToyDialog) {
        this.dialog = commandToyDialog;
    }

    @Override
    public final void onClick(View view) {
        CommandToyDialog.onCloseClick(this.dialog, view);
    }
}
