package com.albetix.phone.dialog;

/**
 * Wraps the held task so it can be posted as a Runnable; run delegates directly.
 */
public final class LotteryAwardCenterTaskRunnable3 implements Runnable {
    public final LotteryAwardCenterDialog$3 task;

    public LotteryAwardCenterTaskRunnable3(LotteryAwardCenterDialog$3 lotteryAwardCenterDialog$3) {
        this.task = lotteryAwardCenterDialog$3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }
}
