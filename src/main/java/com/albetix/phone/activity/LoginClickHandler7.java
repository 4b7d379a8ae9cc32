package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.clearPhoneClick with the held activity.
 */
public final class LoginClickHandler7 implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler7(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.clearPhoneClick(activity, v);
    }
}
