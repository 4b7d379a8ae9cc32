package com.albetix.phone;

import android.app.Application;

/**
 * Holds the running Application for code that has no Context at hand, plus two process-wide
 * launch flags. MyApplication.onCreate fills it before anything else runs.
 */
public class MyApplicationAssistant {

    private static MyApplicationAssistant sInstance;

    private Application mApplication;

    /** True until the first pattern check of this process has passed. */
    public boolean firstEnterAPP = true;

    /** Set once the launch chain has handed over to the next screen. */
    private boolean mGo;

    public static MyApplicationAssistant getInstance() {
        if (sInstance == null) {
            synchronized (MyApplicationAssistant.class) {
                if (sInstance == null) {
                    sInstance = new MyApplicationAssistant();
                }
            }
        }
        return sInstance;
    }

    public void init(Application application) {
        mApplication = application;
    }

    public Application getApplication() {
        return mApplication;
    }

    public void setGo(boolean go) {
        mGo = go;
    }

    public boolean isGo() {
        return mGo;
    }
}
