/*
 * Forwards clicks to the static RechargeFragment06.onViewClicked with the fragment captured at
 * construction and the clicked view; no other state is kept.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class RechargeFragment06ClickListener implements View.OnClickListener {
    public final RechargeFragment06 fragment;

    public RechargeFragment06ClickListener(RechargeFragment06 rechargeFragment06) {
        this.fragment = rechargeFragment06;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RechargeFragment06.onViewClicked(this.fragment, view);
    }
}
