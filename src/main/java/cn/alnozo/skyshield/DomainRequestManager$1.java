package cn.alnozo.skyshield;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for one probe in a race. All probes share the same latch, done flag and manager.
 */
class DomainRequestManager$1 implements Callback {
    public final AtomicBoolean done;
    public final DomainRequestManager.DomainCheckCallback callback;
    public final String domain;
    public final CountDownLatch latch;
    public final DomainRequestManager manager;
    public final CheckModel checkModel;

    public DomainRequestManager$1(DomainRequestManager manager, CountDownLatch latch, AtomicBoolean done,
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
        // Failures count down too, so onFailed is reached only after the last probe finishes with
        // none marked done.
        latch.countDown();
        if (latch.getCount() == 0 && done.compareAndSet(false, true)) {
            ((SkyShieldTool$10) callback).onFailed();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            if (response.isSuccessful()) {
                // A success status is not enough: the verify callback must also accept the
                // content, and it must not be null.
                if (checkModel.getVerifyCallback().verifyContent(response)) {
                    // 第一个符合条件的返回设为完成
                    if (done.compareAndSet(false, true)) {
                        // The other probes are cancelled before onSuccess, and compareAndSet lets
                        // only the first verified domain through.
                        manager.cancelAll();
                        ((SkyShieldTool$10) callback).onSuccess(domain);
                    }
                }
            } else {
                response.code();
            }
        } catch (Exception e) {
        } finally {
            // The finally block counts down even when verification throws, so the latch always
            // reaches zero. The response is closed last.
            latch.countDown();
            if (latch.getCount() == 0 && done.compareAndSet(false, true)) {
                ((SkyShieldTool$10) callback).onFailed();
            }
            response.close();
        }
    }
}
