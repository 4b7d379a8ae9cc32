/*
 * Routes clicks to the static GameOrderDialogFragment.onCloseClick with the fragment stored at
 * construction and the clicked view, so the fragment decides what happens.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class GameOrderClickListener
implements View.OnClickListener {
    public final GameOrderDialogFragment fragment;

    public GameOrderClickListener(GameOrderDialogFragment gameOrderDialogFragment) {
        this.fragment = gameOrderDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        GameOrderDialogFragment.onCloseClick(this.fragment, view);
    }
}
