/*
 * Hosts a one-page ViewPager holding the charge view holder under a single indicator title. That
 * child's app-bar expansion decides both whether the pager can swipe and whether the child can
 * refresh.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.phone.R;
import com.albetix.phone.adapter.ViewPagerAdapter;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class MainHomeMyCoinHolder extends AbsMainParentViewHolder {

    public MainHomeMyCoinHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_near;
    }

    @Override
    public void init() {
        super.init();
        // The array order must match the pager order, because updateCanScrollAndRefresh indexes it
        // with getCurrentItem.
        mViewHolders = new AbsMainChildTopViewHolder[1];
        mViewHolders[0] = new MainHomeChargeViewHolder(mContext, mViewPager);

        List<View> list = new ArrayList<>();
        for (AbsMainChildTopViewHolder vh : mViewHolders) {
            vh.setAppBarExpandListener(this::updateCanScrollAndRefresh);
            list.add(vh.getContentView());

        }
        mViewPager.setAdapter(new ViewPagerAdapter(list));

        final String[] mKeys = {WordUtil.getString(R.string.Bet_Charge_Title)};
        mIndicator.setTitles(mKeys);
        mIndicator.setViewPager(mViewPager);
        // The shared top view is attached to the only child.
        mViewHolders[0].addTopView(mTopView);
    }

    /**
     * Applies the one flag to both pager swiping and pull-to-refresh on the visible child.
     */
    private void updateCanScrollAndRefresh(boolean canScroll) {
        if (mViewPager != null) {
            mViewPager.setCanScroll(canScroll);
            mViewHolders[mViewPager.getCurrentItem()].setCanRefresh(canScroll);
        }
    }
}
