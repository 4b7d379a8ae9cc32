/*
 * ActionListener that, when an option is clicked, passes the captured fragment, the captured
 * LotteryOptionsAdapter and the clicked LotteryOptionBean to the static onOptionSelected.
 */
package com.albetix.phone.gamecenter;

import com.albetix.phone.bean.LotteryOptionBean;

public final class OptionsAdapterItemClick implements LotteryOptionsAdapter.ActionListener {
    public final BaseGameCenterPOldStyleFragment fragment;
    /**
     * Kept so that the fragment learns which adapter raised the selection.
     */
    public final LotteryOptionsAdapter adapter;

    public OptionsAdapterItemClick(BaseGameCenterPOldStyleFragment fragment, LotteryOptionsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(LotteryOptionBean it) {
        BaseGameCenterPOldStyleFragment.onOptionSelected(this.fragment, this.adapter, it);
    }
}
