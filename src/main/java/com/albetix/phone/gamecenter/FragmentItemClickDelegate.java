/*
 * Item-click listener for a BaseQuickAdapter that forwards the captured fragment, the adapter, the
 * clicked view and the position to the static onChipClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FragmentItemClickDelegate implements BaseQuickAdapter.OnItemClickListener {
    public final BaseGameCenterPOldStyleFragment fragment;

    public FragmentItemClickDelegate(BaseGameCenterPOldStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position reported by the adapter library is passed through unchanged.
        BaseGameCenterPOldStyleFragment.onChipClick(this.fragment, adapter, view, position);
    }
}
