/*
 * Describes one prize item by id, icon, name, count and type, all held as strings, with a getter
 * and setter for each and no parsing or checks.
 */
package com.albetix.phone.bean;

public class PrizeBean {
    private String id;
    private String item_icon;
    private String item_name;
    /**
     * item_num is text, so callers must parse it before doing arithmetic; a non-numeric value is
     * stored without complaint.
     */
    private String item_num;
    private String item_type;

    public String getId() {
        return id;
    }

    public String getItem_icon() {
        return item_icon;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_num() {
        return item_num;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

}
