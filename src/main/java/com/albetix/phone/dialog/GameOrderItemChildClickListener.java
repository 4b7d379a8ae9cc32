package com.albetix.phone.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Adapter child-click hook that holds the fragment and hands each event, with adapter, view and
 * position, to its static handler.
 */
public final class GameOrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GameOrderDialogFragment fragment;

    public GameOrderItemChildClickListener(GameOrderDialogFragment gameOrderDialogFragment) {
        this.fragment = gameOrderDialogFragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        GameOrderDialogFragment.onOrderItemChildClick(this.fragment, baseQuickAdapter, view, i);
    }
}
