/*
 * Lays out its children as a RelativeLayout does, but always sets its own height to 1.1 times the
 * width it is given.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HomeListItemLayout extends RelativeLayout {
    public HomeListItemLayout(Context context) {
        super(context);
    }

    public HomeListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is width × 330 / 300, so 300 px wide gives 330 and 600 gives 660. The EXACTLY
        // mode means the parent's height spec is ignored.
        float height = width * 330f / 300;
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
