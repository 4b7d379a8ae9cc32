package com.albetix.phone.dialog;

import com.albetix.phone.adapter.BankAccountAdapter;
import com.albetix.phone.bean.CashAccountBean;

/**
 * The account-list callback of one SelectBankFragment: a row pick selects the account, a row
 * action asks to delete it.
 */
public class SelectBankFragment$2 {

    final SelectBankFragment fragment;

    SelectBankFragment$2(SelectBankFragment fragment) {
        this.fragment = fragment;
    }

    static void onAccountItemClick(SelectBankFragment$2 callback, CashAccountBean accountBean, int position) {
        callback.fragment.selectAccount(accountBean);
    }

    static void onAccountAction(SelectBankFragment$2 callback, BankAccountAdapter adapter, CashAccountBean accountBean, int position) {
        callback.fragment.confirmDeleteAccount(adapter, accountBean, position);
    }
}
