/*
 * Adapts the generic item-click interface to
 * LiveReadyViewHolder.LotteryListCallback.handleLotteryItemClick, casting each item to
 * LotteryBean, which throws ClassCastException for other types, and passing the position
 * unchanged.
 */
package com.albetix.phone.views;

import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.interfaces.OnItemClickListener;

public final class LiveLotteryItemClickListener implements OnItemClickListener {
    public final LiveReadyViewHolder.LotteryListCallback holder;

    public LiveLotteryItemClickListener(LiveReadyViewHolder.LotteryListCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        LiveReadyViewHolder.LotteryListCallback.handleLotteryItemClick(this.holder, (LotteryBean) item, position);
    }
}
