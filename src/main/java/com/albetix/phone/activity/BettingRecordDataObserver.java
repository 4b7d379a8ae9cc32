/*
 * Observer that casts each emitted value to a raw List and passes it to setBetRecordData on the
 * stored BettingRecordRecyclerView; a non-null value that is not a List throws ClassCastException.
 */
package com.albetix.phone.activity;

import androidx.lifecycle.Observer;

import com.albetix.phone.gamecenter.BettingRecordRecyclerView;

import java.util.List;

public final class BettingRecordDataObserver implements Observer {
    public final BettingRecordRecyclerView recyclerView;

    public BettingRecordDataObserver(BettingRecordRecyclerView bettingRecordRecyclerView) {
        recyclerView = bettingRecordRecyclerView;
    }

    @Override
    public final void onChanged(Object betRecord) {
        recyclerView.setBetRecordData((List) betRecord);
    }
}
