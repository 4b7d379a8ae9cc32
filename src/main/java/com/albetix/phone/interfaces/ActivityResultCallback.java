package com.albetix.phone.interfaces;

import android.content.Intent;

/**
 * Result of an activity started through ProcessResultUtil/ProcessFragment.
 */
public interface ActivityResultCallback {
    void onSuccess(Intent intent);

    void onFailure();
}
