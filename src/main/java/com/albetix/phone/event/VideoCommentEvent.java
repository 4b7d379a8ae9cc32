/*
 * Mutable holder pairing a video id with a comment number kept as a String, so readers get it
 * unparsed; setters can replace either constructor value.
 */
package com.albetix.phone.event;

public class VideoCommentEvent {
    private String mCommentNum;
    private String mVideoId;

    public VideoCommentEvent(String videoId, String commentNum) {
        this.mVideoId = videoId;
        this.mCommentNum = commentNum;
    }

    public String getVideoId() {
        return this.mVideoId;
    }

    public void setVideoId(String videoId) {
        this.mVideoId = videoId;
    }

    public String getCommentNum() {
        return this.mCommentNum;
    }

    public void setCommentNum(String commentNum) {
        this.mCommentNum = commentNum;
    }
}
