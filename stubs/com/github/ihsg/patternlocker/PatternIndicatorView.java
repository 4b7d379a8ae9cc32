// Stand-in for PatternLocker's PatternIndicatorView, written for this app: a small 3x3 grid showing a
// pattern (cell indices 0-8), in the error colour when asked; null clears it.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mHits = new ArrayList<>();
    private boolean mError;

    public PatternIndicatorView(Context context) {
        super(context);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        mHits.clear();
        if (hitIndexList != null) mHits.addAll(hitIndexList);
        mError = isError;
        invalidate();
    }

    public List<Integer> getHitIndexList() {
        return new ArrayList<>(mHits);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PatternCells.draw(canvas, mPaint, getWidth(), getHeight(), mHits, mError, -1, -1);
    }
}
