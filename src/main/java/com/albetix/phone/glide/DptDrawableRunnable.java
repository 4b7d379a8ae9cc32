/*
 * Runnable that, when run, passes its stored ImageView and Drawable to DptLoadImage.showDrawable,
 * so that display call can be handed off and made later by whoever runs it.
 */
package com.albetix.phone.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DptDrawableRunnable implements Runnable {
    public final ImageView imageView;
    public final Drawable placeholderDrawable;

    public DptDrawableRunnable(ImageView imageView, Drawable placeholderDrawable) {
        this.imageView = imageView;
        this.placeholderDrawable = placeholderDrawable;
    }

    @Override
    public final void run() {
        DptLoadImage.showDrawable(this.imageView, this.placeholderDrawable);
    }
}
