package com.albetix.phone.gamecenter;

import android.view.View;

/**
 * Calls the fragment's instance method onTrendCondition. FragmentStaticTrendConditionClick instead goes
 * through the static onTrendConditionClick.
 */
public final class FragmentTrendConditionClick implements View.OnClickListener {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentTrendConditionClick(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onTrendCondition(view);
    }
}
