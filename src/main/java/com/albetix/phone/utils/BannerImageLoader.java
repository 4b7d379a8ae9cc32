/*
 * Supplies the banner library's image loader: each slide is a RoundImageView, and loading any path
 * object is handed to ImgLoader.displayOBJ.
 */
package com.albetix.phone.utils;

import android.content.Context;
import android.widget.ImageView;

import com.albetix.phone.custom.RoundImageView;
import com.albetix.phone.glide.ImgLoader;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new RoundImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImgLoader.displayOBJ(path, imageView);
    }
}
