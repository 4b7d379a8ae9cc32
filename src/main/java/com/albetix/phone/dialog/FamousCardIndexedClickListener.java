/*
 * Binds one row position to a click handler. Each click calls
 * FamousCardDialogFragment.onAbtainItemClick with the stored fragment, the position fixed when
 * this listener was made, and the view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class FamousCardIndexedClickListener
implements View.OnClickListener {
    public final FamousCardDialogFragment fragment;
    public final int position;

    public FamousCardIndexedClickListener(FamousCardDialogFragment famousCardDialogFragment, int position) {
        this.fragment = famousCardDialogFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FamousCardDialogFragment.onAbtainItemClick(this.fragment, this.position, view);
    }
}
