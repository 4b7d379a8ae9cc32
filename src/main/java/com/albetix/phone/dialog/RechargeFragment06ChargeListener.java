package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

/**
 * ChargeAmountAdapter click hook; the int and string from the adapter pass straight to
 * RechargeFragment06.onChargeClick.
 */
public final class RechargeFragment06ChargeListener implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment06 fragment;

    public RechargeFragment06ChargeListener(RechargeFragment06 rechargeFragment06) {
        this.fragment = rechargeFragment06;
    }

    @Override // com.albetix.phone.adapter.ChargeAmountAdapter.onClickListener
    public final void onClick(int i, String str) {
        RechargeFragment06.onChargeClick(this.fragment, i, str);
    }
}
