package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Image with rounded corners (banner pictures): 8 dp unless the layout sets a radius.
 */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
        setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
