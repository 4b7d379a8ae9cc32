/*
 * Click listener that forwards every click to the static AddBankAccountActivity.showPicker,
 * passing the activity captured at construction and the clicked view.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class AddBankAccountClickHandler implements View.OnClickListener {

    public final AddBankAccountActivity activity;

    public AddBankAccountClickHandler(AddBankAccountActivity addBankAccountActivity) {
        activity = addBankAccountActivity;
    }

    @Override
    public final void onClick(View v) {
        AddBankAccountActivity.showPicker(activity, v);
    }
}
