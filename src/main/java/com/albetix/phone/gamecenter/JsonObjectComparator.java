/*
 * Raw Comparator that casts both arguments to JSONObject and leaves the ordering to the view
 * model's static compareJsonIssueDesc; comparing any other type throws.
 */
package com.albetix.phone.gamecenter;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;

public final class JsonObjectComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return BaseGameCenterOldStyleViewModel.compareJsonIssueDesc((JSONObject) a, (JSONObject) b);
    }
}
