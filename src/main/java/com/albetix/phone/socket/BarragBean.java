package com.albetix.phone.socket;

/**
 * A queued lottery barrage (marquee line) of the live room: showType picks the template, liveuid
 * is the lottery id, lotteryType the lottery text field and contents the line to show.
 */
public class BarragBean {
    private final int showType;
    private final int liveuid;
    private final String lotteryType;
    private final String contents;

    public BarragBean(int showType, int liveuid, String lotteryType, String contents) {
        this.showType = showType;
        this.liveuid = liveuid;
        this.lotteryType = lotteryType;
        this.contents = contents;
    }

    public int getShowType() {
        return showType;
    }

    public int getLiveuid() {
        return liveuid;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public String getContents() {
        return contents;
    }
}
