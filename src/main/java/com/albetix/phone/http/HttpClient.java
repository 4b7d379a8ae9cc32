/*
 * Singleton wrapper around OkGo that builds OkHttp clients with different timeouts and creates GET
 * and POST requests against a shared base URL with a language parameter. Each getInstance variant
 * lazily creates the single HttpClient and its own static builder, then reapplies proxy, timeouts
 * and a fresh in-memory cookie jar, builds a client into mOkHttpClient and re-initialises OkGo
 * with it. The variant called last therefore decides which client OkGo uses for later requests.
 * Request methods read mUrl and mLanguage, which setUrl, resetUrl and setLanguage change for every
 * caller.
 */
package com.albetix.phone.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.http.Interceptor.ParamsInterceptor;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public class HttpClient {
    /**
     * Milliseconds: 15 s for the normal client, 5 s for the timeout-check client.
     */
    private static final int TIMEOUT = 15000;
    private static final int TIMEOUT_CHECK = 5000;
    /**
     * Builders are kept across calls, so an interceptor added once and a proxy once set stay on
     * them.
     */
    static OkHttpClient.Builder builderTimeOutCheck = null;
    static OkHttpClient.Builder builderWithNoProxy = null;
    private static OkHttpClient.Builder mOkHttpBuilder = null;
    private static OkHttpClient mOkHttpClient = null;
    private static OkHttpClient.Builder builderProxy = null;
    private static OkHttpClient mOkHttpClientProxy = null;
    private static HttpClient sInstance = null;
    private String mLanguage;
    private String mUrl;

    private HttpClient() {
        this.resetUrl();
    }

    /**
     * Same lazy creation as the other accessors, but it leaves OkGo's client unchanged.
     */
    public static HttpClient InstanceGet() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }

        return sInstance;
    }

    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }

        // The interceptor is added only when the builder is first created; adding it on every call
        // would stack copies on the kept builder.
        if (mOkHttpBuilder == null) {
            mOkHttpBuilder = new OkHttpClient.Builder();
            (new HttpLoggingInterceptor((message) -> {
            })).setLevel(Level.NONE);
            mOkHttpBuilder.addInterceptor(new ParamsInterceptor());
        }

        // Only ever sets NO_PROXY, so once set it stays on this builder even if proxyNone later
        // becomes false.
        if (AppConfig.proxyNone) {
            mOkHttpBuilder.proxy(Proxy.NO_PROXY);
        }

        mOkHttpBuilder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        mOkHttpBuilder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        mOkHttpBuilder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        // A new MemoryCookieStore on each call means the new client starts without the previous
        // client's cookies.
        mOkHttpBuilder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        mOkHttpBuilder.retryOnConnectionFailure(true);
        // Overwrites the shared client field that the other two accessors also write.
        mOkHttpClient = mOkHttpBuilder.build();
        // Runs on every call, so each call builds a new client and hands it to OkGo with no cache
        // and no retries.
        OkGo.getInstance().init(MyApplicationAssistant.getInstance().getApplication()).setOkHttpClient(mOkHttpClient).setCacheMode(CacheMode.NO_CACHE).setCacheTime(0L).setRetryCount(0);
        return sInstance;
    }

    public static HttpClient getInstanceTimeOutCheck() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }

        if (builderTimeOutCheck == null) {
            builderTimeOutCheck = new OkHttpClient.Builder();

            // Any exception while adding the interceptor is ignored, leaving this builder without
            // it.
            try {
                (new HttpLoggingInterceptor((message) -> {
                })).setLevel(Level.NONE);
                builderTimeOutCheck.addInterceptor(new ParamsInterceptor());
            } catch (Exception e) {
            }
        }

        if (AppConfig.proxyNone) {
            builderTimeOutCheck.proxy(Proxy.NO_PROXY);
        }

        builderTimeOutCheck.connectTimeout(TIMEOUT_CHECK, TimeUnit.MILLISECONDS);
        builderTimeOutCheck.readTimeout(TIMEOUT_CHECK, TimeUnit.MILLISECONDS);
        builderTimeOutCheck.writeTimeout(TIMEOUT_CHECK, TimeUnit.MILLISECONDS);
        builderTimeOutCheck.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        builderTimeOutCheck.retryOnConnectionFailure(true);
        mOkHttpClient = builderTimeOutCheck.build();
        OkGo.getInstance().init(MyApplicationAssistant.getInstance().getApplication()).setOkHttpClient(mOkHttpClient).setCacheMode(CacheMode.NO_CACHE).setCacheTime(0L).setRetryCount(0);
        return sInstance;
    }

    public static HttpClient getInstanceWithNoProxy(int timeoutMillis) {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }

        // This builder is never given ParamsInterceptor.
        if (builderWithNoProxy == null) {
            builderWithNoProxy = new OkHttpClient.Builder();
            (new HttpLoggingInterceptor((message) -> {
            })).setLevel(Level.NONE);
        }

        // Despite the method name, proxies are bypassed only when AppConfig.proxyNone is true.
        if (AppConfig.proxyNone) {
            builderWithNoProxy.proxy(Proxy.NO_PROXY);
        }

        // 未指定超时（<= 0）时使用 30 秒
        builderWithNoProxy.connectTimeout((long) (timeoutMillis > 0 ? timeoutMillis : 30000), TimeUnit.MILLISECONDS);
        // timeoutMillis 0 or -5 gives 30000 ms; 2000 gives 2000 ms.
        builderWithNoProxy.readTimeout((long) (timeoutMillis > 0 ? timeoutMillis : 30000), TimeUnit.MILLISECONDS);
        builderWithNoProxy.writeTimeout((long) (timeoutMillis > 0 ? timeoutMillis : 30000), TimeUnit.MILLISECONDS);
        builderWithNoProxy.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        builderWithNoProxy.retryOnConnectionFailure(true);
        mOkHttpClient = builderWithNoProxy.build();
        OkGo.getInstance().init(MyApplicationAssistant.getInstance().getApplication()).setOkHttpClient(mOkHttpClient).setCacheMode(CacheMode.NO_CACHE).setCacheTime(0L).setRetryCount(0);
        return sInstance;
    }

    /**
     * Cancels the tag on each builder created so far; a builder still null is skipped.
     */
    public void cancel(String tag) {
        cancelTagOn(mOkHttpBuilder, tag);
        cancelTagOn(builderTimeOutCheck, tag);
        cancelTagOn(builderWithNoProxy, tag);
    }

    private static void cancelTagOn(OkHttpClient.Builder builder, String tag) {
        // Clients built from the same builder share its dispatcher, so this reaches earlier ones.
        if (builder != null) {
            // The built client is thrown away; it is only the route to the builder's dispatcher.
            OkGo.cancelTag(builder.build(), tag);
        }
    }

    /**
     * Takes a full URL rather than a path, and sets no tag, so cancel(tag) cannot reach it.
     */
    public GetRequest<JsonBean> get(String url) {
        return OkGo.<JsonBean>get(url).headers("Connection", "keep-alive").params("language", this.mLanguage);
    }

    /**
     * For example, path "Home.Get" becomes AppConfig.getHost() + "/api/public/?service=Home.Get";
     * language is null until setLanguage is called.
     */
    public GetRequest<JsonBean> get(String path, String tag) {
        return ((GetRequest<JsonBean>) OkGo.<JsonBean>get(this.mUrl + path).headers("Connection", "keep-alive").tag(tag)).params("language", this.mLanguage);
    }

    public String getUrl() {
        return this.mUrl;
    }

    /**
     * Same URL, tag and language rules as the tagged get, sent as POST.
     */
    public PostRequest<JsonBean> post(String path, String tag) {
        return ((PostRequest<JsonBean>) ((PostRequest<JsonBean>) OkGo.<JsonBean>post(this.mUrl + path).headers("Connection", "keep-alive")).tag(tag)).params("language", this.mLanguage);
    }

    public void resetUrl() {
        // The base ends in "service=", so each request path becomes that query parameter's value.
        this.mUrl = AppConfig.getHost() + "/api/public/?service=";
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    /**
     * Replaces the base for every later tagged get and post on the shared instance until resetUrl
     * is called.
     */
    public void setUrl(String url) {
        this.mUrl = url;
    }
}
