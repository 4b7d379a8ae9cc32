/*
 * Click listener that routes taps on the send-code button to the static handler of one fixed
 * BindEmailActivity.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to BindEmailActivity.onGetCodeClick with the held activity.
 */
public final class BindEmailGetCodeClickHandler implements View.OnClickListener {

    /**
     * Set once in the constructor and used for every click.
     */
    public final BindEmailActivity activity;

    public BindEmailGetCodeClickHandler(BindEmailActivity bindEmailActivity) {
        activity = bindEmailActivity;
    }

    @Override
    public final void onClick(View v) {
        BindEmailActivity.onGetCodeClick(activity, v);
    }
}
