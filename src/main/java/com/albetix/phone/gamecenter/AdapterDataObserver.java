/*
 * Bridges a LiveData source to a BaseQuickAdapter, so that each emitted value replaces the
 * adapter's whole data set through setNewData.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public final class AdapterDataObserver implements Observer {
    public final BaseQuickAdapter adapter;

    public AdapterDataObserver(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object t) {
        // The emitted value must be a List, or this cast throws ClassCastException.
        this.adapter.setNewData((List) t);
    }
}
