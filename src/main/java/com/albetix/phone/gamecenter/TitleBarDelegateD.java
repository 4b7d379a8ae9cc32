package com.albetix.phone.gamecenter;

import android.view.View;

/**
 * Click listener that forwards the bound title bar and the clicked view to dispatchLstzClick.
 */
public final class TitleBarDelegateD implements View.OnClickListener {
    public final GameCenterTitleBar titleBar;

    public TitleBarDelegateD(GameCenterTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        GameCenterTitleBar.dispatchLstzClick(this.titleBar, view);
    }
}
