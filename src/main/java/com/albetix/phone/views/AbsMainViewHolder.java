package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import com.albetix.phone.interfaces.MainAppBarLayoutListener;

/**
 * A page of the main screen (a bottom tab, or a child page of a tab). The host calls loadData
 * when the page is selected; isFirstLoadData tells a page whether this is its first load.
 */
public abstract class AbsMainViewHolder extends AbsViewHolder {

    /**
     * True until the first isFirstLoadData() call; refreshData-style callers set it again to force
     * a reload.
     */
    protected boolean mFirstLoadData = true;
    protected boolean mShowed;
    protected MainAppBarLayoutListener mAppBarLayoutListener;

    public AbsMainViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public void init() {
    }

    /**
     * Loads the page's data. Pages override it; the default loads nothing.
     */
    public void loadData() {
    }

    /**
     * Answers true once, then false until mFirstLoadData is set again.
     */
    protected boolean isFirstLoadData() {
        if (mFirstLoadData) {
            mFirstLoadData = false;
            return true;
        }
        return false;
    }

    public void setShowed(boolean showed) {
        mShowed = showed;
    }

    public boolean isShowed() {
        return mShowed;
    }

    public void setAppBarLayoutListener(MainAppBarLayoutListener appBarLayoutListener) {
        mAppBarLayoutListener = appBarLayoutListener;
    }

    /**
     * Turns pull-to-refresh of the page on or off; pages without one ignore it.
     */
    public void setCanRefresh(boolean canRefresh) {
    }

    /**
     * Reloads the balance the page shows; the pages that show one (deposit, game) have their own.
     */
    public void onBlanceNeedUpdate() {
    }

    /** The main screen is back (after a withdrawal, a bet, ...): the balance is read again. */
    public void onResume() {
        onBlanceNeedUpdate();
    }

    public void onPause() {
    }

    public void onDestroy() {
        release();
    }
}
