/*
 * Holds one gift entry of the panel. fastjson maps the server keys giftname, needcoin and gifticon
 * onto name, price and icon, and every other field uses its own name. page, sys and checked are
 * plain values that start at 0 or false, and no accessor derives or checks anything.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A gift of the gift panel.
 */
public class LiveGiftBean {
    private int id;
    private int type;
    private int mark;
    private String name;
    /**
     * The price is held as text under needcoin, so it must be parsed before any arithmetic or
     * comparison.
     */
    private String price;
    private String icon;
    /**
     * page is an int and starts at 0 when the data carries no page key.
     */
    private int page;
    private boolean sys;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    /**
     * The key sits on both getter and setter so that parsing and writing agree on giftname.
     * needcoin and gifticon below follow the same rule.
     */
    @JSONField(name = "giftname")
    public String getName() {
        return name;
    }

    @JSONField(name = "giftname")
    public void setName(String name) {
        this.name = name;
    }

    @JSONField(name = "needcoin")
    public String getPrice() {
        return price;
    }

    @JSONField(name = "needcoin")
    public void setPrice(String price) {
        this.price = price;
    }

    @JSONField(name = "gifticon")
    public String getIcon() {
        return icon;
    }

    @JSONField(name = "gifticon")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isSys() {
        return sys;
    }

    public void setSys(boolean sys) {
        this.sys = sys;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
