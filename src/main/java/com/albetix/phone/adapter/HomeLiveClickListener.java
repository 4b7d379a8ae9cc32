/*
 * Click handler that holds a HomeLiveAdapter and a StringBuilder, passing both with the clicked
 * view to showNoticeDialog; the builder reference is stored exactly as passed in.
 */
package com.albetix.phone.adapter;

import android.view.View;

public final class HomeLiveClickListener implements View.OnClickListener {
    public final HomeLiveAdapter adapter;
    public final StringBuilder text;

    public HomeLiveClickListener(HomeLiveAdapter homeLiveAdapter, StringBuilder sb) {
        this.adapter = homeLiveAdapter;
        this.text = sb;
    }

    @Override
    public final void onClick(View view) {
        HomeLiveAdapter.showNoticeDialog(this.adapter, this.text, view);
    }
}
