// Stand-in for QuickSideBar's OnQuickSideBarTouchListener, written for this app.
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
