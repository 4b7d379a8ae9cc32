/*
 * Adapts ChargeBankInfoAdapter's callback to RechargeFragment01.handleBankSelect. It forwards the
 * stored fragment, the clicked position and the nested BankInfo from the charge configuration
 * unchanged, and the fragment does the selection work.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.adapter.ChargeBankInfoAdapter;
import com.albetix.phone.bean.ChargeConfigBean;

public final class RechargeBankClickListener
implements ChargeBankInfoAdapter.onClickListener {
    public final RechargeFragment01 fragment;

    public RechargeBankClickListener(RechargeFragment01 rechargeFragment01) {
        this.fragment = rechargeFragment01;
    }

    @Override
    public final void onClick(int position, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo bankInfo) {
        RechargeFragment01.handleBankSelect(this.fragment, position, bankInfo);
    }
}
