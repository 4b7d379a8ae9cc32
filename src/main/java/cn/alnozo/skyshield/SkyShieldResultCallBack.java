/*
 * Receives a status code, compared against SkyShield's SKY_RESULT constants, and a result string.
 */
package cn.alnozo.skyshield;

public interface SkyShieldResultCallBack {
    public void onResult(int stateCode,String result);
}
