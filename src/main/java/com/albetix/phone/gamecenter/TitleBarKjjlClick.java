/*
 * Click listener that forwards the clicked view, with the captured GameCenterTitleBar, to the
 * title bar's static dispatchKjjlClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarKjjlClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarKjjlClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchKjjlClick(this.titleBar, view);
    }
}
