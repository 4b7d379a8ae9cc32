/*
 * ProgressBar subclass that adds nothing; its constructors forward to the parent, so range,
 * progress and drawing follow the base ProgressBar.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress bar of the PK score split.
 */
public class PkProgressBar extends ProgressBar {

    public PkProgressBar(Context context) {
        super(context);
    }

    public PkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
