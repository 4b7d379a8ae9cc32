/*
 * Binds clicks to the system-message launcher; the launcher and StringBuilder are fixed at
 * construction, so whatever the builder holds at click time is what the static call receives.
 */
package com.albetix.phone.views;

import android.view.View;

/**
 * Sends clicks to MainHomeLiveViewHolder.SystemMsgDialogLauncher.showSystemMsgDialog. text is held by reference.
 */
public final class MainHomeLiveClickListener implements View.OnClickListener {
    public final MainHomeLiveViewHolder.SystemMsgDialogLauncher holder;
    public final StringBuilder text;

    public MainHomeLiveClickListener(MainHomeLiveViewHolder.SystemMsgDialogLauncher launcher, StringBuilder text) {
        this.holder = launcher;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveViewHolder.SystemMsgDialogLauncher.showSystemMsgDialog(this.holder, this.text, view);
    }
}
