/*
 * Forwards each LiveData value to NiuNiuFragment.updateResult after casting it to
 * NiuNiuResultWrapper; a value of any other type throws ClassCastException.
 */
package com.albetix.phone.gamecenter.niuniu;

import androidx.lifecycle.Observer;

public final class NiuNiuResultObserver implements Observer {
    public final NiuNiuFragment fragment;

    public NiuNiuResultObserver(NiuNiuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NiuNiuFragment.updateResult(this.fragment, (NiuNiuResultWrapper) obj);
    }
}
