package com.albetix.phone.gamecenter;

import com.albetix.phone.dialog.GameCenterLotteryFragment;

/**
 * When the game finishes, calls finishHost on the BaseGameCenterPOldStyleFragment.HostFinisher instance
 * captured at construction.
 */
public final class FragmentFinishListener implements GameCenterLotteryFragment.GameCenterGameChangeListener {
    public final BaseGameCenterPOldStyleFragment.HostFinisher hostFinisher;

    public FragmentFinishListener(BaseGameCenterPOldStyleFragment.HostFinisher hostFinisher) {
        this.hostFinisher = hostFinisher;
    }

    @Override
    public final void onGameFinish() {
        BaseGameCenterPOldStyleFragment.HostFinisher.finishHost(this.hostFinisher);
    }
}
