/*
 * Plain holder of a withdrawal type's title and two icon strings, icon for the normal state and
 * icon_selected for the selected one; unset fields stay null.
 */
package com.albetix.phone.bean;

/**
 * The big withdrawal type shown on the withdraw page.
 */
public class WithdrawalBigTypeBean {
    private String title;
    private String icon;
    private String icon_selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_selected() {
        return icon_selected;
    }

    public void setIcon_selected(String icon_selected) {
        this.icon_selected = icon_selected;
    }
}
