/*
 * Click listener that routes taps on the email bind button to the static handler of one fixed
 * BindEmailActivity.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to BindEmailActivity.onBindClick with the held activity.
 */
public final class BindEmailBindClickHandler implements View.OnClickListener {

    /**
     * Set once in the constructor and used for every click.
     */
    public final BindEmailActivity activity;

    public BindEmailBindClickHandler(BindEmailActivity bindEmailActivity) {
        activity = bindEmailActivity;
    }

    @Override
    public final void onClick(View v) {
        BindEmailActivity.onBindClick(activity, v);
    }
}
