/*
 * Runnable that, when run, passes its stored ImageView and resource id to
 * DptLoadImage.showResource, deferring that call until the runnable is executed.
 */
package com.albetix.phone.glide;

import android.widget.ImageView;

public final class DptImageResRunnable implements Runnable {
    public final ImageView imageView;
    public final int placeholderRes;

    public DptImageResRunnable(ImageView imageView, int placeholderRes) {
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final void run() {
        DptLoadImage.showResource(this.imageView, this.placeholderRes);
    }
}
