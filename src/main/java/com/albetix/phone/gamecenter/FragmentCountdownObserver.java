/*
 * Observer that forwards each emitted String, along with the captured fragment, to the fragment's
 * static updateCountdown.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

public final class FragmentCountdownObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentCountdownObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Any emission that is not a String throws ClassCastException here.
        BaseGameCenterPOldStyleFragment.updateCountdown(this.fragment, (String) t);
    }
}
