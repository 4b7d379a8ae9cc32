/*
 * Paging callback for BettingRecordRecyclerView that turns each loadMore request, with its page
 * number and string value, into a requestBettingRecord call on the captured fragment.
 */
package com.albetix.phone.gamecenter;

public final class FragmentLoadMoreCallback implements BettingRecordRecyclerView.Callback {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentLoadMoreCallback(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void loadMore(int page, String value) {
        BaseGameCenterPOldStyleFragment.requestBettingRecord(this.fragment, page, value);
    }
}
