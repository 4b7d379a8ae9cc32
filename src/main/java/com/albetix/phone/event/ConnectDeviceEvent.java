package com.albetix.phone.event;

/**
 * EventBus event: the connection state of a toy device changed.
 */
public class ConnectDeviceEvent {
    private final int status;
    private final String name;

    public ConnectDeviceEvent(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }
}
