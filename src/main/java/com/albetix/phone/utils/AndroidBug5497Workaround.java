/*
 * Registers a global-layout listener on the first child of the activity's content frame. On each
 * layout pass, the listener sets that child's height to the bottom edge of the window's visible
 * frame, so the area under the keyboard is cut off. The instance is kept reachable only through
 * that listener. If the content frame has no child yet, nothing is registered.
 */
package com.albetix.phone.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Makes a full-screen activity's content shrink above the soft keyboard (adjustResize does not
 * work with full-screen windows): the content's height follows the visible frame.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams mLayoutParams;
    /**
     * Holds the last height applied. It starts at 0, so the first layout pass always sets a
     * height.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The parent is a FrameLayout, so the child's params are FrameLayout.LayoutParams.
        mLayoutParams = mChildOfContent == null ? null : (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The code uses the frame's bottom edge, not its height. For example, a 2340 px screen
        // with a 900 px keyboard gives a bottom of 1440.
        int usableHeightNow = r.bottom;
        // Acting only on a change prevents a loop, because requestLayout triggers another global
        // layout pass.
        if (usableHeightNow != mUsableHeightPrevious) {
            mLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
