/*
 * Reacts to the network check made by SkyShieldTool.checkNetwork and starts the shield. With a
 * network, it fetches the "ccnew" config through fetchOssUrls and, on code 0, hands the returned
 * text to initDunKey as the shield key. Without one, it posts a fresh check to the main handler
 * 100 ms later and keeps polling until a network appears. The outcome of initDunKey, or the fetch
 * failure, reaches the result callback given to the constructor.
 */
package cn.alnozo.skyshield;

import com.tata.skycore.SkyCommonCallback;

// 网络检测回调：网络可用时获取盾配置并初始化盾，否则延迟后重新检测
class NetworkCheckCallback implements SkyCommonCallback {
    /**
     * Receives the final code and message; it is called without a null check, so callers must not
     * pass null.
     */
    private final SkyShieldResultCallBack shieldResultCallBack;
    private final SkyShieldLogcatCallBack logCallback;
    /**
     * Passed on to each retry instance; the calls themselves go through
     * SkyShieldTool.getInstance().
     */
    private final SkyShieldTool tool;

    NetworkCheckCallback(SkyShieldLogcatCallBack logCallback, SkyShieldResultCallBack shieldResultCallBack,SkyShieldTool tool) {
        this.tool = tool;
        this.logCallback = logCallback;
        this.shieldResultCallBack = shieldResultCallBack;
    }

    @Override
    public void callback(Object o) {
        // checkNetwork passes a plain true or false, so the unboxing below never sees null from
        // that path.
        Boolean canInit = (Boolean) o;
        if (canInit) {
            if (logCallback != null) {
                logCallback.callbackLogsStr(2, "准备初始化盾配置");
            }
            SkyShieldTool.getInstance().fetchOssUrls("ccnew", new SkyShieldResultCallBack() {
                @Override
                public void onResult(int code, String message) {
                    // Logged for both success and failure.
                    if (logCallback != null) {
                        logCallback.callbackLogsStr(2, "初始化盾配置完成");
                    }
                    if (code == 0) {
                        // On success the fetched config text itself is used as the shield key, and
                        // initDunKey's code 0 or 2 is passed through unchanged.
                        SkyShieldTool.getInstance().initDunKey(message, new SkyShieldResultCallBack() {
                            @Override
                            public void onResult(int code, String message) {
                                shieldResultCallBack.onResult(code, message);
                            }
                        }, new SkyShieldLogcatCallBack() {
                            @Override
                            public void callbackLogsStr(int type, String logs) {
                                // Logs go through the forwarder that fetchOssUrls installs; the
                                // cast relies on that. If none is set, the lines are dropped.
                                if(SkyShieldTool.getInstance().logcatCallBack!= null){
                                    LogcatForwarder forwarder = ((LogcatForwarder) SkyShieldTool.getInstance().logcatCallBack);
                                    SkyShieldTool.logDecoded(forwarder.tool,forwarder.callBack,type,logs);
                                }
                            }
                        });
                    } else {
                        // The failure is reported before the log line, with the fetch's own code,
                        // 1 when no cache exists or 2 for a missing appId or source.
                        shieldResultCallBack.onResult(code, message);
                        if (logCallback != null) {
                            logCallback.callbackLogsStr(2, "初始化盾配置失败:" + message);
                        }
                    }
                }
            }, logCallback);
        } else {
            // 使用Handler延迟100ms后重新检测网络
            SkyShieldTool.getInstance().mainHandler.postDelayed(() -> {
                // Each retry builds a new callback with the same collaborators, so polling runs
                // every 100 ms for as long as both connection checks return false.
                SkyShieldTool.getInstance().checkNetwork(new NetworkCheckCallback(logCallback, shieldResultCallBack,tool));
            }, 100);
        }
    }
}
