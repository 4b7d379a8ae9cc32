package com.albetix.phone.views;

import com.albetix.phone.adapter.ChargeAdapter;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.dialog.RechargeMethodFragment;

class MainHomeChargeViewHolder$13$2 implements ChargeAdapter.onClickListener {
    final MainHomeChargeViewHolder$13 callback;

    final ChargeConfigBean bean;

    MainHomeChargeViewHolder$13$2(MainHomeChargeViewHolder$13 callback, ChargeConfigBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    /**
     * position indexes the same bean's charge class list the adapter was built from. It is stored
     * so updateBalanceCoin refreshes the class currently shown.
     */
    @Override
    public void onClick(int position) {
        callback.viewHolder.indexPos = position;
        callback.viewHolder.rechargeMethodFragmentView = RechargeMethodFragment.newInstance(bean.getData().getChargeClass().get(position));
        callback.viewHolder.change(callback.viewHolder.rechargeMethodFragmentView);
    }
}
