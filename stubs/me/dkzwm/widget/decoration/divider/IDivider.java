// Stand-in for dkzwm ItemDecorations' IDivider, written for this app.
package me.dkzwm.widget.decoration.divider;

import android.graphics.Canvas;

public interface IDivider {
    int getDividerSize();

    void draw(Canvas canvas, float left, float top, float right, float bottom);
}
