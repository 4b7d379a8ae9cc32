/*
 * Holds two parts of the server config. fastjson maps snake_case keys to them through the
 * JSONField annotations on each getter and setter pair.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;
import java.util.List;

/**
 * App configuration from the server's getConfig.
 */
public class ConfigBean {
    private String liveWxShareUrl;
    /**
     * Stays null when the answer has no liveclass key.
     */
    private List<LiveClassBean> liveClass;

    /**
     * The annotation is on both accessors so that reading and writing use the same key. Without it
     * on one side, that direction uses the Java property name.
     */
    @JSONField(name = "live_wx_share_url")
    public String getLiveWxShareUrl() {
        return liveWxShareUrl;
    }

    @JSONField(name = "live_wx_share_url")
    public void setLiveWxShareUrl(String liveWxShareUrl) {
        this.liveWxShareUrl = liveWxShareUrl;
    }

    @JSONField(name = "liveclass")
    public List<LiveClassBean> getLiveClass() {
        return liveClass;
    }

    @JSONField(name = "liveclass")
    public void setLiveClass(List<LiveClassBean> liveClass) {
        this.liveClass = liveClass;
    }
}
