/*
 * Passes ChargeAmountAdapter clicks to the static RechargeFragment01.handleQuickAmount with the
 * fragment, the clicked position and the amount string the adapter supplied.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

public final class RechargeChargeItemClickListener
implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment01 fragment;

    public RechargeChargeItemClickListener(RechargeFragment01 rechargeFragment01) {
        this.fragment = rechargeFragment01;
    }

    @Override
    public final void onClick(int position, String value) {
        RechargeFragment01.handleQuickAmount(this.fragment, position, value);
    }
}
