/*
 * Runnable adapter that delegates run straight to the wrapped LotteryAwardCenterDialog.SoundTask,
 * adding no behaviour of its own.
 */
package com.albetix.phone.dialog;

public final class LotteryAwardCenterSoundRunnable implements Runnable {
    public final LotteryAwardCenterDialog.SoundTask task;

    public LotteryAwardCenterSoundRunnable(LotteryAwardCenterDialog.SoundTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.task.run();
    }
}
