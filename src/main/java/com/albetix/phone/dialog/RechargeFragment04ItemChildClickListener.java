/*
 * Adapts BaseQuickAdapter item-child clicks to the static RechargeFragment04.onItemChildClicked,
 * putting the captured fragment first and passing adapter, child view and position through
 * unchanged.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RechargeFragment04ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RechargeFragment04 fragment;

    public RechargeFragment04ItemChildClickListener(RechargeFragment04 fragment) {
        this.fragment = fragment;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeFragment04.onItemChildClicked(this.fragment, adapter, view, position);
    }
}
