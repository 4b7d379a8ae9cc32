/*
 * A rounded-corner image view whose height is measured under the same constraint as its width, so
 * the layout's own height setting has no effect.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Rounded image as tall as it is wide.
 */
public class SquareRoundedImageView extends RoundedImageView {

    public SquareRoundedImageView(Context context) {
        super(context);
    }

    public SquareRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions, and heightMeasureSpec is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
