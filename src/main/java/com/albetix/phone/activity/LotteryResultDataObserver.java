/*
 * Observer that casts each emitted value to a raw List and passes it to setLotteryData on the
 * LotteryResultRecyclerView captured at construction; a non-null value that is not a List throws
 * ClassCastException.
 */
package com.albetix.phone.activity;

import androidx.lifecycle.Observer;

import com.albetix.phone.gamecenter.LotteryResultRecyclerView;

import java.util.List;

public final class LotteryResultDataObserver
        implements Observer
{

    public final LotteryResultRecyclerView recyclerView;

    public LotteryResultDataObserver(LotteryResultRecyclerView lotteryResultRecyclerView) {
        recyclerView = lotteryResultRecyclerView;
    }

    @Override
    public final void onChanged(Object dataSimpleLotteryRecord)
    {
        recyclerView.setLotteryData((List) dataSimpleLotteryRecord);
    }
}
