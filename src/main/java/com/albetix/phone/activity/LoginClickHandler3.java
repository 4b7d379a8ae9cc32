package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.protocolTipClick with the held activity.
 */
public final class LoginClickHandler3 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler3(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.protocolTipClick(activity, v);
    }
}
