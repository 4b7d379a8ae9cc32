/*
 * Observer that passes each emitted List, together with the captured fragment, to the static
 * applyBetRecordData.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FragmentBetRecordObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentBetRecordObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The emission must be a List, or this cast throws ClassCastException.
        BaseGameCenterPOldStyleFragment.applyBetRecordData(this.fragment, (List) t);
    }
}
