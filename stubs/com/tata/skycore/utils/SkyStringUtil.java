// Stand-in for the sky-core SDK's (com.tata.skycore) string helper: builds the player licence
// string for an app id (no licence check is made anywhere; the value is only passed on).
package com.tata.skycore.utils;

public class SkyStringUtil {
    public static String getNMLicence(String appId) {
        return appId == null ? "" : appId;
    }
}
