/*
 * Routes BaseQuickAdapter item-child clicks to the static
 * GameOrderDialogFragment.onOrderItemChildClick, putting the fragment captured at construction
 * first and passing adapter, child view and position unchanged.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GameOrderItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final GameOrderDialogFragment fragment;

    public GameOrderItemChildClickListener(GameOrderDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GameOrderDialogFragment.onOrderItemChildClick(this.fragment, adapter, view, position);
    }
}
