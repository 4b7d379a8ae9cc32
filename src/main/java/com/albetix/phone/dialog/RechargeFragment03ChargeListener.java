package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAmountAdapter;

/**
 * ChargeAmountAdapter click hook; the int and string from the adapter pass straight to
 * RechargeFragment03.onChargeClick.
 */
public final class RechargeFragment03ChargeListener implements ChargeAmountAdapter.onClickListener {
    public final RechargeFragment03 fragment;

    public RechargeFragment03ChargeListener(RechargeFragment03 rechargeFragment03) {
        this.fragment = rechargeFragment03;
    }

    @Override // com.albetix.phone.adapter.ChargeAmountAdapter.onClickListener
    public final void onClick(int i, String str) {
        RechargeFragment03.onChargeClick(this.fragment, i, str);
    }
}
