package com.albetix.phone.loader;

import android.content.Context;
import android.widget.ImageView;

import com.albetix.phone.bean.AdBean;
import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: each slide is loaded with Glide, center-cropped. A slide may be given as an
 * AdBean (its image url), a url, a resource id or anything else Glide accepts.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object model = path instanceof AdBean ? ((AdBean) path).getImage() : path;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context.getApplicationContext()).load(model).into(imageView);
    }
}
