/*
 * Hands clicks on the copy view to the static ContactInfoDialog.onCopyClick, along with the dialog
 * stored at construction and the view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class ContactInfoCopyClickListener
implements View.OnClickListener {
    public final ContactInfoDialog dialog;

    public ContactInfoCopyClickListener(ContactInfoDialog contactInfoDialog) {
        this.dialog = contactInfoDialog;
    }

    @Override
    public final void onClick(View view) {
        ContactInfoDialog.onCopyClick(this.dialog, view);
    }
}
