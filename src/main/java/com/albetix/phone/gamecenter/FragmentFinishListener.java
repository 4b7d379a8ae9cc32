package com.albetix.phone.gamecenter;

import com.albetix.phone.dialog.GameCenterLotteryFragment;

/**
 * When the game finishes, calls finishHost on the BaseGameCenterPOldStyleFragment.HostFinisher instance
 * captured at construction.
 */
public final class FragmentFinishListener implements GameCenterLotteryFragment.GameCenterGameChangeListener {
    public final BaseGameCenterPOldStyleFragment.HostFinisher fragment;

    public FragmentFinishListener(BaseGameCenterPOldStyleFragment.HostFinisher fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGameFinish() {
        BaseGameCenterPOldStyleFragment.HostFinisher.finishHost(this.fragment);
    }
}
