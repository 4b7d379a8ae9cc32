/*
 * Holds the process-wide state for starting the shield and its local proxies: key, app id, source
 * lists, cached proxy ports and the running ProxyServer instances, reached mostly through the
 * lazily created singleton. setupProxy is the usual entry; the first time, it checks the network,
 * fetches the config with fetchOssUrls, starts the shield with initDunKey, then reads the shield's
 * ports JSON and, for "webapi", starts a ProxyServer in front of that port. testRoutes starts one
 * proxy per route line, probes them in parallel through DomainRequestManager, keeps the winner and
 * otherwise falls back to setupProxy("webapi"). Proxy ports are persisted in SharedPreferences so
 * later runs reuse them; initConfig must run after application is set.
 */
package cn.alnozo.skyshield;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import cn.alnozo.skyshield.proxy.ProxyServer;

import com.tata.skycore.SkyCommonCallback;
import com.tata.skycore.SkyLogcatCallBack;
import com.tata.skycore.http.SkyHttpClient;
import com.tata.skycore.http.SkyHttpUtil;
import com.tata.skycore.time.NTPTimeManager;
import com.tata.skycore.utils.UrlHostModel;

import dun.dunsdk.Dunsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;

public class SkyShieldTool {


    /**
     * Bound to the main looper; used for the delayed retries in scheduleCheck, fetchOssUrls and
     * NetworkCheckCallback, and to move shield callbacks onto the main thread.
     */
    public Handler mainHandler;
    /**
     * Set only after Dunsdk.setKey accepts a key; when it is empty, getDunKey reloads the last
     * accepted key from preferences.
     */
    public String dunKey;
    /**
     * Must be non-empty before fetchOssUrls, which otherwise reports code 2 with "请先设置appid".
     */
    public String appId;
    /**
     * Needed for the cache directory, preferences, storage directory and network checks, so it
     * must be assigned before initConfig and before any of those calls.
     */
    public Application application;
    /**
     * Sets the scheduleCheck delay to attemptCount × 100 ms; initConfig and every successful
     * result reset it to 0.
     */
    public int attemptCount;
    /**
     * Maps a key to a port and is mirrored as JSON in "sky_shield_prefs" under "port_num_cache".
     * It is null until first loaded.
     */
    public HashMap portCache;
    /**
     * Maps an upstream URL to its running ProxyServer.
     */
    public HashMap proxyServers;  // Keep track of running proxy servers
    /**
     * While true, scheduleCheck does nothing; either check outcome clears it.
     */
    public boolean checking;  // 标志是否正在检测
    /**
     * The request template last stored by scheduleCheck; a null argument is replaced by a GET
     * template with an empty path that accepts any response.
     */
    public CheckModel checkModel;
    /**
     * Holds the LogcatForwarder installed by fetchOssUrls; NetworkCheckCallback casts it back to
     * that type to reach its tool and callback.
     */
    public SkyLogcatCallBack logcatCallBack;
    /**
     * Once true, setupProxy skips the network check and config fetch.
     */
    public boolean proxyReady;//代理准备成功
    /**
     * Copied into SkyHttpClient.timeOutNum by initConfig and passed to getSkyShieldHost by
     * scheduleCheck.
     */
    public static int timeOut;//超时时间
    /**
     * Serializes fetchOssUrls: while true, a new call is re-posted every 100 ms instead of
     * starting a second request.
     */
    public boolean fetching = false;//是否获取中
    // 内容源URL相关属性
    public final ArrayList<String> hosts = new ArrayList<>();
    public final ArrayList<String> baseUrls = new ArrayList<>();
    public final ArrayList<String> extraUrls = new ArrayList<>();
    /**
     * Converted to UrlHostModel objects by buildUrlHosts on each fetch; initConfig fills it with
     * four entries, a day and an hour variant for each of two names.
     */
    public final ArrayList<SkyUrlHostModel> urlHostModels = new ArrayList<>();
    /**
     * Assigned by getInstance; initConfig writes the source lists through this field, so
     * getInstance must have run first.
     */
    public static SkyShieldTool instance;
    /**
     * Shared by every testRoutes run; its client sends each probe and its calls list gathers every
     * enqueued Call.
     */
    public final static DomainRequestManager domainRequestManager = new DomainRequestManager();


    /**
     * Because the handler uses the main looper, posted work runs on the main thread whichever
     * thread creates the instance.
     */
    public SkyShieldTool() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Created lazily on first call.
     */
    public static SkyShieldTool getInstance() {
        if (instance == null) {
            instance = new SkyShieldTool();
        }
        return instance;
    }


    /**
     * 解码 Base64 日志后转发给回调
     */
    public static void logDecoded(SkyShieldTool tool, SkyShieldLogcatCallBack callBack, int type, String logs) {
        // Types 0 and 1 are Base64-decoded unless they contain "XXXX" or "盾日志". Given "a_b_c", the
        // output is decode(a) followed by "b"; "c" is dropped. A whole-string decode failure
        // leaves the text unchanged. Types above 1 pass through as they are.
        if (callBack != null) {
            // For types 0 and 1, "XXXX" anywhere in the text skips both decoding branches.
            if (type <= 1 && !logs.contains("XXXX")) {
                String[] parts = logs.split("_");
                if (parts.length > 1 && !logs.contains("盾日志")) {
                    String prefix;
                    try {
                        // Android's Base64.decode throws IllegalArgumentException on bad input,
                        // which the catch below turns into an empty prefix.
                        byte[] bytes = Base64.decode(parts[0], Base64.DEFAULT);
                        prefix = new String(bytes, "utf-8");
                    } catch (Exception e) {
                        // An undecodable prefix becomes empty, and the second segment is still
                        // forwarded.
                        prefix = "";
                    }
                    logs = prefix + parts[1];
                } else {
                    try {
                        // initDunKey tags shield log lines with "盾日志:" at type 0, and this check
                        // keeps those lines undecoded on both branches.
                        if (!logs.contains("盾日志")) {
                            byte[] bytes = Base64.decode(logs, Base64.DEFAULT);
                            logs = new String(bytes, "utf-8");
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
            // Type 2 status lines and every undecodable string reach the callback unchanged.
            callBack.callbackLogsStr(type, logs);
        }
    }

    /**
     * 写入缓存文件
     */
    public static void writeCacheFile(SkyShieldTool tool, String fileName, String fileContent) {
        // The file is overwritten using the default charset. Write errors are swallowed, which
        // only means no cache fallback later.
        File cacheDir = tool.application.getCacheDir();
        // The name is used as given, so fetchOssUrls keeps each key's config in a cache file named
        // after that key, such as "ccnew".
        File file = new File(cacheDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(fileContent.getBytes());
        } catch (IOException ignored) {
        }
    }

    /**
     * 读取缓存文件
     */
    public String readCacheFile(String fileName) {
        // Reads the same directory writeCacheFile uses, so it returns what the last successful
        // write for this name stored.
        File cacheDir = this.application.getCacheDir();
        File file = new File(cacheDir, fileName);
        StringBuilder contentBuilder = new StringBuilder();
        // A missing or unreadable file yields "", which fetchOssUrls treats as no cache.
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                contentBuilder.append(new String(buffer, 0, length));
            }
        } catch (IOException ignored) {
        }
        return contentBuilder.toString();
    }


    /**
     * 获取ports
     */
    public static String getPorts() {
        // Without a key, this returns an error message instead of JSON, so callers that parse it
        // land in their parse-error path.
        if (SkyShieldTool.getInstance().getDunKey() == null || SkyShieldTool.getInstance().getDunKey().length() < 1) {
            return "获取失败，dunKey不能为空，请重新初始化";
        }
        // setupProxy parses this as a JSON object whose value under a key such as "webapi" is the
        // local port text.
        String ports = Dunsdk.getPorts();
        // The success line is logged only for a non-empty result; null or empty text is still
        // returned to the caller.
        if (ports != null && ports.length() > 0) {
            if (SkyShieldTool.getInstance().logcatCallBack != null) {
                SkyShieldTool.getInstance().logcatCallBack.callbackLogsStr(2, "获取端口成功");
            }
        }
        return ports;
    }


    /**
     * Requires application to be set and instance to be assigned, because the lists are reached
     * through SkyShieldTool.instance. Resets attemptCount and checking and replaces all source
     * lists; running proxies are kept.
     */
    public void initConfig() {
        // Applies the configured timeout before any fetch; fetchOssUrls later sets it to 10000 ms
        // while fetching and 5000 ms after success.
        SkyHttpClient.timeOutNum = timeOut;
        attemptCount = 0;
        if (proxyServers == null) {
            proxyServers = new HashMap<>();
        }
        // Clearing the flag lets scheduleCheck run again even if an earlier check never reported
        // back.
        checking = false;

        //配置信息的主机列表
        SkyShieldTool.instance.hosts.clear();
        SkyShieldTool.instance.hosts.addAll(Arrays.asList(
                "s3-ap-southeast-1.amazonaws.com",
                "obs.cn-east-3.myhuaweicloud.com",
                "fsh.bcebos.com",
                "oss-ap-southeast-1.aliyuncs.com"));


        SkyShieldTool.instance.baseUrls.clear();
        SkyShieldTool.instance.baseUrls.addAll(Arrays.asList(
                "https://raw.githubusercontent.com/example-owner/example-repo/refs/heads/master/"
        ));


        SkyShieldTool.instance.extraUrls.clear();
        // extraUrls is left empty.
        SkyShieldTool.instance.extraUrls.addAll(Arrays.asList(new String[0]));

        // buildUrlHosts later maps the day entries to 1 and the hour entries to 2.
        urlHostModels.clear();
        urlHostModels.addAll(Arrays.asList(
                new SkyUrlHostModel(false, true, "app", SkyUrlHostModel.SkyTypeForTime.SkyDay),
                new SkyUrlHostModel(false, true, "app", SkyUrlHostModel.SkyTypeForTime.SkyHour),
                new SkyUrlHostModel(false, true, "com", SkyUrlHostModel.SkyTypeForTime.SkyDay),
                new SkyUrlHostModel(false, true, "com", SkyUrlHostModel.SkyTypeForTime.SkyHour)
        ));


        //初始化目录
        Context context = this.application;
        context.getFilesDir();
        File externalFilesDir = context.getExternalFilesDir(null);

// 检查目录是否可读写
        if (externalFilesDir.exists() && externalFilesDir.canRead()) {
            externalFilesDir.canWrite();
        }
        // The shield storage directory is set here, before initDunKey starts the shield.
        Dunsdk.setStorageDir(externalFilesDir.getAbsolutePath());

        // The fifteen servers below are registered with the shared NTPTimeManager; the local
        // variable named instance shadows the static field in this method.
        List<String> ntpServers = Arrays.asList(
                "ntp.aliyun.com",
                "ntp.tencent.com",
                "ntp.ntsc.ac.cn",
                "cn.pool.ntp.org",
                "time.apple.com",
                "time.windows.com",
                "time.google.com",
                "pool.ntp.org",
                "1.th.pool.ntp.org",
                "clock.nectec.or.th",
                "ntp1.bknix.co.th",
                "ntp2.bknix.net",
                "time.cloudflare.com",
                "time.nist.gov",
                "asia.pool.ntp.org"
        );
        // The flag is set before the manager is obtained and configured.
        NTPTimeManager.enableTime2 = true;
        NTPTimeManager instance = NTPTimeManager.getInstance(this.application);
        instance.setCustomNTPServers(ntpServers);
    }

    /**
     * 按尝试次数延迟调度线路检测
     */
    public void scheduleCheck(CheckModel checkModel, SkyShieldResultCallBack resultCallBack, SkyShieldLogcatCallBack logCallback) {
        // Skipped entirely while testRoutes is probing, so attemptCount is not incremented for
        // ignored requests.
        if (checking) {
            return;
        }
        // The delay grows linearly: the first call after a reset waits 0 ms, the second 100 ms and
        // the fourth 300 ms, until a success sets attemptCount back to 0.
        SkyShieldTool.getInstance().mainHandler.postDelayed(() -> {
            // A null model becomes a GET with an empty path whose validator accepts any response.
            if (checkModel == null) {
                SkyShieldTool.getInstance().checkModel = new CheckModel(false, "", new HashMap<>(), new HashMap<>(), response -> true);
            } else {
                SkyShieldTool.getInstance().checkModel = checkModel;
            }
            // Running proxies are stopped before a new host is looked up.
            SkyShieldTool.this.stopProxies();
            // Passes the model just stored on this instance rather than the argument, since a null
            // argument was replaced above.
            SkyShield.getInstance().getSkyShieldHost(resultCallBack, SkyShieldTool.this.checkModel, timeOut, logCallback);
        }, (long) attemptCount * 100);
        // Incremented when the check is scheduled, before it runs.
        attemptCount++;
    }

    // 检测网络
    public void checkNetwork(SkyCommonCallback commonCallback) {
        boolean mobile = false;
        boolean wifi = false;
        // Either connection type counts as online; the callback runs synchronously on the calling
        // thread with true or false.
        mobile = SkyNetworkUtil.isMobileConnection(this.application);
        wifi = SkyNetworkUtil.isWIFIConnection(this.application);
        if (!mobile && !wifi) {
            commonCallback.callback(false);
        } else {
            commonCallback.callback(true);
        }

    }

    //开始检测线路
    public void testRoutes(String routes, CheckModel checkModel, SkyShieldResultCallBack shieldResultCallBack, SkyShieldLogcatCallBack logCallback) {
        // Set before any proxy starts; onSuccess, onFailure and the empty-route branch each clear
        // it, and until then scheduleCheck ignores requests.
        checking = true;
        if (proxyServers == null) {
            proxyServers = new HashMap<>();
        }
        if (proxyServers != null) {
            proxyServers.clear();
        }
        // One route per line; blank lines, such as one left by a trailing newline, are skipped
        // below.
        String[] routeLines = routes.split("\n");


        ArrayList<String> routeList = new ArrayList<>(Arrays.asList(routeLines));

        ArrayList<String> proxyUrls = new ArrayList<>();
        for (String route : routeList) {
            if (!route.isEmpty()) {
                // startProxy can block about 1 s per failed attempt, up to 3 attempts per route.
                String proxyUrl = startProxy(0, route);
                if (proxyUrl != null) {
                    // Only routes whose proxy started are probed; each entry is the local URL
                    // startProxy returned.
                    proxyUrls.add(proxyUrl);
                }
            }
        }
        if (logCallback != null) {
            logCallback.callbackLogsStr(2, "线路检测" + proxyUrls.size());
        }
        if (!proxyUrls.isEmpty()) {
            if (checkModel == null) {
                checkModel = new CheckModel(false, "", new HashMap<>(), new HashMap<>(), response -> true);
            }
            // DomainResponseCallback reports the probe outcome through this callback, with
            // onSuccess getting the winning route.
            DomainRequestManager.DomainCheckCallback checkCallback = new DomainRequestManager.DomainCheckCallback()
            {
                @Override
                public void onFailure() {
                    //没有可用线路
                    checking = false;
                    stopProxies();
                    // When no route answers, this falls back to the shield's own "webapi" port. If
                    // that also fails, setupProxy schedules another check instead of reporting.
                    setupProxy("webapi", new SkyShieldResultCallBack()
                    {
                        @Override
                        public void onResult(int result, String route) {
                            if (result == SkyShield.SKY_RESULT_OK) {
                                if (shieldResultCallBack != null) {
                                    shieldResultCallBack.onResult(SkyShield.SKY_RESULT_OK, route);
                                }
                                //成功
                                attemptCount = 0;
                            } else {
                                if (shieldResultCallBack != null) {
                                    shieldResultCallBack.onResult(result, route);
                                }
                            }

                        }
                    }, logCallback);

                }

                @Override
                public void onSuccess(String route) {
                    // The flag is cleared first, so a check scheduled from the result callback is
                    // not ignored.
                    SkyShieldTool.this.checking = false;
                    ArrayList<String> keysToRemove = new ArrayList<>();  // List to store keys to remove
                    ProxyServer portServer = null;
                    // First pass: identify items to remove
                    for (Object o : SkyShieldTool.this.proxyServers.entrySet()) {
                        Map.Entry entry = (Map.Entry) o;
                        ProxyServer proxyServer = (ProxyServer) entry.getValue();
                        String proxyKey = (String) entry.getKey();
                        // A proxy wins when the reported route contains its local URL with its
                        // port; every other proxy is stopped here and removed after the loop,
                        // because removing while iterating the entry set would fail.
                        if (proxyServer != null && route != null && route.contains("http://" + "127.0.0.1:" + proxyServer.port)) {
                            // The upstream URL is saved under "HostUrl_last", which
                            // restoreLastHost reads back.
                            StorageHelper.saveString(SkyShieldTool.getInstance().application, proxyKey, "HostUrl_last");//保存最近的端口
                            portServer = proxyServer;
                        } else {
                            proxyServer.stop();
                            keysToRemove.add(proxyKey);  // Add the key to the removal list
                        }
                    }
                    // Second pass: remove the identified keys
                    for (String key : keysToRemove) {
                        SkyShieldTool.this.proxyServers.remove(key);  // Remove item by key
                    }
                    keysToRemove.clear();
                    if (portServer != null) {
                        //已保存的端口重新关连
                        Integer port = SkyShieldTool.this.getPort("webapi");
                        if (port == 0) {
                            // 如果端口为 0，则不需要切换端口，直接保存当前端口
                            SkyShieldTool.this.savePortCache("webapi", portServer.port);
                        } else {
                            String host = portServer.host;
                            portServer.stop();
                            // port 大于 0
                            if (host != null) {
                                SkyShieldTool.this.proxyServers.remove(host);
                                // startProxy on the cached port returns a new local URL, which
                                // replaces route when it succeeds.
                                String hostProxy = SkyShieldTool.this.startProxy(port, host);
                                // If the restart fails, the route string from the check is passed
                                // on unchanged.
                                if (hostProxy != null) {
                                    route = hostProxy;
                                }
                            }
                        }
                    }
                    if (shieldResultCallBack != null) {
                        if (route != null) {
                            //成功
                            SkyShieldTool.this.attemptCount = 0;
                        }
                        // Result code 0 carries the route; 2 means no route.
                        shieldResultCallBack.onResult(route != null ? SkyShield.SKY_RESULT_OK : SkyShield.SKY_RESULT_ERROR, route);
                    }


                }
            };
            // 并发请求所有代理线路进行检测
            if (proxyUrls.isEmpty()) {
                checkCallback.onFailure();
            } else {
                // Once found is set, the remaining URLs get no request and only count the latch
                // down, so every URL still counts it down exactly once here or in its response
                // callback.
                AtomicBoolean found = new AtomicBoolean(false);
                CountDownLatch latch = new CountDownLatch(proxyUrls.size());
                for (String proxyUrl : proxyUrls) {
                    if (found.get()) {
                        latch.countDown();
                        continue;
                    }
                    // The path is normalized in place on the shared checkModel, so the change
                    // persists for every later URL and later check.
                    if (checkModel.getPathUrl() == null) {
                        checkModel.setPathUrl("");
                    }
                    String requestUrl;
                    // Joining rules for a proxy URL without a trailing slash: path "api" gives URL
                    // + "/api", path "/api" gives URL + "/api", and an empty path leaves the URL
                    // as it is.
                    if (proxyUrl != null && !proxyUrl.isEmpty() && proxyUrl.charAt(proxyUrl.length() - 1) == '/') {
                        if (checkModel.getPathUrl().startsWith("/") && checkModel.getPathUrl().length() > 1) {
                            checkModel.setPathUrl(checkModel.getPathUrl().substring(1, checkModel.getPathUrl().length() - 1));
                        }
                        requestUrl = proxyUrl + checkModel.getPathUrl();
                    } else if (checkModel.getPathUrl().startsWith("/") && checkModel.getPathUrl().length() > 1) {
                        requestUrl = proxyUrl + checkModel.getPathUrl();
                    } else {
                        String separator = "";
                        if (!TextUtils.isEmpty(checkModel.getPathUrl())) {
                            separator = "/";
                        }
                        requestUrl = proxyUrl + separator + checkModel.getPathUrl();
                    }
                    Request.Builder requestBuilder = new Request.Builder().url(requestUrl);
                    // Every header in the model is added to each probe.
                    if (checkModel.getHeaders() != null && !checkModel.getHeaders().isEmpty()) {
                        for (Map.Entry<String, String> entry : checkModel.getHeaders().entrySet()) {
                            requestBuilder.addHeader(entry.getKey(), entry.getValue());
                        }
                    }
                    // Params are sent form-encoded only for POST; GET ignores them.
                    if (checkModel.isMethod_post()) {
                        FormBody.Builder formBuilder = new FormBody.Builder();
                        if (checkModel.getParams() != null && !checkModel.getParams().isEmpty()) {
                            for (Map.Entry<String, String> entry : checkModel.getParams().entrySet()) {
                                formBuilder.add(entry.getKey(), entry.getValue());
                            }
                        }
                        requestBuilder.post(formBuilder.build());
                    } else {
                        requestBuilder.get();
                    }
                    // Each Call is kept in domainRequestManager.calls as well as enqueued; the
                    // response callback gets the latch, the found flag, the outcome callback, the
                    // model and this proxy URL.
                    Call call = domainRequestManager.client.newCall(requestBuilder.build());
                    domainRequestManager.calls.add(call);
                    call.enqueue(new DomainRequestManager.DomainResponseCallback(domainRequestManager, latch, found, checkCallback, checkModel, proxyUrl));
                }
            }
        } else {
            //没有线路了
            checking = false;
            if (logCallback != null) {
                logCallback.callbackLogsStr(2, "线路为空");
            }
            if (shieldResultCallBack != null) {
                shieldResultCallBack.onResult(SkyShield.SKY_RESULT_ERROR, "线路为空");
            }
        }
    }


    //初始化dunKey
    public void initDunKey(String dunKey, SkyShieldResultCallBack shieldResultCallBack, SkyShieldLogcatCallBack logCallback) {
        // Both callbacks are used without null checks, so callers must pass non-null ones.
        logCallback.callbackLogsStr(2, "准备初始化盾");
        // Dunsdk.setKey returns an empty string for an accepted key; any other text counts as
        // rejection, and the shield is not started.
        String s = Dunsdk.setKey(dunKey);
        if (!"".equals(s)) {
            String msg = "盾key无效:" + dunKey;
            // The rejected key itself is included in the message.
            shieldResultCallBack.onResult(2, msg);
        } else {
            //key正确
            this.dunKey = dunKey;
            //存储当前dunKey：
            StorageHelper.saveString(SkyShieldTool.getInstance().application, dunKey, "DunKey_last");
            // The accepted key is stored under "DunKey_last", which getDunKey reads back from
            // "MyAppPreferences" when dunKey is empty.
            logCallback.callbackLogsStr(2, "盾当前平台:" + Dunsdk.platform());


            // Each shield log line is posted to the main thread and sent with type 0 and the
            // "盾日志:" tag, which logDecoded leaves undecoded.
            Dunsdk.setLoggerWriter(message -> {
                // The handler is recreated only if mainHandler was cleared.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(() -> {
                    if (logCallback != null) {
                        logCallback.callbackLogsStr(0, "盾日志:" + message);
                    }
                });

            });

            logCallback.callbackLogsStr(2, "盾正在启动");
            // The shield is stopped before asyncStart so a re-init restarts it.
            Dunsdk.stop();
            // asyncStart reports an empty string on success; the result is moved to the main
            // thread before the callbacks run with code 0 or 2.
            Dunsdk.asyncStart(result -> {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
                mainHandler.post(() -> {
                    if ("".equals(result)) {
                        logCallback.callbackLogsStr(2, "盾初始化成功");
                        shieldResultCallBack.onResult(0, "盾初始化成功");
                    } else {
                        logCallback.callbackLogsStr(2, "盾初始化失败:" + result);
                        shieldResultCallBack.onResult(2, "盾初始化失败:" + result);
                    }
                });
            });
        }
    }


    /**
     * 保存端口
     */
    public void savePortCache(String key, Integer port) {
        // Loading first keeps the previously saved keys, so the write below stores the whole map
        // and not just this entry.
        if (this.portCache == null) {
            this.loadPortCache();
        }
        this.portCache.put(key, port);  // 更新端口缓存

        try {
            Context context = SkyShieldTool.getInstance().application;
            if (context != null && this.portCache != null) {
                // 使用 SharedPreferences 存储 JSON 格式数据
                SharedPreferences sharedPreferences = context.getSharedPreferences("sky_shield_prefs", Context.MODE_PRIVATE);

                // 将 portCache 转换为 JSON 格式的字符串
                JSONObject portCacheJson = new JSONObject();
                for (Object o : this.portCache.entrySet()) {
                    Map.Entry<String, Integer> entry = (Map.Entry) o;
                    portCacheJson.put(entry.getKey(), entry.getValue());
                }

                // 保存 JSON 到 SharedPreferences
                sharedPreferences.edit().putString("port_num_cache", portCacheJson.toString()).apply();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * 获取保存好的端口
     */
    public Integer getPort(String key) {
        if (this.portCache == null) {
            this.loadPortCache();  // 加载端口缓存
            // Covers loadPortCache leaving the field null when application is unset; missing keys
            // then give 0, which callers read as no cached port.
            if (this.portCache == null) {
                this.portCache = new HashMap();
            }
        }

        // 获取端口值，如果存在则返回，否则返回 0
        return this.portCache.get(key) != null ? (Integer) this.portCache.get(key) : 0;
    }

    /**
     * 开启代理
     */
    public String startProxy(int port, String url) {
        if (proxyServers == null) {
            proxyServers = new HashMap<>();
        }

        if (url == null || url.isEmpty()) {
            return null;
        }

        // A proxy already running for this upstream URL is stopped and removed first, so each URL
        // keeps at most one entry.
        ProxyServer proxyServer = (ProxyServer) proxyServers.get(url);
        if (proxyServer != null) {
            try {
                proxyServer.stop();
            } catch (Exception ignored) {
            }
            proxyServers.remove(url);
        }
        int retryCount = 0;
        // Up to three attempts, each failure followed by a 1 s pause, so the worst case is about 3
        // s before null is returned.
        while (retryCount < 3) {
            try {
                // port is the requested port, 0 when none is cached; success is judged by
                // server.port being positive after start.
                ProxyServer server = new ProxyServer(url, port);
                server.start();
                if (server.port > 0) {
                    proxyServers.put(url, server);
                    String proxyUrl = "http://127.0.0.1:" + server.port;

                    // 保存端口时转换类型
                    savePortCache(url, Integer.valueOf(server.port));

                    return proxyUrl;
                }
            } catch (Exception ignored) {
            }
            retryCount++;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and startup abandoned.
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;

    }

    /**
     * 获取盾key
     */

    public String getDunKey() {
        // An empty key falls back to the last accepted one; if none was saved, the result is the
        // empty string.
        if (dunKey == null || dunKey.length() < 1) {
            dunKey = SkyShieldTool.getInstance().application
                    .getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                    .getString("DunKey_last", "");
        }
        return dunKey;
    }

    /**
     * 设置代理
     */
    public void setupProxy(String key, SkyShieldResultCallBack shieldResultCallBack, SkyShieldLogcatCallBack logCallback) {

        // Wraps the caller's callback: a "webapi" failure is not reported but becomes a scheduled
        // route check whose result later reaches the caller, while other keys and all successes
        // pass straight through.
        SkyShieldResultCallBack myCallback = new SkyShieldResultCallBack() {
            @Override
            public void onResult(int code, String message) {
                if (code != 0 && key.equals("webapi")) {
                    //失败重新检测
                    scheduleCheck(null, shieldResultCallBack, logCallback);
                } else {
                    shieldResultCallBack.onResult(code, message);
                }
                if (code == 0) {
                    //成功
                    attemptCount = 0;
                }
            }
        };
        if (key == null || key.isEmpty()) {
            // An empty key is reported to the caller with code 2.
            myCallback.onResult(2, "skyDunKey can't empty");
            return;
        }

        // The first setup runs network check, then fetches "ccnew", then calls initDunKey, then
        // reads ports. After that, proxyReady lets later calls skip straight to the ports lookup.
        if (!proxyReady) {
            SkyShieldResultCallBack s = new SkyShieldResultCallBack() {
                @Override
                public void onResult(int code, String message) {
                    if (code == 0) {
                        proxyReady = true;
                        // 服务就绪后执行剩余逻辑
                        String ports = SkyShieldTool.getPorts();
                        String hostPort;
                        try {
                            JSONObject jsonObject = new JSONObject(ports);
                            // getString throws when the key is missing, which also ends in the
                            // parse-error report.
                            hostPort = jsonObject.getString(key);
                        } catch (Exception e) {
                            e.getMessage();
                            String errorMsg = "Error parsing ports: " + e.getMessage();
                            myCallback.onResult(2, errorMsg);
                            return;
                        }
                        String proxyUrl = "";
                        if (!hostPort.isEmpty()) {
                            proxyUrl = "http://127.0.0.1:" + hostPort;
                            if (logCallback != null) {
                                logCallback.callbackLogsStr(2, "Setting up proxy for host: " + proxyUrl);
                            }
                            Integer port = getPort(key);
                            String hostProxy;
                            // With no cached port, the proxy starts on a fresh port, and that port
                            // is recorded under the key so later setups reuse it.
                            if (port == 0) {
                                // 没得到过缓存，启动
                                hostProxy = key.contains("webapi") ? startProxy(0, proxyUrl) : proxyUrl;
                                if (hostProxy != null) {
                                    if (SkyShieldTool.this.proxyServers != null) {
                                        // The lookup uses proxyUrl because startProxy keys servers
                                        // by the upstream URL it was given.
                                        ProxyServer proxyServer = (ProxyServer) SkyShieldTool.this.proxyServers.get(proxyUrl);
                                        if (proxyServer != null) {
                                            // 记录proxyServer 的port
                                            savePortCache(key, proxyServer.port);
                                        }
                                    }
                                }
                            } else {
                                // 启动代理
                                hostProxy = key.contains("webapi") ? startProxy(port, proxyUrl) : proxyUrl;
                            }

                            if (hostProxy != null) {
                                if (logCallback != null) {
                                    logCallback.callbackLogsStr(2, "Proxy setup successful: " + hostProxy);
                                }
                                myCallback.onResult(0, hostProxy);
                            } else {
                                myCallback.onResult(2, "Failed to setup proxy server");
                            }
                        } else {
                            String errorMsg = "No port value found for key: " + key;
                            myCallback.onResult(2, errorMsg);

                        }
                    } else {
                        // Initialization failed, so the next call runs the full path again.
                        proxyReady = false;
                        myCallback.onResult(code, message);

                    }
                }
            };
            //检测网络
            SkyShieldTool.getInstance().checkNetwork(new NetworkCheckCallback(logCallback, s, this));
            return;
        }
        // Fast path: any failure clears proxyReady, so the next call goes through full
        // initialization again.
        String ports = getPorts();
        try {

            JSONObject jsonObject = new JSONObject(ports);
            String hostPort = jsonObject.getString(key);
            String proxyUrl = "http://127.0.0.1:" + hostPort;
            String hostProxy;
            // 启动代理
            hostProxy = key.contains("webapi") ? startProxy(getPort(key), proxyUrl) : proxyUrl;
            if (hostProxy != null) {
                myCallback.onResult(0, hostProxy);
            } else {
                proxyReady = false;
                myCallback.onResult(2, "Failed to setup proxy server");
            }
        } catch (Exception e) {
            proxyReady = false;
            e.getMessage();
            String errorMsg = "Error processing ports: " + e.getMessage();
            myCallback.onResult(2, errorMsg);
        }
    }

    /**
     * 获取线路
     */
    public void fetchOssUrls(String key, SkyShieldResultCallBack shieldResultCallBack, SkyShieldLogcatCallBack logCallback) {
        // While a fetch is in flight, this call polls every 100 ms and logs a wait line through
        // the current forwarder each time.
        if (fetching) {
            mainHandler.postDelayed(() -> fetchOssUrls(key, shieldResultCallBack, logCallback), 100); // 100ms 后重试
            if (logcatCallBack != null) {
                logcatCallBack.callbackLogsStr(2, "等待中...");
            }
            return;
        }
        // The forwarder is replaced on every call and shared with SkyHttpUtil, so HTTP logs go to
        // the latest callback.
        SkyHttpUtil.logcatCallBack = logcatCallBack = new LogcatForwarder(this, logCallback);
        // The appId and source checks report code 2 before fetching is set, so they never block
        // later calls.
        if (this.appId == null || this.appId.length() < 1) {
            String msg = "请先设置appid";
            if (logcatCallBack != null) {
                logcatCallBack.callbackLogsStr(2, msg);
            }
            shieldResultCallBack.onResult(2, msg);
            return;
        }
        // 检查是否有内容源URL
        if (hosts.isEmpty() && baseUrls.isEmpty() && extraUrls.isEmpty() &&
                buildUrlHosts().isEmpty()) {
            String msg = "请先设置内容源";
            if (logcatCallBack != null) {
                logcatCallBack.callbackLogsStr(2, msg);
            }
            shieldResultCallBack.onResult(2, msg);
            return;
        }
        fetching = true;

        if (logcatCallBack != null) {
            logcatCallBack.callbackLogsStr(2, "开始获取...");
        }

        SkyShieldResultCallBack myCallback = new SkyShieldResultCallBack() {
            @Override
            public void onResult(int code, String message) {
                //获取线路成功，设置为5秒
                if (code == 0) {
                    // Failure codes leave the 10000 ms timeout set below in place.
                    SkyHttpClient.timeOutNum = 5000;
                }
                shieldResultCallBack.onResult(code, message);
                // fetching is cleared only after the caller's callback returns, so a fetchOssUrls
                // started inside that callback is re-posted once before it runs.
                fetching = false;
            }
        };
        if (logcatCallBack != null) {
            logcatCallBack.callbackLogsStr(2, "正在准备获取.." + key);
        }
        // Timeout is 10000 ms while fetching and 5000 ms after success; a failure leaves it at
        // 10000.
        SkyHttpClient.timeOutNum = 10000;
        // buildUrlHosts is called again here, so the request gets fresh UrlHostModel objects from
        // the current list.
        SkyHttpUtil.getOSSURLApi(application, this.appId, hosts, baseUrls, extraUrls, buildUrlHosts(), key, new SkyCommonCallback() {
            @Override
            public void callback(Object o) {
                String result = (String) o;
                // An empty result or one containing "404:" falls back to the cached file named
                // after the key. A cache hit is reported as success (0); no cache gives code 1.
                if (!TextUtils.isEmpty(result) && !result.contains("404:")) {
                    if (logcatCallBack != null) {
                        logcatCallBack.callbackLogsStr(2, "获取" + key + "--成功");
                    }
                    // A good result overwrites the cache file named after key, so a later failed
                    // fetch can fall back to it.
                    writeCacheFile(SkyShieldTool.this, key, result);
                    myCallback.onResult(0, result);
                } else {
                    String cacheResult = readCacheFile(key);
                    if (!TextUtils.isEmpty(cacheResult)) {
                        if (logcatCallBack != null) {
                            logcatCallBack.callbackLogsStr(2, "获取" + key + "--失败,现在是缓存");
                        }
                        myCallback.onResult(0, cacheResult);
                        return;
                    }
                    if (logcatCallBack != null) {
                        logcatCallBack.callbackLogsStr(2, "获取" + key + "--失败请检查配置");
                    }
                    String msg = "获取" + key + "--失败";
                    myCallback.onResult(1, msg);
                }
            }
        });

    }

    /**
     * 构建 UrlHostModel 列表从当前配置的 SkyUrlHostModel
     */
    public ArrayList<UrlHostModel> buildUrlHosts() {
        ArrayList<UrlHostModel> urlHosts = new ArrayList<>();
        for (int i = 0; i < urlHostModels.size(); i++) {
            SkyUrlHostModel skyModel = urlHostModels.get(i);
            // 将 SkyUrlHostModel 转换为内部的 UrlHostModel
            SkyUrlHostModel.SkyTypeForTime skyType = skyModel.getValue();
            // Day entries map to 1 and any other type to 2; for example, the hour model for "com"
            // becomes a UrlHostModel with 2.
            int intValue = skyType == SkyUrlHostModel.SkyTypeForTime.SkyDay ? 1 : 2;
            UrlHostModel model = new UrlHostModel(
                    skyModel.isHttps() ? "https://www." : "http://www.",
                    skyModel.isEncryption(),
                    skyModel.getName(),
                    intValue
            );
            urlHosts.add(model);
        }
        return urlHosts;
    }


    /**
     * 读取保存的所有端口
     */
    public void loadPortCache() {
        try {
            Context context = SkyShieldTool.getInstance().application;
            // Without application the field is left as it was, possibly null; getPort replaces
            // null with an empty map.
            if (context == null) {
                return;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("sky_shield_prefs", Context.MODE_PRIVATE);

            // A missing preference parses as "{}", which gives an empty map.
            String portCacheJson = sharedPreferences.getString("port_num_cache", "{}");

            JSONObject jsonObject = new JSONObject(portCacheJson);
            Iterator<String> keys = jsonObject.keys();
            HashMap<String, Integer> portMap = new HashMap<>();

            while (keys.hasNext()) {
                String key = keys.next();
                // getInt throws on a value it cannot read as a number, and the catch then starts
                // over with an empty map, dropping every saved port.
                int value = jsonObject.getInt(key);
                portMap.put(key, value);
            }

            // The field is replaced only after every entry has parsed.
            this.portCache = portMap;  // 更新 portCache
        } catch (Exception ignored) {
            this.portCache = new HashMap<>();
        }
    }

    /**
     * This restarts the last winning upstream on the cached "webapi" port so the local URL matches
     * the previous run. If no port is cached, the new port is recorded. The shield is then
     * restarted with the stored key, and its start result is ignored.
     */
    public void restoreLastHost() {
        // "HostUrl_last" holds the upstream URL that testRoutes saved for the last winning proxy.
        String lastHost = SkyShieldTool.getInstance().application.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
                .getString("HostUrl_last", "");
        // A value of one character or less counts as no saved host.
        if (lastHost != null && lastHost.length() > 1) {
            int port = getPort("webapi");
            if (proxyServers != null) {
                ProxyServer proxyServer = (ProxyServer) proxyServers.get(lastHost);
                if (proxyServer != null) {
                    proxyServer.stop();
                    proxyServers.remove(lastHost);
                }
            }
            // Negative cached values are clamped to 0.
            startProxy(Math.max(port, 0), lastHost);
            // With no cached port, the port the new proxy got becomes the cached "webapi" port.
            if (port == 0) {
                ProxyServer proxyServer = (ProxyServer) proxyServers.get(lastHost);
                if (proxyServer != null) {
                    savePortCache("webapi", proxyServer.port);
                }
            }
            // With a saved host any non-empty key restarts the shield; without one the key needs
            // more than one character.
            if (SkyShieldTool.getInstance().getDunKey() != null && !SkyShieldTool.getInstance().getDunKey().isEmpty()) {
                Dunsdk.stop();
                Dunsdk.setKey(SkyShieldTool.getInstance().getDunKey());
                Dunsdk.asyncStart(result -> {

                });
            }
        } else {
            if (SkyShieldTool.getInstance().getDunKey() != null && SkyShieldTool.getInstance().getDunKey().length() > 1) {
                Dunsdk.stop();
                Dunsdk.setKey(SkyShieldTool.getInstance().getDunKey());
                Dunsdk.asyncStart(result -> {

                });
            }
        }
    }

    // 停止所有已启动的代理服务器
    public void stopProxies() {
        try {
            if (proxyServers != null) {
                for (Object o : proxyServers.entrySet()) {
                    ProxyServer value = (ProxyServer) ((Map.Entry) o).getValue();
                    if (value != null) {
                        value.stop();
                    }
                }
                // Only the running servers are dropped; portCache keeps their ports, so proxies
                // started again can ask for the same ones.
                proxyServers.clear();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The route-check outcome as DomainRequestManager.ProbeCallback reports it. Every
     * DomainRequestManager.DomainCheckCallback is one of these.
     */
    interface RouteCheckListener {
        void onFailed();

        void onSuccess(String route);
    }
}
