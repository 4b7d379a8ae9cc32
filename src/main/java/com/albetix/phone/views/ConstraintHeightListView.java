/*
 * Lets a RecyclerView grow with its rows up to 40% of the screen height, after which it scrolls.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that grows with its rows up to a cap of 40% of the screen height, then scrolls.
 */
public class ConstraintHeightListView extends RecyclerView {

    public ConstraintHeightListView(Context context) {
        super(context);
    }

    public ConstraintHeightListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintHeightListView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced, not combined. On a 2000 px tall screen the list is
        // measured AT_MOST 800 px.
        int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.4f);
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
