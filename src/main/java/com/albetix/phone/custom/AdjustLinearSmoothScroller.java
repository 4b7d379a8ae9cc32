/*
 * Smooth scroller for a RecyclerView whose speed per inch and vertical snap of the target view are
 * fixed by the caller at construction instead of using the defaults.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class AdjustLinearSmoothScroller extends LinearSmoothScroller {
    private  float time;
    private int scrollType;

    public AdjustLinearSmoothScroller(Context context, @ScrollType int scrollType, float time) {
        super(context);
        this.time = time;
        this.scrollType = scrollType;
    }

    // time is the number of milliseconds needed to scroll one inch
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // With time 100 on a 400 dpi screen, each pixel takes 0.25 ms.
        return  time / displayMetrics.densityDpi;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return scrollType;
    }

    public @interface ScrollType {
    }
}
