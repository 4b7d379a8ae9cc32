// Stand-in for the sky-core SDK's (com.tata.skycore) source fetcher: fetches "<baseUrl><key>" over
// okhttp3 from each given base url in turn and calls back (on the main thread) with the first
// successful body, or null. Only the urls the caller passes are contacted.
package com.tata.skycore.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tata.skycore.SkyCommonCallback;
import com.tata.skycore.SkyLogcatCallBack;
import com.tata.skycore.utils.UrlHostModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SkyHttpUtil {
    public static SkyLogcatCallBack logcatCallBack;

    public static void getOSSURLApi(Application application, String appId, ArrayList<String> hosts,
                                    ArrayList<String> baseUrls, ArrayList<String> extraUrls,
                                    ArrayList<UrlHostModel> urlHosts, String key, SkyCommonCallback callback) {
        ArrayList<String> urls = new ArrayList<>();
        if (baseUrls != null) {
            urls.addAll(baseUrls);
        }
        if (extraUrls != null) {
            urls.addAll(extraUrls);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient.Builder()
                    .callTimeout(SkyHttpClient.timeOutNum, TimeUnit.MILLISECONDS)
                    .build();
            String body = null;
            for (String base : urls) {
                if (base == null || base.isEmpty()) {
                    continue;
                }
                String url = base.endsWith("/") ? base + key : base + "/" + key;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        body = response.body().string();
                        log(2, "fetched " + url);
                        break;
                    }
                    log(2, response.code() + ": " + url);
                } catch (Exception e) {
                    log(2, "fetch failed " + url + ": " + e.getMessage());
                }
            }
            String result = body;
            handler.post(() -> callback.callback(result));
        }).start();
    }

    private static void log(int type, String msg) {
        SkyLogcatCallBack cb = logcatCallBack;
        if (cb != null) {
            cb.callbackLogsStr(type, msg);
        }
    }
}
