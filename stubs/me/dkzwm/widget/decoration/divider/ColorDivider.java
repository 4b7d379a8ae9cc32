// Stand-in for dkzwm ItemDecorations' ColorDivider, written for this app: a solid colour, 1dp thick.
package me.dkzwm.widget.decoration.divider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorDivider implements IDivider {

    private final Paint mPaint = new Paint();
    private final int mSize;

    public ColorDivider(int color) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mSize = Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density));
    }

    @Override
    public int getDividerSize() {
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, mPaint);
    }
}
