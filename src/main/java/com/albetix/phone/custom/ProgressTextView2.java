/*
 * AppCompatTextView subclass with no added behaviour; both constructors only forward to the
 * parent, so it shows and measures text like the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of the link-mic PK waiting countdown.
 */
public class ProgressTextView2 extends AppCompatTextView {

    public ProgressTextView2(Context context) {
        super(context);
    }

    public ProgressTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
