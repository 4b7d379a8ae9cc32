/*
 * Runnable that keeps a Context and, when run, hands it to ProtectCore.onLoadImpl.
 */
package com.netease.htprotect.init;

import android.content.Context;

final class ContextRunnable implements Runnable {
    final Context context;

    ContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // Only Exception is caught here; any Error still propagates out of run().
        try {
            ProtectCore.onLoadImpl(this.context);
        } catch (Exception e) {
            // failures are ignored
        }

    }
}
