/*
 * Races HTTP checks against candidate domains and reports the first domain whose response passes
 * the CheckModel's verifier. Every ProbeCallback in one race shares a CountDownLatch and an
 * AtomicBoolean: each finished call counts the latch down once, and the flag lets only one outcome
 * fire, either onSuccess for the winner or onFailed once the latch reaches zero. A winning probe
 * cancels every Call held in the calls list.
 */
package cn.alnozo.skyshield;

import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DomainRequestManager {

    public final OkHttpClient client;
    /**
     * Raw list read back as ArrayList<Call> in cancelAll, so only Call objects may be added, or
     * the loop throws ClassCastException.
     */
    public final ArrayList calls = new ArrayList<>();

    /**
     * Lets implementers write only onFailure(); the default onFailed forwards to it.
     */
    public interface DomainCheckCallback extends SkyShieldTool.RouteCheckListener {
        void onFailure();

        @Override
        default void onFailed() {
            onFailure();
        }
    }

    /**
     * Probe callback handed to each enqueued check call.
     */
    public static class DomainResponseCallback extends ProbeCallback {
        public DomainResponseCallback(DomainRequestManager manager, java.util.concurrent.CountDownLatch latch,
                                      java.util.concurrent.atomic.AtomicBoolean done, DomainCheckCallback callback,
                                      CheckModel checkModel, String domain) {
            super(manager, latch, done, callback, checkModel, domain);
        }
    }

    /**
     * Bypasses any proxy and limits connect, read and write to 5 seconds each, so a dead route
     * fails within those timeouts.
     */
    public DomainRequestManager() {
        this.client = new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY) // 强制禁用所有来源的代理
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * OkHttp reports each cancelled enqueued call through onFailure, which counts the latch down,
     * but the shared flag is already set by the winner, so onFailed does not fire.
     */
    public final void cancelAll() {
        for (Call call : (ArrayList<Call>) calls) {
            call.cancel();
        }
        calls.clear();
    }

    static class ProbeCallback implements Callback {
        public final AtomicBoolean done;
        public final DomainRequestManager.DomainCheckCallback callback;
        public final String domain;
        public final CountDownLatch latch;
        public final DomainRequestManager manager;
        public final CheckModel checkModel;

        public ProbeCallback(DomainRequestManager manager, CountDownLatch latch, AtomicBoolean done,
                               DomainRequestManager.DomainCheckCallback callback, CheckModel checkModel, String domain) {
            this.manager = manager;
            this.latch = latch;
            this.done = done;
            this.callback = callback;
            this.checkModel = checkModel;
            this.domain = domain;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            latch.countDown();
            // Example: with a latch of 3, two failures leave a count of 1; the third brings it to
            // 0 and flips the flag, so onFailed fires exactly once, and never if a probe already
            // won.
            if (latch.getCount() == 0 && done.compareAndSet(false, true)) {
                callback.onFailed();
            }
        }

        @Override
        public final void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    // Any exception thrown by the verifier is swallowed below, so the finally
                    // block still counts the latch down for this call.
                    if (checkModel.getVerifyCallback().verifyContent(response)) {
                        // 第一个符合条件的返回设为完成
                        if (done.compareAndSet(false, true)) {
                            manager.cancelAll();
                            callback.onSuccess(domain);
                        }
                    }
                } else {
                    response.code();
                }
            } catch (Exception e) {
            } finally {
                // Runs for every response, passing or not; after a win the flag is already true,
                // so reaching zero here does not report failure, and closing releases the response
                // body.
                latch.countDown();
                if (latch.getCount() == 0 && done.compareAndSet(false, true)) {
                    callback.onFailed();
                }
                response.close();
            }
        }
    }
}
