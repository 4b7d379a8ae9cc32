/*
 * Gives the same tab and ViewPager linking as TabButtonGroup, for TabButtonV2 children. Children
 * are wired up only when initChildOnClick is called, not on inflation, so it can run after the
 * tabs have been added and filled in code. changePage also accepts an out-of-range position:
 * instead of selecting a tab, it unchecks them all.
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

public class TabButtonGroupV2 extends LinearLayout implements View.OnClickListener {

    public TabButtonGroupV2(Context context) {
        this(context, null);
    }

    public TabButtonGroupV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabButtonGroupV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<TabButtonV2> mList = new ArrayList<>();
    private ViewPager mViewPager;
    public int mCurPosition = 0;


    /**
     * Call this after all TabButtonV2 children are added. Until then mList is empty, so every
     * changePage call other than one for mCurPosition takes the else branch.
     */
    public void initChildOnClick() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setTag(i);
            childAt.setOnClickListener(this);
            mList.add((TabButtonV2) childAt);
        }
    }

    public void changePage(int position) {
        if (position == mCurPosition) {
            return;
        }
        // With 4 tabs, only 0 to 3 pass this check; 4 or -1 go to the else branch.
        if (position < mList.size() && position >= 0) {
            mList.get(mCurPosition).setChecked(false);
            mList.get(position).setChecked(true);
            mCurPosition = position;
            if (mViewPager != null) {
                mViewPager.setCurrentItem(position, false);
            }
        } else {
            // This branch leaves mCurPosition and the pager unchanged. A later call for that old
            // position then returns early at the first check, so every tab stays unchecked.
            for (TabButtonV2 v2 : mList) {
                v2.setChecked(false);
            }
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

    public void cancelAnim() {}

}
