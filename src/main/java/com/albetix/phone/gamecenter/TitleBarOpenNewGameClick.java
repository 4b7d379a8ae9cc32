/*
 * Click listener that forwards each click, with the captured GameCenterTitleBar and the view, to
 * the static dispatchOpenNewGameClick.
 */
package com.albetix.phone.gamecenter;

import android.view.View;

public final class TitleBarOpenNewGameClick implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarOpenNewGameClick(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchOpenNewGameClick(this.titleBar, view);
    }
}
