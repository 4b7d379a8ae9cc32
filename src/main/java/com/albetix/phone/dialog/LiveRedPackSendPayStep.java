/*
 * Runnable wrapper whose run calls SendTask.runFirstStep with the task captured at construction,
 * so that step can run wherever a Runnable is accepted.
 */
package com.albetix.phone.dialog;

public final class LiveRedPackSendPayStep implements Runnable {
    public final LiveRedPackSendDialogFragment.SendTask task;

    public LiveRedPackSendPayStep(LiveRedPackSendDialogFragment.SendTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveRedPackSendDialogFragment.SendTask.runFirstStep(this.task);
    }
}
