/*
 * Formats times as strings through three shared SimpleDateFormat instances. SimpleDateFormat is
 * not thread-safe, so the three methods using them are synchronized on the class. timeStamp2Date
 * builds its own formatter on each call and takes no lock.
 */
package com.albetix.phone.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    private static SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    private static SimpleDateFormat sVideoFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");
    private static SimpleDateFormat sTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static synchronized String getCurTimeString() {
        return sFormat.format(new Date());
    }

    public static synchronized String getTimeString(long time) {
        return sTimeFormat.format(new Date(time));
    }

    public static synchronized String getVideoCurTimeString() {
        return sVideoFormat.format(new Date());
    }

    public static String timeStamp2Date(String timestampString,String pattern) {
        if (timestampString==null||timestampString.isEmpty()||timestampString.equals("null"))
            return "";
        //源时间戳 转格式时间
        if (pattern == null) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A null or empty pattern falls back to year-month-day hour:minute:second; output uses the
        // device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Treats the input as seconds and appends "000" to make milliseconds, so "1500" becomes
        // 1500000; a non-numeric string throws NumberFormatException.
        Long timestamp = Long.valueOf(timestampString + "000");
        return format.format(new Date(timestamp));
    }

}
