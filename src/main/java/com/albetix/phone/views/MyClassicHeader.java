/*
 * Refresh header built on AbsClassicRefreshView with its progress bar and arrow hidden, and every
 * refresh callback left empty, so it shows no progress or state changes while the list is pulled.
 * All constructors chain to the three-argument one, which runs init after the base class is set
 * up.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.AbsClassicRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class MyClassicHeader<T extends IIndicator> extends AbsClassicRefreshView<T> {
    public MyClassicHeader(Context context) {
        this(context, null);
    }

    public MyClassicHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyClassicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Uses the inherited progress and arrow views, so it can only run after the super constructor
     * has returned.
     */
    private void init() {
        mProgressBar.setVisibility(View.GONE);
        mArrowImageView.setVisibility(GONE);
        mArrowImageView.setImageResource(-1);

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
    }

    @Override
    public int getType() {
        return 0;
    }
}
