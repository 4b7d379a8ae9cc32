package com.albetix.phone.gamecenter;

/**
 * Paging callback for lottery results. The page and the value pass unchanged to
 * requestLotteryRecord.
 */
public final class FragmentResultLoadMoreCallback implements LotteryResultRecyclerView.Callback {
    public final BaseGameCenterPOldStyleFragment this_;

    public FragmentResultLoadMoreCallback(BaseGameCenterPOldStyleFragment fragment) {
        this.this_ = fragment;
    }

    @Override
    public final void loadMore(int page, String value) {
        BaseGameCenterPOldStyleFragment.requestLotteryRecord(this.this_, page, value);
    }
}
