/*
 * Click listener that routes each click, with the captured fragment and the clicked view, to the
 * fragment's static onTrendClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class FragmentTrendClick implements View.OnClickListener {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentTrendClick(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseGameCenterPOldStyleFragment.onTrendClick(this.fragment, view);
    }
}
