/*
 * Custom view that draws a ring: a full background circle when enabled, then a progress arc whose
 * sweep is progress over max, starting at the top. Each setter stores its value and calls
 * invalidate, so onDraw recomputes the geometry from the current fields on every pass, reusing one
 * RectF and two paints.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows progress / maxProgress as an arc clockwise from the top, over an optional grey
 * background ring (the remaining time of a toy command around the sender's avatar).
 */
public class CircularProgressBar extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private long mMaxProgress = 100;
    private long mProgress;
    private boolean mShowBackground = true;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3dp converted to pixels and shared by both paints, so the arc lies exactly
        // over the background ring.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#FF5EC8"));
    }

    public void setMaxProgress(long maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(long progress) {
        mProgress = progress;
        invalidate();
    }

    public void setShowBackground(boolean showBackground) {
        mShowBackground = showBackground;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by padding plus half the stroke, since a stroke is centred on its path
        // and would otherwise be clipped at the view edges.
        float half = mProgressPaint.getStrokeWidth() / 2f;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (mShowBackground) {
            canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        }
        // Skips the arc when max or progress is zero or negative, which also keeps the division
        // below from dividing by zero.
        if (mMaxProgress > 0 && mProgress > 0) {
            // Progress above max is clamped to a full circle; e.g. 25 of 100 gives 360 * 25 / 100
            // = 90 degrees.
            float sweep = 360f * Math.min(mProgress, mMaxProgress) / mMaxProgress;
            // Starting angle -90 is the top of the oval, and a positive sweep runs clockwise.
            canvas.drawArc(mRect, -90, sweep, false, mProgressPaint);
        }
    }
}
