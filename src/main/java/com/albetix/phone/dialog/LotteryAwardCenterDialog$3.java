package com.albetix.phone.dialog;

/**
 * The sound task of LotteryAwardCenterDialog (posted 1000 ms after the dialog opens): plays the
 * reward sound. Wrapped by LotteryAwardCenterTaskRunnable3.
 */
public class LotteryAwardCenterDialog$3 implements Runnable {

    final LotteryAwardCenterDialog dialog;

    LotteryAwardCenterDialog$3(LotteryAwardCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.handler != null) {
            dialog.handler.removeCallbacks(this);
        }
        LotteryAwardCenterDialog.playRewardSound(dialog);
    }
}
