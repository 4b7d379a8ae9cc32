/*
 * Adapts a static LoginActivity handler to View.OnClickListener so that one view can call it for a
 * fixed activity.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.kefuClick with the held activity.
 */
public final class KefuClickHandler implements View.OnClickListener {

    /**
     * Set once in the constructor and passed on with every click.
     */
    public final LoginActivity activity;

    public KefuClickHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.kefuClick(activity, v);
    }
}
