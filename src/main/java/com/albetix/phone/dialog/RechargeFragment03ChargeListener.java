package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

/**
 * ChargeAmountAdapter click hook; the int and string from the adapter pass straight to
 * RechargeFragment03.onChargeClick.
 */
public final class RechargeFragment03ChargeListener implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment03 fragment;

    public RechargeFragment03ChargeListener(RechargeFragment03 fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.adapter.ChargeAmountAdapter.onClickListener
    public final void onClick(int position, String amount) {
        RechargeFragment03.onChargeClick(this.fragment, position, amount);
    }
}
