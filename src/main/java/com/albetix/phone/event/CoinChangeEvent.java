package com.albetix.phone.event;

/**
 * EventBus event: the user's coin balance changed, optionally because a charge succeeded.
 */
public class CoinChangeEvent {
    private final String coin;
    private final boolean chargeSuccess;

    public CoinChangeEvent(String coin, boolean chargeSuccess) {
        this.coin = coin;
        this.chargeSuccess = chargeSuccess;
    }

    public String getCoin() {
        return coin;
    }

    public boolean isChargeSuccess() {
        return chargeSuccess;
    }
}
