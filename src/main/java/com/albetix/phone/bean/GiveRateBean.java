/*
 * Holds one bonus rate step: the lower and upper bounds and the rate.
 */
package com.albetix.phone.bean;

/**
 * A charge-bonus rate step of the no-withdraw-charge config.
 */
public class GiveRateBean {
    /**
     * All three values are strings. Compared as text, "10" sorts before "9", so parse them first.
     */
    private String min;
    private String max;
    private String rate;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
