/*
 * A plain contact entry. Its fields map to JSON keys of the same names because it has no
 * annotations.
 */
package com.albetix.phone.bean;

/**
 * A contact entry of an anchor's card: app name and the contact info.
 */
public class ContactListItem {
    private String id;
    private String app_name;
    private String app_logo;
    /**
     * info is the saved value. The editor's APPListBean subclass keeps the text being edited in a
     * separate field, so the two can differ until saved.
     */
    private String info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
