package com.albetix.phone.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smooth scrolls run at a set speed: {@code time}
 * milliseconds per inch (larger is slower), ending with the target item at the top.
 */
public class AdjustLinearLayoutManager extends LinearLayoutManager {

    private final float mTime;

    public AdjustLinearLayoutManager(Context context, float time) {
        super(context, VERTICAL, false);
        mTime = time;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        AdjustLinearSmoothScroller scroller = new AdjustLinearSmoothScroller(recyclerView.getContext(),
                LinearSmoothScroller.SNAP_TO_START, mTime);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
