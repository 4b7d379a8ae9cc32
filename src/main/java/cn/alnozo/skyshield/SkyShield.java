/*
 * Public entry point: a singleton that initApplication must create before getInstance is used,
 * with most methods forwarding to the SkyShieldTool singleton. getSkyShieldHost first checks the
 * network, then tests the domain list cached under "adnew"; if the cache is absent, unusable or
 * fails, it deletes it, fetches a fresh list with fetchOssUrls and tests those routes. The
 * three-argument overloads post results and log lines to the main-thread handler.
 * SkyShield_restart opens a ten-second window during which SkyShield_stop does nothing.
 */
package cn.alnozo.skyshield;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tata.skycore.SkyCommonCallback;
import com.tata.skycore.http.SkyHttpClient;
import com.tata.skycore.utils.SkyStringUtil;

import dun.dunsdk.Dunsdk;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkyShield {
    /**
     * True from SkyShield_restart until the delayed handler message clears it; while true,
     * SkyShield_stop is skipped.
     */
    private boolean restartCalled;
    public static final int SKY_RESULT_ERROR = 2;
    public static final int SKY_RESULT_NON = 1;
    public static final int SKY_RESULT_OK = 0;
    private static final boolean isProxyLocal = true;
    private static SkyShield manager;
    /**
     * Any message handled here clears the restart flag; SkyShield_restart sends only message 0,
     * delayed by 10000 ms.
     */
    private Handler mDelayReleaseHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getInstance().setRestartCalled(false);
        }
    };

    /**
     * Throws SecurityException when initApplication has not run, after copying
     * SkyShieldTool.timeOut into SkyHttpClient.timeOutNum and clearing proxyReady.
     */
    public static SkyShield getInstance(){
        if(manager == null){
            SkyHttpClient.timeOutNum = SkyShieldTool.timeOut;
            SkyShieldTool.getInstance().proxyReady = false;
            throw new SecurityException("=====SkyShieldManager.Init first======");
        }
        return manager;
    }

    public static String getVersion(){
        return "2.0.0";
    }

    // 安全sdk必须初始化
    public static void initApplication(Application context, String NMKey){
        // Only the first call creates the instance, stores the application and key in
        // SkyShieldTool and runs initConfig; later calls, even with another key, change nothing.
        if(manager == null){
            synchronized (SkyShield.class){
                if(manager == null){
                    manager = new SkyShield();
                    manager.setRestartCalled(false);
                    SkyShieldTool.getInstance().application = context;
                    SkyShieldTool.getInstance().appId = NMKey;
                    SkyShieldTool.getInstance().initConfig();
                }
            }
        }
    }

    private boolean isRestartCalled() {
        return restartCalled;
    }

    final void setRestartCalled(boolean restartCalled) {
        this.restartCalled = restartCalled;
    }

    public void SkyShield_reload(CheckModel model, SkyShieldResultCallBack callback , SkyShieldLogcatCallBack logcat){
        SkyShieldTool.getInstance().scheduleCheck(model,callback,logcat);
    }

    /**
     * Removes any pending clear message before sending a new one, so the window restarts from the
     * latest call: restarts at 0 s and 4 s keep the flag set until 14 s.
     */
    public void SkyShield_restart(){
        setRestartCalled(true);
        if(mDelayReleaseHandler != null){
            mDelayReleaseHandler.removeMessages(0);
            mDelayReleaseHandler.sendEmptyMessageDelayed(0,10000);
        }
        SkyShieldTool.getInstance().restoreLastHost();
    }

    /**
     * Wraps the caller's string with appId, SDK version and platform into one JSON object; any
     * exception is swallowed, so a failure leaves no trace.
     */
    public void SkyShield_setInfoJSON(String jsonStr ){
        try{
            Map<String, Object> jsonMap = new HashMap<>();
            jsonMap.put("jsonStr", jsonStr);
            jsonMap.put("appId", SkyShieldTool.getInstance().appId);
            jsonMap.put("version", Dunsdk.version());
            jsonMap.put("plat", Dunsdk.platform());
            Gson gson = new Gson();
            String json = gson.toJson(jsonMap);
            Dunsdk.setInfoJSON(json);
        }catch (Exception e){

        }
    }

    public void SkyShield_stop(){
        // Goes through getInstance, so this also throws if initialisation never ran.
        if (!getInstance().isRestartCalled()) {
            Dunsdk.stop();
            SkyShieldTool.getInstance().stopProxies();
        }
    }

    public String getNMKey(String appId){
        return SkyStringUtil.getNMLicence(appId);
    }


    // 获取skyshield网关
    public void getSkyShieldHost(final SkyShieldResultCallBack callback, final CheckModel model , final int timeoutMillis , final SkyShieldLogcatCallBack logcat) {
        // These values live in SkyShieldTool and are shared, so the most recent call's model and
        // timeout are the ones later checks use.
        SkyShieldTool.getInstance().checkModel = model;
        SkyShieldTool.timeOut = timeoutMillis;
        SkyShieldTool.getInstance().checkNetwork(new SkyCommonCallback() {
            @Override
            public void callback(Object obj) {
                // The network check delivers a Boolean; true means a network is available.
                if ((boolean) obj) {
                    if (logcat != null) {
                        logcat.callbackLogsStr(2, "准备初始化域名配置");
                    }
                    final String cacheDomain = SkyShieldTool.getInstance().readCacheFile("adnew");
                    // The cached text is used only when it is non-empty and contains at least one
                    // of "http", "api", "com", "cn" or "www"; for example "abc" matches none and
                    // goes straight to a fresh fetch, while "x.cn" is tested.
                    if (!TextUtils.isEmpty(cacheDomain) && !(!cacheDomain.contains("http") && !cacheDomain.contains("api") && !cacheDomain.contains("com") && !cacheDomain.contains("cn") && !cacheDomain.contains("www"))) {
                        // 缓存线路请求
                        if (logcat != null) {
                            logcat.callbackLogsStr(2, "缓存检测");
                        }
                        SkyShieldTool.getInstance().testRoutes(cacheDomain
                                , model
                                , new SkyShieldResultCallBack() {
                                    @Override
                                    public void onResult(int code, String result) {
                                        // Only a successful cached test reaches the caller
                                        // directly; any other code falls through to refreshing the
                                        // list.
                                        if (code == SKY_RESULT_OK) {
                                            if (callback != null) {
                                                callback.onResult(code, result);
                                            }
                                        } else {
                                            if (logcat != null) {
                                                logcat.callbackLogsStr(2, "缓存无法连接，更新中");
                                            }
                                            // Deletes the cached "adnew" file so the failed list
                                            // is not tried again; whether the delete succeeds does
                                            // not change the flow.
                                            File dir = SkyShieldTool.getInstance().application.getCacheDir();
                                            File cacheFile = new File(dir, "adnew");

                                            if (cacheFile.exists()) {
                                                boolean deleted = cacheFile.delete();
                                                if (deleted) {
                                                    cacheFile.getAbsolutePath();
                                                } else {
                                                    cacheFile.getAbsolutePath();
                                                }
                                            } else {
                                                cacheFile.getAbsolutePath();
                                            }
                                            if (logcat != null) {
                                                logcat.callbackLogsStr(2, "开始更新缓存");
                                            }
                                            // 服务端更新
                                            SkyShieldTool.getInstance().fetchOssUrls("adnew", new SkyShieldResultCallBack() {
                                                @Override
                                                public void onResult(int code, String result) {
                                                    if (code == SKY_RESULT_OK) {
                                                        // The fetched list must pass the same keyword check
                                                        // as the cache; otherwise the caller gets
                                                        // SKY_RESULT_ERROR with the fetched text.
                                                        if (result.contains("http") || result.contains("api") || result.contains("com") || result.contains("cn") || result.contains("www")) {
                                                            // The caller's own callback goes straight to
                                                            // testRoutes, so its result is final with no further
                                                            // fallback.
                                                            SkyShieldTool.getInstance().testRoutes(result, model, callback, logcat);
                                                        } else {
                                                            if (callback != null) {
                                                                callback.onResult(SKY_RESULT_ERROR, result);
                                                            }
                                                        }
                                                    } else {
                                                        if (callback != null) {
                                                            // A failed fetch passes its own code and text
                                                            // through unchanged.
                                                            callback.onResult(code, result);
                                                        }
                                                    }
                                                }
                                            }, logcat);
                                        }
                                    }
                                }
                                , logcat);
                    } else {
                        if (logcat != null) {
                            logcat.callbackLogsStr(2, "更新");
                        }
                        // 服务端加密请求
                        SkyShieldTool.getInstance().fetchOssUrls("adnew", new SkyShieldResultCallBack() {
                            @Override
                            public void onResult(int code, String result) {
                                if (code == SKY_RESULT_OK) {
                                    // Without a usable cache, the fetched list gets the same
                                    // keyword check before its routes are tested.
                                    if (result.contains("http") || result.contains("api") || result.contains("com") || result.contains("cn") || result.contains("www")) {
                                        if (logcat != null) {
                                            logcat.callbackLogsStr(2, "检测中...");
                                        }
                                        SkyShieldTool.getInstance().testRoutes(result, model, callback, logcat);
                                    } else {
                                        if (callback != null) {
                                            callback.onResult(SKY_RESULT_ERROR, result);
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onResult(code, result);
                                    }
                                }
                            }
                        }, logcat);
                    }
                } else {
                    if (logcat != null) {
                        logcat.callbackLogsStr(2, "暂无网络,正在尝试重新连接");
                    }
                    // With no network, it retries after 100 ms with the same callbacks and
                    // timeoutMillis, and it repeats until the network check passes.
                    SkyShieldTool.getInstance().mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getSkyShieldHost(callback, model, timeoutMillis, logcat);
                        }
                    }, 100);
                }
            }
        });
    }

    // 获取skyshield网关
    public void getSkyShieldHost(final SkyShieldResultCallBack callback, final CheckModel model , final SkyShieldLogcatCallBack logcat) {
        // Uses a timeout of 200000 and wraps both callbacks so each result and log line is posted
        // to the main handler; null callbacks are checked inside the posted runnable and simply
        // skipped.
        getSkyShieldHost(new SkyShieldResultCallBack() {
            @Override
            public void onResult(int code, String result) {
                SkyShieldTool.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(code, result);
                        }
                    }
                });
            }
        }, model , 200000,new SkyShieldLogcatCallBack() {
            @Override
            public void callbackLogsStr(int code, String result) {
                SkyShieldTool.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (logcat != null) {
                            logcat.callbackLogsStr(code, result);
                        }
                    }
                });
            }
        });
    }

    // 设置网关host
    public void getSkyShieldWithKey(final String presetHost, final SkyShieldResultCallBack callback, final SkyShieldLogcatCallBack logcat) {
        // Hands a fixed host to setupProxy instead of discovering one, with the same main-thread
        // posting and null checks as the overload above.
        SkyShieldTool.getInstance().setupProxy(presetHost, new SkyShieldResultCallBack() {
            @Override
            public void onResult(int code, String result) {
                SkyShieldTool.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(code, result);
                        }
                    }
                });
            }
        }, new SkyShieldLogcatCallBack() {
            @Override
            public void callbackLogsStr(int code, String result) {
                SkyShieldTool.getInstance().mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (logcat != null) {
                            logcat.callbackLogsStr(code, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces the whole host list; null leaves the current list untouched, while an empty list
     * clears it.
     */
    public void setBucketSources(List<String> bucket){
        if (bucket != null) {
            SkyShieldTool.getInstance().hosts.clear();
            SkyShieldTool.getInstance().hosts.addAll(bucket);
        }
    }

    /**
     * Same replace rule as setBucketSources, applied to extraUrls.
     */
    public void setUrlEncryptSources(List<String> encrypt){
        if (encrypt != null) {
            SkyShieldTool.getInstance().extraUrls.clear();
            SkyShieldTool.getInstance().extraUrls.addAll(encrypt);
        }
    }

    /**
     * Same replace rule, applied to baseUrls.
     */
    public void setUrlSources(List<String> source){
        if (source != null) {
            SkyShieldTool.getInstance().baseUrls.clear();
            SkyShieldTool.getInstance().baseUrls.addAll(source);
        }
    }

    /**
     * Same replace rule, applied to urlHostModels.
     */
    public void setUrlRandomSources(List<SkyUrlHostModel> urlHostModels){
        if (urlHostModels != null) {
            SkyShieldTool.getInstance().urlHostModels.clear();
            SkyShieldTool.getInstance().urlHostModels.addAll(urlHostModels);
        }
    }

}
