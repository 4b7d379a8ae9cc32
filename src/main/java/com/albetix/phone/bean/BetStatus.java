package com.albetix.phone.bean;

/**
 * EventBus event of the in-room lottery sheet: status "0" when it opens, "1" when it closes.
 */
public class BetStatus {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
