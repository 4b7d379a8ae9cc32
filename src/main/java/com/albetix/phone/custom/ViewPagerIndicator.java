/*
 * Builds a row of clickable page titles and keeps one of them highlighted. setTitles rebuilds the
 * row and setViewPager links an optional pager. Both finish by calling select, which restyles
 * every TextView child by its index, so either call order ends up showing the pager's current
 * page.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip above a ViewPager: one title per page, tapping a title shows its page and the
 * selected page's title is drawn bold and brighter.
 */
public class ViewPagerIndicator extends LinearLayout {

    private static final int NORMAL_COLOR = Color.parseColor("#B3FFFFFF");
    private static final int SELECTED_COLOR = Color.WHITE;

    private ViewPager mViewPager;

    public ViewPagerIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        if (titles == null) {
            return;
        }
        // This is 12 dp in pixels; at density 2.0 it gives 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The loop variable changes, so each listener captures its own effectively final copy
            // of the index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a pager, the page-change listener below calls select; without one, the
                    // tap restyles the titles directly.
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    } else {
                        select(position);
                    }
                }
            });
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Restyles the new children; an empty titles array leaves no children, so this does
        // nothing.
        select(mViewPager != null ? mViewPager.getCurrentItem() : 0);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        // Keeps the highlight in step when the page changes, whether by a swipe or by a tap on a
        // title.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                // Children are matched by index: position 2 highlights the third title, and an
                // out-of-range position leaves every title in normal style.
                boolean selected = i == position;
                tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }
}
