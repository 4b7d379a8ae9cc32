/*
 * Holds one ad configuration record as String fields with plain accessors; only getName derives
 * anything, cutting a base name out of src.
 */
package com.albetix.phone.bean;

public class AdConfigBean {

    private String kindID;

    private String plat;

    private String type;

    private String src;

    private String dump_url;

    private String src_type;

    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getDump_url() {
        return dump_url;
    }

    public String getKindID() {
        return kindID;
    }

    // File name of src without its directory and extension
    public String getName() {
        // For src "img/ads/banner.png", start is 7 and end is 14, so substring(8, 14) gives
        // "banner". src must be non-null and its last '.' must come after its last '/', or
        // substring throws; for "logo", end is -1 and the call fails.
        int start = src.lastIndexOf('/');
        int end = src.lastIndexOf('.');
        return src.substring(start + 1, end);
    }

    public String getPlat() {
        return plat;
    }

    public String getSrc() {
        return src;
    }

    public String getSrc_type() {
        return src_type;
    }

    public String getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDump_url(String dump_url) {
        this.dump_url = dump_url;
    }

    public void setKindID(String kindID) {
        this.kindID = kindID;
    }

    public void setPlat(String plat) {
        this.plat = plat;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSrc_type(String src_type) {
        this.src_type = src_type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
