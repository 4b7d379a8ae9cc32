package com.albetix.phone.activity;

import com.albetix.phone.adapter.ChargeAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.dialog.RechargeMethodFragment;

class ChargeItemClickListener implements ChargeAdapter.onClickListener {
    final ChargePayConfigCallback callback;
    final ChargeConfigBean bean;

    ChargeItemClickListener(ChargePayConfigCallback chargePayConfigCallback, ChargeConfigBean chargeConfigBean) {
        this.callback = chargePayConfigCallback;
        this.bean = chargeConfigBean;
    }

    @Override
    public void onClick(int position) {
        // indexPos is stored first so that updateBalanceCoin later refreshes the same class. Every
        // click builds a new fragment for the class at position and replaces the current one.
        this.callback.chargeActivity.indexPos = position;
        this.callback.chargeActivity.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(this.bean.getData().getChargeClass().get(position));
        ChargeActivity chargeActivity = this.callback.chargeActivity;
        chargeActivity.change(chargeActivity.rechargeMethodFragmentView);
    }
}
