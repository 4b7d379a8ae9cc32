/*
 * Overlay view that strokes one path per winning line over a 3 by 3 grid. setResultDatas copies
 * the given lines into its own list and invalidates; onDraw then splits the view into equal thirds
 * and joins the centres of each line's cells in list order, colouring each line by its index.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.albetix.phone.bean.WinPosListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay of the 3x3 slot reels that draws each winning line through the centres of its cells.
 * Cells are numbered row by row, 0 top-left to 8 bottom-right.
 */
public class LaBaLineView extends View {

    /**
     * Colours are picked by line index and reused in a cycle.
     */
    private static final int[] LINE_COLORS = {
            Color.parseColor("#FFE33B"), Color.parseColor("#FF4D4D"), Color.parseColor("#3BFF7A"),
            Color.parseColor("#3BC4FF"), Color.parseColor("#D83BFF")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Holds its own list, so adding or removing items in the caller's list does not change what is
     * drawn until setResultDatas runs again.
     */
    private final List<WinPosListBean> mLines = new ArrayList<>();

    public LaBaLineView(Context context) {
        this(context, null);
    }

    public LaBaLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Shows these winning lines; null or empty clears the overlay.
     */
    public void setResultDatas(List<WinPosListBean> lines) {
        mLines.clear();
        if (lines != null) {
            mLines.addAll(lines);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cell size is taken from the current view size on each draw, so the lines scale with the
        // view.
        float cellW = getWidth() / 3f;
        float cellH = getHeight() / 3f;
        for (int i = 0; i < mLines.size(); i++) {
            WinPosListBean line = mLines.get(i);
            // Lines with no positions are skipped, but the index still advances, so each colour
            // stays tied to a line's place in the list.
            if (line == null || line.getPos() == null || line.getPos().isEmpty()) {
                continue;
            }
            mPath.reset();
            boolean first = true;
            for (Integer pos : line.getPos()) {
                // A null or out-of-range cell is skipped and the next valid cell continues the
                // same path.
                if (pos == null || pos < 0 || pos > 8) {
                    continue;
                }
                // Cell centre from column pos % 3 and row pos / 3; e.g. pos 5 gives column 2, row
                // 1, so x = 2.5 * cellW and y = 1.5 * cellH.
                float x = (pos % 3 + 0.5f) * cellW;
                float y = (pos / 3 + 0.5f) * cellH;
                if (first) {
                    mPath.moveTo(x, y);
                    first = false;
                } else {
                    mPath.lineTo(x, y);
                }
            }
            // With five colours, the sixth line (index 5) reuses the first colour.
            mPaint.setColor(LINE_COLORS[i % LINE_COLORS.length]);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
