/*
 * Holds an advert type and an advert URL as strings, each stored and returned unchanged and null
 * until set.
 */
package com.albetix.phone.bean;

public class LaunchAdBean {
    private String advertType;
    private String advertUrl;

    public String getAdvertType() {
        return advertType;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }
}
