package com.albetix.phone.gamecenter;

import android.view.View;

/**
 * Click listener that forwards the bound title bar and the clicked view to dispatchCloseClick.
 */
public final class TitleBarDelegateB implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarDelegateB(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchCloseClick(this.titleBar, view);
    }
}
