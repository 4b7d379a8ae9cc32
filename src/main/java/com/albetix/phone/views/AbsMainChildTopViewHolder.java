package com.albetix.phone.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.albetix.phone.R;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.custom.RefreshView;
import com.albetix.phone.interfaces.MainAppBarExpandListener;
import com.albetix.phone.presenter.CheckLivePresenter;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A child page of a main tab that hosts the tab's shared top bar. The parent moves the top bar
 * into the selected page's top_container with addTopView and takes it out with removeTopView.
 * The page's app bar reports through the expand listener whether it is fully expanded.
 */
public abstract class AbsMainChildTopViewHolder extends AbsMainChildViewHolder {

    protected RefreshView mRefreshView;
    protected ViewGroup mTopContainer;
    protected View mTopView;
    private CheckLivePresenter mCheckLivePresenter;

    public AbsMainChildTopViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
        mTopContainer = findViewById(R.id.top_container);
        View appBar = findViewById(R.id.appBarLayout);
        if (appBar instanceof AppBarLayout) {
            ((AppBarLayout) appBar).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (mAppBarExpandListener != null) {
                        mAppBarExpandListener.onExpand(verticalOffset == 0);
                    }
                }
            });
        }
    }

    /**
     * Moves topView (taken out of any former parent) into this page's top container.
     */
    public void addTopView(View topView) {
        if (topView == null || mTopContainer == null) {
            return;
        }
        if (topView.getParent() == mTopContainer) {
            mTopView = topView;
            return;
        }
        ViewParent parent = topView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(topView);
        }
        mTopContainer.addView(topView);
        mTopView = topView;
    }

    public void removeTopView() {
        if (mTopView != null && mTopContainer != null && mTopView.getParent() == mTopContainer) {
            mTopContainer.removeView(mTopView);
        }
        mTopView = null;
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        if (mRefreshView != null) {
            mRefreshView.setRefreshEnable(canRefresh);
        }
    }

    /**
     * Opens the live room of liveBean; key names the list it came from, position its place.
     */
    protected void watchLive(LiveBean liveBean, String key, int position) {
        if (mCheckLivePresenter == null) {
            mCheckLivePresenter = new CheckLivePresenter(mContext);
        }
        mCheckLivePresenter.watchLive(liveBean, key, position);
    }
}
