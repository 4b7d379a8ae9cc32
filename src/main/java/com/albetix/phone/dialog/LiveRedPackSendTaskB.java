package com.albetix.phone.dialog;

/**
 * Runnable wrapper whose run calls runSecondStep on the held task object.
 */
public final class LiveRedPackSendTaskB implements Runnable {
    public final LiveRedPackSendDialogFragment$1 task;

    public LiveRedPackSendTaskB(LiveRedPackSendDialogFragment$1 liveRedPackSendDialogFragment$1) {
        this.task = liveRedPackSendDialogFragment$1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveRedPackSendDialogFragment$1.runSecondStep(this.task);
    }
}
