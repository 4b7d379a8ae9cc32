package com.albetix.phone.views;

import android.view.View;

/**
 * Sends clicks to MainHomeLiveViewHolder$11.showSystemMsgDialog. text is held by reference.
 */
public final class MainHomeLiveClickListener implements View.OnClickListener {
    public final MainHomeLiveViewHolder$11 holder;
    public final StringBuilder text;

    public MainHomeLiveClickListener(MainHomeLiveViewHolder$11 refreshRunnable, StringBuilder stringBuffer) {
        this.holder = refreshRunnable;
        this.text = stringBuffer;
    }

    @Override
    public final void onClick(View view) {
        MainHomeLiveViewHolder$11.showSystemMsgDialog(this.holder, this.text, view);
    }
}
