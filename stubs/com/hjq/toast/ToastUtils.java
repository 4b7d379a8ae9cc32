// Stand-in for hjq Toast's ToastUtils (com.hjq.toast), written for this app: shows a short android Toast on
// the main thread, replacing the one still on screen. init(Application) should be called once from the
// Application; until then the running application is looked up.
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    @SuppressLint("PrivateApi")
    private static Context context() {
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

    public static void show(int id) {
        Context context = context();
        if (context == null) return;
        try {
            show(context.getResources().getText(id));
        } catch (android.content.res.Resources.NotFoundException e) {
            // not a string resource: show the number itself
            show(String.valueOf(id));
        }
    }

    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        final Context context = context();
        if (context == null) return;
        Runnable task = () -> {
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
