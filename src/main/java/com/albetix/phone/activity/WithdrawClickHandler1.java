package com.albetix.phone.activity;

import android.view.View;

/**
 * Forwards clicks to WithdrawActivity.onBankAccountClick with the held activity.
 */
public final class WithdrawClickHandler1 implements View.OnClickListener {

    public final WithdrawActivity activity;

    public WithdrawClickHandler1(WithdrawActivity withdrawactivity) {
        activity = withdrawactivity;
    }

    @Override
    public final void onClick(View v) {
        WithdrawActivity.onBankAccountClick(activity, v);
    }
}
