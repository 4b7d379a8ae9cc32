package com.albetix.phone.dialog;

/**
 * Wraps the held task so it can be posted as a Runnable; run delegates directly.
 */
public final class LotteryAwardCenterTaskRunnable2 implements Runnable {
    public final LotteryAwardCenterDialog$2 task;

    public LotteryAwardCenterTaskRunnable2(LotteryAwardCenterDialog$2 lotteryAwardCenterDialog$2) {
        this.task = lotteryAwardCenterDialog$2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }
}
