/*
 * Holds an id, an int pic value and a light flag with plain accessors; pic defaults to 0 and light
 * to false.
 */
package com.albetix.phone.bean;

public class LaBaBean {
    private String id;
    private int pic;
    private boolean light;

    public String getId() {
        return id;
    }

    public int getPic() {
        return pic;
    }

    public boolean isLight() {
        return light;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
