package com.albetix.phone.activity;

import com.albetix.phone.gamecenter.newui.GameCenterTitleBarNewUI;

/**
 * Title bar callback of the lottery screens (CenterLotteryBaseActivity): the handlers of
 * TitleBarCallback under the name the base activity uses.
 */
class CenterLotteryTitleBarCallback extends TitleBarCallback {

    CenterLotteryTitleBarCallback(CenterLotteryBaseActivity activity, GameCenterTitleBarNewUI titleBar) {
        super(activity, titleBar);
    }
}
