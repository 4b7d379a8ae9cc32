package com.albetix.phone.event;

/**
 * EventBus event: the battery charge of the connected toy device.
 */
public class ChargeDeviceEvent {
    private final int charge;

    public ChargeDeviceEvent(int charge) {
        this.charge = charge;
    }

    public int getCharge() {
        return charge;
    }
}
