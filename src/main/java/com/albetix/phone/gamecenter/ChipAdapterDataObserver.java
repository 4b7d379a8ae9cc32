/*
 * Observer that hands every emitted List straight to the GameChipAdapter's setNewData, which
 * replaces its current contents.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChipAdapterDataObserver implements Observer {
    public final GameChipAdapter chipAdapter;

    public ChipAdapterDataObserver(GameChipAdapter chipAdapter) {
        this.chipAdapter = chipAdapter;
    }

    @Override
    public final void onChanged(Object t) {
        // A value that is not a List fails at this cast.
        this.chipAdapter.setNewData((List) t);
    }
}
