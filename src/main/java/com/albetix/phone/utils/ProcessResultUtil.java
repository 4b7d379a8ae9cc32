/*
 * Attaches a headless ProcessFragment to the given activity and forwards permission requests and
 * result-based activity launches to it, so callers get outcomes through callbacks instead of
 * overriding activity methods.
 */
package com.albetix.phone.utils;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.albetix.phone.fragment.ProcessFragment;
import com.albetix.phone.interfaces.ActivityResultCallback;

public class ProcessResultUtil {

    protected ProcessFragment mFragment;

    public ProcessResultUtil(FragmentActivity activity) {
        mFragment = new ProcessFragment();
        // commitAllowingStateLoss lets the attach go through even after the activity has saved its
        // state, and the commit runs asynchronously, so the fragment is not yet attached when the
        // constructor returns.
        activity.getSupportFragmentManager().beginTransaction().add(mFragment, "ProcessFragment").commitAllowingStateLoss();
    }

    public void release(){
        if (mFragment != null) {
            mFragment.release();
        }
    }

    public void requestPermissions(String[] permissions, Runnable runnable) {
        mFragment.requestPermissions(permissions, runnable);
    }
    /**
     * Request the start of Activity
     */
    public void startActivityForResult(Intent intent, ActivityResultCallback callback) {
        mFragment.startActivityForResult(intent, callback);
    }
}
