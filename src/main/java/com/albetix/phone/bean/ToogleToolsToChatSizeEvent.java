package com.albetix.phone.bean;

/**
 * EventBus event: the record strip of the lottery sheet was toggled; size is the height in px it
 * takes, which the chat area gives up.
 */
public class ToogleToolsToChatSizeEvent {

    private final int size;

    public ToogleToolsToChatSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
