/*
 * Answers whether the device's active network is connected and is of the mobile or Wi-Fi kind.
 * Both public checks pass their ConnectivityManager type to one private helper, which gives false
 * when the context, the service or the active network is missing.
 */
package cn.alnozo.skyshield;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected mobile or Wi-Fi network.
 */
public class SkyNetworkUtil {

    public static boolean isMobileConnection(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWIFIConnection(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    private static boolean isConnected(Context context, int type) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected network of the other kind, such as Wi-Fi when asking about mobile, still
        // answers false.
        return info != null && info.isConnected() && info.getType() == type;
    }
}
