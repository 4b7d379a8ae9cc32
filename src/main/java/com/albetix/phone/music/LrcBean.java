/*
 * Holds one timed lyric line: its start time and text, plus an end time from which the duration is
 * derived, and an index and progress value that are stored exactly as callers set them.
 */
package com.albetix.phone.music;

public class LrcBean {

    private long startTime;
    private long endTime;
    private String lrc;
    private float duration;
    private int index;
    private float progress;

    public LrcBean(long startTime, String lrc) {
        this.startTime = startTime;
        this.lrc = lrc;
    }

    public float getDuration() {
        return duration;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIndex() {
        return index;
    }

    public String getLrc() {
        return lrc;
    }

    public float getProgress() {
        return progress;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Duration is computed only here, so set the start time before the end time; for example,
        // start 1000 and end 3500 give a duration of 2500.
        this.duration = endTime - startTime;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLrc(String lrc) {
        this.lrc = lrc;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
