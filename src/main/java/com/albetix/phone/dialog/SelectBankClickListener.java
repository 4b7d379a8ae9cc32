/*
 * View click listener that forwards the clicked view and the captured SelectBankFragment to the
 * static SelectBankFragment.onViewClicked, holding no other state.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class SelectBankClickListener implements View.OnClickListener {
    public final SelectBankFragment fragment;

    public SelectBankClickListener(SelectBankFragment selectBankFragment) {
        this.fragment = selectBankFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SelectBankFragment.onViewClicked(this.fragment, view);
    }
}
