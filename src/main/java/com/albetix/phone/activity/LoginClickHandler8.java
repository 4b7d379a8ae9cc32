package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.kefuClick with the held activity.
 */
public final class LoginClickHandler8 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler8(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.kefuClick(activity, v);
    }
}
