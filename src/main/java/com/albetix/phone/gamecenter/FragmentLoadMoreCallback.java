package com.albetix.phone.gamecenter;

/**
 * Paging callback for betting records. The page and the value pass unchanged to
 * requestBettingRecord.
 */
public final class FragmentLoadMoreCallback implements BettingRecordRecyclerView.Callback {
    public final BaseGameCenterPOldStyleFragment this_;

    public FragmentLoadMoreCallback(BaseGameCenterPOldStyleFragment fragment) {
        this.this_ = fragment;
    }

    @Override
    public final void loadMore(int page, String value) {
        BaseGameCenterPOldStyleFragment.requestBettingRecord(this.this_, page, value);
    }
}
