/*
 * Lets a static LoginActivity method act as a view listener: the activity passed to the
 * constructor is stored and handed over with every clicked view.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.protocolTipClick with the held activity.
 */
public final class ProtocolTipClickHandler implements View.OnClickListener {

    public final LoginActivity activity;

    public ProtocolTipClickHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.protocolTipClick(activity, v);
    }
}
