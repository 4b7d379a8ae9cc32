/*
 * Bridges a LiveData observer to MarkSixFragment.setupContentPager, handing it the stored fragment
 * and content binding together with each emitted value.
 */
package com.albetix.phone.gamecenter.marksix;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.databinding.LayoutSixMarkContentBinding;

public final class ContentDataObserver implements Observer {
    public final MarkSixFragment fragment;
    public final LayoutSixMarkContentBinding binding;

    public ContentDataObserver(MarkSixFragment markSixFragment, LayoutSixMarkContentBinding layoutSixMarkContentBinding) {
        this.fragment = markSixFragment;
        this.binding = layoutSixMarkContentBinding;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The emitted value is cast to JSONObject, so this observer must only watch LiveData
        // carrying JSONObject; any other type throws ClassCastException here.
        MarkSixFragment.setupContentPager(this.fragment, this.binding, (JSONObject) obj);
    }
}
