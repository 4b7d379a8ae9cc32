/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchTzjlClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarTzjlClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarTzjlClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchTzjlClick(this.titleBar, view);
    }
}
