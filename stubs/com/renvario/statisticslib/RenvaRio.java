// Stand-in for the RenvaRio install-attribution SDK (com.renvario.statisticslib). No attribution
// service exists here: start() records what it is given and answers onSuccess with it; install
// traces answer onFail("no install trace"). Answers come on the main thread.
package com.renvario.statisticslib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.renvario.statisticslib.interfaces.AppInstallListener;

public class RenvaRio {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static String deviceId;
    private static String channel;
    private static String host;

    public static void start(Context context, String deviceId, String channel, String host, AppInstallListener listener) {
        RenvaRio.deviceId = deviceId;
        RenvaRio.channel = channel;
        RenvaRio.host = host;
        if (listener != null) {
            handler.post(() -> listener.onSuccess(channel, deviceId));
        }
    }

    public static void getStart(Context context, GLSurfaceView surfaceView, String deviceId, String host, AppInstallListener listener) {
        RenvaRio.deviceId = deviceId;
        RenvaRio.host = host;
        getStartInstallTrace(listener);
    }

    public static void getStartInstallTrace(AppInstallListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onFail("no install trace"));
        }
    }
}
