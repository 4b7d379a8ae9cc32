/*
 * Item-click callback for a GamePagerAdapter page that keeps the page's view holder and a Bundle
 * captured at creation, and forwards both, with the clicked item cast to GameClassBean and its
 * position, to Vh.handleItemClick.
 */
package com.albetix.phone.adapter;

import android.os.Bundle;

import com.albetix.phone.bean.GameClassBean;
import com.albetix.phone.interfaces.OnItemClickListener;

public final class GamePagerItemClickListener implements OnItemClickListener {
    public final GamePagerAdapter.Vh holder;
    public final Bundle bundle;

    public GamePagerItemClickListener(GamePagerAdapter.Vh vh, Bundle bundle) {
        this.holder = vh;
        this.bundle = bundle;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        GamePagerAdapter.Vh.handleItemClick(this.holder, this.bundle, (GameClassBean) item, position);
    }
}
