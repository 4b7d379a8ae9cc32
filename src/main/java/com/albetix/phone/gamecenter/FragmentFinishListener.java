package com.albetix.phone.gamecenter;

import com.albetix.phone.dialog.GameCenterLotteryFragment;

/**
 * When the game finishes, calls finishHost on the BaseGameCenterPOldStyleFragment$4 instance
 * captured at construction.
 */
public final class FragmentFinishListener implements GameCenterLotteryFragment.GameCenterGameChangeListener {
    public final BaseGameCenterPOldStyleFragment$4 fragment;

    public FragmentFinishListener(BaseGameCenterPOldStyleFragment$4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGameFinish() {
        BaseGameCenterPOldStyleFragment$4.finishHost(this.fragment);
    }
}
