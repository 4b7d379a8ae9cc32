/*
 * Click listener that calls the static GameWithdrawActivity.openSelectBank with the activity
 * captured at construction and the clicked view on every click.
 */
package com.albetix.phone.activity;

import android.view.View;

public final class GameWithdrawClickHandler implements View.OnClickListener {

    public final GameWithdrawActivity activity;

    public GameWithdrawClickHandler(GameWithdrawActivity gameWithdrawActivity) {
        activity = gameWithdrawActivity;
    }

    @Override
    public final void onClick(View v) {
        GameWithdrawActivity.openSelectBank(activity, v);
    }
}
