/*
 * Holds cost figures as strings, contact info and a list of ContactListItem. Each value is stored
 * and returned as given, and no figure string is parsed.
 */
package com.albetix.phone.bean;

import java.util.List;

public class CostBean {
    private String consumption_f;
    private String contact_info;
    private String contact_cost_f;
    /**
     * Null until setContact_list runs; the getter hands back the same list, so a caller that
     * modifies it changes this bean.
     */
    private List<ContactListItem> contact_list;


    public String getConsumption_f() {
        return consumption_f;
    }

    public String getContact_cost_f() {
        return contact_cost_f;
    }

    public String getContact_info() {
        return contact_info;
    }

    public List<ContactListItem> getContact_list() {
        return contact_list;
    }

    public void setConsumption_f(String consumption_f) {
        this.consumption_f = consumption_f;
    }

    public void setContact_cost_f(String contact_cost_f) {
        this.contact_cost_f = contact_cost_f;
    }

    public void setContact_info(String contact_info) {
        this.contact_info = contact_info;
    }

    public void setContact_list(List<ContactListItem> contact_list) {
        this.contact_list = contact_list;
    }
}
