/*
 * AppCompatImageView subclass whose constructors only forward to the parent, so it measures and
 * draws exactly like the base class with no overrides.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Cover image of the music rows.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
