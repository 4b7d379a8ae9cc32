/*
 * Holds one room category with id, name and thumb, plus a checked selection flag. Every accessor
 * only stores or returns its field.
 */
package com.albetix.phone.bean;

/**
 * A live room class (category).
 */
public class LiveClassBean {
    /**
     * This is an int, so an unset id reads as 0. checked likewise starts false.
     */
    private int id;
    private String name;
    private String thumb;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
