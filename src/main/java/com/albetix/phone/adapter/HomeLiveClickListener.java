package com.albetix.phone.adapter;

import android.view.View;

/**
 * On click, passes the captured StringBuilder text to showNoticeDialog.
 */
public final class HomeLiveClickListener implements View.OnClickListener {
    public final HomeLiveAdapter2 adapter;
    public final StringBuilder text;

    public HomeLiveClickListener(HomeLiveAdapter2 homeLiveAdapter2, StringBuilder sb) {
        this.adapter = homeLiveAdapter2;
        this.text = sb;
    }

    @Override
    public final void onClick(View view) {
        HomeLiveAdapter2.showNoticeDialog(this.adapter, this.text, view);
    }
}
