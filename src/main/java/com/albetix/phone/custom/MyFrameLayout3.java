/*
 * FrameLayout subclass that adds nothing; its constructors forward to the parent, so measuring and
 * layout follow the base FrameLayout.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout holding a live player's video.
 */
public class MyFrameLayout3 extends FrameLayout {

    public MyFrameLayout3(Context context) {
        super(context);
    }

    public MyFrameLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
