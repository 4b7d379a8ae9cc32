/*
 * Forwards clicks to FamousCardDialogFragment.onAbtainFirstClick with the fragment held since
 * construction. Unlike the indexed listener, it carries no position.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class FamousCardClickListener
implements View.OnClickListener {
    public final FamousCardDialogFragment fragment;

    public FamousCardClickListener(FamousCardDialogFragment famousCardDialogFragment) {
        this.fragment = famousCardDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        FamousCardDialogFragment.onAbtainFirstClick(this.fragment, view);
    }
}
