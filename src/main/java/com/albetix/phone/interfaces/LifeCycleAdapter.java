package com.albetix.phone.interfaces;

/**
 * Activity lifecycle hooks a view holder can follow. AbsActivity forwards its own lifecycle to
 * every registered adapter; subclasses override only the hooks they need.
 */
public abstract class LifeCycleAdapter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onReStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
