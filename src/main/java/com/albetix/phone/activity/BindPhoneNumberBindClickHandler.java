/*
 * Adapts the static bind handler of BindPhoneNumberActivity to View.OnClickListener, tying it to
 * one activity instance.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to BindPhoneNumberActivity.onBindClick, passing the held activity and view.
 */
public final class BindPhoneNumberBindClickHandler implements View.OnClickListener {

    /**
     * Set once in the constructor; each click passes it as the first argument.
     */
    public final BindPhoneNumberActivity activity;

    public BindPhoneNumberBindClickHandler(BindPhoneNumberActivity bindPhoneNumberActivity) {
        activity = bindPhoneNumberActivity;
    }

    @Override
    public final void onClick(View v) {
        BindPhoneNumberActivity.onBindClick(activity, v);
    }
}
