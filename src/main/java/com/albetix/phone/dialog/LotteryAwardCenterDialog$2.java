package com.albetix.phone.dialog;

/**
 * The close task of LotteryAwardCenterDialog (posted 6000 ms after the dialog opens): tells the
 * dismiss listener, then closes the dialog. Wrapped by LotteryAwardCenterTaskRunnable2.
 */
public class LotteryAwardCenterDialog$2 implements Runnable {

    final LotteryAwardCenterDialog dialog;

    LotteryAwardCenterDialog$2(LotteryAwardCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            if (dialog.handler != null) {
                dialog.handler.removeCallbacks(this);
            }
            if (dialog.getOnDismissListener() != null) {
                dialog.getOnDismissListener().onDismiss();
            }
            dialog.dismiss();
        } catch (Exception ex) {
        }
    }
}
