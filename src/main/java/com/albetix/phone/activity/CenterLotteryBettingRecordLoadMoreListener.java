/*
 * Connects the betting-record list's load-more callback to the activity: each loadMore call passes
 * its page number and limit string unchanged to the static
 * CenterLotteryBaseActivity.requestBettingRecordPage with the stored activity.
 */
package com.albetix.phone.activity;

import com.albetix.phone.gamecenter.BettingRecordRecyclerView;

public final class CenterLotteryBettingRecordLoadMoreListener
        implements BettingRecordRecyclerView.Callback
{

    public final CenterLotteryBaseActivity activity;

    public CenterLotteryBettingRecordLoadMoreListener(CenterLotteryBaseActivity centerLotteryBaseActivity) {
        activity = centerLotteryBaseActivity;
    }

    @Override
    public final void loadMore(int page, String limit)
    {
        CenterLotteryBaseActivity.requestBettingRecordPage(activity, page, limit);
    }
}
