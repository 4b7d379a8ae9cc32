package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeAdapter2;

/**
 * ChargeAdapter2 click hook; both int arguments reach onChargeClick in the order the adapter
 * supplies them.
 */
public final class RechargeMethodChargeListener implements ChargeAdapter2.onClickListener {
    public final RechargeMethodFragment fragment;

    public RechargeMethodChargeListener(RechargeMethodFragment rechargeMethodFragment) {
        this.fragment = rechargeMethodFragment;
    }

    @Override // com.albetix.phone.adapter.ChargeAdapter2.onClickListener
    public final void onClick(int i, int i2) {
        RechargeMethodFragment.onChargeClick(this.fragment, i, i2);
    }
}
