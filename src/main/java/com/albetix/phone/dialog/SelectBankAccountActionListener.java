/*
 * Implements BankAccountAdapter.ActionListener by passing the callback and adapter captured at
 * construction, plus the clicked CashAccountBean and position, to the static
 * AccountListCallback.onAccountAction.
 */
package com.albetix.phone.dialog;

import com.albetix.phone.adapter.BankAccountAdapter;
import com.albetix.phone.bean.CashAccountBean;

public final class SelectBankAccountActionListener implements BankAccountAdapter.ActionListener {
    public final SelectBankFragment.AccountListCallback callback;
    /**
     * Fixed at construction; onAccountAction receives it alongside the item, unlike
     * SelectBankAccountItemListener, which holds only the callback.
     */
    public final BankAccountAdapter adapter;

    public SelectBankAccountActionListener(SelectBankFragment.AccountListCallback callback, BankAccountAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override // com.albetix.phone.adapter.BankAccountAdapter.ActionListener
    public final void onItemClick(CashAccountBean accountBean, int position) {
        SelectBankFragment.AccountListCallback.onAccountAction(this.callback, this.adapter, accountBean, position);
    }
}
