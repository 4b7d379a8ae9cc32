/*
 * Holds one bank's code, name, logo and pinyin, and lets a picker list show it: getPickerViewText
 * returns bankName, so the bank name is the text an IPickerViewData-based picker displays.
 */
package com.albetix.phone.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the computed id follows the field set, and adding or
 * renaming a field makes older serialized copies unreadable.
 */
public class BankNameBean implements IPickerViewData,Serializable {
    private String bankCode;
    private String bankName;//银行名称
    private String bankLogo;//银行logo
    private String pinyin;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public String getPickerViewText() {
        return bankName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
