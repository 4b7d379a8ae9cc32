package com.albetix.phone.bean;

/**
 * A contact app row of the contact-info editor (app name and logo, the saved info and the text
 * being edited).
 */
public class APPListBean extends ContactListItem {
    private String contentEdit;

    public String getContentEdit() {
        return contentEdit;
    }

    public void setContentEdit(String contentEdit) {
        this.contentEdit = contentEdit;
    }
}
