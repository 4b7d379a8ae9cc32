package com.albetix.phone.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Small text helpers for numbers, durations and Chinese text.
 */
public class StringUtil {

    /** True when the text contains at least one CJK ideograph. */
    public static boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }

    /** A number without a trailing ".0": 12.0 gives "12", 12.5 gives "12.5" (two decimals at most). */
    public static String format(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /** Milliseconds as "hh:mm:ss". */
    public static String getDurationText(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Seconds as "mm:ss" (or "hh:mm:ss" from one hour on). */
    public static String getTimeString(int seconds) {
        return TimeUtil.secToTime(seconds);
    }
}
