/*
 * Hands clicks on the close view to the static ContactInfoDialog.onCloseClick, along with the
 * dialog stored at construction and the view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class ContactInfoCloseClickListener
implements View.OnClickListener {
    public final ContactInfoDialog dialog;

    public ContactInfoCloseClickListener(ContactInfoDialog contactInfoDialog) {
        this.dialog = contactInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        ContactInfoDialog.onCloseClick(this.dialog, view);
    }
}
