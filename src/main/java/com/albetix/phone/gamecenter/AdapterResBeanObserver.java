/*
 * Forwards each observed LotteryResBean, together with the adapter captured at construction, to
 * the fragment's static setLastResultData helper, which receives both.
 */
package com.albetix.phone.gamecenter;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albetix.phone.bean.LotteryResBean;

public final class AdapterResBeanObserver implements Observer {
    public final BaseQuickAdapter adapter;

    public AdapterResBeanObserver(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object t) {
        // This is an unchecked cast, so the observed source must emit LotteryResBean values.
        BaseGameCenterPOldStyleFragment.setLastResultData(this.adapter, (LotteryResBean) t);
    }
}
