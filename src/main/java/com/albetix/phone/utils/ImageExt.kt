package com.albetix.phone.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads an image url into this view with Glide; the block adjusts the request (placeholder,
 * error, ...). Views of a destroyed activity are skipped, as Glide rejects a load for one.
 */
fun ImageView.loadImage(url: String?, block: RequestBuilder<Drawable>.() -> Unit = {}) {
    if ((context as? Activity)?.isDestroyed == true) return
    val request = Glide.with(this).load(url)
    request.block()
    request.into(this)
}

/** Same as [ImageView.loadImage], with the view as first argument. */
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?, block: RequestBuilder<Drawable>.() -> Unit = {}) {
    imageView.loadImage(url, block)
}
