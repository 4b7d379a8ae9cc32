/*
 * Holds one entry's title, description, two icon strings, a checked flag and an icon index. With
 * fastjson, icon0 and icon1 map to the JSON keys thumb_g and thumb_c through their annotated
 * accessors.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GuardRightBean {

    private int iconIndex;
    private String icon0;
    private String icon1;
    private String title;
    private String des;

    private boolean mChecked;

    public String getDes() {
        return des;
    }

    /**
     * The getter and setter both carry thumb_g, so parsing and writing JSON use the same key.
     */
    @JSONField(name = "thumb_g")
    public String getIcon0() {
        return icon0;
    }

    @JSONField(name = "thumb_c")
    public String getIcon1() {
        return icon1;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Unchecking also resets iconIndex to 0, while checking leaves it as it was. A setIconIndex(1)
     * call followed by setChecked(false) therefore leaves the index at 0, so set the index after
     * checking.
     */
    public void setChecked(boolean checked) {
        mChecked = checked;
        if (!checked) {
            iconIndex = 0;
        }

    }

    public void setDes(String des) {
        this.des = des;
    }

    @JSONField(name = "thumb_g")
    public void setIcon0(String icon0) {
        this.icon0 = icon0;
    }

    @JSONField(name = "thumb_c")
    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
