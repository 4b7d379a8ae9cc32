/*
 * Runs one dice-betting table screen with 37 betting areas, each keyed by a string such as "总和_大"
 * or "单骰_6", and moves small chip views between a cup view (loGu), the areas, the player view and
 * the rebet button. updateDestInfo fills titles, odds and restored bets from mData; bet pushes
 * arrive through onLotteryBetCach and are drawn by addChip and addChipView. Settlement is a timed
 * chain through mHandler: onOpenAward posts message 4, which runs onWinnerChipsToWinArea and posts
 * 5; onWinnerChips then posts 3, which runs closeAndReadyToBegain. setGameStatus moves the screen
 * through status 0 (betting), 2 (shaking), 3 (result) and 4 (countdown), and the countdown's last
 * frame goes back to 0. The loBet views' tags count the chips that have landed in each area, chip
 * views carry their area key (or "loGu") as their tag, and betBolder tags hold the
 * LotteryOptionBean for that area.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryResultBetAdapter;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 快三
 */
public class CenterLotteryActivity1 extends CenterLotteryBaseActivity {


    /**
     * Title labels for the 18 "猜总和" areas plus betTitle22; updateDestInfo writes each option's
     * "st" text into them, and the other groups get no per-area title except 豹子_1-6.
     */
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7, betTitle8, betTitle9, betTitle10;
    /**
     * Odds labels; updateDestInfo writes "X" followed by the option's "value" field into each, for
     * example a value of 2.5 shows as "X2.5".
     */
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7, betRate8, betRate9, betRate10;
    private TextView betTitle11, betTitle12, betTitle13, betTitle14, betTitle15, betTitle16, betTitle17, betTitle18;

    /**
     * betRate11 to betRate37 continue the same odds labels, numbered in the same order as the
     * betBolder and loBet views so that index N always refers to the same area key.
     */
    private TextView betRate11, betRate12, betRate13, betRate14, betRate15, betRate16, betRate17, betRate18;
    private TextView betRate19, betRate20, betRate21;
    private TextView betRate26, betRate27, betRate28, betRate29, betRate30, betRate31;
    private TextView betRate32, betRate33, betRate34, betRate35, betRate36, betRate37;
    /**
     * Only title view outside the "猜总和" group; it is set solely when the "豹子_1-6" option is read.
     */
    private TextView betTitle22;
    private TextView betRate22, betRate23, betRate24, betRate25;
    /**
     * Clickable area containers, numbered 1 to 37 in the same order as the area keys used by every
     * switch in this class. Their tag holds the area's LotteryOptionBean, their id keys
     * betOrderList, and their background is reset to R.mipmap.an1_06 before each new round.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7, betBolder8, betBolder9, betBolder10;
    private LinearLayout betBolder11, betBolder12, betBolder13, betBolder14, betBolder15, betBolder16, betBolder17, betBolder18, betBolder19, betBolder20;
    private LinearLayout betBolder21, betBolder22, betBolder23, betBolder24, betBolder25, betBolder26, betBolder27, betBolder28, betBolder29, betBolder30;
    private LinearLayout betBolder31, betBolder32, betBolder33, betBolder34, betBolder35, betBolder36, betBolder37;

    /**
     * Horizontal list of the last draw's dice values; its adapter is replaced in showView once
     * real data exists.
     */
    private RecyclerView mLastResultView;
    /**
     * Stays null until showView succeeds, so onOpenAward and setGameStatus(3) check it before use
     * and skip the result update when it is missing.
     */
    private LotteryResultBetAdapter lastOpenResultListAdapter;
    /**
     * vDrawPlaying is the cover image that slides away in status 2 and back in status 4; vDrawBg
     * is only looked up here.
     */
    private ImageView vDrawBg, vDrawPlaying;
    /**
     * Shows the shaking animation between status 2 and status 3; main loads
     * R.mipmap.shaizi_animation into it as a GifDrawable.
     */
    private GifImageView gifGu;
    /**
     * Set when a result is being settled and cleared only at the end of the status-4 countdown;
     * while true, onOpenAward ignores further results and onLotteryBetCach defers bet pushes.
     */
    private boolean isOpening = false;

    /**
     * Chip landing targets for the 37 areas. Each tag holds an Integer count of chips that have
     * finished their flight into that area, raised in addChipView and reset to 0 by
     * closeAndReadyToBegain and onBetClear.
     */
    private View loBet1, loBet2, loBet3, loBet4, loBet5, loBet6, loBet7, loBet8, loBet9, loBet10;
    private View loBet11, loBet12, loBet13, loBet14, loBet15, loBet16, loBet17, loBet18, loBet19, loBet20;
    private View loBet21, loBet22, loBet23, loBet24, loBet25, loBet26, loBet27, loBet28, loBet29, loBet30;
    private View loBet31, loBet32, loBet33, loBet34, loBet35, loBet36, loBet37;

    /**
     * Starts empty and backs only the placeholder adapter created in main, so the list shows
     * nothing until showView builds a real one.
     */
    private ArrayList<String> mLastResultList = new ArrayList<>();//开奖结果列表

    /**
     * Selection mode values; main sets typeSelect to TYPESELECT_DX on start.
     */
    public static final int TYPESELECT_DX = 1;
    public static final int TYPESELECT_DS = 2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlottery1;
    }

    /**
     * Time in milliseconds of the last add-chip sound, used by playAddChipMusic to limit that
     * sound to once per 300 ms.
     */
    long lastPlayAddChipTime = 0;
    /**
     * Stream id returned when the shaking sound starts looping in status 2; status 3 and 4 pass it
     * to mSoundPool.stop to end the loop.
     */
    int shaiziMusic = 0;

    /**
     * Sets up the message handler, the rebet button, all 37 areas and the result list, then starts
     * the first data load. Views must all be looked up before loadData(true) runs, since the data
     * callbacks write into them.
     */
    @Override
    protected void main() {
        super.main();
        typeSelect = TYPESELECT_DX;
        // Message codes: 1 flies a chip from the player view, 2 goes to onLotteryBet, 3 resets for
        // the next round, 4 flies cup chips into winning areas and 5 returns all chips. Codes 4, 5
        // and 3 form the settlement chain, each posted about one second after the one before.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1: // 压注
                        GameChipBean chipBean = (GameChipBean) msg.obj;
                        onChipStart(chipBean);
                        break;
                    case 2: // 下注推送
                        JSONObject response = (JSONObject) msg.obj;
                        onLotteryBet(response);
                        break;
                    case 3: // 重置，准备下一局
                        closeAndReadyToBegain();
                        break;

                    case 4: // 筹码飞入中奖区域
                        ArrayList<String> winAreaList = (ArrayList<String>) msg.obj;
                        onWinnerChipsToWinArea(winAreaList);
                        // Message 5 is posted from here, one second after the chips start flying
                        // into the winning areas, so their 500 ms flight ends before onWinnerChips
                        // sends them on.
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        break;
                    case 5: // 返回中奖筹码
                        onWinnerChips();
                        break;
                }
                return true;
            }
        };

        // Every delayed step of this screen is posted through mHandler, so all of them run on the
        // main thread through mCallback.
        mHandler = new WeakRefHandler(mCallback);
        // Places the last round's bets again. Only works in status 0; other statuses make the
        // click do nothing.
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebetting is allowed only while betting is open; in statuses 2, 3 and 4 the
                // click returns at once.
                if (gameStatus != 0) return;
                betAgain = true;
                // The list is cloned before bets is cleared, so the loop can read the old bets
                // while onBetClick fills bets again.
                List<GameChipBean> _bet = (List<GameChipBean>) bets.clone();
                bets.clear();
                for (GameChipBean b : _bet) {
                    // An area key that matches no case keeps this initial loBet1 view rather than
                    // a betBolder view.
                    View betView = loBet1;
                    switch (b.getArea()) {
                        case "总和_大":
                            betView = betBolder1;
                            break;
                        case "总和_小":
                            betView = betBolder2;
                            break;
                        case "总和_单":
                            betView = betBolder3;
                            break;
                        case "总和_双":
                            betView = betBolder4;
                            break;
                        case "总和_4":
                            betView = betBolder5;
                            break;
                        case "总和_5":
                            betView = betBolder6;
                            break;
                        case "总和_6":
                            betView = betBolder7;
                            break;
                        case "总和_7":
                            betView = betBolder8;
                            break;
                        case "总和_8":
                            betView = betBolder9;
                            break;
                        case "总和_9":
                            betView = betBolder10;
                            break;
                        case "总和_10":
                            betView = betBolder11;
                            break;
                        case "总和_11":
                            betView = betBolder12;
                            break;
                        case "总和_12":
                            betView = betBolder13;
                            break;
                        case "总和_13":
                            betView = betBolder14;
                            break;
                        case "总和_14":
                            betView = betBolder15;
                            break;
                        case "总和_15":
                            betView = betBolder16;
                            break;
                        case "总和_16":
                            betView = betBolder17;
                            break;
                        case "总和_17":
                            betView = betBolder18;
                            break;
                        case "豹子_1":
                            betView = betBolder19;
                            break;
                        case "豹子_2":
                            betView = betBolder20;
                            break;
                        case "豹子_3":
                            betView = betBolder21;
                            break;
                        case "豹子_1-6":
                            betView = betBolder22;
                            break;
                        case "豹子_4":
                            betView = betBolder23;
                            break;
                        case "豹子_5":
                            betView = betBolder24;
                            break;
                        case "豹子_6":
                            betView = betBolder25;
                            break;
                        case "对子_1":
                            betView = betBolder26;
                            break;
                        case "对子_2":
                            betView = betBolder27;
                            break;
                        case "对子_3":
                            betView = betBolder28;
                            break;
                        case "对子_4":
                            betView = betBolder29;
                            break;
                        case "对子_5":
                            betView = betBolder30;
                            break;
                        case "对子_6":
                            betView = betBolder31;
                            break;
                        case "单骰_1":
                            betView = betBolder32;
                            break;
                        case "单骰_2":
                            betView = betBolder33;
                            break;
                        case "单骰_3":
                            betView = betBolder34;
                            break;
                        case "单骰_4":
                            betView = betBolder35;
                            break;
                        case "单骰_5":
                            betView = betBolder36;
                            break;
                        case "单骰_6":
                            betView = betBolder37;
                            break;
                    }
                    // Each saved bet is replayed through onBetClick with its original amount, in
                    // the order the bets were first placed.
                    onBetClick(betView, b.getAmount());
                }
            }
        });
        // The loBet, betTitle, betRate and betBolder lookups must match the numbering used in
        // every area switch: index 1 to 18 are the "总和" keys, 19 to 25 the "豹子" keys (22 being
        // 豹子_1-6), 26 to 31 "对子" and 32 to 37 "单骰".
        loBet1 = findViewById(R.id.loBet1);
        loBet2 = findViewById(R.id.loBet2);
        loBet3 = findViewById(R.id.loBet3);
        loBet4 = findViewById(R.id.loBet4);
        loBet5 = findViewById(R.id.loBet5);
        loBet6 = findViewById(R.id.loBet6);
        loBet7 = findViewById(R.id.loBet7);
        loBet8 = findViewById(R.id.loBet8);
        loBet9 = findViewById(R.id.loBet9);
        loBet10 = findViewById(R.id.loBet10);
        loBet11 = findViewById(R.id.loBet11);
        loBet12 = findViewById(R.id.loBet12);
        loBet13 = findViewById(R.id.loBet13);
        loBet14 = findViewById(R.id.loBet14);
        loBet15 = findViewById(R.id.loBet15);
        loBet16 = findViewById(R.id.loBet16);
        loBet17 = findViewById(R.id.loBet17);
        loBet18 = findViewById(R.id.loBet18);
        loBet19 = findViewById(R.id.loBet19);
        loBet20 = findViewById(R.id.loBet20);
        loBet21 = findViewById(R.id.loBet21);
        loBet22 = findViewById(R.id.loBet22);
        loBet23 = findViewById(R.id.loBet23);
        loBet24 = findViewById(R.id.loBet24);
        loBet25 = findViewById(R.id.loBet25);
        loBet26 = findViewById(R.id.loBet26);
        loBet27 = findViewById(R.id.loBet27);
        loBet28 = findViewById(R.id.loBet28);
        loBet29 = findViewById(R.id.loBet29);
        loBet30 = findViewById(R.id.loBet30);
        loBet31 = findViewById(R.id.loBet31);
        loBet32 = findViewById(R.id.loBet32);
        loBet33 = findViewById(R.id.loBet33);
        loBet34 = findViewById(R.id.loBet34);
        loBet35 = findViewById(R.id.loBet35);
        loBet36 = findViewById(R.id.loBet36);
        loBet37 = findViewById(R.id.loBet37);

        betTitle1 = findViewById(R.id.betTitle1);
        betTitle2 = findViewById(R.id.betTitle2);
        betTitle3 = findViewById(R.id.betTitle3);
        betTitle4 = findViewById(R.id.betTitle4);
        betTitle5 = findViewById(R.id.betTitle5);
        betTitle6 = findViewById(R.id.betTitle6);
        betTitle7 = findViewById(R.id.betTitle7);
        betTitle8 = findViewById(R.id.betTitle8);
        betTitle9 = findViewById(R.id.betTitle9);
        betTitle10 = findViewById(R.id.betTitle10);
        betTitle11 = findViewById(R.id.betTitle11);
        betTitle12 = findViewById(R.id.betTitle12);
        betTitle13 = findViewById(R.id.betTitle13);
        betTitle14 = findViewById(R.id.betTitle14);
        betTitle15 = findViewById(R.id.betTitle15);
        betTitle16 = findViewById(R.id.betTitle16);
        betTitle17 = findViewById(R.id.betTitle17);
        betTitle18 = findViewById(R.id.betTitle18);
        betTitle22 = findViewById(R.id.betTitle22);


        betRate1 = findViewById(R.id.betRate1);
        betRate2 = findViewById(R.id.betRate2);
        betRate3 = findViewById(R.id.betRate3);
        betRate4 = findViewById(R.id.betRate4);
        betRate5 = findViewById(R.id.betRate5);
        betRate6 = findViewById(R.id.betRate6);
        betRate7 = findViewById(R.id.betRate7);
        betRate8 = findViewById(R.id.betRate8);
        betRate9 = findViewById(R.id.betRate9);
        betRate10 = findViewById(R.id.betRate10);
        betRate11 = findViewById(R.id.betRate11);
        betRate12 = findViewById(R.id.betRate12);
        betRate13 = findViewById(R.id.betRate13);
        betRate14 = findViewById(R.id.betRate14);
        betRate15 = findViewById(R.id.betRate15);
        betRate16 = findViewById(R.id.betRate16);
        betRate17 = findViewById(R.id.betRate17);
        betRate18 = findViewById(R.id.betRate18);

        betRate19 = findViewById(R.id.betRate19);
        betRate20 = findViewById(R.id.betRate20);
        betRate21 = findViewById(R.id.betRate21);
        betRate22 = findViewById(R.id.betRate22);
        betRate23 = findViewById(R.id.betRate23);
        betRate24 = findViewById(R.id.betRate24);
        betRate25 = findViewById(R.id.betRate25);
        betRate26 = findViewById(R.id.betRate26);
        betRate27 = findViewById(R.id.betRate27);
        betRate28 = findViewById(R.id.betRate28);
        betRate29 = findViewById(R.id.betRate29);
        betRate30 = findViewById(R.id.betRate30);
        betRate31 = findViewById(R.id.betRate31);
        betRate32 = findViewById(R.id.betRate32);
        betRate33 = findViewById(R.id.betRate33);
        betRate34 = findViewById(R.id.betRate34);
        betRate35 = findViewById(R.id.betRate35);
        betRate36 = findViewById(R.id.betRate36);
        betRate37 = findViewById(R.id.betRate37);

        betBolder1 = findViewById(R.id.betBolder1);
        betBolder2 = findViewById(R.id.betBolder2);
        betBolder3 = findViewById(R.id.betBolder3);
        betBolder4 = findViewById(R.id.betBolder4);
        betBolder5 = findViewById(R.id.betBolder5);
        betBolder6 = findViewById(R.id.betBolder6);
        betBolder7 = findViewById(R.id.betBolder7);
        betBolder8 = findViewById(R.id.betBolder8);
        betBolder9 = findViewById(R.id.betBolder9);
        betBolder10 = findViewById(R.id.betBolder10);
        betBolder11 = findViewById(R.id.betBolder11);
        betBolder12 = findViewById(R.id.betBolder12);
        betBolder13 = findViewById(R.id.betBolder13);
        betBolder14 = findViewById(R.id.betBolder14);
        betBolder15 = findViewById(R.id.betBolder15);
        betBolder16 = findViewById(R.id.betBolder16);
        betBolder17 = findViewById(R.id.betBolder17);
        betBolder18 = findViewById(R.id.betBolder18);
        betBolder19 = findViewById(R.id.betBolder19);
        betBolder20 = findViewById(R.id.betBolder20);
        betBolder21 = findViewById(R.id.betBolder21);
        betBolder22 = findViewById(R.id.betBolder22);

        betBolder23 = findViewById(R.id.betBolder23);

        betBolder24 = findViewById(R.id.betBolder24);
        betBolder25 = findViewById(R.id.betBolder25);
        betBolder26 = findViewById(R.id.betBolder26);
        betBolder27 = findViewById(R.id.betBolder27);
        betBolder28 = findViewById(R.id.betBolder28);
        betBolder29 = findViewById(R.id.betBolder29);
        betBolder30 = findViewById(R.id.betBolder30);
        betBolder31 = findViewById(R.id.betBolder31);
        betBolder32 = findViewById(R.id.betBolder32);
        betBolder33 = findViewById(R.id.betBolder33);
        betBolder34 = findViewById(R.id.betBolder34);
        betBolder35 = findViewById(R.id.betBolder35);
        betBolder36 = findViewById(R.id.betBolder36);
        betBolder37 = findViewById(R.id.betBolder37);

        // Every area uses this activity as its click listener, so one onClick handles all 37
        // areas.
        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        betBolder7.setOnClickListener(this);
        betBolder8.setOnClickListener(this);
        betBolder9.setOnClickListener(this);
        betBolder10.setOnClickListener(this);
        betBolder11.setOnClickListener(this);
        betBolder12.setOnClickListener(this);
        betBolder13.setOnClickListener(this);
        betBolder14.setOnClickListener(this);
        betBolder15.setOnClickListener(this);
        betBolder16.setOnClickListener(this);
        betBolder17.setOnClickListener(this);
        betBolder18.setOnClickListener(this);
        betBolder19.setOnClickListener(this);
        betBolder20.setOnClickListener(this);
        betBolder21.setOnClickListener(this);
        betBolder22.setOnClickListener(this);
        betBolder23.setOnClickListener(this);
        betBolder24.setOnClickListener(this);
        betBolder25.setOnClickListener(this);
        betBolder26.setOnClickListener(this);
        betBolder27.setOnClickListener(this);
        betBolder28.setOnClickListener(this);
        betBolder29.setOnClickListener(this);
        betBolder30.setOnClickListener(this);
        betBolder31.setOnClickListener(this);
        betBolder32.setOnClickListener(this);
        betBolder33.setOnClickListener(this);
        betBolder34.setOnClickListener(this);
        betBolder35.setOnClickListener(this);
        betBolder36.setOnClickListener(this);
        betBolder37.setOnClickListener(this);

        vDrawBg = findViewById(R.id.vDrawBg);
        vDrawPlaying = findViewById(R.id.vDrawPlaying);
        gifGu = findViewById(R.id.gifGu);
        // If the GIF cannot be read, the IOException is swallowed and gifGu keeps whatever image
        // the layout gave it.
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.shaizi_animation);
            gifGu.setImageDrawable(gifDrawable);
        } catch (IOException e) {
        }


        // A placeholder adapter over the empty list is set first, so the RecyclerView has an
        // adapter before showView replaces it with real results.
        mLastResultView = findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LotteryResultBetAdapter placeholderAdapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
        mLastResultView.setAdapter(placeholderAdapter);

        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });


        mSealingTim = 0;//设置封盘开奖时间
        // First load; the true argument is the only difference from the loadData(false) call made
        // when the countdown ends.
        loadData(true);
    }

    /**
     * Converts an amount through AppConfig's exchangeLocalMoney with false as the second argument;
     * on any exception it returns the input unchanged, so a value of "100" that fails to convert
     * is shown as "100".
     */
    private String getCoin(String coin) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception e) {

        }

        return coin;
    }

    // 未中奖区域的筹码收回到骰盅
    private void onChipPutTheFailed(String area) {
        // Sends every chip tagged with this area to the centre of loGu, retagging each as "loGu"
        // so onWinnerChipsToWinArea can later send it to a winning area. Exceptions anywhere in
        // the lookup or animation are swallowed.
        try {
            int[] betLocation = new int[2];
            // An unknown area keeps loBet1 here, but only the chips tagged with the given key are
            // moved, so the choice of view does not decide which chips move.
            View betView = loBet1;
            switch (area) {
                case "总和_大":
                    betView = loBet1;
                    break;

                case "总和_小":
                    betView = loBet2;
                    break;

                case "总和_单":
                    betView = loBet3;
                    break;

                case "总和_双":
                    betView = loBet4;
                    break;

                case "总和_4":
                    betView = loBet5;
                    break;

                case "总和_5":
                    betView = loBet6;
                    break;

                case "总和_6":
                    betView = loBet7;
                    break;

                case "总和_7":
                    betView = loBet8;
                    break;

                case "总和_8":
                    betView = loBet9;
                    break;

                case "总和_9":
                    betView = loBet10;
                    break;

                case "总和_10":
                    betView = loBet11;
                    break;

                case "总和_11":
                    betView = loBet12;
                    break;

                case "总和_12":
                    betView = loBet13;
                    break;

                case "总和_13":
                    betView = loBet14;
                    break;

                case "总和_14":
                    betView = loBet15;
                    break;

                case "总和_15":
                    betView = loBet16;
                    break;

                case "总和_16":
                    betView = loBet17;
                    break;

                case "总和_17":
                    betView = loBet18;
                    break;

                case "豹子_1":
                    betView = loBet19;
                    break;

                case "豹子_2":
                    betView = loBet20;
                    break;

                case "豹子_3":
                    betView = loBet21;
                    break;

                case "豹子_1-6":
                    betView = loBet22;
                    break;

                case "豹子_4":
                    betView = loBet23;
                    break;

                case "豹子_5":
                    betView = loBet24;
                    break;

                case "豹子_6":
                    betView = loBet25;
                    break;

                case "对子_1":
                    betView = loBet26;
                    break;

                case "对子_2":
                    betView = loBet27;
                    break;

                case "对子_3":
                    betView = loBet28;
                    break;

                case "对子_4":
                    betView = loBet29;
                    break;

                case "对子_5":
                    betView = loBet30;
                    break;

                case "对子_6":
                    betView = loBet31;
                    break;

                case "单骰_1":
                    betView = loBet32;
                    break;

                case "单骰_2":
                    betView = loBet33;
                    break;

                case "单骰_3":
                    betView = loBet34;
                    break;

                case "单骰_4":
                    betView = loBet35;
                    break;

                case "单骰_5":
                    betView = loBet36;
                    break;

                case "单骰_6":
                    betView = loBet37;
                    break;
            }
            // betLocation is filled here but not read again; only the loGu position below feeds
            // the movement.
            betView.getLocationOnScreen(betLocation);
            int[] guLocation = new int[2];
            loGu.getLocationOnScreen(guLocation);
            int i = 0;
            // i counts every chip in chipViews, not only the matching ones, so finalI is the
            // chip's position in the whole list.
            for (View vChip : chipViews) {
                // Chip tags hold an area key from addChipView, or "loGu" after a chip has been
                // sent to the cup.
                if (vChip.getTag().equals(area)) {
                    // Retagging before the animation starts means a second call for the same area
                    // finds no chips to move, and onWinnerChipsToWinArea picks these chips up by
                    // the "loGu" tag.
                    vChip.setTag("loGu");
                    int[] srcLocation = new int[2];
                    vChip.getLocationOnScreen(srcLocation);
                    // The distance is loGu's position minus the chip's current position plus half
                    // of loGu's size, aiming at its centre. For example, loGu at x 400 and 200
                    // wide with the chip at x 100 gives 400 - 100 + 100 = 300.
                    float dXBy = guLocation[0] - srcLocation[0] + loGu.getWidth() / 2;
                    int dYBy = guLocation[1] - srcLocation[1] + loGu.getHeight() / 2;
                    int finalI = i;
                    vChip.animate().translationXBy(dXBy).translationYBy(dYBy).setDuration(500L).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            // The closing sound plays once, and only when the chip that finishes
                            // is the last one in chipViews; if the last chip belongs to a winning
                            // area, no sound plays from this method.
                            if (gamemusic && finalI == chipViews.size() - 1)
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            // The chip is hidden but stays in chipViews and in its parent;
                            // onWinnerChipsToWinArea makes it visible again when it flies out.
                            vChip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {
                        }
                    }).start();
                }
                i++;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads the "ways" array from mData and, for each of the four groups "猜总和", "猜围骰", "猜对子" and
     * "猜单骰", writes odds and titles into the matching areas, fills waysLanguageMap and redraws any
     * bets already placed. Groups with other names are skipped.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        // mData must already hold a "ways" array; showView calls this only when its first flag is
        // true.
        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject item = ways.getJSONObject(i);
            String key = item.getString("name");
            JSONArray options = item.getJSONArray("options");
            // Only the "猜总和" group sets title text and has the betmine fallback below; the other
            // three groups set only odds.
            if (key != null && key.equals("猜总和")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject info = (JSONObject) options.get(j);
                    String k = info.getString("title");
                    String title = info.getString("st");
                    // waysLanguageMap maps each area key to the label shown in tvResultTipsArea;
                    // for this group the label is the option's own "st" text.
                    waysLanguageMap.put(k, title);
                    String rate = info.getString("value");
                    String betall = info.getString("betall");
                    String betmine = info.getString("betmine");
                    JSONArray betlist = info.getJSONArray("betlist");

                    // The option is parsed again from its JSON string so each area gets its own
                    // LotteryOptionBean instance for its tag and for the copies in betOrderList.
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    // These defaults are used when k matches no case, so an unknown key in this
                    // group overwrites area 1's title, odds and tag.
                    TextView tvTitle = betTitle1;
                    TextView tvRate = betRate1;
                    View betBolder = betBolder1;
                    // An empty title skips the label update, but the restore step below still runs
                    // against the default betBolder1.
                    if (!TextUtils.isEmpty(k)) {
                        switch (k) {
                            case "总和_大":
                                tvTitle = betTitle1;
                                tvRate = betRate1;
                                betBolder = betBolder1;
                                break;

                            case "总和_小":
                                tvTitle = betTitle2;
                                tvRate = betRate2;
                                betBolder = betBolder2;
                                break;

                            case "总和_单":
                                tvTitle = betTitle3;
                                tvRate = betRate3;
                                betBolder = betBolder3;
                                break;

                            case "总和_双":
                                tvTitle = betTitle4;
                                tvRate = betRate4;
                                betBolder = betBolder4;
                                break;

                            case "总和_4":
                                tvTitle = betTitle5;
                                tvRate = betRate5;
                                betBolder = betBolder5;
                                break;

                            case "总和_5":
                                tvTitle = betTitle6;
                                tvRate = betRate6;
                                betBolder = betBolder6;
                                break;

                            case "总和_6":
                                tvTitle = betTitle7;
                                tvRate = betRate7;
                                betBolder = betBolder7;
                                break;

                            case "总和_7":
                                tvTitle = betTitle8;
                                tvRate = betRate8;
                                betBolder = betBolder8;
                                break;

                            case "总和_8":
                                tvTitle = betTitle9;
                                tvRate = betRate9;
                                betBolder = betBolder9;
                                break;

                            case "总和_9":
                                tvTitle = betTitle10;
                                tvRate = betRate10;
                                betBolder = betBolder10;
                                break;

                            case "总和_10":
                                tvTitle = betTitle11;
                                tvRate = betRate11;
                                betBolder = betBolder11;
                                break;

                            case "总和_11":
                                tvTitle = betTitle12;
                                tvRate = betRate12;
                                betBolder = betBolder12;
                                break;

                            case "总和_12":
                                tvTitle = betTitle13;
                                tvRate = betRate13;
                                betBolder = betBolder13;
                                break;

                            case "总和_13":
                                tvTitle = betTitle14;
                                tvRate = betRate14;
                                betBolder = betBolder14;
                                break;

                            case "总和_14":
                                tvTitle = betTitle15;
                                tvRate = betRate15;
                                betBolder = betBolder15;
                                break;

                            case "总和_15":
                                tvTitle = betTitle16;
                                tvRate = betRate16;
                                betBolder = betBolder16;
                                break;

                            case "总和_16":
                                tvTitle = betTitle17;
                                tvRate = betRate17;
                                betBolder = betBolder17;
                                break;

                            case "总和_17":
                                tvTitle = betTitle18;
                                tvRate = betRate18;
                                betBolder = betBolder18;
                                break;
                        }
                        tvTitle.setText(title);
                        tvRate.setText("X" + rate);
                        // The area's tag now holds this option; the shared click handling reads it
                        // from here.
                        betBolder.setTag(option);
                    }
                    // 恢复已有下注
                    if (betlist == null || betlist.isEmpty()) {
                        // When betlist is missing or empty, a non-empty betmine other than "0" is
                        // turned into a one-item list; for example betmine "50" gives ["50"], so
                        // one 50 chip is restored.
                        if (!TextUtils.isEmpty(betmine)) {
                            if (!betmine.equals("0")) {
                                betlist = JSON.parseArray("[\"" + betmine + "\"]");
                            }
                        }
                    }
                    // Each entry in betlist becomes one chip in its area and one copied option in
                    // betOrderList; Integer.valueOf throws on an entry that is not a whole number.
                    if (betlist != null) {
                        for (Object o : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(o.toString()));
                            chipBean.setArea(k);
                            // byMe is true only when betlist holds exactly one entry; for a list
                            // of three entries every restored chip is drawn with byMe false and
                            // plays no add-chip sound.
                            boolean byMe = betlist.size() - 1 == 0;
                            // Restored chips use onAddChipToOrderedArea, which places them from
                            // the cup with no flight time.
                            onAddChipToOrderedArea(chipBean, byMe);
                            // betOrderList is keyed by the area container's view id and holds one
                            // LotteryOptionBean per restored chip; the option's amount is set
                            // before each copy, so each copy keeps its own amount, for example 10
                            // and 20 for betlist [10, 20].
                            ArrayList<LotteryOptionBean> cache = betOrderList.get(betBolder.getId());
                            if (cache == null) cache = new ArrayList<>();
                            option.setAmount(Integer.valueOf(o.toString()));
                            cache.add(JSON.parseObject(JSON.toJSONString(option), LotteryOptionBean.class));
                            betOrderList.put(betBolder.getId(), cache);
                            // The confirm view is rebuilt for this area, then both confirm buttons
                            // are hidden, since restored bets are already placed and need no
                            // confirming.
                            setupConfirmView(makeConfirmView(betBolder));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (key != null && key.equals("猜围骰")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject info = (JSONObject) options.get(j);
                    String k = info.getString("title");
                    String title = info.getString("st");
                    // In the last three groups the map label is the group's "st" followed by the
                    // option's "st", while the "猜总和" group stores only the option text.
                    String t = item.getString("st");
                    String rate = info.getString("value");
                    String betall = info.getString("betall");
                    String betmine = info.getString("betmine");
                    JSONArray betlist = info.getJSONArray("betlist");
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(k, t + title);
                    TextView tvRate = betRate19;
                    View betBolder = betBolder19;
                    if (!TextUtils.isEmpty(k)) {
                        switch (k) {
                            case "豹子_1":
                                tvRate = betRate19;
                                betBolder = betBolder19;
                                break;

                            case "豹子_2":
                                tvRate = betRate20;
                                betBolder = betBolder20;
                                break;

                            case "豹子_3":
                                tvRate = betRate21;
                                betBolder = betBolder21;
                                break;

                            case "豹子_1-6":
                                tvRate = betRate22;
                                betBolder = betBolder22;
                                // betTitle22 is the one title set in this group.
                                betTitle22.setText(title);
                                break;

                            case "豹子_4":
                                tvRate = betRate23;
                                betBolder = betBolder23;
                                break;

                            case "豹子_5":
                                tvRate = betRate24;
                                betBolder = betBolder24;
                                break;

                            case "豹子_6":
                                tvRate = betRate25;
                                betBolder = betBolder25;
                                break;
                        }

                        // Odds are written even when k matches no case, in which case they land on
                        // the group's first area.
                        tvRate.setText("X" + rate);
                        betBolder.setTag(option);
                    }
                    // 恢复已有下注
                    if (betlist != null) {
                        for (Object o : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(o.toString()));
                            chipBean.setArea(k);
                            boolean byMe = betlist.size() - 1 == 0;
                            onAddChipToOrderedArea(chipBean, byMe);
                            ArrayList<LotteryOptionBean> cache = betOrderList.get(betBolder.getId());
                            if (cache == null) cache = new ArrayList<>();
                            option.setAmount(Integer.valueOf(o.toString()));
                            cache.add(JSON.parseObject(JSON.toJSONString(option), LotteryOptionBean.class));
                            betOrderList.put(betBolder.getId(), cache);
                            setupConfirmView(makeConfirmView(betBolder));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (key != null && key.equals("猜对子")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject info = (JSONObject) options.get(j);
                    String k = info.getString("title");
                    String title = info.getString("st");
                    String t = item.getString("st");
                    String rate = info.getString("value");
                    String betall = info.getString("betall");
                    String betmine = info.getString("betmine");
                    JSONArray betlist = info.getJSONArray("betlist");
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(k, t + title);
                    TextView tvRate = betRate26;
                    View betBolder = betBolder26;
                    if (!TextUtils.isEmpty(k)) {
                        switch (k) {
                            case "对子_1":
                                tvRate = betRate26;
                                betBolder = betBolder26;
                                break;

                            case "对子_2":
                                tvRate = betRate27;
                                betBolder = betBolder27;
                                break;

                            case "对子_3":
                                tvRate = betRate28;
                                betBolder = betBolder28;
                                break;

                            case "对子_4":
                                tvRate = betRate29;
                                betBolder = betBolder29;
                                break;

                            case "对子_5":
                                tvRate = betRate30;
                                betBolder = betBolder30;
                                break;

                            case "对子_6":
                                tvRate = betRate31;
                                betBolder = betBolder31;
                                break;
                        }

                        tvRate.setText("X" + rate);
                        betBolder.setTag(option);
                    }
                    // 恢复已有下注
                    if (betlist != null) {
                        for (Object o : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(o.toString()));
                            chipBean.setArea(k);
                            boolean byMe = betlist.size() - 1 == 0;
                            onAddChipToOrderedArea(chipBean, byMe);
                            ArrayList<LotteryOptionBean> cache = betOrderList.get(betBolder.getId());
                            if (cache == null) cache = new ArrayList<>();
                            option.setAmount(Integer.valueOf(o.toString()));
                            cache.add(JSON.parseObject(JSON.toJSONString(option), LotteryOptionBean.class));
                            betOrderList.put(betBolder.getId(), cache);
                            setupConfirmView(makeConfirmView(betBolder));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (key != null && key.equals("猜单骰")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject info = (JSONObject) options.get(j);
                    String k = info.getString("title");
                    String title = info.getString("st");
                    String t = item.getString("st");
                    String rate = info.getString("value");
                    String betall = info.getString("betall");
                    String betmine = info.getString("betmine");
                    JSONArray betlist = info.getJSONArray("betlist");
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(k, t + title);
                    TextView tvRate = betRate32;
                    View betBolder = betBolder32;
                    if (!TextUtils.isEmpty(k)) {
                        switch (k) {
                            case "单骰_1":
                                tvRate = betRate32;
                                betBolder = betBolder32;
                                break;

                            case "单骰_2":
                                tvRate = betRate33;
                                betBolder = betBolder33;
                                break;

                            case "单骰_3":
                                tvRate = betRate34;
                                betBolder = betBolder34;
                                break;

                            case "单骰_4":
                                tvRate = betRate35;
                                betBolder = betBolder35;
                                break;

                            case "单骰_5":
                                tvRate = betRate36;
                                betBolder = betBolder36;
                                break;

                            case "单骰_6":
                                tvRate = betRate37;
                                betBolder = betBolder37;
                                break;
                        }

                        tvRate.setText("X" + rate);
                        betBolder.setTag(option);
                    }
                    // 恢复已有下注
                    if (betlist != null) {
                        for (Object o : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(o.toString()));
                            chipBean.setArea(k);
                            boolean byMe = betlist.size() - 1 == 0;
                            onAddChipToOrderedArea(chipBean, byMe);
                            ArrayList<LotteryOptionBean> cache = betOrderList.get(betBolder.getId());
                            if (cache == null) cache = new ArrayList<>();
                            option.setAmount(Integer.valueOf(o.toString()));
                            cache.add(JSON.parseObject(JSON.toJSONString(option), LotteryOptionBean.class));
                            betOrderList.put(betBolder.getId(), cache);
                            setupConfirmView(makeConfirmView(betBolder));
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Message 1 handler: flies a chip for the given bet from vPlayer to its area over 500 ms with
     * byMe true. A null bet is ignored, and an unknown area falls back to loBet1.
     */
    private void onChipStart(GameChipBean bet) {
        if (bet == null) return;
        View btnView = loBet1;
        switch (bet.getArea()) {
            case "总和_大":
                btnView = loBet1;
                break;

            case "总和_小":
                btnView = loBet2;
                break;

            case "总和_单":
                btnView = loBet3;
                break;

            case "总和_双":
                btnView = loBet4;
                break;

            case "总和_4":
                btnView = loBet5;
                break;

            case "总和_5":
                btnView = loBet6;
                break;

            case "总和_6":
                btnView = loBet7;
                break;

            case "总和_7":
                btnView = loBet8;
                break;

            case "总和_8":
                btnView = loBet9;
                break;

            case "总和_9":
                btnView = loBet10;
                break;

            case "总和_10":
                btnView = loBet11;
                break;

            case "总和_11":
                btnView = loBet12;
                break;

            case "总和_12":
                btnView = loBet13;
                break;

            case "总和_13":
                btnView = loBet14;
                break;

            case "总和_14":
                btnView = loBet15;
                break;

            case "总和_15":
                btnView = loBet16;
                break;

            case "总和_16":
                btnView = loBet17;
                break;

            case "总和_17":
                btnView = loBet18;
                break;

            case "豹子_1":
                btnView = loBet19;
                break;

            case "豹子_2":
                btnView = loBet20;
                break;

            case "豹子_3":
                btnView = loBet21;
                break;

            case "豹子_1-6":
                btnView = loBet22;
                break;

            case "豹子_4":
                btnView = loBet23;
                break;

            case "豹子_5":
                btnView = loBet24;
                break;

            case "豹子_6":
                btnView = loBet25;
                break;

            case "对子_1":
                btnView = loBet26;
                break;

            case "对子_2":
                btnView = loBet27;
                break;

            case "对子_3":
                btnView = loBet28;
                break;

            case "对子_4":
                btnView = loBet29;
                break;

            case "对子_5":
                btnView = loBet30;
                break;

            case "对子_6":
                btnView = loBet31;
                break;

            case "单骰_1":
                btnView = loBet32;
                break;

            case "单骰_2":
                btnView = loBet33;
                break;

            case "单骰_3":
                btnView = loBet34;
                break;

            case "单骰_4":
                btnView = loBet35;
                break;

            case "单骰_5":
                btnView = loBet36;
                break;

            case "单骰_6":
                btnView = loBet37;
                break;
        }
        // A non-zero duration also adds the chip to chipViewsPreOrder inside addChipView.
        addChipView(vPlayer, btnView, bet, true, 500L);
    }

    /**
     * Settles one draw: highlights the winning areas, shows their labels, sends losing chips to
     * the cup and, one second later, posts message 4 with the list of winning areas. Results for
     * another lottery type are ignored after the balance reload.
     */
    @Override
    public void onOpenAward(JSONObject response) {
        // A second result while one is already being settled is dropped; isOpening stays true
        // until the status-4 countdown ends.
        if (isOpening) return;
        // The balance reload starts for every accepted call, including retries and results of
        // another type.
        loadBalanceData();

        // If labels are not loaded yet, the same response is retried after one second, at most
        // four times; on the fifth call it goes ahead with an empty map and the tip text shows
        // "null" for each winner.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            repeatCount++;

            // A new Handler is made on each retry, bound to the looper of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(response);
                }
            }, 1000);

            return;
        }

        // The counter is static, so resetting it here also resets it for any other instance of
        // this screen.
        repeatCount = 0;
        String lotteryType = response.getString("lotteryType");
        // getString returns null when "lotteryType" is missing, so equals would throw here.
        if (lotteryType.equals(getType())) {
            // 解析开奖结果
            String openResult = response.getString("result");
            // "result" is a comma-separated list of dice values, for example "2,4,4" gives ["2",
            // "4", "4"], which setGameStatus(3) later reads back from the adapter.
            List<String> lastResults = Arrays.asList(openResult.split(","));
            if (lastOpenResultListAdapter != null)
                lastOpenResultListAdapter.setList(lastResults);

            // Both flags are set before setGameStatus(3), which sets the result images; bet pushes
            // from now on are deferred in onLotteryBetCach.
            isFinance = true;
            isOpening = true;
            JSONArray winWays = response.getJSONArray("winWays");
            // Status 3 clears confirm views, stops the shaking sound and draws the three dice from
            // the adapter list updated just above.
            setGameStatus(3);
            StringBuilder integers = new StringBuilder();
            // Each recognised winning key adds its area container to bgViews for
            // startWinBackground and its label plus a space to the tip text; for winWays
            // ["总和_大","总和_单"] the text is both labels separated by spaces.
            for (int i = 0; i < winWays.size(); i++) {
                String way = winWays.getString(i);
                if (way.equals("总和_大")) {
                    bgViews.add(new ViewBgBean(betBolder1));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_小")) {
                    bgViews.add(new ViewBgBean(betBolder2));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_单")) {
                    bgViews.add(new ViewBgBean(betBolder3));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_双")) {
                    bgViews.add(new ViewBgBean(betBolder4));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_4")) {
                    bgViews.add(new ViewBgBean(betBolder5));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_5")) {
                    bgViews.add(new ViewBgBean(betBolder6));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_6")) {
                    bgViews.add(new ViewBgBean(betBolder7));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_7")) {
                    bgViews.add(new ViewBgBean(betBolder8));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_8")) {
                    bgViews.add(new ViewBgBean(betBolder9));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_9")) {
                    bgViews.add(new ViewBgBean(betBolder10));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_10")) {
                    bgViews.add(new ViewBgBean(betBolder11));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_11")) {
                    bgViews.add(new ViewBgBean(betBolder12));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_12")) {
                    bgViews.add(new ViewBgBean(betBolder13));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_13")) {
                    bgViews.add(new ViewBgBean(betBolder14));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_14")) {
                    bgViews.add(new ViewBgBean(betBolder15));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_15")) {
                    bgViews.add(new ViewBgBean(betBolder16));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_16")) {
                    bgViews.add(new ViewBgBean(betBolder17));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("总和_17")) {
                    bgViews.add(new ViewBgBean(betBolder18));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_1")) {
                    bgViews.add(new ViewBgBean(betBolder19));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_2")) {
                    bgViews.add(new ViewBgBean(betBolder20));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_3")) {
                    bgViews.add(new ViewBgBean(betBolder21));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_1-6")) {
                    bgViews.add(new ViewBgBean(betBolder22));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_4")) {
                    bgViews.add(new ViewBgBean(betBolder23));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_5")) {
                    bgViews.add(new ViewBgBean(betBolder24));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("豹子_6")) {
                    bgViews.add(new ViewBgBean(betBolder25));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_1")) {
                    bgViews.add(new ViewBgBean(betBolder26));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_2")) {
                    bgViews.add(new ViewBgBean(betBolder27));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_3")) {
                    bgViews.add(new ViewBgBean(betBolder28));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_4")) {
                    bgViews.add(new ViewBgBean(betBolder29));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_5")) {
                    bgViews.add(new ViewBgBean(betBolder30));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("对子_6")) {
                    bgViews.add(new ViewBgBean(betBolder31));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_1")) {
                    bgViews.add(new ViewBgBean(betBolder32));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_2")) {
                    bgViews.add(new ViewBgBean(betBolder33));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_3")) {
                    bgViews.add(new ViewBgBean(betBolder34));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_4")) {
                    bgViews.add(new ViewBgBean(betBolder35));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_5")) {
                    bgViews.add(new ViewBgBean(betBolder36));
                    integers.append(waysLanguageMap.get(way) + " ");
                } else if (way.equals("单骰_6")) {
                    bgViews.add(new ViewBgBean(betBolder37));
                    integers.append(waysLanguageMap.get(way) + " ");
                }
            }

            startWinBackground(); // 中奖背景
            // The history list is reloaded here and again in onWinnerChips.
            onLoadHistroy();// 更新记录

            // 展示中奖区域
            tvResultTipsArea.setText(integers.toString());
            // 收回未中奖区域的筹码，列表只留中奖区域
            String waysJson = winWays.toJSONString();
            // Starts with all 37 keys; each key that does not occur in winWays is removed and its
            // chips are sent back to the cup, so what remains are the winning areas only.
            ArrayList<String> winAreaList = new ArrayList<>();
            winAreaList.add("总和_大");
            winAreaList.add("总和_小");
            winAreaList.add("总和_单");
            winAreaList.add("总和_双");
            winAreaList.add("总和_4");
            winAreaList.add("总和_5");
            winAreaList.add("总和_6");
            winAreaList.add("总和_7");
            winAreaList.add("总和_8");
            winAreaList.add("总和_9");
            winAreaList.add("总和_10");
            winAreaList.add("总和_11");
            winAreaList.add("总和_12");
            winAreaList.add("总和_13");
            winAreaList.add("总和_14");
            winAreaList.add("总和_15");
            winAreaList.add("总和_16");
            winAreaList.add("总和_17");
            winAreaList.add("豹子_1");
            winAreaList.add("豹子_2");
            winAreaList.add("豹子_3");
            winAreaList.add("豹子_4");
            winAreaList.add("豹子_5");
            winAreaList.add("豹子_1-6");
            winAreaList.add("豹子_6");
            winAreaList.add("对子_1");
            winAreaList.add("对子_2");
            winAreaList.add("对子_3");
            winAreaList.add("对子_4");
            winAreaList.add("对子_5");
            winAreaList.add("对子_6");
            winAreaList.add("单骰_1");
            winAreaList.add("单骰_2");
            winAreaList.add("单骰_3");
            winAreaList.add("单骰_4");
            winAreaList.add("单骰_5");
            winAreaList.add("单骰_6");
            // The match is a substring test on the JSON text of winWays, not an element
            // comparison; quotes in the JSON keep "总和_4" from matching inside "总和_14".
            if (!waysJson.contains("总和_大")) {
                onChipPutTheFailed("总和_大");
                winAreaList.remove("总和_大");
            }
            if (!waysJson.contains("总和_小")) {
                onChipPutTheFailed("总和_小");
                winAreaList.remove("总和_小");
            }
            if (!waysJson.contains("总和_单")) {
                onChipPutTheFailed("总和_单");
                winAreaList.remove("总和_单");
            }
            if (!waysJson.contains("总和_双")) {
                onChipPutTheFailed("总和_双");
                winAreaList.remove("总和_双");
            }
            if (!waysJson.contains("总和_4")) {
                onChipPutTheFailed("总和_4");
                winAreaList.remove("总和_4");
            }
            if (!waysJson.contains("总和_5")) {
                onChipPutTheFailed("总和_5");
                winAreaList.remove("总和_5");
            }
            if (!waysJson.contains("总和_6")) {
                onChipPutTheFailed("总和_6");
                winAreaList.remove("总和_6");
            }
            if (!waysJson.contains("总和_7")) {
                onChipPutTheFailed("总和_7");
                winAreaList.remove("总和_7");
            }
            if (!waysJson.contains("总和_8")) {
                onChipPutTheFailed("总和_8");
                winAreaList.remove("总和_8");
            }
            if (!waysJson.contains("总和_9")) {
                onChipPutTheFailed("总和_9");
                winAreaList.remove("总和_9");
            }
            if (!waysJson.contains("总和_10")) {
                onChipPutTheFailed("总和_10");
                winAreaList.remove("总和_10");
            }
            if (!waysJson.contains("总和_11")) {
                onChipPutTheFailed("总和_11");
                winAreaList.remove("总和_11");
            }
            if (!waysJson.contains("总和_12")) {
                onChipPutTheFailed("总和_12");
                winAreaList.remove("总和_12");
            }
            if (!waysJson.contains("总和_13")) {
                onChipPutTheFailed("总和_13");
                winAreaList.remove("总和_13");
            }
            if (!waysJson.contains("总和_14")) {
                onChipPutTheFailed("总和_14");
                winAreaList.remove("总和_14");
            }
            if (!waysJson.contains("总和_15")) {
                onChipPutTheFailed("总和_15");
                winAreaList.remove("总和_15");
            }
            if (!waysJson.contains("总和_16")) {
                onChipPutTheFailed("总和_16");
                winAreaList.remove("总和_16");
            }
            if (!waysJson.contains("总和_17")) {
                onChipPutTheFailed("总和_17");
                winAreaList.remove("总和_17");
            }

            // "豹子_1-6" is checked against the full JSON before it is stripped out below.
            if (!waysJson.contains("豹子_1-6")) {
                onChipPutTheFailed("豹子_1-6");
                winAreaList.remove("豹子_1-6");
            }

            // Removing "豹子_1-6" first stops it from counting as "豹子_1". For winWays
            // ["豹子_1-6","豹子_2"], the full text contains "豹子_1", but the stripped text does not, so
            // 豹子_1's chips go back to the cup.
            String waysWithoutAnyTriple = waysJson.replaceAll("豹子_1-6", "");
            if (!waysWithoutAnyTriple.contains("豹子_1")) {
                onChipPutTheFailed("豹子_1");
                winAreaList.remove("豹子_1");
            }
            if (!waysWithoutAnyTriple.contains("豹子_2")) {
                onChipPutTheFailed("豹子_2");
                winAreaList.remove("豹子_2");
            }
            if (!waysWithoutAnyTriple.contains("豹子_3")) {
                onChipPutTheFailed("豹子_3");
                winAreaList.remove("豹子_3");
            }

            if (!waysWithoutAnyTriple.contains("豹子_4")) {
                onChipPutTheFailed("豹子_4");
                winAreaList.remove("豹子_4");
            }

            if (!waysWithoutAnyTriple.contains("豹子_5")) {
                onChipPutTheFailed("豹子_5");
                winAreaList.remove("豹子_5");
            }

            if (!waysWithoutAnyTriple.contains("豹子_6")) {
                onChipPutTheFailed("豹子_6");
                winAreaList.remove("豹子_6");
            }

            if (!waysWithoutAnyTriple.contains("对子_1")) {
                onChipPutTheFailed("对子_1");
                winAreaList.remove("对子_1");
            }
            if (!waysWithoutAnyTriple.contains("对子_2")) {
                onChipPutTheFailed("对子_2");
                winAreaList.remove("对子_2");
            }
            if (!waysWithoutAnyTriple.contains("对子_3")) {
                onChipPutTheFailed("对子_3");
                winAreaList.remove("对子_3");
            }

            if (!waysWithoutAnyTriple.contains("对子_4")) {
                onChipPutTheFailed("对子_4");
                winAreaList.remove("对子_4");
            }

            if (!waysWithoutAnyTriple.contains("对子_5")) {
                onChipPutTheFailed("对子_5");
                winAreaList.remove("对子_5");
            }

            if (!waysWithoutAnyTriple.contains("对子_6")) {
                onChipPutTheFailed("对子_6");
                winAreaList.remove("对子_6");
            }


            if (!waysWithoutAnyTriple.contains("单骰_1")) {
                onChipPutTheFailed("单骰_1");
                winAreaList.remove("单骰_1");
            }
            if (!waysWithoutAnyTriple.contains("单骰_2")) {
                onChipPutTheFailed("单骰_2");
                winAreaList.remove("单骰_2");
            }
            if (!waysWithoutAnyTriple.contains("单骰_3")) {
                onChipPutTheFailed("单骰_3");
                winAreaList.remove("单骰_3");
            }

            if (!waysWithoutAnyTriple.contains("单骰_4")) {
                onChipPutTheFailed("单骰_4");
                winAreaList.remove("单骰_4");
            }

            if (!waysWithoutAnyTriple.contains("单骰_5")) {
                onChipPutTheFailed("单骰_5");
                winAreaList.remove("单骰_5");
            }

            if (!waysWithoutAnyTriple.contains("单骰_6")) {
                onChipPutTheFailed("单骰_6");
                winAreaList.remove("单骰_6");
            }

            // 我是否中奖
            for (GameChipBean bet : bets) {
                // mineWin becomes true if any of the player's own bets sits on an area still in
                // winAreaList, which by now holds only winners.
                for (String value : winAreaList) {
                    if (value.equals(bet.getArea())) {
                        mineWin = true;
                        break;
                    }
                }
            }

            // winAreaList travels as the message object, so message 4 works on the same list of
            // winners.
            Message message = Message.obtain();
            message.obj = winAreaList;
            message.what = 4;
            // The one-second delay lets the 500 ms return of losing chips finish before winners
            // are redistributed.
            mHandler.sendMessageDelayed(message, 1000);
        }
    }


    /**
     * Message 5 handler: flies every chip in chipViews to vPlayer if the player won, otherwise to
     * the rebet button, removes each from its parent when it arrives and then posts message 3 to
     * reset the table one second later.
     */
    public void onWinnerChips() {
        int eachCount = chipViews.size();
        // The history reload and both record fetches run before the chips start moving.
        onLoadHistroy();
        int i = 0;
        getLotteryRecord(0);
        getBettingRecord(1);
        for (View vChip : chipViews) {
            if (i == eachCount) i = 0;
            // mineWin alone picks the destination, so all chips go to the same place, including
            // chips placed by other players.
            View dest = tvReBet;
            if (mineWin) {
                dest = vPlayer;
            }
            int[] srcLocation = new int[2];
            vChip.getLocationOnScreen(srcLocation);
            int[] destLocation = new int[2];
            dest.getLocationOnScreen(destLocation);
            int destX = destLocation[0];
            int destY = destLocation[1];

            // The move is the destination's screen position minus the chip's, so each chip ends on
            // the destination's top-left corner.
            float dXBy = destX - srcLocation[0];
            float dYBy = destY - srcLocation[1];
            int finalI = i;
            View finalVChip = vChip;
            vChip.animate().translationXBy(dXBy).translationYBy(dYBy).setDuration(500L).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // The sound plays only for the last chip in the list; eachCount was read
                    // before the loop, so it is the list size when this run started.
                    if (gamemusic && finalI == eachCount - 1)
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    // Removing the chip from its parent drops it from the layout; chipViews still
                    // holds it until closeAndReadyToBegain clears the list.
                    try {
                        if (finalVChip != null) {
                            finalVChip.setVisibility(View.GONE);
                            if ((ViewGroup) vChip.getParent() != null) {
                                ((ViewGroup) vChip.getParent()).removeView(vChip);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }
            }).start();
            i++;
        }

        // Posted without waiting for the animations, so the reset runs about one second after they
        // start and 500 ms after they finish.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * Message 4 handler: each chip tagged "loGu" gets a random key from the winner list and flies
     * to a random point inside that area. Chips left over from a draw with no winners keep the cup
     * position.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> value) {
        int valueCount = value.size();
        Random random = new Random();
        int i = 0;
        for (View vGuChip : chipViews) {
            // Only chips that onChipPutTheFailed sent to the cup are moved here; chips already in
            // winning areas stay where they are.
            if (vGuChip.getTag().equals("loGu")) {
                // The destination is drawn at random from the winner list, so chips are not tied
                // to the area they came from; with winners [总和_大, 总和_单] each cup chip lands on one
                // of the two at random.
                String strValue = value.get(random.nextInt(valueCount));

                View betView = loBet1;
                switch (strValue) {
                    case "总和_大":
                        betView = loBet1;
                        break;

                    case "总和_小":
                        betView = loBet2;
                        break;

                    case "总和_单":
                        betView = loBet3;
                        break;

                    case "总和_双":
                        betView = loBet4;
                        break;

                    case "总和_4":
                        betView = loBet5;
                        break;

                    case "总和_5":
                        betView = loBet6;
                        break;

                    case "总和_6":
                        betView = loBet7;
                        break;

                    case "总和_7":
                        betView = loBet8;
                        break;

                    case "总和_8":
                        betView = loBet9;
                        break;

                    case "总和_9":
                        betView = loBet10;
                        break;

                    case "总和_10":
                        betView = loBet11;
                        break;

                    case "总和_11":
                        betView = loBet12;
                        break;

                    case "总和_12":
                        betView = loBet13;
                        break;

                    case "总和_13":
                        betView = loBet14;
                        break;

                    case "总和_14":
                        betView = loBet15;
                        break;

                    case "总和_15":
                        betView = loBet16;
                        break;

                    case "总和_16":
                        betView = loBet17;
                        break;

                    case "总和_17":
                        betView = loBet18;
                        break;

                    case "豹子_1":
                        betView = loBet19;
                        break;

                    case "豹子_2":
                        betView = loBet20;
                        break;

                    case "豹子_3":
                        betView = loBet21;
                        break;

                    case "豹子_1-6":
                        betView = loBet22;
                        break;

                    case "豹子_4":
                        betView = loBet23;
                        break;

                    case "豹子_5":
                        betView = loBet24;
                        break;

                    case "豹子_6":
                        betView = loBet25;
                        break;

                    case "对子_1":
                        betView = loBet26;
                        break;

                    case "对子_2":
                        betView = loBet27;
                        break;

                    case "对子_3":
                        betView = loBet28;
                        break;

                    case "对子_4":
                        betView = loBet29;
                        break;

                    case "对子_5":
                        betView = loBet30;
                        break;

                    case "对子_6":
                        betView = loBet31;
                        break;

                    case "单骰_1":
                        betView = loBet32;
                        break;

                    case "单骰_2":
                        betView = loBet33;
                        break;

                    case "单骰_3":
                        betView = loBet34;
                        break;

                    case "单骰_4":
                        betView = loBet35;
                        break;

                    case "单骰_5":
                        betView = loBet36;
                        break;

                    case "单骰_6":
                        betView = loBet37;
                        break;
                }

                // The tag is the landed-chip count kept by addChipView; a null tag counts as 0.
                Integer sum = (Integer) betView.getTag();
                if (sum == null) sum = 0;
                // Areas with no landed chips and no chips reported by hasChipsInArea are skipped,
                // so a cup chip whose random pick is such an area stays in the cup.
                if (sum == 0 && !hasChipsInArea(strValue)) {
                    i++;
                    continue;
                }

                View betTarget = betView;
                int[] location = new int[2];
                betTarget.getLocationOnScreen(location);
                int[] srcLocation = new int[2];
                vGuChip.getLocationOnScreen(srcLocation);
                int destX = location[0];
                int destY = location[1];

                float dXBy = destX - srcLocation[0];
                float dYBy = destY - srcLocation[1];
                try {
                    // The random offset keeps the 24 dp chip inside the area; if the area is no
                    // wider or taller than the chip, nextInt throws and the catch leaves this chip
                    // unmoved.
                    int randomX = random.nextInt(betTarget.getWidth() - DpUtil.dp2px(24));
                    int randomY = random.nextInt(betTarget.getHeight() - DpUtil.dp2px(24));
                    int finalI = i;
                    View finalVGuChip = vGuChip;
                    vGuChip.animate().translationXBy(dXBy + randomX).translationYBy(dYBy + randomY).setDuration(500L).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animation) {
                            // The chip was hidden when it reached the cup, so it is shown again as
                            // it starts to fly out.
                            finalVGuChip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animation) {
                            // i counts every chip, including skipped ones, so the sound plays only
                            // when the last chip in chipViews is the one that moved.
                            if (gamemusic && finalI == chipViews.size() - 1)
                                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            // The balance display is refreshed after each chip lands, using the
                            // current value of balance.
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animation) {
                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            i++;
        }

    }

    /**
     * Retry count for onOpenAward; being static, it is shared by every instance of this class.
     */
    static int repeatCount = 0;

    /**
     * Handler target for message 2, which onLotteryBetCach posts while a result is being settled;
     * the body is empty.
     */
    public void onLotteryBet(JSONObject response) {
    }

    /**
     * Handles one bet push: reduces the pushed "way" text to an area key, records the user's own
     * bets in betsPreOrder and draws the chip with addChip.
     */
    @Override
    public void onLotteryBetCach(JSONObject response) {
        // While settling or opening, the push is posted as message 2 after 200 ms instead of being
        // drawn; the handler sends it to onLotteryBet.
        if (isFinance | isOpening) {
            Message message = Message.obtain();
            message.obj = response;
            message.what = 2;
            mHandler.sendMessageDelayed(message, 200);
            return;
        }

        // Pushes for another lottery type are dropped, compared with mType here rather than
        // getType().
        String lotteryType = response.getString("lotteryType");
        if (!lotteryType.equals(mType))
            return;
        String way = response.getString("way");
        // getIntValue returns 0 when "totalMoney" is missing, so such a push draws a chip of
        // amount 0.
        int money = response.getIntValue("totalMoney");
        String uid = response.getString("uid");
        GameChipBean bet = new GameChipBean();
        bet.setUid(uid);
        // The first key contained in way wins, so order matters; a way with none of these keys is
        // kept as received and later falls to the loBet1 default in the area switches.
        if (way.contains("总和_大")) {
            way = "总和_大";
        } else if (way.contains("总和_小")) {
            way = "总和_小";
        } else if (way.contains("总和_单")) {
            way = "总和_单";
        } else if (way.contains("总和_双")) {
            way = "总和_双";
        } else if (way.contains("总和_4")) {
            way = "总和_4";
        } else if (way.contains("总和_5")) {
            way = "总和_5";
        } else if (way.contains("总和_6")) {
            way = "总和_6";
        } else if (way.contains("总和_7")) {
            way = "总和_7";
        } else if (way.contains("总和_8")) {
            way = "总和_8";
        } else if (way.contains("总和_9")) {
            way = "总和_9";
        } else if (way.contains("总和_10")) {
            way = "总和_10";
        } else if (way.contains("总和_11")) {
            way = "总和_11";
        } else if (way.contains("总和_12")) {
            way = "总和_12";
        } else if (way.contains("总和_13")) {
            way = "总和_13";
        } else if (way.contains("总和_14")) {
            way = "总和_14";
        } else if (way.contains("总和_15")) {
            way = "总和_15";
        } else if (way.contains("总和_16")) {
            way = "总和_16";
        } else if (way.contains("总和_17")) {
            way = "总和_17";
        } else if (way.contains("豹子_1-6")) {
            way = "豹子_1-6";
        } else if (way.contains("豹子_1")) {
            way = "豹子_1";
        } else if (way.contains("豹子_2")) {
            way = "豹子_2";
        } else if (way.contains("豹子_3")) {
            way = "豹子_3";
        } else if (way.contains("豹子_4")) {
            way = "豹子_4";
        } else if (way.contains("豹子_5")) {
            way = "豹子_5";
        } else if (way.contains("豹子_6")) {
            way = "豹子_6";
        } else if (way.contains("对子_1")) {
            way = "对子_1";
        } else if (way.contains("对子_2")) {
            way = "对子_2";
        } else if (way.contains("对子_3")) {
            way = "对子_3";
        } else if (way.contains("对子_4")) {
            way = "对子_4";
        } else if (way.contains("对子_5")) {
            way = "对子_5";
        } else if (way.contains("对子_6")) {
            way = "对子_6";
        } else if (way.contains("单骰_1")) {
            way = "单骰_1";
        } else if (way.contains("单骰_2")) {
            way = "单骰_2";
        } else if (way.contains("单骰_3")) {
            way = "单骰_3";
        } else if (way.contains("单骰_4")) {
            way = "单骰_4";
        } else if (way.contains("单骰_5")) {
            way = "单骰_5";
        } else if (way.contains("单骰_6")) {
            way = "单骰_6";
        }
        bet.setArea(way);
        bet.setAmount(money);
        // Start index -1 is set on every pushed bet, marking chips that did not come from a chip
        // button here.
        bet.setStartViewIndex(-1);
        // Only the current user's bets go into betsPreOrder, and they switch the rebet button off
        // with setReBetStatus(false).
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(bet);
            setReBetStatus(false);
        }
        addChip(bet);
    }


    /**
     * Puts a chip straight into its area with no flight time, starting from loGu; used when
     * restoring bets in updateDestInfo. A null bet is ignored and an unknown area uses loBet1.
     */
    public void onAddChipToOrderedArea(GameChipBean bet, boolean byMe) {
        if (bet == null) return;
        View betView = loBet1;
        switch (bet.getArea()) {
            case "总和_大":
                betView = loBet1;
                break;

            case "总和_小":
                betView = loBet2;
                break;

            case "总和_单":
                betView = loBet3;
                break;

            case "总和_双":
                betView = loBet4;
                break;

            case "总和_4":
                betView = loBet5;
                break;

            case "总和_5":
                betView = loBet6;
                break;

            case "总和_6":
                betView = loBet7;
                break;

            case "总和_7":
                betView = loBet8;
                break;

            case "总和_8":
                betView = loBet9;
                break;

            case "总和_9":
                betView = loBet10;
                break;

            case "总和_10":
                betView = loBet11;
                break;

            case "总和_11":
                betView = loBet12;
                break;

            case "总和_12":
                betView = loBet13;
                break;

            case "总和_13":
                betView = loBet14;
                break;

            case "总和_14":
                betView = loBet15;
                break;

            case "总和_15":
                betView = loBet16;
                break;

            case "总和_16":
                betView = loBet17;
                break;

            case "总和_17":
                betView = loBet18;
                break;

            case "豹子_1":
                betView = loBet19;
                break;

            case "豹子_2":
                betView = loBet20;
                break;

            case "豹子_3":
                betView = loBet21;
                break;

            case "豹子_1-6":
                betView = loBet22;
                break;

            case "豹子_4":
                betView = loBet23;
                break;

            case "豹子_5":
                betView = loBet24;
                break;

            case "豹子_6":
                betView = loBet25;
                break;

            case "对子_1":
                betView = loBet26;
                break;

            case "对子_2":
                betView = loBet27;
                break;

            case "对子_3":
                betView = loBet28;
                break;

            case "对子_4":
                betView = loBet29;
                break;

            case "对子_5":
                betView = loBet30;
                break;

            case "对子_6":
                betView = loBet31;
                break;

            case "单骰_1":
                betView = loBet32;
                break;

            case "单骰_2":
                betView = loBet33;
                break;

            case "单骰_3":
                betView = loBet34;
                break;

            case "单骰_4":
                betView = loBet35;
                break;

            case "单骰_5":
                betView = loBet36;
                break;

            case "单骰_6":
                betView = loBet37;
                break;
        }

        // Duration 0 moves the chip in the same frame and keeps it out of chipViewsPreOrder.
        addChipView(loGu, betView, bet, byMe, 0);
    }


    /**
     * Plays the add-chip sound unless it already played within the last 300 ms; for example, chips
     * landing at 0, 100 and 400 ms play at 0 and 400 only.
     */
    private void playAddChipMusic() {
        long nowTime = System.currentTimeMillis();
        // The time is stored only when the sound is not throttled, so a steady stream of chips
        // every 200 ms plays at 0, 400, 800 and so on.
        if (nowTime - lastPlayAddChipTime < 300)// 300ms 内不重复播放
            return;
        lastPlayAddChipTime = nowTime;
        if (gamemusic)
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
    }

    // 压注移动动画
    public void addChipView(View srcView, View destView, GameChipBean bet, boolean byMe, long duration) {
        // Creates one 24 dp chip in loGameRoot, records it in chipViews with its area as tag and
        // animates it from srcView to a random point inside destView. Despite their names,
        // srcLocation receives destView's screen position and destLocation receives srcView's.
        int startX = 0;
        int startY = 0;
        int[] srcLocation = new int[2];
        destView.getLocationOnScreen(srcLocation);

        int[] destLocation = new int[2];
        srcView.getLocationOnScreen(destLocation);
        int targetX = srcLocation[0];
        int targetY = srcLocation[1];
        startX = destLocation[0];
        startY = destLocation[1];

        float x = targetX - startX;
        // x is the plain screen difference, while y also subtracts loGameRoot's top and its
        // grandparent's top and adds the grandparent's scroll. For example, target y 900, start y
        // 1200, loGameRoot top 50, grandparent top 100 and scroll 30 give 900 - 1200 - 50 - 100 +
        // 30 = -420.
        float y = targetY - startY - loGameRoot.getTop() - ((View) loGameRoot.getParent().getParent()).getTop() + ((View) loGameRoot.getParent().getParent()).getScrollY();

        Random random = new Random();

        // makeChipLayout builds the chip's content from the bet; its size is fixed here at 24 by
        // 24 dp.
        View chipView = makeChipLayout(bet);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        // The chip starts at srcView's own top and left, which are offsets inside srcView's
        // parent, not screen positions.
        layoutParams.topMargin = srcView.getTop();
        layoutParams.leftMargin = srcView.getLeft();
        chipView.setLayoutParams(layoutParams);
        loGameRoot.addView(chipView);
        // The tag holds the area key so onChipPutTheFailed can later find this area's chips.
        chipView.setTag(bet.getArea());
        chipViews.add(chipView);
        // Only animated chips go into chipViewsPreOrder; chips restored with duration 0 do not.
        if (duration != 0)
            chipViewsPreOrder.add(chipView);
        try {
            // The offset keeps the chip within destView; a destView no larger than 24 dp makes
            // nextInt throw, and the catch leaves the chip at its start position.
            int randomX = random.nextInt(destView.getWidth() - DpUtil.dp2px(24));
            int randomY = random.nextInt(destView.getHeight() - DpUtil.dp2px(24));
            // translationX sets an absolute offset from the layout position, unlike the
            // translationXBy moves used in settlement, which add to where the chip already is.
            chipView.animate().translationX(x + randomX).translationY(y + randomY).setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // The sound plays only for the player's own chips, throttled by
                    // playAddChipMusic.
                    if (gamemusic && byMe) playAddChipMusic();
                    // The count rises only when the flight ends, so an area whose chips are still
                    // flying still reads its old count in onWinnerChipsToWinArea.
                    Integer sum = (Integer) destView.getTag();
                    if (sum == null) sum = 0;
                    destView.setTag(sum + 1);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {
                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {
                }
            }).start();
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the last 4 results for this game type and either seeds or extends the history list,
     * then sorts it. Failures and bad JSON are ignored.
     */
    @Override
    public void onLoadHistroy() {
        // The arguments are the game type, a count of "4" and 0; only info[0] of the reply is
        // read.
        HttpUtil.getOpenAwardList(getType(), "4", 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] items = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        // The first load replaces the list and sorts with false; later loads add
                        // items and sort with true.
                        if (getHistroyList().isEmpty()) {
                            setHistroyList(items);
                            onSortRes(false);
                        } else {
                            addHistroyItem(items);
                            onSortRes(true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Places a list of bets again through onBetClick, only in status 0, clearing bets first. Bets
     * are placed in list order.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> _bet) {
        // Outside status 0 the whole list is ignored.
        if (gameStatus != 0) return;
        betAgain = true;
        // Unlike the rebet button, bets is cleared without a copy, since the bets come from the
        // argument.
        bets.clear();
        // 处理自动压注
        for (GameChipBean b : _bet) {
            View betView;
            switch (b.getArea()) {
                case "总和_大":
                    betView = betBolder1;
                    break;

                case "总和_小":
                    betView = betBolder2;
                    break;

                case "总和_单":
                    betView = betBolder3;
                    break;

                case "总和_双":
                    betView = betBolder4;
                    break;

                case "总和_4":
                    betView = betBolder5;
                    break;

                case "总和_5":
                    betView = betBolder6;
                    break;

                case "总和_6":
                    betView = betBolder7;
                    break;

                case "总和_7":
                    betView = betBolder8;
                    break;

                case "总和_8":
                    betView = betBolder9;
                    break;

                case "总和_9":
                    betView = betBolder10;
                    break;

                case "总和_10":
                    betView = betBolder11;
                    break;

                case "总和_11":
                    betView = betBolder12;
                    break;

                case "总和_12":
                    betView = betBolder13;
                    break;

                case "总和_13":
                    betView = betBolder14;
                    break;

                case "总和_14":
                    betView = betBolder15;
                    break;

                case "总和_15":
                    betView = betBolder16;
                    break;

                case "总和_16":
                    betView = betBolder17;
                    break;

                case "总和_17":
                    betView = betBolder18;
                    break;

                case "豹子_1":
                    betView = betBolder19;
                    break;

                case "豹子_2":
                    betView = betBolder20;
                    break;

                case "豹子_3":
                    betView = betBolder21;
                    break;

                case "豹子_1-6":
                    betView = betBolder22;
                    break;

                case "豹子_4":
                    betView = betBolder23;
                    break;

                case "豹子_5":
                    betView = betBolder24;
                    break;

                case "豹子_6":
                    betView = betBolder25;
                    break;

                case "对子_1":
                    betView = betBolder26;
                    break;

                case "对子_2":
                    betView = betBolder27;
                    break;

                case "对子_3":
                    betView = betBolder28;
                    break;

                case "对子_4":
                    betView = betBolder29;
                    break;

                case "对子_5":
                    betView = betBolder30;
                    break;

                case "对子_6":
                    betView = betBolder31;
                    break;

                case "单骰_1":
                    betView = betBolder32;
                    break;

                case "单骰_2":
                    betView = betBolder33;
                    break;

                case "单骰_3":
                    betView = betBolder34;
                    break;

                case "单骰_4":
                    betView = betBolder35;
                    break;

                case "单骰_5":
                    betView = betBolder36;
                    break;

                case "单骰_6":
                    betView = betBolder37;
                    break;

                // One unknown area hands itself and the bets after it to the older dialog and
                // stops. Bets placed before it in this loop stay placed.
                default:
                    // 未知区域，交给旧版本弹窗处理
                    onLotteryReBetFromOldVersionDialog(_bet.subList(_bet.indexOf(b), _bet.size()));
                    return;
            }
            // Each known area is clicked with the bet's amount, exactly as a tap on that area with
            // that chip would be.
            onBetClick(betView, b.getAmount());
        }
    }

    /**
     * Builds the result list from mData's last result and reloads history; on the first call it
     * also runs updateDestInfo to fill odds, titles and restored bets. Any exception skips the
     * rest silently.
     */
    @Override
    public void showView(boolean first) {
        // updateDestInfo runs only on the first call, so later calls refresh the result list
        // without redrawing restored chips.
        if (first) updateDestInfo();
        try {
            // parseKey reads "open_result" from the "lastResult" object; a comma-separated string
            // such as "1,3,6" becomes three list items.
            String openResult = parseKey(mData.getJSONObject("lastResult"), "open_result");
            // Wrapped in an ArrayList so the adapter receives a list it can change.
            List<String> renewList = new ArrayList<>(Arrays.asList(openResult.split(",")));
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            lastOpenResultListAdapter = new LotteryResultBetAdapter(mContext, getType(), renewList);
            mLastResultView.setAdapter(lastOpenResultListAdapter);
            // The history reload runs only when the result list was built without an exception.
            onLoadHistroy();
        } catch (Exception e) {
        }
    }

    /**
     * Switches the screen between status 0 (betting open), 2 (cover slides away and shaking
     * starts), 3 (dice result shown) and 4 (cover returns and a four-second countdown runs). Other
     * values are stored without any view change.
     */
    @Override
    public void setGameStatus(int status) {
        // Repeating the current status does nothing, so the animations and sounds of a status
        // start only once.
        if (status == gameStatus) return;
        // A late status 2 while status 3 is showing is ignored, so a result already on screen is
        // not replaced by the shaking animation.
        if (status == 2 && gameStatus == 3) {
            return;
        }
        gameStatus = status;
        switch (gameStatus) {
            // Status 0 hides the countdown and result tags, shows the start tip and the cover,
            // hides the shaking GIF and turns rebet on.
            case 0:
                loToStartGameTips.setVisibility(View.GONE);
                findViewById(R.id.loResultTags).setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                vDrawPlaying.setVisibility(View.VISIBLE);
                gifGu.setVisibility(View.GONE);
                setReBetStatus(true);
                break;
            // Status 2 turns rebet off, clears the table's chip counts, plays the close sound and
            // slides the cover up.
            case 2: {
                setReBetStatus(false);
                // onBetClear resets every area's chip count before the base class clears its own
                // bet state.
                onBetClear();
                loStartGameTips.setVisibility(View.GONE);

                if (gamemusic)
                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                AnimationSet animationSet = new AnimationSet(true);
                Animation translateAnimation = null;
                // The cover moves up by 1.5 of its own height while fading from full to no
                // opacity, both over 500 ms.
                translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(500);
                Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500);
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        vDrawPlaying.setVisibility(View.GONE);
                        // When the cover is gone, the shaking sound starts with loop -1, which
                        // SoundPool repeats until stopped; its stream id is kept so status 3 or 4
                        // can stop it.
                        if (gamemusic)
                            shaiziMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                        gifGu.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                vDrawPlaying.startAnimation(animationSet);
                break;
            }
            // Status 3 clears confirms, turns rebet off, resets betAgain and betClear, stops the
            // shaking sound, plays the opening sound and shows the three dice from the result
            // list.
            case 3:
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                loStartGameTips.setVisibility(View.GONE);
                // The pool null check keeps stop from running after onDestroy has released it.
                if (mSoundPool != null) mSoundPool.stop(shaiziMusic);
                if (gamemusic)
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
                gifGu.setVisibility(View.GONE);
                findViewById(R.id.loResultTags).setVisibility(View.VISIBLE);

                // Without an adapter, the dice images and sum are left as they were, but
                // loResultTips is still shown.
                if (lastOpenResultListAdapter != null) {
                    List<String> resultList = lastOpenResultListAdapter.getList();
                    int sum = 0;
                    // Exactly three dice are read; a list shorter than three throws here, and an
                    // entry that is not a number throws in Integer.valueOf.
                    for (int index = 0; index < 3; index++) {
                        ImageView ivResultTag = (ImageView) findViewById(R.id.loResultTags).findViewWithTag("resultTag" + index);
                        ImageView ivResultTip = loResultTips.findViewWithTag("resultTips" + index);
                        int resTag = R.mipmap.shaizi_result_1;
                        int resTip = R.mipmap.kuaisan_bg01;
                        // The sum shown is the total of the three values; for "2,4,4" it is 2 + 4
                        // + 4 = 10, with images shaizi_result_2, shaizi_result_4 and
                        // shaizi_result_4.
                        sum += Integer.valueOf(resultList.get(index));
                        switch (resultList.get(index)) {
                            case "1":
                                resTag = R.mipmap.shaizi_result_1;
                                resTip = R.mipmap.kuaisan_bg01;
                                break;
                            case "2":
                                resTag = R.mipmap.shaizi_result_2;
                                resTip = R.mipmap.kuaisan_bg02;
                                break;
                            case "3":
                                resTag = R.mipmap.shaizi_result_3;
                                resTip = R.mipmap.kuaisan_bg03;
                                break;
                            case "4":
                                resTag = R.mipmap.shaizi_result_4;
                                resTip = R.mipmap.kuaisan_bg04;
                                break;
                            case "5":
                                resTag = R.mipmap.shaizi_result_5;
                                resTip = R.mipmap.kuaisan_bg05;
                                break;
                            case "6":
                                resTag = R.mipmap.shaizi_result_6;
                                resTip = R.mipmap.kuaisan_bg06;
                                break;
                        }
                        ivResultTag.setImageResource(resTag);
                        ivResultTip.setImageResource(resTip);
                    }
                    // A value outside "1" to "6" still adds to the sum but keeps the default
                    // images set above.
                    tvResultTipsNum.setText(sum + "");
                }
                loResultTips.setVisibility(View.VISIBLE);
                break;
            // Status 4 stops the shaking sound, hides both tip panels and slides the cover back in
            // from 1.5 heights above, fading in over 500 ms.
            case 4: {
                setReBetStatus(false);
                if (mSoundPool != null) mSoundPool.stop(shaiziMusic);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                AnimationSet showSet = new AnimationSet(true);
                Animation showTranslate = null;
                // This is the status-2 motion run backwards: the cover starts 1.5 of its height
                // above and ends at its normal place.
                showTranslate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
                showTranslate.setDuration(500);
                Animation showAlpha = new AlphaAnimation(0.0f, 1.0f);
                showAlpha.setDuration(500);
                showSet.addAnimation(showTranslate);
                showSet.addAnimation(showAlpha);
                showSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once the cover is back, the coin display is set from balance and the
                        // countdown starts at "4" with a shake effect.
                        setCoin(balance);
                        vDrawPlaying.setVisibility(View.VISIBLE);
                        loToStartGameTips.setVisibility(View.VISIBLE);
                        findViewById(R.id.loResultTags).setVisibility(View.GONE);
                        tvToStartGameCountDown.setText("4");
                        CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1.0f, 16.0f, 2000L, 1);
                        // 4 秒倒计时后开始下一局
                        ValueAnimator countDown = ValueAnimator.ofInt(4, 0);
                        // A null interpolator makes the ValueAnimator run linearly, so the shown
                        // number drops by one about every second from 4 to 0.
                        countDown.setInterpolator(null);
                        countDown.setDuration(4000);
                        countDown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                int value = (Integer) animator.getAnimatedValue();
                                tvToStartGameCountDown.setText("" + value);
                                // The end of the run reloads data, clears the settlement flags and reopens
                                // betting with status 0.
                                if (value == 0 && animator.getAnimatedFraction() >= 1f) {
                                    // The guard on the animated fraction makes this run only on
                                    // the last frame, since value 0 is reached only when the run
                                    // is complete.
                                    loadData(false);
                                    isFinance = false;
                                    isOpening = false;
                                    setGameStatus(0);
                                }
                            }
                        });
                        countDown.start();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                vDrawPlaying.startAnimation(showSet);
                break;
            }
        }
    }

    /**
     * Message 3 handler: resets all 37 landed-chip counts and area backgrounds, forgets every chip
     * view and closes the cup animation, leaving the table ready for the next round.
     */
    @Override
    public void closeAndReadyToBegain() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        loBet8.setTag(0);
        loBet9.setTag(0);
        loBet10.setTag(0);
        loBet11.setTag(0);
        loBet12.setTag(0);
        loBet13.setTag(0);
        loBet14.setTag(0);
        loBet15.setTag(0);
        loBet16.setTag(0);
        loBet17.setTag(0);
        loBet18.setTag(0);
        loBet19.setTag(0);
        loBet20.setTag(0);
        loBet21.setTag(0);
        loBet22.setTag(0);
        loBet23.setTag(0);
        loBet24.setTag(0);
        loBet25.setTag(0);
        loBet26.setTag(0);
        loBet27.setTag(0);
        loBet28.setTag(0);
        loBet29.setTag(0);
        loBet30.setTag(0);
        loBet31.setTag(0);
        loBet32.setTag(0);
        loBet33.setTag(0);
        loBet34.setTag(0);
        loBet35.setTag(0);
        loBet36.setTag(0);
        loBet37.setTag(0);

        // Restores each area's normal background.
        betBolder1.setBackgroundResource(R.mipmap.an1_06);
        betBolder2.setBackgroundResource(R.mipmap.an1_06);
        betBolder3.setBackgroundResource(R.mipmap.an1_06);
        betBolder4.setBackgroundResource(R.mipmap.an1_06);
        betBolder5.setBackgroundResource(R.mipmap.an1_06);
        betBolder6.setBackgroundResource(R.mipmap.an1_06);
        betBolder7.setBackgroundResource(R.mipmap.an1_06);
        betBolder8.setBackgroundResource(R.mipmap.an1_06);
        betBolder9.setBackgroundResource(R.mipmap.an1_06);
        betBolder10.setBackgroundResource(R.mipmap.an1_06);
        betBolder11.setBackgroundResource(R.mipmap.an1_06);
        betBolder12.setBackgroundResource(R.mipmap.an1_06);
        betBolder13.setBackgroundResource(R.mipmap.an1_06);
        betBolder14.setBackgroundResource(R.mipmap.an1_06);
        betBolder15.setBackgroundResource(R.mipmap.an1_06);
        betBolder16.setBackgroundResource(R.mipmap.an1_06);
        betBolder17.setBackgroundResource(R.mipmap.an1_06);
        betBolder18.setBackgroundResource(R.mipmap.an1_06);
        betBolder19.setBackgroundResource(R.mipmap.an1_06);
        betBolder20.setBackgroundResource(R.mipmap.an1_06);
        betBolder21.setBackgroundResource(R.mipmap.an1_06);
        betBolder22.setBackgroundResource(R.mipmap.an1_06);
        betBolder23.setBackgroundResource(R.mipmap.an1_06);
        betBolder24.setBackgroundResource(R.mipmap.an1_06);
        betBolder25.setBackgroundResource(R.mipmap.an1_06);
        betBolder26.setBackgroundResource(R.mipmap.an1_06);
        betBolder27.setBackgroundResource(R.mipmap.an1_06);
        betBolder28.setBackgroundResource(R.mipmap.an1_06);
        betBolder29.setBackgroundResource(R.mipmap.an1_06);
        betBolder30.setBackgroundResource(R.mipmap.an1_06);
        betBolder31.setBackgroundResource(R.mipmap.an1_06);
        betBolder32.setBackgroundResource(R.mipmap.an1_06);
        betBolder33.setBackgroundResource(R.mipmap.an1_06);
        betBolder34.setBackgroundResource(R.mipmap.an1_06);
        betBolder35.setBackgroundResource(R.mipmap.an1_06);
        betBolder36.setBackgroundResource(R.mipmap.an1_06);
        betBolder37.setBackgroundResource(R.mipmap.an1_06);

        // Only the list is cleared here; chips were already removed from their parent when
        // onWinnerChips ended their flight.
        chipViews.clear();
        // The cup is closed after the counts and chip list are reset.
        closeShaiguBoxAnimation();
    }

    /**
     * Resets every landed-chip count to 0 before the base class clears its own bet state;
     * setGameStatus(2) calls it when betting closes.
     */
    @Override
    public void onBetClear() {
        loBet1.setTag(0);
        loBet2.setTag(0);
        loBet3.setTag(0);
        loBet4.setTag(0);
        loBet5.setTag(0);
        loBet6.setTag(0);
        loBet7.setTag(0);
        loBet8.setTag(0);
        loBet9.setTag(0);
        loBet10.setTag(0);
        loBet11.setTag(0);
        loBet12.setTag(0);
        loBet13.setTag(0);
        loBet14.setTag(0);
        loBet15.setTag(0);
        loBet16.setTag(0);
        loBet17.setTag(0);
        loBet18.setTag(0);
        loBet19.setTag(0);
        loBet20.setTag(0);
        loBet21.setTag(0);
        loBet22.setTag(0);
        loBet23.setTag(0);
        loBet24.setTag(0);
        loBet25.setTag(0);
        loBet26.setTag(0);
        loBet27.setTag(0);
        loBet28.setTag(0);
        loBet29.setTag(0);
        loBet30.setTag(0);
        loBet31.setTag(0);
        loBet32.setTag(0);
        loBet33.setTag(0);
        loBet34.setTag(0);
        loBet35.setTag(0);
        loBet36.setTag(0);
        loBet37.setTag(0);
        super.onBetClear();
    }

    /**
     * Releases the sound pool before the base class teardown.
     */
    @Override
    public void onDestroy() {
        // Turning gamemusic off first stops animation callbacks that end later from calling play
        // on the pool that is released below, since they all check gamemusic first.
        gamemusic = false;
        mSoundPool.autoPause();

        // After release the field is set to null, so only calls guarded by a null check or by
        // gamemusic may touch it afterwards.
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }

    /**
     * Creates the sound pool and loads four sounds under fixed keys that the rest of the class
     * plays by number: 1 game_addchip, 2 game_closechip, 3 game_yaogu, 4 game_opening. Any failure
     * is swallowed, leaving the pool and keys as far as they got.
     */
    @Override
    public void initMusic() {

        try {
            // At most 4 sounds play at once, on the music stream; the last argument is the source
            // quality.
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            // Each load returns a sample id, stored in soundID under the key the play calls use;
            // loading is asynchronous, so a sound played right after start may not be ready yet.
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_yaogu, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }
}
