/* Stand-in for OkGo 3.x (com.lzy.okgo), which no registry serves: written for this app from its callers; requests go out for real through okhttp. */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Holds the okhttp client the requests go through, and the main-thread handler callbacks run on. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private Application mContext;
    private OkHttpClient mClient;
    private CacheMode mCacheMode = CacheMode.NO_CACHE;
    private long mCacheTime;
    private int mRetryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        mContext = app;
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        mClient = client;
        return this;
    }

    public OkGo setCacheMode(CacheMode cacheMode) {
        mCacheMode = cacheMode;
        return this;
    }

    public OkGo setCacheTime(long cacheTime) {
        mCacheTime = cacheTime;
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public Handler getDelivery() {
        return mDelivery;
    }

    /** Cancels the queued and running calls of the client that carry this tag. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
