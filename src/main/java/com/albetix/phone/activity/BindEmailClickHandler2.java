package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to BindEmailActivity.onGetCodeClick with the held activity.
 */
public final class BindEmailClickHandler2 implements View.OnClickListener {

    public final BindEmailActivity activity;

    public BindEmailClickHandler2(BindEmailActivity bindemailactivity) {
        activity = bindemailactivity;
    }

    @Override
    public final void onClick(View v) {
        BindEmailActivity.onGetCodeClick(activity, v);
    }
}
