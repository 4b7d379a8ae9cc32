/*
 * Converts dp to pixels with the display density, rounding to nearest. dp2px takes the application
 * from MyApplicationAssistant instead of a caller's context.
 */
package com.albetix.phone.utils;

import android.content.Context;

import com.albetix.phone.MyApplicationAssistant;

/**
 * dp to pixel conversion.
 */
public class DpUtil {

    public static int dp2px(int dpVal) {
        return dip2px(MyApplicationAssistant.getInstance().getApplication(), dpVal);
    }

    public static int dip2px(Context context, int dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dpVal + 0.5f);
    }
}
