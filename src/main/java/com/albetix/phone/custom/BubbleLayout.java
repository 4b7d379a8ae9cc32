/*
 * LinearLayout subclass that adds no behaviour; both constructors only forward to the parent, so
 * children are laid out exactly as LinearLayout does.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Chat bubble container.
 */
public class BubbleLayout extends LinearLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
