/*
 * Turns the inflated child views into a single-choice tab strip that can also drive a ViewPager.
 * After inflation each child is tagged with its index, gets this group as its click listener and
 * is added to mList in child order. A click reads the tag and passes it to changePage, which
 * unchecks the old tab, checks the new one and, once setViewPager has been called, moves the pager
 * to the same index. Every child must be a TabButton, or the cast in onFinishInflate fails.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabButtonGroup extends LinearLayout implements View.OnClickListener {

    public TabButtonGroup(Context context) {
        this(context, null);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<TabButton> mList = new ArrayList<>();
    private ViewPager mViewPager;
    /**
     * Starts at 0, so tab 0 counts as selected and changePage(0) does nothing, even though no tab
     * has been checked yet.
     */
    public int mCurPosition = 0;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            // The tag i matches the index of the same child in mList, so onClick can pass the tag
            // straight to changePage.
            childAt.setTag(i);
            childAt.setOnClickListener(this);
            mList.add((TabButton) childAt);
        }
    }

    public void changePage(int position) {
        // Tapping the tab that is already selected returns here, so nothing is re-checked and the
        // pager does not move.
        if (position == mCurPosition) {
            return;
        }
        mList.get(mCurPosition).setChecked(false);
        mList.get(position).setChecked(true);
        mCurPosition = position;
        if (mViewPager != null) {
            // Passing false switches pages without the smooth-scroll animation.
            mViewPager.setCurrentItem(position, false);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            int position = (int) tag;
            changePage(position);
        }
    }

    public void cancelAnim(){
    }
}
