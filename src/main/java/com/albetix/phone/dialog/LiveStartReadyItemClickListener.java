/*
 * Bridges OnItemClickListener callbacks for ToyListBean rows to the static
 * LiveStartReadyCommandDialog.onToyItemClick, supplying the dialog captured at construction ahead
 * of view, position and bean.
 */
package com.albetix.phone.dialog;

import android.view.View;

import com.albetix.phone.adapter.OnItemClickListener;
import com.albetix.phone.bean.ToyListBean;

public final class LiveStartReadyItemClickListener implements OnItemClickListener {
    /**
     * Receiver for every forwarded click.
     */
    public final LiveStartReadyCommandDialog dialog;

    public LiveStartReadyItemClickListener(LiveStartReadyCommandDialog dialog) {
        this.dialog = dialog;
    }

    @Override // com.albetix.phone.adapter.OnItemClickListener
    public final void onItemClick(View view, int position, ToyListBean bean) {
        LiveStartReadyCommandDialog.onToyItemClick(this.dialog, view, position, bean);
    }
}
