package com.albetix.phone.utils;

import com.albetix.phone.bean.LiveBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * List helpers for live lists.
 */
public class ListUtils {

    /** The lives in order, keeping only the first entry of each uid. */
    public static List<LiveBean> removeDuplicationBySet(List<LiveBean> list) {
        List<LiveBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        Set<String> seen = new LinkedHashSet<>();
        for (LiveBean bean : list) {
            if (bean != null && seen.add(String.valueOf(bean.getUid()))) {
                result.add(bean);
            }
        }
        return result;
    }
}
