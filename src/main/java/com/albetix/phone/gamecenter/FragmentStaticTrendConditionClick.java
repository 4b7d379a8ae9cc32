/*
 * Click listener that passes the captured fragment and the clicked view to the static
 * onTrendConditionClick, rather than calling an instance method on the fragment.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class FragmentStaticTrendConditionClick implements View.OnClickListener {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentStaticTrendConditionClick(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseGameCenterPOldStyleFragment.onTrendConditionClick(this.fragment, view);
    }
}
