/*
 * Plain data holder for one menu entry, read and written only through its getters and setters; id
 * is an int and the other three are strings, with no checks, so unset fields stay 0 or null.
 */
package com.albetix.phone.bean;

/**
 * An entry of the user's menu (id, name, icon and target link).
 */
public class UserItemBean {
    private int id;
    private String name;
    private String thumb;
    private String href;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
