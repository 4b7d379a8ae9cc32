/*
 * Measures and clears the app's image caches: Glide's disk and memory caches, plus the raw
 * contents of the internal and external cache directories. One shared instance, created on first
 * getInstance call, holds a main-thread Handler and a busy flag. clearImageMemorys uses these to
 * run a delayed size check on the main thread and clear everything once the combined size passes
 * 15 MB. getCacheSize and clearImageAllCache both walk the same two directories.
 */
package com.albetix.phone.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.albetix.phone.MyApplicationAssistant;

import java.io.File;
import java.math.BigDecimal;

public class GlideCatchUtil {

    private static GlideCatchUtil instance;
    /**
     * Bound to the main looper, so posted work runs on the main thread, where Glide's memory clear
     * is allowed.
     */
    private Handler mHandler;
    /**
     * True from the moment a check is scheduled until it finishes; calls made in between are
     * dropped.
     */
    private boolean isClearning;

    public GlideCatchUtil() {
        mHandler = new Handler(Looper.getMainLooper());
        isClearning = false;
    }

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    /**
     * 删除缓存文件
     *
     * @param filePath 删除的文件目录
     * @param deleteThisPath 是否删除自己
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Deletes depth-first, so a directory is already empty when its own delete is tried; a
        // directory that still holds anything is kept. Recursive calls always pass true, so false
        // spares only the top folder. Exceptions are swallowed, including the failure when
        // listFiles returns null for an unreadable folder.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                // 如果目录是文件夹
                if (file.isDirectory()) {
                    // 获取其底下的文件和目录数组
                    File[] files = file.listFiles();
                    // 遍历数组
                    for (File file1 : files) {
                        // 递归调用
                        deleteFolderFile(file1.getAbsolutePath(), true);
                    }
                }
                // 删除自身
                if (deleteThisPath) {
                    // 不是目录
                    if (!file.isDirectory()) {
                        file.delete();
                        // 是目录
                    } else {
                        // 如果该目录下已经没有了文件和子目录
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取文件总大小
     */
    private long getFolderSize(File file) throws Exception {
        // size is declared outside the try, so when listing fails, the bytes counted so far are
        // returned rather than 0.
        long size = 0;
        try {
            // 获取其底下的文件和目录
            File[] fileList = file.listFiles();
            // 遍历该数组
            for (File value : fileList) {
                // 如果是目录
                if (value.isDirectory()) {
                    // 递归调用
                    size = size + getFolderSize(value);
                    // 不是目录
                } else {
                    // 直接求和
                    size = size + value.length();
                }
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String getFormatSize(double size) {
        // Steps up by 1024: 512,000 bytes is 500 KB and gives "500.00KB", while 3,145,728 bytes
        // gives "3.00MB". Anything under 1 KB reports "0.00MB", and every result has two decimals.
        double kilobyte = size / 1024;
        if (kilobyte < 1) {
            return "0.00MB";
        }
        double megabyte = kilobyte / 1024;
        if (megabyte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kilobyte));
            return result1.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigabyte = megabyte / 1024;
        if (gigabyte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megabyte));
            return result2.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigabyte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigabyte));
            return result3.setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 清除图片所有缓存
     */
    public void clearImageAllCache() {
        // Glide's caches are cleared first, then both directories are deleted outright. When this
        // is called on the main thread, the disk clear runs on a new thread and may still be
        // running during the deletions.
        clearImageDiskCache();
        clearImageMemoryCache();
        String cacheDirectory = MyApplicationAssistant.getInstance().getApplication().getCacheDir() + "/";
        String dptDirectory = MyApplicationAssistant.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
        deleteFolderFile(cacheDirectory, true);
        deleteFolderFile(dptDirectory, true);
    }

    /**
     * 清除图片磁盘缓存
     */
    public void clearImageDiskCache() {
        try {
            // Glide's disk clear must run off the main thread, so on the main thread it is handed
            // to a new thread; elsewhere it runs inline and blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MyApplicationAssistant.getInstance().getApplication()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(MyApplicationAssistant.getInstance().getApplication()).clearDiskCache();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 清除图片内存缓存
     */
    public void clearImageMemoryCache() {
        // Called from any other thread, this clears nothing and raises no error.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(MyApplicationAssistant.getInstance().getApplication()).clearMemory();
            }
        } catch (Exception e) {
        }
    }

    public void clearImageMemorys() {
        if (isClearning) return;
        isClearning = true;

        // After 5 seconds the size is measured on the main thread, which walks both cache trees
        // there.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String cacheSize = GlideCatchUtil.getInstance().getCacheSize();
                // Clears when the size is reported in MB and exceeds 15, or in GB or TB. A size in KB,
                // or "" after an error, leaves the cache alone.
                if(cacheSize.contains("MB")){
                    // The size text uses a dot decimal: "15.50MB" parses to 15.5, which exceeds 15
                    // and triggers a full clear.
                    float availSize = Float.parseFloat(cacheSize.replace("MB", ""));
                    if(availSize > 15){
                        GlideCatchUtil.getInstance().clearImageAllCache();
                    }
                } else if(cacheSize.contains("GB") || cacheSize.contains("TB")){
                    GlideCatchUtil.getInstance().clearImageAllCache();
                }

                // The flag is reset only after the check, so a new check can then be scheduled.
                isClearning = false;
            }
        }, 5000);
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize() {
        try {
            String cacheDirectory = MyApplicationAssistant.getInstance().getApplication().getCacheDir() + "/";
            String dptDirectory = MyApplicationAssistant.getInstance().getApplication().getExternalCacheDir().getAbsolutePath();
            // Sums the two directories; any exception, for example getExternalCacheDir returning
            // null when external storage is unavailable, yields "".
            return getFormatSize(getFolderSize(new File(cacheDirectory)) + getFolderSize(new File(dptDirectory)));
        } catch (Exception e) {
            return "";
        }
    }

}
