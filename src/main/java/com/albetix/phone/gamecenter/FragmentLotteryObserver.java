/*
 * Observer that pairs the captured fragment and LotteryLayoutManager with each emitted List and
 * hands all three to the static applyLotteryOptions.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FragmentLotteryObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;
    /**
     * Held next to the fragment so that the same layout manager instance reaches every
     * applyLotteryOptions call.
     */
    public final LotteryLayoutManager layoutManager;

    public FragmentLotteryObserver(BaseGameCenterPOldStyleFragment fragment, LotteryLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onChanged(Object t) {
        BaseGameCenterPOldStyleFragment.applyLotteryOptions(this.fragment, this.layoutManager, (List) t);
    }
}
