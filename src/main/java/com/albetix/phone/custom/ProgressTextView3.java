/*
 * AppCompatTextView subclass that adds nothing; its two constructors forward to the parent, so
 * text drawing and measuring follow the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of the loading dialog.
 */
public class ProgressTextView3 extends AppCompatTextView {

    public ProgressTextView3(Context context) {
        super(context);
    }

    public ProgressTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
