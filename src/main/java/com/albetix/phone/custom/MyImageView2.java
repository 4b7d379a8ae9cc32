/*
 * AppCompatImageView subclass that adds no behaviour; both constructors forward to the parent, so
 * drawing and scaling follow the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the music and red-pack rows.
 */
public class MyImageView2 extends AppCompatImageView {

    public MyImageView2(Context context) {
        super(context);
    }

    public MyImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
