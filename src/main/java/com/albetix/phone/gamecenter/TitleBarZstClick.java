/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchZstClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarZstClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarZstClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchZstClick(this.titleBar, view);
    }
}
