/*
 * A lazily created singleton that decodes raw resources into bitmaps using shared decode options,
 * and writes bitmaps out as JPEG files. getInstance builds it on first use with double-checked
 * locking. The constructor reads resources from the application that MyApplicationAssistant
 * returns, so that application must be set before the first call. saveBitmap names each file after
 * the current time from DateFormatUtil.
 */
package com.albetix.phone.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

import org.apache.commons.io.IOUtils;

public class BitmapUtil {
    private BitmapFactory.Options mOptions;
    private Resources mResources;
    private static BitmapUtil sInstance;

    /**
     * RGB_565 uses two bytes per pixel and has no alpha, and inSampleSize 1 decodes at full size;
     * every decodeBitmap call shares these options.
     */
    private BitmapUtil() {
        mResources = MyApplicationAssistant.getInstance().getApplication().getResources();
        mOptions = new BitmapFactory.Options();
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        mOptions.inDither = true;
        mOptions.inSampleSize = 1;
    }

    public static BitmapUtil getInstance() {
        if (sInstance == null) {
            synchronized (BitmapUtil.class) {
                if (sInstance == null) {
                    sInstance = new BitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * Reads the whole raw resource into memory before decoding, and closes the stream either way;
     * the result is null if reading throws or the bytes cannot be decoded.
     */
    public Bitmap decodeBitmap(int resId) {
        InputStream in = mResources.openRawResource(resId);
        Bitmap bitmap = null;
        try {
            byte[] data = IOUtils.toByteArray(in);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, mOptions);
        } catch (IOException e) {
        } finally {
            IOUtils.closeQuietly(in);
        }
        SoftReference<Bitmap> ref = new SoftReference<>(bitmap);
        return ref.get();
    }

    /**
     * Returns the absolute path of the new quality-100 JPEG, or null if opening, compressing or
     * flushing throws.
     */
    public String saveBitmap(Bitmap bm) {
        String path = null;
        File f = new File(AppConfig.CAMERA_IMAGE_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }
        File file = new File(f, DateFormatUtil.getCurTimeString() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            path = file.getAbsolutePath();
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
        return path;
    }
}
