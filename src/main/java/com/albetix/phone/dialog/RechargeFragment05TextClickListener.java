/*
 * Holds a fragment and a string set at construction; on each click the static
 * RechargeFragment05.onTextClick receives fragment, string and clicked view, in that order.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class RechargeFragment05TextClickListener implements View.OnClickListener {
    public final RechargeFragment05 fragment;
    public final String text;

    public RechargeFragment05TextClickListener(RechargeFragment05 fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RechargeFragment05.onTextClick(this.fragment, this.text, view);
    }
}
