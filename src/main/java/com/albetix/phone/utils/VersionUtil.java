package com.albetix.phone.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.albetix.phone.MyApplicationAssistant;

/**
 * The installed app's version name and version code.
 */
public class VersionUtil {

    private static PackageInfo info() {
        try {
            Context context = MyApplicationAssistant.getInstance().getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Version name, e.g. "1.0.3"; "" when unknown. */
    public static String getVersion() {
        PackageInfo info = info();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Version code as text, e.g. "103"; "0" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getShortVersionStr() {
        PackageInfo info = info();
        return info == null ? "0" : String.valueOf(info.versionCode);
    }
}
