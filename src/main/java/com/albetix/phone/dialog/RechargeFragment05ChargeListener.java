package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

/**
 * ChargeAmountAdapter click hook; the int and string from the adapter pass straight to
 * RechargeFragment05.onChargeClick.
 */
public final class RechargeFragment05ChargeListener implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment05 fragment;

    public RechargeFragment05ChargeListener(RechargeFragment05 fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.adapter.ChargeAmountAdapter.onClickListener
    public final void onClick(int position, String amount) {
        RechargeFragment05.onChargeClick(this.fragment, position, amount);
    }
}
