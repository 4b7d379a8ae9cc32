/*
 * Observer that routes each emitted GameInfoBean, along with the captured fragment, to the
 * fragment's static updateGameInfo.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

public final class FragmentGameInfoObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentGameInfoObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // The observed source must emit GameInfoBean values for this cast to succeed.
        BaseGameCenterPOldStyleFragment.updateGameInfo(this.fragment, (GameInfoBean) t);
    }
}
