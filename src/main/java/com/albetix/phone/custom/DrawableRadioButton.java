/*
 * AppCompatRadioButton subclass with no added behaviour; its two constructors only forward to the
 * parent, so compound drawables and checking work as in the base class.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * RadioButton with compound drawables (red-pack type choice).
 */
public class DrawableRadioButton extends AppCompatRadioButton {

    public DrawableRadioButton(Context context) {
        super(context);
    }

    public DrawableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
