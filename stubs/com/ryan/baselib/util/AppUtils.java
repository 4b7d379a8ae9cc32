// Stand-in for ryan baselib's AppUtils, written for this app: system services from the application context
// (set by init, or else the running application).
package com.ryan.baselib.util;

import android.annotation.SuppressLint;
import android.app.Application;

public final class AppUtils {

    private static Application sApplication;

    private AppUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // not running inside an application
            }
        }
        return sApplication;
    }

    public static Object getSystemService(String name) {
        Application app = getApplication();
        return app == null ? null : app.getSystemService(name);
    }
}
