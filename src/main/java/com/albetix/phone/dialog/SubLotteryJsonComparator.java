/*
 * Orders fastjson JSONObject records by casting both arguments and deferring to
 * SubLotteryFragment.compareJsonByIssue. A non-JSONObject argument throws ClassCastException.
 */
package com.albetix.phone.dialog;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public final class SubLotteryJsonComparator
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        JSONObject firstJson = (JSONObject)first;
        JSONObject secondJson = (JSONObject)second;
        return SubLotteryFragment.compareJsonByIssue(firstJson, secondJson);
    }
}
