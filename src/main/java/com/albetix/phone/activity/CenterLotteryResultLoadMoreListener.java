/*
 * Connects the lottery-result list's load-more callback to the activity: each loadMore call passes
 * its page number and period string unchanged to the static
 * CenterLotteryBaseActivity.requestLotteryRecordPage with the stored activity.
 */
package com.albetix.phone.activity;

import com.albetix.phone.gamecenter.LotteryResultRecyclerView;

public final class CenterLotteryResultLoadMoreListener
        implements LotteryResultRecyclerView.Callback
{

    public final CenterLotteryBaseActivity activity;

    public CenterLotteryResultLoadMoreListener(CenterLotteryBaseActivity centerLotteryBaseActivity) {
        activity = centerLotteryBaseActivity;
    }

    @Override
    public final void loadMore(int page, String period)
    {
        CenterLotteryBaseActivity.requestLotteryRecordPage(activity, page, period);
    }
}
