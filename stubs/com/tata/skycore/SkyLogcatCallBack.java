// Stand-in for the sky-core SDK's (com.tata.skycore) log callback.
package com.tata.skycore;

public interface SkyLogcatCallBack {
    void callbackLogsStr(int type, String logs);
}
