/*
 * Sends each click, with the holder fixed at construction, to LiveRoomViewHolder.openRankWindow.
 */
package com.albetix.phone.views;

import android.view.View;

public final class LiveRoomEventClickListener implements View.OnClickListener {
    public final LiveRoomViewHolder holder;

    public LiveRoomEventClickListener(LiveRoomViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomViewHolder.openRankWindow(this.holder, view);
    }
}
