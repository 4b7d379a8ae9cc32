package com.albetix.phone.bean;

/**
 * A withdrawal account kind the user may add: its type tag (3 bank card, 6 crypto, others generic)
 * and display name.
 */
public class SupportWithdrawTypeBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
