/*
 * Starts a system picker through ProcessResultUtil's startActivityForResult and can pass the
 * picked image on to a crop activity. The result is copied into a file under the cache's pick
 * folder before the ImageResultCallback gets it. A missing uri, an onFailure from either activity,
 * or an unreadable stream ends in the callback's onFailure. onDestroy clears the callback and then
 * calls release.
 */
package com.albetix.phone.utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.albetix.phone.interfaces.ActivityResultCallback;
import com.albetix.phone.interfaces.ImageResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks a file from the gallery/documents and hands it back as a local file (copied into the
 * cache), through the activity's ProcessFragment.
 */
public class ProcessImageUtil extends ProcessResultUtil {

    private final FragmentActivity mActivity;
    /**
     * Read when a result arrives, not when picking starts; while it is null, both outcomes are
     * dropped.
     */
    private ImageResultCallback mResultCallback;

    public ProcessImageUtil(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setImageResultCallback(ImageResultCallback callback) {
        mResultCallback = callback;
    }

    /** Picks one image. */
    public void getImageByAlumb() {
        getImageByAlumb(false, false);
    }

    /**
     * Picks one file: an image, or with anyType any file. With needCrop the picked image goes
     * through the system cropper when one is installed.
     */
    public void getImageByAlumb(final boolean needCrop, boolean anyType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // OPENABLE limits the picker to content that can be opened as a stream, which toFile needs
        // for its copy.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(anyType ? "*/*" : "image/*");
        startActivityForResult(intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent data) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    fail();
                    return;
                }
                if (needCrop) {
                    crop(uri);
                } else {
                    deliver(uri);
                }
            }

            @Override
            public void onFailure() {
                fail();
            }
        });
    }

    private void crop(final Uri source) {
        // Asks for a square 1:1 crop delivered as a uri rather than as bitmap data in the extras
        // (return-data false).
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        // When no app handles the crop action, the uncropped image is delivered, so needCrop never
        // stops a pick.
        if (intent.resolveActivity(mActivity.getPackageManager()) == null) {
            deliver(source);
            return;
        }
        startActivityForResult(intent, new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent data) {
                // If the cropper returns no uri, the source image is used instead.
                Uri uri = data == null || data.getData() == null ? source : data.getData();
                deliver(uri);
            }

            @Override
            public void onFailure() {
                fail();
            }
        });
    }

    private void deliver(Uri uri) {
        File file = toFile(uri);
        if (file == null) {
            fail();
        } else if (mResultCallback != null) {
            mResultCallback.onSuccess(file);
        }
    }

    private void fail() {
        if (mResultCallback != null) {
            mResultCallback.onFailure();
        }
    }

    private File toFile(Uri uri) {
        // file: uris are used in place; any other scheme is copied, so the caller always gets a
        // File path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File dir = new File(mActivity.getCacheDir(), "pick");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Each copy is named from the current time in milliseconds plus ".jpg", with the same
        // suffix for any picked type.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                // A null stream yields null, which deliver turns into onFailure.
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            // Any read or write error also yields null, and so onFailure.
            return null;
        }
    }

    public void onDestroy() {
        // Cleared before release, so a result arriving later calls nothing.
        mResultCallback = null;
        release();
    }
}
