package com.albetix.phone.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.interfaces.CommonCallback;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.alnozo.skyshield.CheckModel;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Picks the api domain. The candidates are a setting: R.string.api_domains (comma-separated),
 * overridden by SharedPreferences "app_settings" / "api_domains". Each sort probes them in turn
 * with the route check described by a SkyShield CheckModel (GET service=Home.ping, verified by
 * its callback), starting after the domain in use, so a second sort switches to the standby line
 * when another domain answers and keeps the current one when none does. The first domain that
 * answers becomes AppConfig's host and is handed to the caller; null when none answers.
 */
public class ListDomainSort {
    public static final String SETTINGS_FILE = "app_settings";
    public static final String KEY_DOMAINS = "api_domains";
    private static final String PROBE_PATH = "/api/public/?service=Home.ping";
    private static final int PROBE_TIMEOUT_MS = 5000;

    private static ListDomainSort sortUtil;

    /** Receives the progress lines of each sort; set by the login screen in debug builds. */
    public CallbackLogs callLogList;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean sorting;
    private final List<CommonCallback<String>> waiting = new ArrayList<>();

    public interface CallbackLogs {
        void callbackLogsStr(int logLevel, String logTxt);
    }

    public static ListDomainSort getSortUtil() {
        if (sortUtil == null) {
            synchronized (ListDomainSort.class) {
                if (sortUtil == null) {
                    sortUtil = new ListDomainSort();
                }
            }
        }
        return sortUtil;
    }

    private ListDomainSort() {
    }

    /**
     * Value of the X-AspNet-Version header the params interceptor adds. Requests go straight to the
     * chosen domain, with no signed proxy in between, so the value stays empty.
     */
    public String getSignProxy() {
        return "";
    }

    /** The candidate domains from the settings, trailing slashes dropped. */
    public List<String> getDomains() {
        List<String> list = new ArrayList<>();
        String value = null;
        try {
            Context context = MyApplicationAssistant.getInstance().getApplication();
            SharedPreferences sp = context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE);
            value = sp.getString(KEY_DOMAINS, null);
            if (TextUtils.isEmpty(value)) {
                value = context.getString(R.string.api_domains);
            }
        } catch (Exception e) {
        }
        if (value != null) {
            for (String item : value.split(",")) {
                String domain = item.trim();
                while (domain.endsWith("/")) {
                    domain = domain.substring(0, domain.length() - 1);
                }
                if (!domain.isEmpty() && !list.contains(domain)) {
                    list.add(domain);
                }
            }
        }
        return list;
    }

    /**
     * Probes the domains on a worker thread and answers on the main thread. A call made while a
     * sort runs waits for that sort's answer.
     */
    public void startSort(CommonCallback<String> callback) {
        synchronized (waiting) {
            waiting.add(callback);
            if (sorting) {
                return;
            }
            sorting = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String domain = sortNow();
                List<CommonCallback<String>> toAnswer;
                synchronized (waiting) {
                    toAnswer = new ArrayList<>(waiting);
                    waiting.clear();
                    sorting = false;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (CommonCallback<String> c : toAnswer) {
                            if (c != null) {
                                c.callback(domain);
                            }
                        }
                    }
                });
            }
        }, "ListDomainSort").start();
    }

    /**
     * The socket reconnect asks for a proxied socket address. There is no proxy route in front of
     * the chat server, so after re-checking the api domain it answers null and the socket keeps
     * its own address.
     */
    public void checkProxyInfoByWebSocket(CommonCallback<String> callback) {
        startSort(new CommonCallback<String>() {
            @Override
            public void callback(String domain) {
                if (callback != null) {
                    callback.callback(null);
                }
            }
        });
    }

    private String sortNow() {
        List<String> domains = getDomains();
        log(2, "domains:" + domains.size());
        if (domains.isEmpty()) {
            return null;
        }
        String current = AppConfig.getHost();
        int start = current == null ? 0 : domains.indexOf(current) + 1;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(PROBE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        if (AppConfig.proxyNone) {
            builder.proxy(Proxy.NO_PROXY);
        }
        OkHttpClient client = builder.build();
        CheckModel model = new CheckModel(false, PROBE_PATH, new HashMap<>(), new HashMap<>(),
                response -> response.isSuccessful());
        for (int i = 0; i < domains.size(); i++) {
            String domain = domains.get((start + i) % domains.size());
            if (probe(client, model, domain)) {
                log(2, "line ok:" + domain);
                AppConfig.setHost(domain);
                HttpClient.InstanceGet().resetUrl();
                return domain;
            }
            log(2, "line failed:" + domain);
        }
        // None answered: AppConfig keeps whatever host it had.
        return null;
    }

    private boolean probe(OkHttpClient client, CheckModel model, String domain) {
        Request.Builder request = new Request.Builder().url(domain + model.getPathUrl());
        if (model.getHeaders() != null) {
            for (String key : model.getHeaders().keySet()) {
                request.addHeader(key, model.getHeaders().get(key));
            }
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return model.getVerifyCallback().verifyContent(response);
        } catch (Exception e) {
            log(1, "probe " + domain + ": " + e.getMessage());
            return false;
        }
    }

    private void log(int level, String text) {
        final CallbackLogs logs = callLogList;
        if (logs != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    logs.callbackLogsStr(level, text);
                }
            });
        }
    }
}
