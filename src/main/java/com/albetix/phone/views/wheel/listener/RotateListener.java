package com.albetix.phone.views.wheel.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Callbacks of a prize wheel spin.
 */
public interface RotateListener {

    /**
     * The go button was tapped; the owner decides the result and then calls startRotate.
     */
    void rotateBefore(ImageView goImg);

    void rotating(ValueAnimator valueAnimator);

    /**
     * The wheel stopped on segment {@code item} (1-based) whose label is {@code des}.
     */
    void rotateEnd(int item, String des);
}
