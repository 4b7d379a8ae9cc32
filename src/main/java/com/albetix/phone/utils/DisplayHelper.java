/*
 * Converts between dp, px and sp with the context's display metrics, rounding to the nearest whole
 * pixel.
 */
package com.albetix.phone.utils;

import android.content.Context;

/**
 * Unit conversions and screen width for a given context.
 */
public class DisplayHelper {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds a positive value to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5, which is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidthPix(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
