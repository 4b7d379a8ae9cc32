// Stand-in for MagicIndicator's WrapPagerIndicator, written for this app: a filled rounded box around the
// current title's text that follows page scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mPaddingH;
    private final int mPaddingV;
    private List<Rect> mContent = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        this(context, null);
    }

    public WrapPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mPaddingH = (int) (10 * density);
        mPaddingV = (int) (6 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRect.isEmpty()) return;
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mContent.isEmpty() || position < 0) return;
        // Positions past the last title reuse the last title's box in this stub, where the
        // library's WrapPagerIndicator instead extrapolates an imitative position beyond the list.
        Rect cur = mContent.get(Math.min(position, mContent.size() - 1));
        Rect next = mContent.get(Math.min(position + 1, mContent.size() - 1));
        mRect.set(cur.left - mPaddingH + (next.left - cur.left) * positionOffset,
                cur.top - mPaddingV + (next.top - cur.top) * positionOffset,
                cur.right + mPaddingH + (next.right - cur.right) * positionOffset,
                cur.bottom + mPaddingV + (next.bottom - cur.bottom) * positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> outer, List<Rect> content) {
        mContent = content;
    }
}
