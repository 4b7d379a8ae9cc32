/*
 * LinearLayout subclass with no overrides; both constructors only forward to the parent, so its
 * children are measured and laid out unchanged.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout of the list headers.
 */
public class MyLinearLayout1 extends LinearLayout {

    public MyLinearLayout1(Context context) {
        super(context);
    }

    public MyLinearLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
