// Stand-in for ryan baselib's DensityUtils, written for this app.
package com.ryan.baselib.util;

import android.content.Context;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
