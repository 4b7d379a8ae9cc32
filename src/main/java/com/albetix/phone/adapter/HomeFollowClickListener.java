/*
 * Click handler for a live entry in HomeFollowAdapter: it captures the adapter, an ids array and
 * the row's LiveBean when created, and hands them plus the clicked view to onLiveItemClick.
 */
package com.albetix.phone.adapter;

import android.view.View;

import com.albetix.phone.bean.LiveBean;

public final class HomeFollowClickListener implements View.OnClickListener {
    public final HomeFollowAdapter adapter;
    public final long[] ids;
    public final LiveBean bean;

    public HomeFollowClickListener(HomeFollowAdapter homeFollowAdapter, long[] ids, LiveBean liveBean) {
        this.adapter = homeFollowAdapter;
        this.ids = ids;
        this.bean = liveBean;
    }

    @Override
    public final void onClick(View view) {
        HomeFollowAdapter.onLiveItemClick(this.adapter, this.ids, this.bean, view);
    }
}
