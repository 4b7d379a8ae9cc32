/*
 * Click listener that forwards each click, with the captured GameCenterTitleBar and the view, to
 * the static dispatchGameCenterClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarGameCenterClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarGameCenterClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchGameCenterClick(this.titleBar, view);
    }
}
