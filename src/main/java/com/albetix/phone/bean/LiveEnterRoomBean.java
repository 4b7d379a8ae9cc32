package com.albetix.phone.bean;

/**
 * A user entering the live room: the user (with vip, car and pretty number) and the chat line
 * announcing it.
 */
public class LiveEnterRoomBean {

    private final LiveUserGiftBean userBean;
    private final LiveChatBean liveChatBean;

    public LiveEnterRoomBean(LiveUserGiftBean userBean, LiveChatBean liveChatBean) {
        this.userBean = userBean;
        this.liveChatBean = liveChatBean;
    }

    public LiveUserGiftBean getUserBean() {
        return userBean;
    }

    public LiveChatBean getLiveChatBean() {
        return liveChatBean;
    }
}
