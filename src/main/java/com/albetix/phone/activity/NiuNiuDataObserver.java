/*
 * Observer that casts each emitted value to a raw List and passes it to setNiuNiuData, not
 * setLotteryData, on the stored LotteryResultRecyclerView; a non-null value that is not a List
 * throws ClassCastException.
 */
package com.albetix.phone.activity;

import androidx.lifecycle.Observer;

import com.albetix.phone.gamecenter.LotteryResultRecyclerView;

import java.util.List;

public final class NiuNiuDataObserver
        implements Observer
{

    public final LotteryResultRecyclerView recyclerView;

    public NiuNiuDataObserver(LotteryResultRecyclerView lotteryResultRecyclerView) {
        recyclerView = lotteryResultRecyclerView;
    }

    @Override
    public final void onChanged(Object dataSimpleLotteryRecord)
    {
        recyclerView.setNiuNiuData((List) dataSimpleLotteryRecord);
    }
}
