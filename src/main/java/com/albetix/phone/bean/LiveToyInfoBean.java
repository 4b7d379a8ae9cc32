/*
 * Holds one toy record as plain fields with getters and setters: a uid, a user_nicename and an
 * avatar, a liveuid, time and expire_time strings, and two string-to-string maps, gift_info and
 * gift_result. Times stay as strings, so any parsing or comparison is left to the caller.
 */
package com.albetix.phone.bean;

import java.util.Map;

public class LiveToyInfoBean {
    private String avatar;
    private String expire_time;
    /**
     * Both keys and values are strings; the getters return the stored map itself, so any change
     * made through a returned map shows up in this bean.
     */
    private Map<String,String> gift_info;
    private Map<String,String> gift_result;
    private String liveuid;
    private String  time;
    private String uid;
    private String user_nicename;

    public String getAvatar() {
        return avatar;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public Map<String, String> getGift_info() {
        return gift_info;
    }

    public Map<String, String> getGift_result() {
        return gift_result;
    }

    public String getLiveuid() {
        return liveuid;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    /**
     * Stores the caller's map reference without copying it, so later changes the caller makes to
     * that map are visible here; the same holds for setGift_result.
     */
    public void setGift_info(Map<String, String> gift_info) {
        this.gift_info = gift_info;
    }

    public void setGift_result(Map<String, String> gift_result) {
        this.gift_result = gift_result;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
}
