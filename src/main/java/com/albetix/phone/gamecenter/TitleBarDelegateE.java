package com.albetix.phone.gamecenter;

import android.view.View;

/**
 * Click listener that forwards the bound title bar and the clicked view to dispatchKjjlClick.
 */
public final class TitleBarDelegateE implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarDelegateE(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchKjjlClick(this.titleBar, view);
    }
}
