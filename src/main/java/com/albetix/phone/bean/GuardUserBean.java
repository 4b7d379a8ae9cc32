/*
 * Adds a contribution value kept as a string and an integer type to what UserBean holds, both
 * stored and returned unchanged.
 */
package com.albetix.phone.bean;

public class GuardUserBean extends UserBean {

    private String contribute;
    private int type;

    public String getContribute() {
        return contribute;
    }

    public int getType() {
        return type;
    }

    public void setContribute(String contribute) {
        this.contribute = contribute;
    }

    public void setType(int type) {
        this.type = type;
    }
}
