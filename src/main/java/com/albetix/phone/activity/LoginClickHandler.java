/*
 * Adapts a View click listener to the static LoginActivity.loginClick, passing the activity given
 * at construction along with the clicked view.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to LoginActivity.loginClick with the held activity.
 */
public final class LoginClickHandler implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity.loginClick(activity, v);
    }
}
