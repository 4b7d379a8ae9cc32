package com.albetix.phone.adapter;

import android.view.View;

import com.albetix.phone.bean.LiveBean;

/**
 * Live entry click in HomeLiveAdapter. It forwards the captured ids and bean to
 * handleLiveItemClick.
 */
public final class HomeLiveBeanClickListener implements View.OnClickListener {
    public final HomeLiveAdapter adapter;
    public final long[] ids;
    public final LiveBean bean;

    public HomeLiveBeanClickListener(HomeLiveAdapter homeLiveAdapter, long[] ids, LiveBean liveBean) {
        this.adapter = homeLiveAdapter;
        this.ids = ids;
        this.bean = liveBean;
    }

    @Override
    public final void onClick(View view) {
        HomeLiveAdapter.handleLiveItemClick(this.adapter, this.ids, this.bean, view);
    }
}
