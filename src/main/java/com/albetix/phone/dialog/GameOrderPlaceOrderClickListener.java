/*
 * Forwards view clicks to the static GameOrderDialogFragment.onViewClicked with the fragment held
 * in the final field; the clicked view is passed on unchanged.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class GameOrderPlaceOrderClickListener implements View.OnClickListener {
    public final GameOrderDialogFragment fragment;

    public GameOrderPlaceOrderClickListener(GameOrderDialogFragment gameOrderDialogFragment) {
        this.fragment = gameOrderDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GameOrderDialogFragment.onViewClicked(this.fragment, view);
    }
}
