package com.albetix.phone.interfaces;

import java.io.File;

/**
 * Outcome of picking an image through ProcessImageUtil.
 */
public interface ImageResultCallback {
    /** Called just before the camera opens. */
    void beforeCamera();

    void onSuccess(File file);

    void onFailure();
}
