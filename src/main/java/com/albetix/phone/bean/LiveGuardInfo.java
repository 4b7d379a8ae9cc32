package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The guard summary of a live room: guard count and the viewer's own guard type.
 */
public class LiveGuardInfo {
    private int guardNum;
    private int myGuardType;

    @JSONField(name = "guard_nums")
    public int getGuardNum() {
        return guardNum;
    }

    @JSONField(name = "guard_nums")
    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public int getMyGuardType() {
        return myGuardType;
    }

    public void setMyGuardType(int myGuardType) {
        this.myGuardType = myGuardType;
    }
}
