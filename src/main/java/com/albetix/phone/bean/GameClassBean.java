/*
 * Holds five descriptive strings and a show_name flag, each with a plain getter and setter. The
 * fields are protected, so subclasses and classes in this package can read and write them
 * directly, bypassing the accessors.
 */
package com.albetix.phone.bean;

public class GameClassBean {
    protected String meunName;
    protected String kindID;
    protected String plat;
    protected String type;
    protected String urlName;
    /**
     * Defaults to false; being a boolean, its getter is isShow_name rather than getShow_name.
     */
    protected boolean show_name;

    public String getKindID() {
        return kindID;
    }

    public String getMeunName() {
        return meunName;
    }

    public String getPlat() {
        return plat;
    }

    public String getType() {
        return type;
    }

    public String getUrlName() {
        return urlName;
    }

    public boolean isShow_name() {
        return show_name;
    }

    public void setKindID(String kindID) {
        this.kindID = kindID;
    }

    public void setMeunName(String meunName) {
        this.meunName = meunName;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setShow_name(boolean show_name) {
        this.show_name = show_name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
