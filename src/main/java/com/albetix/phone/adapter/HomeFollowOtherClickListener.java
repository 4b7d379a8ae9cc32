/*
 * Routes a click on a HomeFollowAdapter row to onFollowItemClick, passing the adapter, ids array
 * and LiveBean captured at construction plus the clicked view, so the handler receives the entry
 * that was tapped.
 */
package com.albetix.phone.adapter;

import android.view.View;

import com.albetix.phone.bean.LiveBean;

public final class HomeFollowOtherClickListener implements View.OnClickListener {
    public final HomeFollowAdapter adapter;
    public final long[] ids;
    public final LiveBean bean;

    public HomeFollowOtherClickListener(HomeFollowAdapter homeFollowAdapter, long[] ids, LiveBean liveBean) {
        this.adapter = homeFollowAdapter;
        this.ids = ids;
        this.bean = liveBean;
    }

    @Override
    public final void onClick(View view) {
        HomeFollowAdapter.onFollowItemClick(this.adapter, this.ids, this.bean, view);
    }
}
