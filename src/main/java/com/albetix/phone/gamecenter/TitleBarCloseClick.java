/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchCloseClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarCloseClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarCloseClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchCloseClick(this.titleBar, view);
    }
}
