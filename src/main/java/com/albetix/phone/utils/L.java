package com.albetix.phone.utils;

import android.util.Log;

/**
 * Log shortcut; the default tag is "log".
 */
public class L {
    private static final String TAG = "log";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
