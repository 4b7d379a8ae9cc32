/*
 * Holds one guard-purchase socket message as plain fields with getters and setters. Nothing is
 * derived or checked, so each setter stores exactly what it receives and the matching getter
 * returns it, null included.
 */
package com.albetix.phone.bean;

/**
 * Socket message: somebody bought a guard for the anchor.
 */
public class LiveBuyGuardMsgBean {
    private String uid;
    private String userName;
    /**
     * This is kept as text, so any number in it must be parsed before it can be compared or added.
     */
    private String votes;
    /**
     * guardNum and guardType are ints, so a message that never sets them reads as 0.
     */
    private int guardNum;
    private int guardType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public int getGuardNum() {
        return guardNum;
    }

    public void setGuardNum(int guardNum) {
        this.guardNum = guardNum;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }
}
