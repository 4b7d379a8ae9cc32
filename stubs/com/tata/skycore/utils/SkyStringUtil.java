// Stand-in for the sky-core SDK's (com.tata.skycore) string helper: no licence is made here, so the
// licence it would build for an app id is empty.
package com.tata.skycore.utils;

public class SkyStringUtil {
    public static String getNMLicence(String appId) {
        return "";
    }
}
