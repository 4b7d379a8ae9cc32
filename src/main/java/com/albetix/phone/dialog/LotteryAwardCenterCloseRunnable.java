/*
 * Runnable adapter that delegates run directly to the wrapped LotteryAwardCenterDialog.CloseTask,
 * adding no behaviour of its own.
 */
package com.albetix.phone.dialog;

public final class LotteryAwardCenterCloseRunnable implements Runnable {
    public final LotteryAwardCenterDialog.CloseTask task;

    public LotteryAwardCenterCloseRunnable(LotteryAwardCenterDialog.CloseTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }
}
