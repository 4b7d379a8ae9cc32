/*
 * LinearLayout subclass that adds nothing; its constructors forward to the parent, so layout and
 * measuring follow the base LinearLayout.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout root of the music class row.
 */
public class MyLinearLayout4 extends LinearLayout {

    public MyLinearLayout4(Context context) {
        super(context);
    }

    public MyLinearLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
