/*
 * Holds one string fixed at construction. On each click it calls
 * RechargeFragment01.handleSubmitClick with the fragment, that same string and the view.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class RechargeStringClickListener
implements View.OnClickListener {
    public final RechargeFragment01 fragment;
    public final String value;

    public RechargeStringClickListener(RechargeFragment01 rechargeFragment01, String value) {
        this.fragment = rechargeFragment01;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        RechargeFragment01.handleSubmitClick(this.fragment, this.value, view);
    }
}
