/*
 * Holds one coin amount and a checked flag for a selectable option, as a mutable value with no
 * logic.
 */
package com.albetix.phone.bean;

public class LiveTimeChargeBean {
    private float mCoin;
    private boolean mChecked;

    /**
     * The int coin is widened to float when stored, so getCoin returns 5.0f for 5.
     */
    public LiveTimeChargeBean(int coin, boolean checked) {
        mCoin = coin;
        mChecked = checked;
    }


    /**
     * Leaves coin at 0.0 and checked at false.
     */
    public LiveTimeChargeBean() {

    }
    public LiveTimeChargeBean(int coin) {
        mCoin = coin;
    }

    public float getCoin() {
        return mCoin;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setCoin(float coin) {
        mCoin = coin;
    }
}
