package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Applies each emitted List to the fragment through applyBetRecordData. Values must be Lists.
 */
public final class FragmentListObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentListObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        BaseGameCenterPOldStyleFragment.applyBetRecordData(this.fragment, (List) t);
    }
}
