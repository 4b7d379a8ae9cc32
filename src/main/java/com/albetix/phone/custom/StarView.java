/*
 * It adds no behaviour to FrameLayout, and both constructors pass straight through to the
 * superclass.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the live-room light (heart) animation.
 */
public class StarView extends FrameLayout {

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
