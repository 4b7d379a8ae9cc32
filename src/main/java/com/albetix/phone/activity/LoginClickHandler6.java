package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.lineSwitchClick with the held activity.
 */
public final class LoginClickHandler6 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler6(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.lineSwitchClick(activity, v);
    }
}
