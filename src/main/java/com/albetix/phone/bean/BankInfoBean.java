package com.albetix.phone.bean;

import java.util.List;

/**
 * Bank list answer of the add-bank-account page.
 */
public class BankInfoBean {
    private List<BankNameBean> bank_info;

    public List<BankNameBean> getBank_info() {
        return bank_info;
    }

    public void setBank_info(List<BankNameBean> bank_info) {
        this.bank_info = bank_info;
    }
}
