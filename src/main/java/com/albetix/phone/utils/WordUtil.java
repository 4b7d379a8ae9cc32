/*
 * Reads string resources from the application's Resources, which are captured once when the class
 * loads; the formatting variant returns an empty string instead of throwing.
 */
package com.albetix.phone.utils;

import android.content.res.Resources;

import com.albetix.phone.MyApplicationAssistant;

public class WordUtil {
    public static Resources sResources;

    static {
        // Runs on first use of the class and throws there if getApplication() returns null.
        sResources = MyApplicationAssistant.getInstance().getApplication().getResources();
    }

    public static String getString(int resId) {
        return sResources.getString(resId);
    }


    public static String getString(int resId, Object... formatArgs) {
        String s = "";
        try {
            s = sResources.getString(resId, formatArgs);
        } catch (Exception e) {

        }
        return s;
    }

}
