// Stand-in for ryan baselib's ListUtils, written for this app.
package com.ryan.baselib.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Drops repeated elements (by equals/hashCode), keeping the first of each in order. */
    public static <T> List<T> removeDuplicationBySet(List<T> list) {
        if (list == null) return null;
        return new ArrayList<>(new LinkedHashSet<>(list));
    }
}
