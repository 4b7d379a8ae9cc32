package com.albetix.phone.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.albetix.phone.R;
import com.albetix.phone.activity.CountryFilterActivity;
import com.albetix.phone.activity.LiveRankActivity;
import com.albetix.phone.activity.SystemMessageActivity;
import com.albetix.phone.adapter.ViewPagerAdapter;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab (nav://homepage): a pager of the hot, follow, game and profit-rank pages under the
 * shared top bar of view_main_home. The first page loads when the tab itself is loaded; the
 * others load when they are selected.
 */
public class MainHomeViewHolder extends AbsMainParentViewHolder {

    public static final int PAGE_LIVE = 0;
    public static final int PAGE_FOLLOW = 1;
    public static final int PAGE_GAME = 2;
    public static final int PAGE_RANK = 3;

    public MainHomeViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home;
    }

    @Override
    public void init() {
        super.init();
        // The class picker overlay of this layout is closed until something opens it.
        View dismiss = findViewById(R.id.btn_dismiss);
        if (dismiss != null) {
            dismiss.setVisibility(View.GONE);
        }
        View shadow = findViewById(R.id.shadow);
        if (shadow != null) {
            shadow.setVisibility(View.GONE);
        }
        View classList = findViewById(R.id.classRecyclerView);
        if (classList != null) {
            classList.setVisibility(View.GONE);
        }

        mViewHolders = new AbsMainChildTopViewHolder[4];
        mViewHolders[PAGE_LIVE] = new MainHomeLiveViewHolder(mContext, mViewPager);
        mViewHolders[PAGE_FOLLOW] = new MainHomeFollowViewHolder(mContext, mViewPager);
        mViewHolders[PAGE_GAME] = new MainHomeGameViewHolder(mContext, mViewPager);
        mViewHolders[PAGE_RANK] = new MainHomeRankViewHolder(mContext, mViewPager);
        List<View> list = new ArrayList<>();
        for (AbsMainChildTopViewHolder vh : mViewHolders) {
            vh.setAppBarExpandListener(this::updateCanScrollAndRefresh);
            list.add(vh.getContentView());
        }
        mViewPager.setAdapter(new ViewPagerAdapter(list));
        String[] titles = {
                WordUtil.getString(R.string.main_home),
                WordUtil.getString(R.string.follow_my_follow),
                WordUtil.getString(R.string.main_game),
                WordUtil.getString(R.string.main_list_profit)
        };
        mIndicator.setTitles(titles);
        mIndicator.setViewPager(mViewPager);
        mViewHolders[PAGE_LIVE].addTopView(mTopView);
        mViewHolders[PAGE_LIVE].setShowed(true);

        View btnMsg = mTopView.findViewById(R.id.btn_msg);
        if (btnMsg != null) {
            btnMsg.setOnClickListener(v -> SystemMessageActivity.forward(mContext));
        }
        // The region picker: its live/game page (1) lists the regions the hot list learned.
        View countryFilter = mTopView.findViewById(R.id.countryfileter);
        if (countryFilter != null) {
            countryFilter.setOnClickListener(v -> mContext.startActivity(
                    new Intent(mContext, CountryFilterActivity.class).putExtra("page", 1)));
        }
        View btnRank = mTopView.findViewById(R.id.btn_rank);
        if (btnRank != null) {
            btnRank.setOnClickListener(v -> LiveRankActivity.forward(mContext));
        }
    }

    /**
     * The pager swipes, and the shown page refreshes, only while that page's app bar is expanded.
     */
    private void updateCanScrollAndRefresh(boolean canScroll) {
        if (mViewPager != null) {
            mViewPager.setCanScroll(canScroll);
            mViewHolders[mViewPager.getCurrentItem()].setCanRefresh(canScroll);
        }
    }
}
