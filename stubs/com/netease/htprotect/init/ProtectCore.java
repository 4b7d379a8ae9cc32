// Stand-in for the NetEase app-protection core loader (com.netease.htprotect): no protection
// engine here; loading only records that it was asked for.
package com.netease.htprotect.init;

import android.content.Context;

public final class ProtectCore {
    private static volatile boolean loaded;

    public static void onLoadImpl(Context context) {
        loaded = context != null;
    }

    public static boolean isLoaded() {
        return loaded;
    }
}
