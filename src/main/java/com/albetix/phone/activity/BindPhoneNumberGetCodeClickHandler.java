/*
 * Click listener that routes each click to the static BindPhoneNumberActivity.onGetCodeClick,
 * together with the activity given at construction and the clicked view.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class BindPhoneNumberGetCodeClickHandler implements View.OnClickListener {

    public final BindPhoneNumberActivity activity;

    public BindPhoneNumberGetCodeClickHandler(BindPhoneNumberActivity bindPhoneNumberActivity) {
        activity = bindPhoneNumberActivity;
    }

    @Override
    public final void onClick(View v) {
        BindPhoneNumberActivity.onGetCodeClick(activity, v);
    }
}
