/*
 * Same ActionListener shape as SelectBankAccountActionListener but holds only the callback; clicks
 * go to the static AccountListCallback.onAccountItemClick with bean and position and no adapter.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.adapter.BankAccountAdapter;
import com.albetix.phone.bean.CashAccountBean;

public final class SelectBankAccountItemListener implements BankAccountAdapter.ActionListener {
    public final SelectBankFragment.AccountListCallback callback;

    public SelectBankAccountItemListener(SelectBankFragment.AccountListCallback callback) {
        this.callback = callback;
    }

    @Override // com.albetix.phone.adapter.BankAccountAdapter.ActionListener
    public final void onItemClick(CashAccountBean accountBean, int position) {
        SelectBankFragment.AccountListCallback.onAccountItemClick(this.callback, accountBean, position);
    }
}
