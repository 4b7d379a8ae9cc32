/*
 * Handles the title bar taps of a lottery screen by acting on the host CenterLotteryBaseActivity.
 * Three of the taps switch among the trend, lottery-result and betting-record panels, leaving only
 * one visible, and two of them also load that panel's data. Others open the bet, rules-web or
 * game-center dialogs, switch to the old-style activity and finish the host, or close the host.
 * The music icon cycles a three-state mode, which is stored in SpUtil and echoed back to the title
 * bar through musicToggle.
 */
package com.albetix.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.dialog.GameCenterLotteryFragment;
import com.albetix.phone.dialog.MyBetFragment;
import com.albetix.phone.dialog.WebFragment;
import com.albetix.phone.gamecenter.GameCenterOldStyleActivity;
import com.albetix.phone.gamecenter.newui.GameCenterTitleBarNewUI;
import com.albetix.phone.utils.SpUtil;

import java.util.Locale;

class TitleBarCallback implements GameCenterTitleBarNewUI.ClickCallback {

    final CenterLotteryBaseActivity activity;
    final GameCenterTitleBarNewUI titleBar;

    TitleBarCallback(CenterLotteryBaseActivity centerLotteryBaseActivity, GameCenterTitleBarNewUI gameCenterTitleBarNewUI) {
        this.activity = centerLotteryBaseActivity;
        this.titleBar = gameCenterTitleBarNewUI;

    }

    private void finishHost() {
        activity.finish();
    }

    /**
     * Static entry that finishes the host of the given callback.
     */
    static void finishActivity(TitleBarCallback callback) {
        callback.finishHost();
    }

    @Override
    public void onClose() {
        finishHost();
    }

    @Override
    public void onKJJLClick() {
        // Loads the lottery records with argument 0, then shows only the result list.
        activity.getLotteryRecord(0);
        activity.findViewById(R.id.loTrend).setVisibility(View.GONE);
        activity.findViewById(R.id.rvLotteryResult).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rvBettingRecord).setVisibility(View.GONE);
    }

    @Override
    public void onloLSTZClick() {
        MyBetFragment myBetFragment = new MyBetFragment();
        myBetFragment.show(activity.getSupportFragmentManager(), "MyBetFragment");
    }

    @Override
    public void onWFSMClick() {
        WebFragment webFragment = new WebFragment();
        Bundle bundle = new Bundle();
        // The base URL with the language appended must already contain a query, since the added
        // parameters start with "&". For example, lottery type 5 adds
        // "&lotteryType=5&uid=...&token=...".
        bundle.putString("web_url", String.format(Locale.ENGLISH, "%s&lotteryType=%s&uid=%s&token=%s",
                HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, activity.getType(), AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken()));
        bundle.putBoolean("web_title_hide", false);
        webFragment.setArguments(bundle);
        webFragment.show(activity.getSupportFragmentManager(), "WebFragment");
    }

    @Override
    public void switchToOldStyle() {
        // The old-style activity receives the same lottery type, and the host finishes so the new
        // activity replaces it.
        Intent intent = new Intent(activity.getApplicationContext(), GameCenterOldStyleActivity.class);
        intent.putExtra("type", activity.getType());
        activity.startActivity(intent);
        finishHost();
    }

    @Override
    public void onTZJLClick() {
        // Loads the betting records with argument 1, then shows only the betting-record list.
        activity.getBettingRecord(1);
        activity.findViewById(R.id.loTrend).setVisibility(View.GONE);
        activity.findViewById(R.id.rvLotteryResult).setVisibility(View.GONE);
        activity.findViewById(R.id.rvBettingRecord).setVisibility(View.VISIBLE);
    }

    @Override
    public void onZSTClick() {
        activity.findViewById(R.id.loTrend).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rvLotteryResult).setVisibility(View.GONE);
        activity.findViewById(R.id.rvBettingRecord).setVisibility(View.GONE);
    }

    @Override
    public void onMusicIconClick() {
        // Cycles through 0, 1 and 2 and then back to 0; for example, from 2 it goes to 3, which
        // wraps to 0.
        activity.gamemusicControl++;
        if (activity.gamemusicControl > 2) {
            activity.gamemusicControl = 0;
        }
        switch (activity.gamemusicControl) {
            case 0:

                // Mode 0 turns music on and plays musicUrlStr when it is non-empty.
                activity.gamemusic = true;
                //自动播放音乐使用
                if (!TextUtils.isEmpty(activity.musicUrlStr) && activity.gamemusicControl != 2) {
                    activity.playMusicWithUrl(activity.musicUrlStr);
                }
                break;
            case 1:

                // Mode 1 keeps gamemusic true but pauses the player if it is playing.
                activity.gamemusic = true;
                if (activity.mPlayer != null && activity.mPlayer.isPlaying()) {
                    activity.mPlayer.pause();
                    break;
                }
                break;
            case 2:
                // Mode 2 only turns the gamemusic flag off and leaves the player alone.
                activity.gamemusic = false;
                break;
        }
        // Stored under the key "gamemusicControl", then sent to the title bar so its icon matches
        // the new mode.
        SpUtil.getInstance().setIntValue("gamemusicControl", activity.gamemusicControl);
        titleBar.musicToggle(activity.gamemusicControl);

    }

    @Override
    public void onGameCenterClick() {
        GameCenterLotteryFragment gameCenterLotteryFragment = new GameCenterLotteryFragment();
        gameCenterLotteryFragment.setType(activity.getType());
        // The listener receives this callback, which gives it access to the host activity and the
        // title bar.
        gameCenterLotteryFragment.setListener(new CenterLotteryGameChangeListener(this));

        gameCenterLotteryFragment.show(activity.getSupportFragmentManager(), "GameCenterLotteryFragment");
    }
}
