/*
 * Click handler bound to one ChargeOptionAdapter that routes each click, with the clicked view, to
 * handleTagClickPrimary rather than to the handleTagClick path.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class ChargeOptionSecondClickListener implements View.OnClickListener {
    public final ChargeOptionAdapter adapter;

    public ChargeOptionSecondClickListener(ChargeOptionAdapter chargeOptionAdapter) {
        this.adapter = chargeOptionAdapter;
    }

    @Override
    public final void onClick(View view) {
        ChargeOptionAdapter.handleTagClickPrimary(this.adapter, view);
    }
}
