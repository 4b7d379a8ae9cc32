/*
 * LinearLayout subclass with no overrides; its two constructors forward to the parent, so
 * measuring and layout follow the base LinearLayout unchanged.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of a chat voice message.
 */
public class ChatVoiceLayout extends LinearLayout {

    public ChatVoiceLayout(Context context) {
        super(context);
    }

    public ChatVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
