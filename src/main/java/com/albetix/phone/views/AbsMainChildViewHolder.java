package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import com.albetix.phone.interfaces.MainAppBarExpandListener;

/**
 * A child page inside a main tab's pager. The listener hears whether the page's app bar is fully
 * expanded, which is when the host allows pull-to-refresh.
 */
public abstract class AbsMainChildViewHolder extends AbsMainViewHolder {

    protected MainAppBarExpandListener mAppBarExpandListener;

    public AbsMainChildViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    public void setAppBarExpandListener(MainAppBarExpandListener appBarExpandListener) {
        mAppBarExpandListener = appBarExpandListener;
    }
}
