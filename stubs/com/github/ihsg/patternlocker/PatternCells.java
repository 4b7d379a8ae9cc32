// Shared drawing for the PatternLocker stand-ins written for this app: a 3x3 grid of cells (indices 0-8,
// row by row) with lines joining the chosen cells in order.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

final class PatternCells {

    static final int NORMAL = 0xFFCCCCCC;
    static final int HIT = 0xFF2196F3;
    static final int ERROR = 0xFFF44336;

    private PatternCells() {
    }

    static float radius(int width, int height) {
        return Math.min(width, height) / 3f / 2f * 0.6f;
    }

    static float cx(int index, int width, int height) {
        float size = Math.min(width, height);
        float left = (width - size) / 2f;
        return left + size / 3f * (index % 3) + size / 6f;
    }

    static float cy(int index, int width, int height) {
        float size = Math.min(width, height);
        float top = (height - size) / 2f;
        return top + size / 3f * (index / 3) + size / 6f;
    }

    static void draw(Canvas canvas, Paint paint, int width, int height, List<Integer> hits, boolean error,
                     float endX, float endY) {
        float r = radius(width, height);
        int active = error ? ERROR : HIT;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(2f, r / 8f));
        paint.setColor(active);
        for (int i = 1; i < hits.size(); i++) {
            int a = hits.get(i - 1);
            int b = hits.get(i);
            canvas.drawLine(cx(a, width, height), cy(a, width, height), cx(b, width, height), cy(b, width, height), paint);
        }
        if (!hits.isEmpty() && endX >= 0) {
            int last = hits.get(hits.size() - 1);
            canvas.drawLine(cx(last, width, height), cy(last, width, height), endX, endY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean hit = hits.contains(i);
            paint.setColor(hit ? active : NORMAL);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx(i, width, height), cy(i, width, height), r, paint);
            if (hit) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx(i, width, height), cy(i, width, height), r / 3f, paint);
            }
        }
    }
}
