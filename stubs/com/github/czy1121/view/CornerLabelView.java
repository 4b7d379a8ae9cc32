// Stand-in for CornerLabelView (com.github.czy1121.view), written for this app: a corner ribbon view; the
// app only shows or hides it, so it draws a filled top-right triangle.
package com.github.czy1121.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CornerLabelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFF44336);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path p = new Path();
        p.moveTo(0, 0);
        p.lineTo(getWidth(), 0);
        p.lineTo(getWidth(), getHeight());
        p.close();
        canvas.drawPath(p, mPaint);
    }
}
