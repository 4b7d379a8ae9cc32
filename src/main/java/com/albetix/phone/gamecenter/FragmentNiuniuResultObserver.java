/*
 * Observer that forwards each emitted List, together with the captured fragment, to the static
 * applyNiuniuResultData.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import java.util.List;

public final class FragmentNiuniuResultObserver implements Observer {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentNiuniuResultObserver(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        // Any emission that is not a List throws at this cast.
        BaseGameCenterPOldStyleFragment.applyNiuniuResultData(this.fragment, (List) t);
    }
}
