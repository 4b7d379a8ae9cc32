/*
 * Runnable wrapper whose run calls SendTask.runSecondStep on the task given at construction, so
 * that step can go anywhere a Runnable is accepted.
 */
package com.albetix.phone.dialog;

public final class LiveRedPackSendAnnounceStep implements Runnable {
    public final LiveRedPackSendDialogFragment.SendTask task;

    public LiveRedPackSendAnnounceStep(LiveRedPackSendDialogFragment.SendTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveRedPackSendDialogFragment.SendTask.runSecondStep(this.task);
    }
}
