/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchLstzClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarLstzClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarLstzClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchLstzClick(this.titleBar, view);
    }
}
