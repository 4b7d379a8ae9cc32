package com.albetix.phone.glide;

import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Background task DptModelLoader starts for an image file whose format it does not recognise
 * (the app's hidden/encrypted image files).
 *
 * NOTE: deliberately NOT a working decoder. Decoding the app's hidden files is out of scope for
 * this rebuild, so this task does not decrypt (and does not hand the file to the loader's
 * decryption path): it reports the load as failed, and Glide shows the request's error or
 * placeholder drawable instead. Plain image files never reach this task.
 */
public class AesLoadTask implements Runnable {

    private final DptModelLoader.DPtDataFetcher mFetcher;
    private final String mFileName;
    private final DataFetcher.DataCallback<?> mCallback;

    public AesLoadTask(DptModelLoader.DPtDataFetcher fetcher, String fileName, DataFetcher.DataCallback<?> callback) {
        mFetcher = fetcher;
        mFileName = fileName;
        mCallback = callback;
    }

    @Override
    public void run() {
        if (mCallback != null) {
            mCallback.onLoadFailed(new IOException("not decoded: " + mFileName));
        }
    }
}
