/*
 * Forwards clicks to the static RechargeFragment04.onViewClicked with the fragment captured at
 * construction and the clicked view; no other state is kept.
 */
package com.albetix.phone.dialog;

import android.view.View;

public final class RechargeFragment04ClickListener implements View.OnClickListener {
    public final RechargeFragment04 fragment;

    public RechargeFragment04ClickListener(RechargeFragment04 rechargeFragment04) {
        this.fragment = rechargeFragment04;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RechargeFragment04.onViewClicked(this.fragment, view);
    }
}
