/*
 * Extends UserBean with a contribution string and a guard type number, and maps the guard type to
 * a JSON key through fastjson.
 */
package com.albetix.phone.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 直播用户的礼物贡献信息
 */
public class LiveUserGiftBean extends UserBean {

    private String contribution;
    private int guardType;

    public String getContribution() {
        return contribution;
    }

    /**
     * The JSONField name ties this property to the guard_type key when fastjson reads or writes
     * it; the setter carries the same name so both directions agree.
     */
    @JSONField(name = "guard_type")
    public int getGuardType() {
        return guardType;
    }

    /**
     * Returns false for null, empty or exactly "0"; a value such as "0.0" or "00" still counts,
     * because only string equality with "0" is checked.
     */
    public boolean hasContribution() {
        return !TextUtils.isEmpty(contribution) && !"0".equals(contribution);
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    @JSONField(name = "guard_type")
    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

}
