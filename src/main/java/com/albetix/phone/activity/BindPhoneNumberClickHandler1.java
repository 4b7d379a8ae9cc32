package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to BindPhoneNumberActivity.onBindClick, passing the held activity and view.
 */
public final class BindPhoneNumberClickHandler1 implements View.OnClickListener {

    public final BindPhoneNumberActivity activity;

    public BindPhoneNumberClickHandler1(BindPhoneNumberActivity bindphonenumberactivity) {
        activity = bindphonenumberactivity;
    }

    @Override
    public final void onClick(View v) {
        BindPhoneNumberActivity.onBindClick(activity, v);
    }
}
