/*
 * Plain mutable holder for three values set by the constructor and replaceable through setters: an
 * int from, a String toUid and an int isAttention; no validation or defaults are applied.
 */
package com.albetix.phone.event;

public class FollowEvent {
    private int mFrom;
    private int mIsAttention;
    private String mToUid;

    /**
     * A null toUid is stored as given.
     */
    public FollowEvent(int from, String toUid, int isAttention) {
        this.mFrom = from;
        this.mToUid = toUid;
        this.mIsAttention = isAttention;
    }

    public int getFrom() {
        return this.mFrom;
    }

    public void setFrom(int from) {
        this.mFrom = from;
    }

    public String getToUid() {
        return this.mToUid;
    }

    public void setToUid(String toUid) {
        this.mToUid = toUid;
    }

    public int getIsAttention() {
        return this.mIsAttention;
    }

    public void setIsAttention(int isAttention) {
        this.mIsAttention = isAttention;
    }
}
