/*
 * Routes item clicks from a BaseQuickAdapter list to MarkSixFragment.onLeftTabClick, supplying the
 * fragment and content binding captured at construction along with the adapter, clicked view and
 * position.
 */
package com.albetix.phone.gamecenter.marksix;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albetix.phone.databinding.LayoutSixMarkContentBinding;

public final class ContentItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final MarkSixFragment fragment;
    public final LayoutSixMarkContentBinding binding;

    /**
     * Both references are held for as long as the listener is, so the binding stays reachable
     * while an adapter keeps this listener.
     */
    public ContentItemClickListener(MarkSixFragment markSixFragment, LayoutSixMarkContentBinding layoutSixMarkContentBinding) {
        this.fragment = markSixFragment;
        this.binding = layoutSixMarkContentBinding;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarkSixFragment.onLeftTabClick(this.fragment, this.binding, adapter, view, position);
    }
}
