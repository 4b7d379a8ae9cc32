/*
 * Click handler that remembers one adapter and the row position it was built for, and hands both
 * plus the clicked view to ChargeAdapter.invokeConvertClick.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class ChargeItemClickListener implements View.OnClickListener {
    public final ChargeAdapter adapter;
    public final int position;

    public ChargeItemClickListener(ChargeAdapter chargeAdapter, int position) {
        this.adapter = chargeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChargeAdapter.invokeConvertClick(this.adapter, this.position, view);
    }
}
