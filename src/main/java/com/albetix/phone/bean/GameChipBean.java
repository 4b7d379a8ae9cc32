/*
 * Adds an area, a uid and a view index to what ChipBean holds, storing and returning each as
 * given.
 */
package com.albetix.phone.bean;

public class GameChipBean extends ChipBean {
    private String area;
    private String uid;
    /**
     * Stays 0 when setStartViewIndex is never called.
     */
    private int startViewIndex;

    public String getArea() {
        return area;
    }

    public int getStartViewIndex() {
        return startViewIndex;
    }

    public String getUid() {
        return uid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStartViewIndex(int startViewIndex) {
        this.startViewIndex = startViewIndex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
