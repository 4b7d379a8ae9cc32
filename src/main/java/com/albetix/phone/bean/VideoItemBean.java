/*
 * Groups one VideoBean in skit_info with a list of VideoBeans in skit_list and an integer ticket
 * count, all read and replaced through getters and setters.
 */
package com.albetix.phone.bean;

import java.util.List;

public class VideoItemBean {


    private Boolean skit_list_info;
    private VideoBean skit_info;
    private List<VideoBean> skit_list;


    public VideoBean getSkit_info() {
        return skit_info;
    }

    public List<VideoBean> getSkit_list() {
        return skit_list;
    }

    public void setSkit_info(VideoBean skit_info) {
        this.skit_info = skit_info;
    }

    public void setSkit_list(List<VideoBean> skit_list) {
        this.skit_list = skit_list;
    }

    public int getSkit_ticket_count() {
        return skit_ticket_count;
    }

    public void setSkit_ticket_count(int skit_ticket_count) {
        this.skit_ticket_count = skit_ticket_count;
    }

    private int skit_ticket_count;

    public VideoItemBean() {
    }

    /**
     * Keeps the skit_infos reference rather than a copy, so later changes to that list show
     * through getSkit_list.
     */
    public VideoItemBean(VideoBean first, List<VideoBean> skit_infos, VideoBean sXinfo, int skit_ticketCount) {
        this.skit_info = first;
        this.skit_list = skit_infos;
        this.skit_ticket_count = skit_ticketCount;
    }
}
