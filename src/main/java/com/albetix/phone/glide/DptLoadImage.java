/*
 * Displays remote images through Glide, backed by a disk copy per URL. Each URL maps through
 * CXAESUtil.encryptFileName to a file in the dptCache folder under the external cache directory.
 * When that file exists and is above a size threshold, Glide loads it directly. Otherwise
 * DptDownload.okHttpDownloadFile is given that folder and name, and on success a Glide request for
 * the file, wrapped in MyDptFile, is built via ThreadUtils.runOnUiThread. Two overloads render
 * into an ImageView with a resource or Drawable fallback; the other two pass a Drawable or Bitmap
 * RequestBuilder to an ImgLoader.OnLoadCallback.
 */
package com.albetix.phone.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;

public class DptLoadImage {

    /**
     * Returns the same RequestManager it was given, so calls can be chained. mkdir creates only
     * dptCache itself and relies on the external cache directory existing.
     */
    public static RequestManager load(RequestManager sManager, String url, ImageView imageView, int res) {
        String offLinePath = imageView.getContext().getExternalCacheDir().getAbsolutePath();
        File rzCache = new File(offLinePath + File.separator + "dptCache");
        if (!rzCache.exists()) {
            rzCache.mkdir();
        }
        try {
            // The name depends only on the key and the lowercased URL path, so the same file is
            // found again across calls and app runs.
            String fileName = CXAESUtil.encryptFileName(ImgLoader.AES_KEY, url);
            File localFile = new File(rzCache, fileName);

            //少于500字节的，忽视
            if (localFile.exists() && localFile.length() > 500) {
                // Files of 500 bytes or less count as absent and go through the download path
                // again; the other three variants accept anything over 1 byte.
                sManager.load(localFile)
                        .timeout(100000)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(false)
                        .error(res)
                        .into(imageView);
            } else {

                // The fallback is shown at once, so the view does not keep an earlier image while
                // the download runs; this assumes load is called on the UI thread.
                imageView.setImageResource(res);

                // Download callbacks may arrive off the main thread, so the success path switches
                // threads before Glide's into, which must run on the main thread.
                DptDownload.okHttpDownloadFile(url, rzCache.getAbsolutePath(), fileName, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(String fileStr) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Loads the downloaded file wrapped with res in MyDptFile, rather
                                // than as the plain File the cached branch uses.
                                sManager.load(new MyDptFile(new File(fileStr), res))
                                        .timeout(100000)
                                        .priority(Priority.IMMEDIATE)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(res)
                                        .into(imageView);
                            }
                        });

                    }

                    @Override
                    public void onFailure(IOException e) {
                        // showErrorImage posts to the view's own queue, so this is valid from any
                        // callback thread.
                        showErrorImage(imageView, res);
                    }
                });
            }

        } catch (Exception e) {
            // Reached when building the name or starting the download throws; the view then shows
            // res.
            showErrorImage(imageView, res);
        }
        return sManager;
    }

    /**
     * Drawable form of the method above. It also sets res as Glide placeholder, and it sets the
     * initial fallback through ThreadUtils.runOnUiThread rather than directly.
     */
    public static RequestManager load(RequestManager sManager, String url, ImageView imageView, Drawable res) {
        String offLinePath = imageView.getContext().getExternalCacheDir().getAbsolutePath();
        File rzCache = new File(offLinePath + File.separator + "dptCache");
        if (!rzCache.exists()) {
            rzCache.mkdir();
        }
        try {
            String fileName = CXAESUtil.encryptFileName(ImgLoader.AES_KEY, url);
            File localFile = new File(rzCache, fileName);

            //不超过1字节的，忽视
            if (localFile.exists() && localFile.length() > 1) {
                sManager.load(localFile)
                        .timeout(100000)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .priority(Priority.IMMEDIATE)
                        .skipMemoryCache(false)
                        .placeholder(res)
                        .error(res)
                        .into(imageView);
            } else {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageDrawable(res);
                    }
                });

                DptDownload.okHttpDownloadFile(url, rzCache.getAbsolutePath(), fileName, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(String fileStr) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sManager.load(new MyDptFile(new File(fileStr), res))
                                        .timeout(100000)
                                        .priority(Priority.IMMEDIATE)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(res)
                                        .error(res)
                                        .into(imageView);
                            }
                        });

                    }

                    @Override
                    public void onFailure(IOException e) {
                        showErrorImage(imageView, res);
                    }
                });
            }

        } catch (Exception e) {
            showErrorImage(imageView, res);
        }
        return sManager;
    }

    /**
     * Builds but does not start a request; the caller gets the RequestBuilder and must add a
     * target. A cached file is handed over synchronously on the calling thread, while a download
     * hands it over later through ThreadUtils.runOnUiThread.
     */
    public static void load(RequestManager sManager, String url, Context context, ImgLoader.OnLoadCallback iRequestBuilder) {
        String offLinePath = context.getExternalCacheDir().getAbsolutePath();
        File rzCache = new File(offLinePath + File.separator + "dptCache");
        if (!rzCache.exists()) {
            rzCache.mkdir();
        }
        try {
            String fileName = CXAESUtil.encryptFileName(ImgLoader.AES_KEY, url);
            File localFile = new File(rzCache, fileName);
            //不超过1字节的，忽视
            if (localFile.exists() && localFile.length() > 1) {
                RequestBuilder<Drawable> requestBuilder = sManager.load(localFile)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                iRequestBuilder.onRequestBuilderCallback(requestBuilder);
            } else {
                DptDownload.okHttpDownloadFile(url, rzCache.getAbsolutePath(), fileName, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(String fileStr) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // No fallback exists in the callback variants, so MyDptFile
                                // receives null for it.
                                RequestBuilder<Drawable> requestBuilder = sManager.load(new MyDptFile(new File(fileStr), null))
                                        .priority(Priority.IMMEDIATE)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                iRequestBuilder.onRequestBuilderCallback(requestBuilder);
                            }
                        });
                    }

                    @Override
                    public void onFailure(IOException e) {

                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Null tells the callback that no image could be fetched, so
                                // implementations must check for it.
                                iRequestBuilder.onRequestBuilderCallback(null);
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the callback variant above, but with asBitmap, so both branches hand over a
     * request that decodes to a Bitmap.
     */
    public static void asBitmapload(RequestManager sManager, String url, Context context, ImgLoader.OnLoadCallback iRequestBuilder) {
        String offLinePath = context.getExternalCacheDir().getAbsolutePath();
        File rzCache = new File(offLinePath + File.separator + "dptCache");
        if (!rzCache.exists()) {
            rzCache.mkdir();
        }
        try {
            String fileName = CXAESUtil.encryptFileName(ImgLoader.AES_KEY, url);
            File localFile = new File(rzCache, fileName);

            //不超过1字节的，忽视
            if (localFile.exists() && localFile.length() > 1) {
                RequestBuilder<Bitmap> requestBuilder = sManager.asBitmap()
                        .load(localFile)
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                iRequestBuilder.onRequestBuilderCallback(requestBuilder);
            } else {
                DptDownload.okHttpDownloadFile(url, rzCache.getAbsolutePath(), fileName, new DptDownload.CallBackDownloadFile() {
                    @Override
                    public void onDownloadOk(String fileStr) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RequestBuilder<Bitmap> requestBuilder = sManager.asBitmap()
                                        .priority(Priority.IMMEDIATE)
                                        .load(new MyDptFile(new File(fileStr), null))
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                                iRequestBuilder.onRequestBuilderCallback(requestBuilder);

                            }
                        });
                    }

                    @Override
                    public void onFailure(IOException e) {
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iRequestBuilder.onRequestBuilderCallback(null);
                            }
                        });
                    }
                });
            }

        } catch (Exception e) {
        }
    }


    /**
     * 显示占位图
     */
    private static void showErrorImage(ImageView imageView, int res) {
        // Posting makes the Glide call run on the UI thread even when onFailure arrives elsewhere,
        // and Glide.with(imageView) ties the request to the view's lifecycle.
        imageView.post(() -> Glide.with(imageView)
                .load(res)
                .priority(Priority.IMMEDIATE)
                .into(imageView));
    }

    /**
     * Drawable overload of the same posted load.
     */
    private static void showErrorImage(ImageView imageView, Drawable res) {
        imageView.post(() -> Glide.with(imageView)
                .load(res)
                .priority(Priority.IMMEDIATE)
                .into(imageView));
    }

    /**
     * Set the image directly, with no Glide request or thread switch, so callers must already be
     * on the UI thread.
     */
    static void showDrawable(ImageView imageView, Drawable res) {
        imageView.setImageDrawable(res);
    }

    static void showResource(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }

    /**
     * Returns the folder the load methods use without creating it, so it may not exist yet; the
     * "dptCache" literal here must match the one repeated in each load method.
     */
    public static File getEptCachePath(Context context) {
        String offLinePath = context.getExternalCacheDir().getAbsolutePath();
        return new File(offLinePath + File.separator + "dptCache");
    }
}
