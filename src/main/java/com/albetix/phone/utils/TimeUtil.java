package com.albetix.phone.utils;

import java.util.Locale;

/**
 * Countdown text.
 */
public class TimeUtil {

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; negatives count as 0. */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }
}
