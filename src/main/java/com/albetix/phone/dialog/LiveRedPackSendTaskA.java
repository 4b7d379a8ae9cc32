package com.albetix.phone.dialog;

/**
 * Runnable wrapper that calls runFirstStep on the held task when run.
 */
public final class LiveRedPackSendTaskA implements Runnable {
    public final LiveRedPackSendDialogFragment$1 task;

    public LiveRedPackSendTaskA(LiveRedPackSendDialogFragment$1 liveRedPackSendDialogFragment$1) {
        this.task = liveRedPackSendDialogFragment$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveRedPackSendDialogFragment$1.runFirstStep(this.task);
    }
}
