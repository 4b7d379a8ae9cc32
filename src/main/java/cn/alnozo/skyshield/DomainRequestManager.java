package cn.alnozo.skyshield;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class DomainRequestManager {

    public final OkHttpClient client;
    /**
     * Holds the in-flight probe calls. cancelAll cancels each one and then empties the list.
     */
    public final ArrayList calls = new ArrayList<>();

    public interface DomainCheckCallback extends SkyShieldTool$10 {
        void onFailure();

        @Override
        default void onFailed() {
            onFailure();
        }
    }

    /**
     * Probe callback handed to each enqueued check call.
     */
    public static class DomainResponseCallback extends DomainRequestManager$1 {
        public DomainResponseCallback(DomainRequestManager manager, java.util.concurrent.CountDownLatch latch,
                                      java.util.concurrent.atomic.AtomicBoolean done, DomainCheckCallback callback,
                                      CheckModel checkModel, String domain) {
            super(manager, latch, done, callback, checkModel, domain);
        }
    }

    public DomainRequestManager() {
        // Proxy.NO_PROXY makes every probe connect directly, ignoring system proxy settings.
        this.client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY) // 强制禁用所有来源的代理
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public final void cancelAll() {
        for (Call call : (ArrayList<Call>) calls) {
            call.cancel();
        }
        calls.clear();
    }
}
