package com.albetix.phone.dialog;

import android.view.View;

/**
 * Binds a string at construction; every click forwards that same string and the clicked view to
 * the fragment.
 */
public final class RechargeFragment03TextClickListener implements View.OnClickListener {
    public final RechargeFragment03 fragment;
    public final String text;

    public RechargeFragment03TextClickListener(RechargeFragment03 rechargeFragment03, String str) {
        this.fragment = rechargeFragment03;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RechargeFragment03.onTextClick(this.fragment, this.text, view);
    }
}
