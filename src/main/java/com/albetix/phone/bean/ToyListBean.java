/*
 * Describes one entry of a gift or toy list for Gson, plus a selected flag. Three fields each
 * accept two JSON keys, so the same class reads lists that use giftname or name, needcoin or
 * price, and shocktime or duration.
 */
package com.albetix.phone.bean;

import com.google.gson.annotations.SerializedName;

public class ToyListBean {

    private String gifticon;

    /**
     * Gson fills this field from giftname or name; if an object carries both keys, the one read
     * last wins, and serialization always writes giftname.
     */
    @SerializedName(value = "giftname", alternate = {"name"})
    private String giftname;

    private int id;
    private int mark;

    @SerializedName(value = "needcoin", alternate = {"price"})
    private String needcoin;

    private boolean selected;

    @SerializedName(value = "shocktime", alternate = {"duration"})
    private String shocktime;

    /**
     * Defaults to an empty string when the JSON lacks the key, because Gson builds the object
     * through the no-argument constructor, which runs this initializer; an explicit JSON null
     * still overwrites it with null.
     */
    private String shocktype = "";
    private boolean sys;
    private int type;

    public String getGifticon() {
        return gifticon;
    }

    public String getGiftname() {
        return giftname;
    }

    public int getId() {
        return id;
    }

    public int getMark() {
        return mark;
    }

    public String getNeedcoin() {
        return needcoin;
    }

    public String getShocktime() {
        return shocktime;
    }

    public String getShocktype() {
        return shocktype;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSys() {
        return sys;
    }

    public void setGifticon(String gifticon) {
        this.gifticon = gifticon;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public void setNeedcoin(String needcoin) {
        this.needcoin = needcoin;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShocktime(String shocktime) {
        this.shocktime = shocktime;
    }

    public void setShocktype(String shocktype) {
        this.shocktype = shocktype;
    }

    public void setSys(boolean sys) {
        this.sys = sys;
    }

    public void setType(int type) {
        this.type = type;
    }

}
