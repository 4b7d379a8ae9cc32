/*
 * Draws an ImageSpan centered vertically in its text line. getSize gives the drawable's right
 * bound as the span width. When font metrics are requested, it also rewrites them so the line's
 * ascent and descent sit around the image's center. draw shifts the canvas so the drawable's
 * height, taken as bounds.bottom, is centered between the line's top and bottom. Both methods
 * depend on the drawable's bounds being set before layout.
 */
package com.albetix.phone.custom;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义  VerticalImageSpan
 */
public class VerticalImageSpan extends ImageSpan {
    private Drawable drawable;

    public VerticalImageSpan(Drawable d) {
        super(d);
        drawable = d;
    }

    /**
     * 核心绘制方法
     *
     * @param canvas
     * @param text
     * @param start
     * @param end
     * @param x         x坐标
     * @param top       行的顶部
     * @param y         baseline基线
     * @param bottom    行的底部
     * @param paint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        //图片居中
        int transY = (bottom - top -drawable.getBounds().bottom)/2+top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    // 获取图片的宽度
    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            // If getDrawable returns null, the drawable passed to the constructor is used instead.
            drawable = this.drawable;
        }
        Rect rect = drawable.getBounds();
        // fm is null when only the width is needed; then only rect.right is returned.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top; //字体高度
            int drHeight = rect.bottom - rect.top; //imageSize 高度
            int centerY = drHeight / 2;

            // With an image 40 high and a font 32 high, centerY is 20, top is 12 and bottom is 28.
            // That gives ascent -28 and descent 12, a 40px line that exactly fits the image.
            int top = centerY - fontHeight / 4;
            int bottom = centerY + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;

        }
        return rect.right;
    }
}
