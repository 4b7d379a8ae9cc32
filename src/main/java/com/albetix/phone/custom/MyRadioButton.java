/*
 * AppCompatRadioButton subclass with no added behaviour; both constructors forward to the parent,
 * so checking and drawing work as in the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton used by the list tab bars.
 */
public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
