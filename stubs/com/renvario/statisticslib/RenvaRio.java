/* Stand-in for the RenvaRio install-attribution/statistics SDK (not served by any registry): an analytics service is
   not rebuilt. It records what it is given in TraceSPUtils and answers on the main thread; with no attribution service
   behind it there is never an install trace, so getStartInstallTrace and getStart report a failure. */
package com.renvario.statisticslib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.renvario.statisticslib.interfaces.AppInstallListener;
import com.renvario.statisticslib.utils.TraceSPUtils;

public class RenvaRio {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Registers the install (device id, channel, host) and answers success with the channel given. */
    public static void start(Context context, String deviceId, String channel, String host, AppInstallListener listener) {
        TraceSPUtils.INSTANCE.setTraceHostIP(context, host);
        TraceSPUtils.INSTANCE.setTraceIDStr(context, deviceId);
        MAIN.post(() -> listener.onSuccess(channel, ""));
    }

    /** Asks for the install parameters: no attribution service answers here. */
    public static void getStart(Context context, GLSurfaceView rendererView, String deviceId, String host,
                                AppInstallListener listener) {
        MAIN.post(() -> listener.onFail("no install trace"));
    }

    public static void getStartInstallTrace(AppInstallListener listener) {
        MAIN.post(() -> listener.onFail("no install trace"));
    }
}
