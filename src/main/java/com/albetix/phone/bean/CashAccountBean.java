package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A withdrawal account of the user (bank card, e-wallet or crypto address); type 3 is a bank
 * card, 6 a crypto address. JSON names follow the Cash.setUserAccount parameters.
 */
public class CashAccountBean {
    private String id;
    private int type;
    private String account;
    private String bankName;
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @JSONField(name = "account_bank")
    public String getBankName() {
        return bankName;
    }

    @JSONField(name = "account_bank")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JSONField(name = "name")
    public String getUserName() {
        return userName;
    }

    @JSONField(name = "name")
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
