package com.albetix.phone.custom;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread Handler that holds its Callback weakly, so a pending message does not keep the
 * activity or fragment implementing the callback alive. Messages that arrive after the callback
 * was collected are dropped.
 */
public class WeakRefHandler extends Handler {

    private final WeakReference<Handler.Callback> mCallback;

    public WeakRefHandler(Handler.Callback callback) {
        super(Looper.getMainLooper());
        mCallback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Handler.Callback callback = mCallback.get();
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
