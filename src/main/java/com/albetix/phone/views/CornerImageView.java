/*
 * Draws an ImageView's content clipped to a rounded rectangle whose radius setRoundCorner gives in
 * pixels.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a rounded rectangle; setRoundCorner sets the radius in px.
 */
public class CornerImageView extends AppCompatImageView {

    /**
     * The path and rectangle are reused across draws instead of being allocated in onDraw.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mRoundCorner;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundCorner(int roundCorner) {
        mRoundCorner = roundCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less draws the image unclipped. Otherwise the clip is rebuilt from
        // the current size on each draw, and it must be set before super.onDraw paints.
        if (mRoundCorner > 0) {
            mPath.reset();
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRoundCorner, mRoundCorner, Path.Direction.CW);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }
}
