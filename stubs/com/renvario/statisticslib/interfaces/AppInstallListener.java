/* Stand-in for the RenvaRio install-attribution SDK's listener (not served by any registry). */
package com.renvario.statisticslib.interfaces;

public class AppInstallListener {
    /** The install trace: channel and parameters. */
    public void onSuccess(String channel, String params) {
    }

    public void onFail(String error) {
    }
}
