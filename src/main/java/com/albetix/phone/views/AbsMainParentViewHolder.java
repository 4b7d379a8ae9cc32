/*
 * Runs a main tab as a pager of child pages that share one top bar. init inflates the bar without
 * attaching it and routes page selection to onPageChanged, which takes the bar off the old page,
 * moves it into the selected page and asks that page to load. mCurrentPage remembers which page
 * holds the bar. loadData and onResume go only to the pager's current child, while release goes to
 * every child. Subclasses must fill mViewHolders before any page change, or onPageChanged does
 * nothing.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyViewPager;
import com.albetix.phone.custom.ViewPagerIndicator;

/**
 * A main tab made of a pager of child pages under one shared top bar (view_main_home_top, with
 * the page indicator). The top bar follows the selected page, and a page loads its data when it
 * is selected. Subclasses fill mViewHolders and the pager adapter in init.
 */
public abstract class AbsMainParentViewHolder extends AbsMainViewHolder {

    protected MyViewPager mViewPager;
    protected AbsMainChildTopViewHolder[] mViewHolders;
    protected ViewPagerIndicator mIndicator;
    protected View mTopView;
    /**
     * Starts at 0, the pager's first item, so the first switch away takes the bar off page 0.
     */
    private int mCurrentPage = 0;

    public AbsMainParentViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        mViewPager = findViewById(R.id.viewPager);
        ViewGroup topContainer = findViewById(R.id.top_container);
        // topContainer supplies only the layout params. The bar is attached later, into whichever
        // child page is selected.
        mTopView = LayoutInflater.from(mContext).inflate(R.layout.view_main_home_top, topContainer, false);
        mIndicator = (ViewPagerIndicator) mTopView.findViewById(R.id.indicator);
        // Keeps up to four pages on each side of the current one alive, so children keep their
        // views when the user swipes away.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
    }

    /**
     * Moves the top bar from the old page to the selected one and loads the selected page.
     */
    protected void onPageChanged(int position) {
        if (mViewHolders == null || position < 0 || position >= mViewHolders.length) {
            return;
        }
        // Skipped when the same page is chosen again, so the bar is not taken out and put back;
        // addTopView then finds it already in place. Example: going from page 0 to page 2 detaches
        // and hides page 0, then page 2 gets the bar, is marked shown and loads.
        if (mCurrentPage >= 0 && mCurrentPage < mViewHolders.length && mCurrentPage != position) {
            AbsMainChildTopViewHolder old = mViewHolders[mCurrentPage];
            if (old != null) {
                old.removeTopView();
                old.setShowed(false);
            }
        }
        mCurrentPage = position;
        AbsMainChildTopViewHolder vh = mViewHolders[position];
        if (vh != null) {
            vh.addTopView(mTopView);
            vh.setShowed(true);
            vh.loadData();
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int position) {
        if (mViewPager != null && mViewHolders != null && position >= 0 && position < mViewHolders.length) {
            // The pager reports no selection for the item it already shows, so that case calls
            // onPageChanged directly. Otherwise the page listener does it. Passing false jumps
            // without a scroll animation.
            if (mViewPager.getCurrentItem() == position) {
                onPageChanged(position);
            } else {
                mViewPager.setCurrentItem(position, false);
            }
        }
    }

    @Override
    public void loadData() {
        if (mViewHolders == null || mViewPager == null) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        if (position >= 0 && position < mViewHolders.length && mViewHolders[position] != null) {
            mViewHolders[position].loadData();
        }
    }

    @Override
    public void onResume() {
        if (mViewHolders != null && mViewPager != null) {
            int position = mViewPager.getCurrentItem();
            if (position >= 0 && position < mViewHolders.length && mViewHolders[position] != null) {
                mViewHolders[position].onResume();
            }
        }
    }

    @Override
    public void release() {
        if (mViewHolders != null) {
            for (AbsMainChildTopViewHolder vh : mViewHolders) {
                if (vh != null) {
                    vh.release();
                }
            }
        }
    }
}
