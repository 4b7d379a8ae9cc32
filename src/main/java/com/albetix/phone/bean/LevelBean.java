/*
 * Holds a level number, two image strings and a colour. fastjson maps level, thumbIcon and color
 * to the keys levelid, thumb_mark and colour, while thumb keeps its own name.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LevelBean {

    private int level;
    private String thumb;

    private String thumbIcon;
    private String color;

    /**
     * The getter and setter carry the same name, so parsing and writing JSON both use colour.
     */
    @JSONField(name = "colour")
    public String getColor() {
        return color;
    }

    @JSONField(name = "levelid")
    public int getLevel() {
        return level;
    }

    public String getThumb() {
        return thumb;
    }

    @JSONField(name = "thumb_mark")
    public String getThumbIcon() {
        return thumbIcon;
    }

    @JSONField(name = "colour")
    public void setColor(String color) {
        this.color = color;
    }

    @JSONField(name = "levelid")
    public void setLevel(int level) {
        this.level = level;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JSONField(name = "thumb_mark")
    public void setThumbIcon(String thumbIcon) {
        this.thumbIcon = thumbIcon;
    }
}
