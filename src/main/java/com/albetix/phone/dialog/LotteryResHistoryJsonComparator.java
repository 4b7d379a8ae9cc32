/*
 * Raw Comparator ordering JSONObject items via LotteryResHistoryFragment.compareHistory; elements
 * of another type fail the cast with ClassCastException.
 */
package com.albetix.phone.dialog;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public final class LotteryResHistoryJsonComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return LotteryResHistoryFragment.compareHistory((JSONObject) first, (JSONObject) second);
    }
}
