package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.kefuSecondaryClick with the held activity.
 */
public final class LoginClickHandler9 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler9(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.kefuSecondaryClick(activity, v);
    }
}
