/*
 * Paging callback for LotteryResultRecyclerView that turns each loadMore page and string value
 * into a requestLotteryRecord call on the captured fragment.
 */
package com.albetix.phone.gamecenter;

public final class FragmentResultLoadMoreCallback implements LotteryResultRecyclerView.Callback {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentResultLoadMoreCallback(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore(int page, String value) {
        BaseGameCenterPOldStyleFragment.requestLotteryRecord(this.fragment, page, value);
    }
}
