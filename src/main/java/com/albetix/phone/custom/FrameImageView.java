/*
 * AppCompatImageView subclass that adds nothing; both constructors forward to the parent, so it
 * draws and scales images like the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the PK result frame.
 */
public class FrameImageView extends AppCompatImageView {

    public FrameImageView(Context context) {
        super(context);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
