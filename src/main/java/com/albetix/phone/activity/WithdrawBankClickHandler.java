/*
 * Lets a static WithdrawActivity method act as a view listener: the activity passed to the
 * constructor is kept and sent along with each clicked view.
 */
package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to WithdrawActivity.onBankAccountClick with the held activity.
 */
public final class WithdrawBankClickHandler implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawBankClickHandler(WithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    @Override
    public final void onClick(View v) {
        WithdrawActivity.onBankAccountClick(activity, v);
    }
}
