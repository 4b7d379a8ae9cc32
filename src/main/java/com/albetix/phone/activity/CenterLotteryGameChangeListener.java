/*
 * Game-change listener that, on onGameFinish, calls the static TitleBarCallback.finishActivity
 * with the TitleBarCallback instance stored at construction.
 */
package com.albetix.phone.activity;

import com.albetix.phone.dialog.GameCenterLotteryFragment;

public final class CenterLotteryGameChangeListener
    implements GameCenterLotteryFragment.GameCenterGameChangeListener
{
    public final TitleBarCallback activity;

    public CenterLotteryGameChangeListener(TitleBarCallback callback)
    {
        activity = callback;
    }

    @Override
    public final void onGameFinish()
    {
        TitleBarCallback.finishActivity(activity);
    }
}
