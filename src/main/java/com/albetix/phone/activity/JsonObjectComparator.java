/*
 * Raw Comparator that casts both arguments to fastjson JSONObject and leaves the ordering to
 * CenterLotteryBaseActivity.compareJsonIssueDesc.
 */
package com.albetix.phone.activity;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public final class JsonObjectComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return CenterLotteryBaseActivity.compareJsonIssueDesc((JSONObject) o1, (JSONObject) o2);
    }
}
