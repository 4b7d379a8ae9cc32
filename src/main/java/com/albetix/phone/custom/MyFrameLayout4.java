/*
 * FrameLayout subclass with no added behaviour; both constructors forward to the parent, so
 * children are placed exactly as FrameLayout does.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout holding a link-mic / PK video half.
 */
public class MyFrameLayout4 extends FrameLayout {

    public MyFrameLayout4(Context context) {
        super(context);
    }

    public MyFrameLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
