package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

/**
 * ChargeAmountAdapter click hook; the int and string from the adapter pass straight to
 * RechargeFragment06.onChargeClick.
 */
public final class RechargeFragment06ChargeListener implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment06 fragment;

    public RechargeFragment06ChargeListener(RechargeFragment06 fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.adapter.ChargeAmountAdapter.onClickListener
    public final void onClick(int position, String amount) {
        RechargeFragment06.onChargeClick(this.fragment, position, amount);
    }
}
