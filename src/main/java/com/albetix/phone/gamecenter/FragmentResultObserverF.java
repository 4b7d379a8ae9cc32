package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Feeds each emitted List into applyLotteryResultData. FragmentListObserverK feeds
 * applyNiuniuResultData instead.
 */
public final class FragmentResultObserverF implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentResultObserverF(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        BaseGameCenterPOldStyleFragment.applyLotteryResultData(this.fragment, (List) t);
    }
}
