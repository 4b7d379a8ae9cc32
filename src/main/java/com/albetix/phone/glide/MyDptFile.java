/*
 * Holds a File together with either a placeholder resource id or a placeholder Drawable;
 * MyGlideModule registers this class as a Glide model that DptModelLoader's factory turns into an
 * InputStream.
 */
package com.albetix.phone.glide;

import android.graphics.drawable.Drawable;

import java.io.File;

public class MyDptFile {
    private File file;
    private int placeholder;
    private Drawable placeholderDrawable;

    /**
     * Leaves placeholderDrawable null; the Drawable constructor instead leaves placeholder at 0,
     * so only the value passed in is set.
     */
    public MyDptFile(File file, int placeholder) {
        this.file = file;
        this.placeholder = placeholder;
    }

    public MyDptFile(File file, Drawable placeholderDrawable) {
        this.file = file;
        this.placeholderDrawable = placeholderDrawable;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public void setPlaceholderDrawable(Drawable placeholderDrawable) {
        this.placeholderDrawable = placeholderDrawable;
    }
}
