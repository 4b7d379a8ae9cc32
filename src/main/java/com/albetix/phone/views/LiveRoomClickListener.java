/*
 * Sends each click, with the holder fixed at construction, to LiveRoomViewHolder.openLiveAdPage.
 */
package com.albetix.phone.views;

import android.view.View;

public final class LiveRoomClickListener implements View.OnClickListener {
    public final LiveRoomViewHolder holder;

    public LiveRoomClickListener(LiveRoomViewHolder liveRoomViewHolder) {
        this.holder = liveRoomViewHolder;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomViewHolder.openLiveAdPage(this.holder, view);
    }
}
