/*
 * Holds one bullet-screen message as plain fields: the sender's uid, avatar, nickname and level,
 * plus the text and votes. Each setter stores its value unchanged, null included, with no parsing
 * or checks.
 */
package com.albetix.phone.bean;

/**
 * A bullet-screen (danmu) message of the live room.
 */
public class LiveDanMuBean {
    private String uid;
    private String avatar;
    private String userNiceName;
    private String content;
    /**
     * This is an int, so it is 0 until set.
     */
    private int level;
    /**
     * This is text, so any numeric use needs a parse first.
     */
    private String votes;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }
}
