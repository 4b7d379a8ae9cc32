/*
 * Wraps an image File with a checked flag; the flag starts false, and the File can be swapped
 * after construction.
 */
package com.albetix.phone.bean;

import java.io.File;

public class ChatChooseImageBean {
    private boolean mChecked;
    private File mImageFile;

    public ChatChooseImageBean(File imageFile) {
        mImageFile = imageFile;
    }

    public File getImageFile() {
        return mImageFile;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setImageFile(File imageFile) {
        mImageFile = imageFile;
    }
}
