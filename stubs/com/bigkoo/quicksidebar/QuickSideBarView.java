// Stand-in for QuickSideBar's QuickSideBarView, written for this app: a vertical bar of the letters A-Z and
// '#'; touching or sliding over it reports the letter under the finger.
package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuickSideBarView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mLetters = new ArrayList<>();
    private OnQuickSideBarTouchListener mListener;
    private int mChoose = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        // Layout attributes reach only View, and the colours and 12sp text size are fixed here,
        // whereas the real bar reads its text size and colours from its own attributes.
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) mLetters.add(String.valueOf(c));
        mLetters.add("#");
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        mListener = listener;
    }

    public void setLetters(List<String> letters) {
        mLetters = new ArrayList<>(letters);
        invalidate();
    }

    public List<String> getLetters() {
        return mLetters;
    }

    private float itemHeight() {
        return mLetters.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mLetters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? 0xFF2196F3 : 0xFF666666);
            float y = getPaddingTop() + h * i + h / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mLetters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float h = itemHeight();
        int index = h <= 0 ? -1 : (int) ((y - getPaddingTop()) / h);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mChoose = -1;
                if (mListener != null) mListener.onLetterTouching(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) mListener.onLetterTouching(true);
                // fall through
            default:
                if (index != mChoose && index >= 0 && index < mLetters.size()) {
                    mChoose = index;
                    if (mListener != null) mListener.onLetterChanged(mLetters.get(index), index, y);
                    invalidate();
                }
                return true;
        }
    }
}
