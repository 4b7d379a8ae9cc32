/*
 * Click handler for a HomeGameAdapter live entry; the adapter, ids array and LiveBean are fixed
 * when the listener is built, and each click forwards them with the view to onLiveItemClick.
 */
package com.albetix.phone.adapter;

import android.view.View;

import com.albetix.phone.bean.LiveBean;

public final class HomeGameClickListener implements View.OnClickListener {
    public final HomeGameAdapter adapter;
    public final long[] ids;
    public final LiveBean bean;

    public HomeGameClickListener(HomeGameAdapter homeGameAdapter, long[] ids, LiveBean liveBean) {
        this.adapter = homeGameAdapter;
        this.ids = ids;
        this.bean = liveBean;
    }

    @Override
    public final void onClick(View view) {
        HomeGameAdapter.onLiveItemClick(this.adapter, this.ids, this.bean, view);
    }
}
