/*
 * Reads screen width, height and status bar height from the application's resources on every call.
 * The values therefore follow rotation and configuration changes, and the singleton itself holds
 * no state.
 */
package com.albetix.phone.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.albetix.phone.MyApplicationAssistant;

/**
 * Screen size and status bar height of the running device.
 */
public class ScreenDimenUtil {

    private static ScreenDimenUtil sInstance;

    public static ScreenDimenUtil getInstance() {
        if (sInstance == null) {
            synchronized (ScreenDimenUtil.class) {
                if (sInstance == null) {
                    sInstance = new ScreenDimenUtil();
                }
            }
        }
        return sInstance;
    }

    private Resources resources() {
        // Needs MyApplicationAssistant to hold the application before the first call.
        return MyApplicationAssistant.getInstance().getApplication().getResources();
    }

    public int getScreenWdith() {
        DisplayMetrics dm = resources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics dm = resources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The system status bar height in pixels, 0 when the system names none. */
    public int getStatusBarHeight() {
        Resources res = resources();
        // getIdentifier returns 0 when the android package has no resource by that name.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
