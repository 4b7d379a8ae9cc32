/*
 * Click listener that holds a fragment reference and routes every click, with the clicked view, to
 * the fragment's static onBetClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class FragmentBetClick implements View.OnClickListener {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentBetClick(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseGameCenterPOldStyleFragment.onBetClick(this.fragment, view);
    }
}
