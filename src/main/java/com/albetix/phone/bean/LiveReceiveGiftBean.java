/*
 * Holds one gift event of the live room, filled by fastjson. The annotations map the keys giftid,
 * giftname, giftcount, type and votestotal onto the camelCase accessors. Timing and expiry arrive
 * as strings, and the chat line announcing the gift can be carried along as a nested LiveChatBean.
 * Every accessor only stores or returns its field.
 */
package com.albetix.phone.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A gift somebody sent in the live room, with its animation timing (swftime, seconds) and, for
 * commands, an expiry timestamp in milliseconds ("-1" when it has none).
 */
public class LiveReceiveGiftBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private int level;
    /**
     * The id is kept as a String under giftid, unlike LiveGiftBean, whose id is an int.
     */
    private String giftId;
    private String giftName;
    private int giftCount;
    /**
     * This field is read and written under the JSON key type. gitType below is a separate field
     * under its own name gitType, so the two hold different values.
     */
    private int gif;
    private int gitType;
    private String votes;
    /**
     * The seconds are held as text, so a number must be parsed from this before it is used for
     * timing.
     */
    private String swftime;
    /**
     * This is also text, so the no-expiry marker is the string "-1" until it is parsed.
     */
    private String expireTime;
    /**
     * This chat line is stored alongside the gift. Nothing here keeps its fields in step with the
     * gift fields.
     */
    private LiveChatBean liveChatBean;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @JSONField(name = "giftid")
    public String getGiftId() {
        return giftId;
    }

    @JSONField(name = "giftid")
    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    @JSONField(name = "giftname")
    public String getGiftName() {
        return giftName;
    }

    @JSONField(name = "giftname")
    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    /**
     * The count is an int, so an absent giftcount key reads as 0.
     */
    @JSONField(name = "giftcount")
    public int getGiftCount() {
        return giftCount;
    }

    @JSONField(name = "giftcount")
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    /** The gift's type as the room's socket gives it ("type"): 1 an animated gift, 3 a toy, 4 a command. */
    @JSONField(name = "type")
    public int getGif() {
        return gif;
    }

    @JSONField(name = "type")
    public void setGif(int gif) {
        this.gif = gif;
    }

    public int getGitType() {
        return gitType;
    }

    public void setGitType(int gitType) {
        this.gitType = gitType;
    }

    /**
     * votestotal maps to votes and stays a String, so it is not added up here.
     */
    @JSONField(name = "votestotal")
    public String getVotes() {
        return votes;
    }

    @JSONField(name = "votestotal")
    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getSwftime() {
        return swftime;
    }

    public void setSwftime(String swftime) {
        this.swftime = swftime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public LiveChatBean getLiveChatBean() {
        return liveChatBean;
    }

    public void setLiveChatBean(LiveChatBean liveChatBean) {
        this.liveChatBean = liveChatBean;
    }
}
