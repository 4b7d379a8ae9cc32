/*
 * Mutable holder for a long swfTime and an int gitType; the constructor takes the long first, and
 * setters can replace either value afterwards without checks.
 */
package com.albetix.phone.event;

public class GiftCountDownEvent {
    private int gitType;
    private long swfTime;

    public GiftCountDownEvent(long swfTime, int gitType) {
        this.swfTime = swfTime;
        this.gitType = gitType;
    }

    public long getSwfTime() {
        return swfTime;
    }

    public void setSwfTime(long swfTime) {
        this.swfTime = swfTime;
    }

    public int getGitType() {
        return gitType;
    }

    public void setGitType(int gitType) {
        this.gitType = gitType;
    }
}
