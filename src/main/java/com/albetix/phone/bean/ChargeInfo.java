/*
 * Holds a charge screen's title, two tip strings, label and list of ChargeItem entries with plain
 * accessors.
 */
package com.albetix.phone.bean;

import java.util.List;

public class ChargeInfo {
    /**
     * The four Strings start empty rather than null, so they can be read before being set; a
     * setter can still store null.
     */
    private String title = "";//": “直播充值",
    private String tip_mid = "";//": "微信号:XXX",
    private String tip_end = "";//": "谨记微信号哦",
    private String label = "";//": "充值简介"
    /**
     * item has no default and stays null until setItem runs, so check it before iterating.
     */
    private List<ChargeItem> item;

    public List<ChargeItem> getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public String getTip_end() {
        return tip_end;
    }

    public String getTip_mid() {
        return tip_mid;
    }

    public String getTitle() {
        return title;
    }

    public void setItem(List<ChargeItem> item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTip_end(String tip_end) {
        this.tip_end = tip_end;
    }

    public void setTip_mid(String tip_mid) {
        this.tip_mid = tip_mid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
