package com.albetix.phone.bean;

/**
 * EventBus event: open the given live room.
 */
public class JoinTheLiveEvent {

    private final LiveBean liveBean;

    public JoinTheLiveEvent(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public LiveBean getLiveBean() {
        return liveBean;
    }
}
