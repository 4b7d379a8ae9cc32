/*
 * Click listener that forwards every click, with the clicked view, to the static
 * RechargeResultActivity.dispatchBackClick along with the activity captured at construction.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class RechargeResultClickHandler
        implements View.OnClickListener
{

    public final RechargeResultActivity activity;

    public RechargeResultClickHandler(RechargeResultActivity rechargeResultActivity) {
        activity = rechargeResultActivity;
    }

    @Override
    public final void onClick(View v)
    {
        RechargeResultActivity.dispatchBackClick(activity, v);
    }
}
