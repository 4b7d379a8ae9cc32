/*
 * Holds withdrawal settings: one WithdrawalBigTypeBean and a list of UsersBankTypeBean entries,
 * each read and replaced through its own getter and setter.
 */
package com.albetix.phone.bean;

import java.util.List;

public class WithdrawConfigBean {

    private WithdrawalBigTypeBean withdrawal_big_type;
    private List<UsersBankTypeBean> users_bank_types;

    public WithdrawalBigTypeBean getWithdrawal_big_type() {
        return withdrawal_big_type;
    }

    public void setWithdrawal_big_type(WithdrawalBigTypeBean withdrawal_big_type) {
        this.withdrawal_big_type = withdrawal_big_type;
    }

    public List<UsersBankTypeBean> getUsers_bank_types() {
        return users_bank_types;
    }

    /**
     * Stores the given list reference, not a copy, so later edits to that list show through
     * getUsers_bank_types.
     */
    public void setUsers_bank_types(List<UsersBankTypeBean> users_bank_types) {
        this.users_bank_types = users_bank_types;
    }
}
