package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeChannelAdapter;

/**
 * ChargeChannelAdapter click hook; both int arguments reach onChargeClick in the order the adapter
 * supplies them.
 */
public final class RechargeMethodChargeListener implements ChargeChannelAdapter.onClickListener {
    public final RechargeMethodFragment fragment;

    public RechargeMethodChargeListener(RechargeMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.albetix.phone.adapter.ChargeChannelAdapter.onClickListener
    public final void onClick(int position, int viewType) {
        RechargeMethodFragment.onChargeClick(this.fragment, position, viewType);
    }
}
