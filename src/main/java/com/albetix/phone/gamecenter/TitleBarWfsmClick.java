/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchWfsmClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarWfsmClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarWfsmClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchWfsmClick(this.titleBar, view);
    }
}
