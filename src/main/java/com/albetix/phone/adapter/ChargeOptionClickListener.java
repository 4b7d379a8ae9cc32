/*
 * Click handler bound to one ChargeOptionAdapter; each click passes that adapter and the clicked
 * view to ChargeOptionAdapter.handleTagClick, holding no other state.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class ChargeOptionClickListener implements View.OnClickListener {
    public final ChargeOptionAdapter adapter;

    public ChargeOptionClickListener(ChargeOptionAdapter chargeOptionAdapter) {
        this.adapter = chargeOptionAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChargeOptionAdapter.handleTagClick(this.adapter, view);
    }
}
