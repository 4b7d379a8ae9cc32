// Stand-in for the RenvaRio install-attribution SDK's (com.renvario.statisticslib) result listener.
package com.renvario.statisticslib.interfaces;

import android.util.Log;

public class AppInstallListener {
    public void onSuccess(String channel, String data) {
        Log.d("RenvaRio", "install trace " + channel + " " + data);
    }

    public void onFail(String error) {
        Log.d("RenvaRio", "install trace failed: " + error);
    }
}
