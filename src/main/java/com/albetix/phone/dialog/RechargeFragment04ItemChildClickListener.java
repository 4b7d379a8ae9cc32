package com.albetix.phone.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * BaseQuickAdapter child-view clicks land here; adapter, child view and position go on unchanged
 * to onItemChildClicked.
 */
public final class RechargeFragment04ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RechargeFragment04 fragment;

    public RechargeFragment04ItemChildClickListener(RechargeFragment04 rechargeFragment04) {
        this.fragment = rechargeFragment04;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        RechargeFragment04.onItemChildClicked(this.fragment, baseQuickAdapter, view, i);
    }
}
