/*
 * Runnable that, when run, calls the static MainActivity.runPendingAction with the MainActivity
 * captured at construction.
 */
package com.albetix.phone.activity;

public final class MainActivityRunnable implements Runnable {

    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity.runPendingAction(activity);
    }
}
