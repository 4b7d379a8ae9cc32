/*
 * AppCompatImageView subclass with no overrides; its two constructors only forward to the parent,
 * so images draw and scale as usual.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of a chat image message.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
