/*
 * Static helpers that load images through Glide, either into an ImageView or to a caller's Bitmap
 * or Drawable callback. Most entry points first return early when the view's or the given Context
 * is a destroyed Activity, because Glide.with rejects a destroyed Activity. URLs whose path ends
 * in .aes go to DptLoadImage, which prepares requests for encrypted images. All other URLs go
 * straight to Glide with a placeholder, disk caching set to ALL and memory caching on. Using the
 * class for the first time lowers Glide's memory category to LOW for the whole application, and
 * DptModelLoader's fetcher reads AES_KEY when it decrypts.
 */
package com.albetix.phone.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImgLoader {

    private static BlurTransformation sBlurTransformation = new BlurTransformation(10, 3);
    /**
     * Passed to CXAESUtil.decryptFileToInputStream by DptModelLoader's fetcher. It is public and
     * not final, so a new value applies to decryptions that start after the change.
     */
    public static String AES_KEY = "YOUR_AES_KEY_16B";

    static {
        // Runs once, when ImgLoader is first used, and needs the application instance to exist by
        // then. LOW shrinks Glide's memory cache and bitmap pool for every caller in the
        // application, not just for this class.
        Glide.get(MyApplicationAssistant.getInstance().getApplication())
                .setMemoryCategory(MemoryCategory.LOW);
    }

    /**
     * Cancels any Glide request on the view and clears its image. A null view is ignored, and a
     * destroyed Activity is skipped because Glide.with would throw for it.
     */
    public static void clearImgMemery(View iv) {
        if (iv == null) {
            return;
        }
        Context context = iv.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).clear(iv);
    }

    /**
     * The view must be non-null because its context is read first. DiskCacheStrategy.ALL caches
     * both the source data and the transformed result.
     */
    public static void display(Uri uri, ImageView imageView) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(imageView)
                .load(uri)
                .placeholder(R.mipmap.image_placehold)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);
    }

    /**
     * Loads a resource id with no placeholder and no error image.
     */
    public static void display(int resId, ImageView imageView) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(imageView)
                .load(resId)
                .into(imageView);
    }

    /**
     * The only display overload here that accepts a null view. An empty url shows defDraw at once.
     * Otherwise defDraw serves as both placeholder and error image, and the load times out after
     * 10000 ms. Any exception thrown while building the request is swallowed, and the view keeps
     * whatever it showed.
     */
    public static void display(String url, ImageView imageView, int defDraw) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(defDraw).into(imageView);
        } else {
            try {

                if (ImgLoader.isAESFile(url)) {
                    DptLoadImage.load(Glide.with(imageView), url, imageView, defDraw);
                } else {
                    Glide.with(imageView).load(url)
                            .timeout(10000)
                            .priority(Priority.IMMEDIATE)
                            .placeholder(defDraw)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .listener(new RequestListener<Drawable>() {
                                // Both listener methods return false, so Glide still applies the
                                // result or the error image to the view.
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .error(defDraw)
                            .into(imageView);
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Same flow as the int overload but with a Drawable default. The view is not null-checked, so
     * a null view fails at getContext.
     */
    public static void display(String url, ImageView imageView, Drawable defDraw) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(defDraw).into(imageView);
        } else {

            try {
                if (ImgLoader.isAESFile(url)) {
                    DptLoadImage.load(Glide.with(imageView), url, imageView, defDraw);
                } else {
                    Glide.with(imageView)
                            .load(url).timeout(10000)
                            .priority(Priority.IMMEDIATE)
                            .placeholder(defDraw)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .error(defDraw)
                            .into(imageView);
                }

            } catch (Exception e) {

            }


        }
    }

    /**
     * Dispatches on the runtime type. File, String, Uri and Integer go to the matching overload:
     * an Integer is taken as a resource id, and a String uses ic_default_banner as its default.
     * Any other object goes to Glide as the model. Example: R.mipmap.icon_default arrives boxed as
     * an Integer and reaches display(int, ImageView). A null obj fails every instanceof test and
     * goes to Glide directly.
     */
    public static void displayOBJ(Object obj, ImageView imageView) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (obj instanceof File) {
            display((File) obj, imageView);
        } else if (obj instanceof String) {
            display((String) obj, imageView, R.mipmap.ic_default_banner);

        } else if (obj instanceof Uri) {
            display((Uri) obj, imageView);

        } else if (obj instanceof Integer) {
            display(((Integer) obj).intValue(), imageView);
        } else {
            Glide.with(imageView).load(obj)
                    .placeholder(R.mipmap.ic_default_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .skipMemoryCache(false)
                    .into(imageView);
        }
    }

    /**
     * A null or missing file sets icon_default directly on the view, without Glide. An existing
     * file loads with Glide's default options.
     */
    public static void display(File file, ImageView imageView) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (file == null || !file.exists()) {
            imageView.setImageResource(R.mipmap.icon_default);
        } else {
            Glide.with(imageView).load(file).into(imageView);
        }
    }

    /**
     * Used by displayBitmap. On the paths shown there, a failure delivers the default icon through
     * callback, not through displayFail.
     */
    public interface BitmapCallback {
        void callback(Bitmap bitmap);

        void displayFail(String message);

    }

    /**
     * Used by displayDrawable. callback gets the loaded Drawable, and displayFail gets a fixed
     * message for an empty url, a null request builder or a failed load.
     */
    public interface DrawableCallback {
        void callback(Drawable bitmap);

        void displayFail(String message);

    }

    /**
     * An empty url delivers the decoded icon_default synchronously, even before the
     * destroyed-Activity check. A failed plain load also delivers icon_default. The placeholder is
     * set on a SimpleTarget, which does nothing when the load starts, so the caller never receives
     * it.
     */
    public static void displayBitmap(Context context, String url, BitmapCallback bitmapCallback) {
        if (TextUtils.isEmpty(url)) {
            if (bitmapCallback != null) {
                bitmapCallback.callback(BitmapFactory.decodeResource(MyApplicationAssistant.getInstance().getApplication().getResources(), R.mipmap.icon_default));
            }
            return;
        }
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // A failed download of an encrypted image gives the default icon. The load itself sets
        // no failure handler, so bitmapCallback hears nothing if decoding fails.
        if (ImgLoader.isAESFile(url)) {
            DptLoadImage.asBitmapload(Glide.with(context), url, context, new OnLoadCallback() {
                @Override
                public void onRequestBuilderCallback(RequestBuilder requestBuilder) {
                    if (requestBuilder == null) {
                        if (bitmapCallback != null) {
                            bitmapCallback.callback(BitmapFactory.decodeResource(MyApplicationAssistant.getInstance().getApplication().getResources(), R.mipmap.icon_default));
                        }
                        return;
                    }
                    requestBuilder.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (bitmapCallback != null) {
                                bitmapCallback.callback(resource);
                            }
                        }
                    });
                }
            });

        } else {
            Glide.with(context)
                    .asBitmap()
                    .priority(Priority.IMMEDIATE)
                    .load(url)
                    .placeholder(R.mipmap.icon_default)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (bitmapCallback != null) {
                                bitmapCallback.callback(BitmapFactory.decodeResource(MyApplicationAssistant.getInstance().getApplication().getResources(), R.mipmap.icon_default));
                            }

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            if (bitmapCallback != null) {
                                bitmapCallback.callback(resource);
                            }
                        }
                    });
        }
    }

    /**
     * Unlike displayBitmap, the destroyed-Activity check comes first, and every failure, including
     * an empty url, goes to displayFail. The listener calls displayFail and returns false, so
     * Glide then calls the target's failure handler, which SimpleTarget leaves empty. Success
     * arrives only through the target's onResourceReady.
     */
    public static void displayDrawable(Context context, String url, DrawableCallback callback) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.displayFail("显示图片失败!");
            }
            return;
        }

        if (ImgLoader.isAESFile(url)) {
            DptLoadImage.load(Glide.with(context), url, context, new OnLoadCallback() {
                @Override
                public void onRequestBuilderCallback(RequestBuilder requestBuilder) {
                    if (requestBuilder == null) {
                        if (callback != null) {
                            callback.displayFail("显示图片失败!");
                        }
                        return;
                    }

                    ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (callback != null) {
                                callback.displayFail("显示图片失败!");
                            }

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            if (callback != null) {
                                callback.callback(resource);
                            }
                        }
                    });
                }
            });
        } else {
            // Plain URLs here time out after 100000 ms, ten times the limit used by display.
            Glide.with(context)
                    .load(url).timeout(100000)
                    .priority(Priority.IMMEDIATE)
                    .placeholder(R.mipmap.icon_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) {
                        callback.displayFail("显示图片失败!");
                    }

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    if (callback != null) {
                        callback.callback(resource);
                    }
                }
            });

        }
    }


    /**
     * An empty url shows the avatar placeholder. The .aes branch makes the same DptLoadImage call
     * that display(String, ImageView, int) would make, so both branches use
     * icon_avatar_placeholder as the default.
     */
    public static void displayAvatar(String url, ImageView imageView) {

        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Glide.with(imageView).load(R.mipmap.icon_avatar_placeholder).into(imageView);
        } else {
            if (ImgLoader.isAESFile(url)) {
                DptLoadImage.load(Glide.with(imageView), url, imageView, R.mipmap.icon_avatar_placeholder);
            } else {
                ImgLoader.display(url, imageView, R.mipmap.icon_avatar_placeholder);
            }

        }
    }


    /**
     * Blur radius used by displayBlur. It is package-visible and mutable, so a change applies to
     * later blur loads.
     */
    static int blurvalue = 20;

    /**
     * An empty url returns before clearing, so the view keeps its current image. Otherwise the
     * view is cleared first, so the previous image does not show while the blurred load runs.
     * thumbnail(0.3f) loads a copy at 30% of the target size and shows it until the full image is
     * ready. On the .aes path no placeholder is set, and a null builder leaves the view cleared.
     */
    public static void displayBlur(String url, ImageView imageView, int defaultRec) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }
        clearImgMemery(imageView);

        if (ImgLoader.isAESFile(url)) {
            DptLoadImage.load(Glide.with(imageView), url, imageView.getContext(), new OnLoadCallback() {
                @Override
                public void onRequestBuilderCallback(RequestBuilder requestBuilder) {
                    if(requestBuilder==null){
                        return;
                    }
                    ((RequestBuilder) requestBuilder
                            .thumbnail(0.3f)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .transform(new BlurTransformation(blurvalue)))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(imageView);
                }
            });

        } else {
            Glide.with(imageView)
                    .load(url).timeout(100000)
                    .transform(new BlurTransformation(blurvalue))
                    .priority(Priority.IMMEDIATE)
                    .placeholder(defaultRec)
                    .thumbnail(0.3f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imageView);
        }


    }


    /**
     * When boo is true, the view and any running request are cleared before loading, with
     * image_placehold as the default.
     */
    public static void displayMediaImg(String url, ImageView thumb, boolean boo) {
        if (thumb == null) {
            return;
        }
        if (boo) {
            clearImgMemery(thumb);
        }
        ImgLoader.display(url, thumb, R.mipmap.image_placehold);

    }

    /**
     * Tests only the path part of the URL, ignoring case, so a query string does not count.
     * Example: a URL whose path is /a/pic.AES, followed by ?v=1, returns true. A string with no
     * scheme, such as /sdcard/pic.aes, makes the URL constructor throw MalformedURLException, so
     * it returns false.
     */
    public static boolean isAESFile(String urlString) {
        try {
            URL url = new URL(urlString);
            String path = url.getPath();
            if (path.toLowerCase().endsWith(".aes")) {
                return true;
            } else {
                return false;
            }
        } catch (MalformedURLException ignored) {
            return false;
        }
    }

    /**
     * Receives the RequestBuilder that DptLoadImage prepares. Every caller here checks for null
     * before configuring the builder and starting it with into.
     */
    public interface OnLoadCallback {
        void onRequestBuilderCallback(RequestBuilder requestBuilder);
    }
}
