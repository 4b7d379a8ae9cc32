/*
 * Observer bound to one fragment. The raw onChanged value is cast to List, so a non-List value
 * throws ClassCastException, while null is passed through to applyLotteryResultData unchanged.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Feeds each emitted List into applyLotteryResultData. FragmentNiuniuResultObserver feeds
 * applyNiuniuResultData instead.
 */
public final class FragmentLotteryResultObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentLotteryResultObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        BaseGameCenterPOldStyleFragment.applyLotteryResultData(this.fragment, (List) t);
    }
}
