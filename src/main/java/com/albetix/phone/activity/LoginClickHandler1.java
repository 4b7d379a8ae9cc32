package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.changeToUsernameLoginClick with the held activity.
 */
public final class LoginClickHandler1 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler1(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.changeToUsernameLoginClick(activity, v);
    }
}
