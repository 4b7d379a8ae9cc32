/*
 * Holds one charge option's item_num, item_name and item_icon as Strings with plain accessors;
 * item_num is text, so it must be parsed before any arithmetic.
 */
package com.albetix.phone.bean;

public class ChargeItem {
    private String item_num;
    private String item_name;
    private String item_icon;

    public String getItem_icon() {
        return item_icon;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_num() {
        return item_num;
    }

    public void setItem_icon(String item_icon) {
        this.item_icon = item_icon;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_num(String item_num) {
        this.item_num = item_num;
    }
}
