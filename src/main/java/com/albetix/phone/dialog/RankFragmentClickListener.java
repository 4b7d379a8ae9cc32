/*
 * Forwards clicks to the static RankFragment.onGiftButtonClick with the fragment captured at
 * construction and the clicked view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class RankFragmentClickListener
implements View.OnClickListener {
    public final RankFragment fragment;

    public RankFragmentClickListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    @Override
    public final void onClick(View view) {
        RankFragment.onGiftButtonClick(this.fragment, view);
    }
}
