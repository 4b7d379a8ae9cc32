package com.albetix.phone.dialog;

import com.alibaba.fastjson.JSONObject;

/**
 * What BettingConfirmFragment needs from the lottery screen or sheet it confirms bets for.
 */
public interface SubLotteryInterface {
    /** Current issue data of the lottery (issue, time, ways ...). */
    JSONObject getData();

    /** Lottery type id, e.g. "26". */
    String getType();

    /** New balance after a bet. */
    void onMoneyChange(String money);
}
