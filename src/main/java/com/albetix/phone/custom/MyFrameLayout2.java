/*
 * FrameLayout subclass with no overrides; both constructors only forward to the parent, so
 * children stack and lay out as in FrameLayout.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout holding the live-room gift / chat area.
 */
public class MyFrameLayout2 extends FrameLayout {

    public MyFrameLayout2(Context context) {
        super(context);
    }

    public MyFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
