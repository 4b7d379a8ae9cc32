// Stand-in for PatternLocker's PatternLockerView, written for this app: a 3x3 grid the user draws on by
// touch. Reports onStart on touch down, onChange whenever a new cell is hit, onComplete with the cell
// indices (0-8, row by row) on release, then clears itself after a short pause and reports onClear.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {

    private static final long FREEZE_MS = 1000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mHits = new ArrayList<>();
    private OnPatternChangeListener mListener;
    private boolean mError;
    private float mEndX = -1;
    private float mEndY = -1;
    private final Runnable mClearTask = this::clearHitState;

    public PatternLockerView(Context context) {
        super(context);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        mListener = listener;
    }

    /** Shows the drawn pattern as wrong (true) or right (false). */
    public void updateStatus(boolean isError) {
        mError = isError;
        invalidate();
    }

    public void clearHitState() {
        removeCallbacks(mClearTask);
        mHits.clear();
        mError = false;
        mEndX = mEndY = -1;
        invalidate();
        if (mListener != null) mListener.onClear(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PatternCells.draw(canvas, mPaint, getWidth(), getHeight(), mHits, mError, mEndX, mEndY);
    }

    private void hitTest(float x, float y) {
        float r = PatternCells.radius(getWidth(), getHeight());
        for (int i = 0; i < 9; i++) {
            if (mHits.contains(i)) continue;
            float dx = x - PatternCells.cx(i, getWidth(), getHeight());
            float dy = y - PatternCells.cy(i, getWidth(), getHeight());
            if (dx * dx + dy * dy <= r * r) {
                mHits.add(i);
                if (mListener != null) mListener.onChange(this, new ArrayList<>(mHits));
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mClearTask);
                mHits.clear();
                mError = false;
                if (mListener != null) mListener.onStart(this);
                hitTest(event.getX(), event.getY());
                mEndX = event.getX();
                mEndY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                hitTest(event.getX(), event.getY());
                mEndX = event.getX();
                mEndY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hitTest(event.getX(), event.getY());
                mEndX = mEndY = -1;
                if (!mHits.isEmpty()) {
                    if (mListener != null) mListener.onComplete(this, new ArrayList<>(mHits));
                    postDelayed(mClearTask, FREEZE_MS);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mClearTask);
    }
}
