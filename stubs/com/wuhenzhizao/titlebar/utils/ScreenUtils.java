// Stand-in for CommonTitleBar's ScreenUtils, written for this app.
package com.wuhenzhizao.titlebar.utils;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dp2Px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
