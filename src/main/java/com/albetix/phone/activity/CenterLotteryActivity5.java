/*
 * Runs a roulette-style betting board with 44 bet areas. Each area has a string key (点数_0 to
 * 点数_36, 点数_大, 点数_小, 颜色_红色, 颜色_黑色, 点数_1-12, 点数_13-24, 点数_25-36), and repeated switch blocks map
 * each key to a betBolder tile and a loBet drop zone. Chips are small views added to loGameRoot,
 * tagged with their area key, collected in chipViews and animated between the player avatar, the
 * areas, loGu and the rebet button. A round moves through setGameStatus: status 2 spins wheel and
 * ball endlessly, status 3 (entered from onOpenAward) slows them onto the result, and status 4
 * counts down to status 0, when betting reopens. onOpenAward then queues handler messages: losing
 * areas sweep their chips to loGu at 3600 ms, winning tiles light up at 3600 ms, the swept chips
 * spread over winning areas at 5000 ms, all chips fly off at 6000 ms and the board resets at 8000
 * ms. Bets that arrive while isFinance or isOpening is set are re-posted every 200 ms until the
 * countdown clears both flags.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class CenterLotteryActivity5 extends CenterLotteryBaseActivity {

    /**
     * Static, so every instance of this screen shares it. It counts how many times onOpenAward has
     * put itself off while waysLanguageMap is still empty. It allows at most 4 retries, and it is
     * set back to 0 once an award is processed.
     */
    static int repeatCount = 0;

    /**
     * Clickable tiles, one per area. 1 is 点数_大, 2 is 点数_小, 3 is 颜色_红色, 4 is 颜色_黑色, 5 to 7 are the
     * three dozens and 8 is 点数_0; number n uses betBolder(n+8), so 点数_17 is betBolder25.
     * updateDestInfo sets each tile's tag to its parsed LotteryOptionBean, and
     * closeAndReadyToBegain restores its default background.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7,
            betBolder8, betBolder9, betBolder10, betBolder11, betBolder12, betBolder13, betBolder14, betBolder15,
            betBolder16, betBolder17, betBolder18, betBolder19, betBolder20, betBolder21, betBolder22, betBolder23,
            betBolder24, betBolder25, betBolder26, betBolder27, betBolder28, betBolder29, betBolder30, betBolder31,
            betBolder32, betBolder33, betBolder34, betBolder35, betBolder36, betBolder37, betBolder38, betBolder39,
            betBolder40, betBolder41, betBolder42, betBolder43, betBolder44;

    /**
     * Payout labels, numbered like the betBolder tiles. updateDestInfo fills each one with "X"
     * followed by the option's value string, so a value of 35 reads X35.
     */
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7, betRate8, betRate9,
            betRate10, betRate11, betRate12, betRate13, betRate14, betRate15, betRate16, betRate17, betRate18,
            betRate19, betRate20, betRate21, betRate22, betRate23, betRate24, betRate25, betRate26, betRate27,
            betRate28, betRate29, betRate30, betRate31, betRate32, betRate33, betRate34, betRate35, betRate36,
            betRate37, betRate38, betRate39, betRate40, betRate41, betRate42, betRate43, betRate44;

    /**
     * Area titles, numbered like the betBolder tiles. updateDestInfo fills them from the option's
     * "st" field, and the same text is stored in waysLanguageMap under the option's title key.
     */
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7, betTitle8,
            betTitle9, betTitle10, betTitle11, betTitle12, betTitle13, betTitle14, betTitle15, betTitle16,
            betTitle17, betTitle18, betTitle19, betTitle20, betTitle21, betTitle22, betTitle23, betTitle24,
            betTitle25, betTitle26, betTitle27, betTitle28, betTitle29, betTitle30, betTitle31, betTitle32,
            betTitle33, betTitle34, betTitle35, betTitle36, betTitle37, betTitle38, betTitle39, betTitle40,
            betTitle41, betTitle42, betTitle43, betTitle44;

    /**
     * Drop zones, numbered like the betBolder tiles, where chip animations land. Each one's tag is
     * an Integer count of the chips that have finished arriving there. The count is reset to 0 by
     * closeAndReadyToBegain and onBetClear, raised in addChipView, and read by
     * onWinnerChipsToWinArea to skip empty areas.
     */
    private View loBet1, loBet2, loBet3, loBet4, loBet5, loBet6, loBet7, loBet8, loBet9, loBet10, loBet11,
            loBet12, loBet13, loBet14, loBet15, loBet16, loBet17, loBet18, loBet19, loBet20, loBet21, loBet22,
            loBet23, loBet24, loBet25, loBet26, loBet27, loBet28, loBet29, loBet30, loBet31, loBet32, loBet33,
            loBet34, loBet35, loBet36, loBet37, loBet38, loBet39, loBet40, loBet41, loBet42, loBet43, loBet44;

    /**
     * The large wheel in the result overlay. In status 3, mAnimatorBigZP turns it to an angle
     * derived from the winning pocket.
     */
    private View loResultTipZP;

    @Override
    protected int getLayoutId() {
        // The activity_centerlottery5 layout must contain every view id that main looks up: the 44
        // of each bet family, plus loResultTipZP, vDrawPlayingZP, vDrawPlayingBall,
        // lastRecyclerView and loGameHistorys.
        return R.layout.activity_centerlottery5;
    }

    @Override
    public void initMusic() {
        // The pool plays up to 4 streams at once. Keys 1 to 4 are used as follows: key 1 plays
        // when chips land (playAddChipMusic and onWinnerChipsToWinArea), key 2 when a sweep or
        // fly-off finishes, key 3 loops while status 2 spins and key 4 plays when status 3 begins.
        // Any exception is swallowed, so the later play calls run against whatever the pool holds
        // at that point.
        try {
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_zp_begain, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_zp_finish, 1));
        } catch (Exception e) {
        }
    }


    @Override
    public void main() {
        super.main();
        // Message codes: 2 retries a deferred bet, 3 resets the board, 4 moves lost chips to
        // winning areas and chains 5 after 1000 ms, 5 sends all chips off, 9 highlights winning
        // areas, 11 sweeps one losing area. Returning true marks every message as handled,
        // including codes with no case here.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // Code 2 comes only from onLotteryBetCach, which re-posts its own JSON while a
                    // settlement is running, so this case retries the same bet 200 ms later.
                    case 2:
                        onLotteryBetCach((JSONObject) msg.obj);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;
                    // Code 4 carries the list of winning keys built in onOpenAward. The extra 1000
                    // ms before code 5 gives the 500 ms spread animation time to finish before
                    // every chip flies off.
                    case 4:
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                    // Code 9 arrives 3600 ms after onOpenAward, when the wheel animations started
                    // with status 3 have finished slowing down. Its payload is the raw winWays
                    // array.
                    case 9:
                        JSONArray dataMsg = (JSONArray) msg.obj;
                        // Shows the newly opened result in the recent-results row before history
                        // reloads. The check skips this when no award has been parsed yet or the
                        // list is empty.
                        if (lastOpenResultListAdapter != null && lastOpenResultList != null && lastOpenResultList.size() > 0) {
                            lastOpenResultListAdapter.setList(lastOpenResultList);
                        }
                        onLoadHistroy();
                        // Each winning key adds its tile to bgViews, using the same key-to-tile
                        // mapping as the rest of the class; a key outside the 44 adds nothing.
                        // startWinBackground then works on whatever bgViews holds.
                        for (int a = 0; a < dataMsg.size(); a++) {
                            String data = dataMsg.getString(a);
                            if (data.equals("点数_0")) {
                                bgViews.add(new ViewBgBean(betBolder8));
                            } else if (data.equals("颜色_红色")) {
                                bgViews.add(new ViewBgBean(betBolder3));
                            } else if (data.equals("点数_1-12")) {
                                bgViews.add(new ViewBgBean(betBolder5));
                            } else if (data.equals("颜色_黑色")) {
                                bgViews.add(new ViewBgBean(betBolder4));
                            } else if (data.equals("点数_13-24")) {
                                bgViews.add(new ViewBgBean(betBolder6));
                            } else if (data.equals("点数_大")) {
                                bgViews.add(new ViewBgBean(betBolder1));
                            } else if (data.equals("点数_25-36")) {
                                bgViews.add(new ViewBgBean(betBolder7));
                            } else if (data.equals("点数_小")) {
                                bgViews.add(new ViewBgBean(betBolder2));
                            } else if (data.equals("点数_1")) {
                                bgViews.add(new ViewBgBean(betBolder9));
                            } else if (data.equals("点数_2")) {
                                bgViews.add(new ViewBgBean(betBolder10));
                            } else if (data.equals("点数_3")) {
                                bgViews.add(new ViewBgBean(betBolder11));
                            } else if (data.equals("点数_4")) {
                                bgViews.add(new ViewBgBean(betBolder12));
                            } else if (data.equals("点数_5")) {
                                bgViews.add(new ViewBgBean(betBolder13));
                            } else if (data.equals("点数_6")) {
                                bgViews.add(new ViewBgBean(betBolder14));
                            } else if (data.equals("点数_7")) {
                                bgViews.add(new ViewBgBean(betBolder15));
                            } else if (data.equals("点数_8")) {
                                bgViews.add(new ViewBgBean(betBolder16));
                            } else if (data.equals("点数_9")) {
                                bgViews.add(new ViewBgBean(betBolder17));
                            } else if (data.equals("点数_10")) {
                                bgViews.add(new ViewBgBean(betBolder18));
                            } else if (data.equals("点数_11")) {
                                bgViews.add(new ViewBgBean(betBolder19));
                            } else if (data.equals("点数_12")) {
                                bgViews.add(new ViewBgBean(betBolder20));
                            } else if (data.equals("点数_13")) {
                                bgViews.add(new ViewBgBean(betBolder21));
                            } else if (data.equals("点数_14")) {
                                bgViews.add(new ViewBgBean(betBolder22));
                            } else if (data.equals("点数_15")) {
                                bgViews.add(new ViewBgBean(betBolder23));
                            } else if (data.equals("点数_16")) {
                                bgViews.add(new ViewBgBean(betBolder24));
                            } else if (data.equals("点数_17")) {
                                bgViews.add(new ViewBgBean(betBolder25));
                            } else if (data.equals("点数_18")) {
                                bgViews.add(new ViewBgBean(betBolder26));
                            } else if (data.equals("点数_19")) {
                                bgViews.add(new ViewBgBean(betBolder27));
                            } else if (data.equals("点数_20")) {
                                bgViews.add(new ViewBgBean(betBolder28));
                            } else if (data.equals("点数_21")) {
                                bgViews.add(new ViewBgBean(betBolder29));
                            } else if (data.equals("点数_22")) {
                                bgViews.add(new ViewBgBean(betBolder30));
                            } else if (data.equals("点数_23")) {
                                bgViews.add(new ViewBgBean(betBolder31));
                            } else if (data.equals("点数_24")) {
                                bgViews.add(new ViewBgBean(betBolder32));
                            } else if (data.equals("点数_25")) {
                                bgViews.add(new ViewBgBean(betBolder33));
                            } else if (data.equals("点数_26")) {
                                bgViews.add(new ViewBgBean(betBolder34));
                            } else if (data.equals("点数_27")) {
                                bgViews.add(new ViewBgBean(betBolder35));
                            } else if (data.equals("点数_28")) {
                                bgViews.add(new ViewBgBean(betBolder36));
                            } else if (data.equals("点数_29")) {
                                bgViews.add(new ViewBgBean(betBolder37));
                            } else if (data.equals("点数_30")) {
                                bgViews.add(new ViewBgBean(betBolder38));
                            } else if (data.equals("点数_31")) {
                                bgViews.add(new ViewBgBean(betBolder39));
                            } else if (data.equals("点数_32")) {
                                bgViews.add(new ViewBgBean(betBolder40));
                            } else if (data.equals("点数_33")) {
                                bgViews.add(new ViewBgBean(betBolder41));
                            } else if (data.equals("点数_34")) {
                                bgViews.add(new ViewBgBean(betBolder42));
                            } else if (data.equals("点数_35")) {
                                bgViews.add(new ViewBgBean(betBolder43));
                            } else if (data.equals("点数_36")) {
                                bgViews.add(new ViewBgBean(betBolder44));
                            }
                        }
                        startWinBackground();
                        break;
                    case 11:
                        onChipPutTheFailed((String) msg.obj);
                        break;
                }
                return true;
            }
        };
        // All delayed steps (codes 2, 3, 4, 5, 9, 11) go through mHandler, so the callback must
        // exist before any bet or award message can be posted.
        mHandler = new WeakRefHandler(mCallback);
        loResultTipZP = findViewById(R.id.loResultTipZP);
        //重复投注
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay is allowed only while betting is open (status 0). In any other status the
                // click does nothing.
                if (gameStatus != 0) return;
                // Sets betAgain before any onBetClick runs, so every replayed bet is placed with
                // the flag already set.
                betAgain = true;
                // Takes a shallow copy first, because the next line empties bets. The loop walks
                // the copy, so clearing bets does not empty the list being replayed.
                List<GameChipBean> betBefore = (List<GameChipBean>) bets.clone();
                bets.clear();
                LinearLayout betItemTagView;
                for (GameChipBean betItem : betBefore) {
                    // The switch has no default branch, so an area key outside the 44 replays its
                    // amount on betBolder1 (点数_大). onLotteryRebet handles unknown keys
                    // differently.
                    betItemTagView = betBolder1;
                    switch (betItem.getArea()) {
                        case "点数_大":
                            betItemTagView = betBolder1;
                            break;
                        case "点数_小":
                            betItemTagView = betBolder2;
                            break;
                        case "颜色_红色":
                            betItemTagView = betBolder3;
                            break;
                        case "颜色_黑色":
                            betItemTagView = betBolder4;
                            break;
                        case "点数_1-12":
                            betItemTagView = betBolder5;
                            break;
                        case "点数_13-24":
                            betItemTagView = betBolder6;
                            break;
                        case "点数_25-36":
                            betItemTagView = betBolder7;
                            break;
                        case "点数_0":
                            betItemTagView = betBolder8;
                            break;
                        case "点数_1":
                            betItemTagView = betBolder9;
                            break;
                        case "点数_2":
                            betItemTagView = betBolder10;
                            break;
                        case "点数_3":
                            betItemTagView = betBolder11;
                            break;
                        case "点数_4":
                            betItemTagView = betBolder12;
                            break;
                        case "点数_5":
                            betItemTagView = betBolder13;
                            break;
                        case "点数_6":
                            betItemTagView = betBolder14;
                            break;
                        case "点数_7":
                            betItemTagView = betBolder15;
                            break;
                        case "点数_8":
                            betItemTagView = betBolder16;
                            break;
                        case "点数_9":
                            betItemTagView = betBolder17;
                            break;
                        case "点数_10":
                            betItemTagView = betBolder18;
                            break;
                        case "点数_11":
                            betItemTagView = betBolder19;
                            break;
                        case "点数_12":
                            betItemTagView = betBolder20;
                            break;
                        case "点数_13":
                            betItemTagView = betBolder21;
                            break;
                        case "点数_14":
                            betItemTagView = betBolder22;
                            break;
                        case "点数_15":
                            betItemTagView = betBolder23;
                            break;
                        case "点数_16":
                            betItemTagView = betBolder24;
                            break;
                        case "点数_17":
                            betItemTagView = betBolder25;
                            break;
                        case "点数_18":
                            betItemTagView = betBolder26;
                            break;
                        case "点数_19":
                            betItemTagView = betBolder27;
                            break;
                        case "点数_20":
                            betItemTagView = betBolder28;
                            break;
                        case "点数_21":
                            betItemTagView = betBolder29;
                            break;
                        case "点数_22":
                            betItemTagView = betBolder30;
                            break;
                        case "点数_23":
                            betItemTagView = betBolder31;
                            break;
                        case "点数_24":
                            betItemTagView = betBolder32;
                            break;
                        case "点数_25":
                            betItemTagView = betBolder33;
                            break;
                        case "点数_26":
                            betItemTagView = betBolder34;
                            break;
                        case "点数_27":
                            betItemTagView = betBolder35;
                            break;
                        case "点数_28":
                            betItemTagView = betBolder36;
                            break;
                        case "点数_29":
                            betItemTagView = betBolder37;
                            break;
                        case "点数_30":
                            betItemTagView = betBolder38;
                            break;
                        case "点数_31":
                            betItemTagView = betBolder39;
                            break;
                        case "点数_32":
                            betItemTagView = betBolder40;
                            break;
                        case "点数_33":
                            betItemTagView = betBolder41;
                            break;
                        case "点数_34":
                            betItemTagView = betBolder42;
                            break;
                        case "点数_35":
                            betItemTagView = betBolder43;
                            break;
                        case "点数_36":
                            betItemTagView = betBolder44;
                            break;
                    }
                    // Unlike onLotteryRebet, which passes loBet drop zones, this replay passes the
                    // betBolder tile, and that tile's tag holds the LotteryOptionBean set by
                    // updateDestInfo.
                    onBetClick(betItemTagView, betItem.getAmount());
                }
            }
        });
        //下注区域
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
        loBet38 = findViewById(R.id.loBet38);
        loBet39 = findViewById(R.id.loBet39);
        loBet40 = findViewById(R.id.loBet40);
        loBet41 = findViewById(R.id.loBet41);
        loBet42 = findViewById(R.id.loBet42);
        loBet43 = findViewById(R.id.loBet43);
        loBet44 = findViewById(R.id.loBet44);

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
        betTitle19 = findViewById(R.id.betTitle19);
        betTitle20 = findViewById(R.id.betTitle20);
        betTitle21 = findViewById(R.id.betTitle21);
        betTitle22 = findViewById(R.id.betTitle22);
        betTitle23 = findViewById(R.id.betTitle23);
        betTitle24 = findViewById(R.id.betTitle24);
        betTitle25 = findViewById(R.id.betTitle25);
        betTitle26 = findViewById(R.id.betTitle26);
        betTitle27 = findViewById(R.id.betTitle27);
        betTitle28 = findViewById(R.id.betTitle28);
        betTitle29 = findViewById(R.id.betTitle29);
        betTitle30 = findViewById(R.id.betTitle30);
        betTitle31 = findViewById(R.id.betTitle31);
        betTitle32 = findViewById(R.id.betTitle32);
        betTitle33 = findViewById(R.id.betTitle33);
        betTitle34 = findViewById(R.id.betTitle34);
        betTitle35 = findViewById(R.id.betTitle35);
        betTitle36 = findViewById(R.id.betTitle36);
        betTitle37 = findViewById(R.id.betTitle37);
        betTitle38 = findViewById(R.id.betTitle38);
        betTitle39 = findViewById(R.id.betTitle39);
        betTitle40 = findViewById(R.id.betTitle40);
        betTitle41 = findViewById(R.id.betTitle41);
        betTitle42 = findViewById(R.id.betTitle42);
        betTitle43 = findViewById(R.id.betTitle43);
        betTitle44 = findViewById(R.id.betTitle44);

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
        betRate38 = findViewById(R.id.betRate38);
        betRate39 = findViewById(R.id.betRate39);
        betRate40 = findViewById(R.id.betRate40);
        betRate41 = findViewById(R.id.betRate41);
        betRate42 = findViewById(R.id.betRate42);
        betRate43 = findViewById(R.id.betRate43);
        betRate44 = findViewById(R.id.betRate44);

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
        betBolder38 = findViewById(R.id.betBolder38);
        betBolder39 = findViewById(R.id.betBolder39);
        betBolder40 = findViewById(R.id.betBolder40);
        betBolder41 = findViewById(R.id.betBolder41);
        betBolder42 = findViewById(R.id.betBolder42);
        betBolder43 = findViewById(R.id.betBolder43);
        betBolder44 = findViewById(R.id.betBolder44);

        // Every tile reports clicks to this activity's own onClick, which tells the tiles apart by
        // the view it is passed.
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
        betBolder38.setOnClickListener(this);
        betBolder39.setOnClickListener(this);
        betBolder40.setOnClickListener(this);
        betBolder41.setOnClickListener(this);
        betBolder42.setOnClickListener(this);
        betBolder43.setOnClickListener(this);
        betBolder44.setOnClickListener(this);

        // vDrawPlayingZP is the spinning wheel image and vDrawPlayingBall is the frame holding the
        // ball. mAnimator and mAnimatorBall rotate them in opposite directions.
        vDrawPlayingZP = findViewById(R.id.vDrawPlayingZP);
        vDrawPlayingBall = findViewById(R.id.vDrawPlayingBall);
        //最近开奖结果
        mLastResultView = findViewById(R.id.lastRecyclerView);
        // This first adapter is bound to the still-empty mLastResultList. showView later replaces
        // it with lastOpenResultListAdapter, built from the lastResult data.
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LotteryResultBetAdapter adapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
        mLastResultView.setAdapter(adapter);
        //进入投注记录页面
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });
        //初始化一个临时封盘时间
        mSealingTim = 0;
        // Runs last, after the handler, every listener and every view lookup are in place.
        loadData(true);
    }

    /**
     * 把未中奖区域的筹码收到 loGu 位置
     *
     * @param betKey 未中奖的下注区域
     */
    private void onChipPutTheFailed(final String betKey) {
        // A failure anywhere while mapping or animating is swallowed. In that case the chips of
        // this area keep their area tag and stay where they are.
        try {
            //下注位置确认
            View playerBetChecked = loBet1;
            switch (betKey) {
                case "点数_大":
                    playerBetChecked = loBet1;
                    break;
                case "点数_小":
                    playerBetChecked = loBet2;
                    break;
                case "颜色_红色":
                    playerBetChecked = loBet3;
                    break;
                case "颜色_黑色":
                    playerBetChecked = loBet4;
                    break;
                case "点数_1-12":
                    playerBetChecked = loBet5;
                    break;
                case "点数_13-24":
                    playerBetChecked = loBet6;
                    break;
                case "点数_25-36":
                    playerBetChecked = loBet7;
                    break;
                case "点数_0":
                    playerBetChecked = loBet8;
                    break;
                case "点数_1":
                    playerBetChecked = loBet9;
                    break;
                case "点数_2":
                    playerBetChecked = loBet10;
                    break;
                case "点数_3":
                    playerBetChecked = loBet11;
                    break;
                case "点数_4":
                    playerBetChecked = loBet12;
                    break;
                case "点数_5":
                    playerBetChecked = loBet13;
                    break;
                case "点数_6":
                    playerBetChecked = loBet14;
                    break;
                case "点数_7":
                    playerBetChecked = loBet15;
                    break;
                case "点数_8":
                    playerBetChecked = loBet16;
                    break;
                case "点数_9":
                    playerBetChecked = loBet17;
                    break;
                case "点数_10":
                    playerBetChecked = loBet18;
                    break;
                case "点数_11":
                    playerBetChecked = loBet19;
                    break;
                case "点数_12":
                    playerBetChecked = loBet20;
                    break;
                case "点数_13":
                    playerBetChecked = loBet21;
                    break;
                case "点数_14":
                    playerBetChecked = loBet22;
                    break;
                case "点数_15":
                    playerBetChecked = loBet23;
                    break;
                case "点数_16":
                    playerBetChecked = loBet24;
                    break;
                case "点数_17":
                    playerBetChecked = loBet25;
                    break;
                case "点数_18":
                    playerBetChecked = loBet26;
                    break;
                case "点数_19":
                    playerBetChecked = loBet27;
                    break;
                case "点数_20":
                    playerBetChecked = loBet28;
                    break;
                case "点数_21":
                    playerBetChecked = loBet29;
                    break;
                case "点数_22":
                    playerBetChecked = loBet30;
                    break;
                case "点数_23":
                    playerBetChecked = loBet31;
                    break;
                case "点数_24":
                    playerBetChecked = loBet32;
                    break;
                case "点数_25":
                    playerBetChecked = loBet33;
                    break;
                case "点数_26":
                    playerBetChecked = loBet34;
                    break;
                case "点数_27":
                    playerBetChecked = loBet35;
                    break;
                case "点数_28":
                    playerBetChecked = loBet36;
                    break;
                case "点数_29":
                    playerBetChecked = loBet37;
                    break;
                case "点数_30":
                    playerBetChecked = loBet38;
                    break;
                case "点数_31":
                    playerBetChecked = loBet39;
                    break;
                case "点数_32":
                    playerBetChecked = loBet40;
                    break;
                case "点数_33":
                    playerBetChecked = loBet41;
                    break;
                case "点数_34":
                    playerBetChecked = loBet42;
                    break;
                case "点数_35":
                    playerBetChecked = loBet43;
                    break;
                case "点数_36":
                    playerBetChecked = loBet44;
                    break;
            }
            int[] checkview = new int[2];
            playerBetChecked.getLocationOnScreen(checkview);
            Random random = new Random();

            // The chips fly toward loGu. Its screen position is read once, before the loop starts.
            int[] loGuScreenRect = new int[2];
            loGu.getLocationOnScreen(loGuScreenRect);
            int index = 0;
            // index counts every chip in chipViews, not only those of this area. So finalI equals
            // size-1 only for the area that owns the last chip in the list, and the closing sound
            // plays once per settlement rather than once per losing area.
            for (final View chipItem : chipViews) {
                final int finalI = index;
                // Matching chips are re-tagged "loGu" right away. onWinnerChipsToWinArea selects
                // chips by that tag, and a second sweep message for the same key finds no chips
                // left.
                if (chipItem.getTag().equals(betKey)) {
                    chipItem.setTag("loGu");
                    int[] chipViewSelect = new int[2];
                    chipItem.getLocationOnScreen(chipViewSelect);
                    // The target point is loGu's top-left corner plus half its size, so each
                    // chip's top-left corner lands on loGu's centre. For example, with loGu at
                    // (500,1200) and 80x80, and a chip at (300,900): dx = 500-300+40 = 240 and dy
                    // = 1200-900+40 = 340.
                    float translationX = loGuScreenRect[0] - chipViewSelect[0] + loGu.getWidth() / 2;
                    float translationY = loGuScreenRect[1] - chipViewSelect[1] + loGu.getHeight() / 2;
                    // translationXBy and translationYBy add to the chip's current translation. The
                    // chip was already moved from its layout position when it flew into its area,
                    // so an absolute translation would send it to the wrong place.
                    chipItem.animate().translationXBy(translationX).translationYBy(translationY).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic) {
                                if (finalI == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                                }
                            }
                            // The chip is only hidden: it stays in chipViews and stays in the
                            // layout. onWinnerChipsToWinArea makes it visible again when its
                            // spread animation starts.
                            chipItem.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                index++;
            }
        } catch (Exception e) {
        }
    }


    /**
     * 从玩家头像位置把筹码飞到对应的下注区域
     *
     * @param bet 下注筹码
     */
    private void onChipStart(GameChipBean bet, boolean addDayRidVip) {
        // A null bet is ignored without adding a chip view.
        if (null == bet) {
            return;
        }
        // The switch has no default branch, so an unknown area falls back to loBet1.
        View betKeyViewRes = loBet1;
        switch (bet.getArea()) {
            case "点数_大":
                betKeyViewRes = loBet1;
                break;
            case "点数_小":
                betKeyViewRes = loBet2;
                break;
            case "颜色_红色":
                betKeyViewRes = loBet3;
                break;
            case "颜色_黑色":
                betKeyViewRes = loBet4;
                break;
            case "点数_1-12":
                betKeyViewRes = loBet5;
                break;
            case "点数_13-24":
                betKeyViewRes = loBet6;
                break;
            case "点数_25-36":
                betKeyViewRes = loBet7;
                break;
            case "点数_0":
                betKeyViewRes = loBet8;
                break;
            case "点数_1":
                betKeyViewRes = loBet9;
                break;
            case "点数_2":
                betKeyViewRes = loBet10;
                break;
            case "点数_3":
                betKeyViewRes = loBet11;
                break;
            case "点数_4":
                betKeyViewRes = loBet12;
                break;
            case "点数_5":
                betKeyViewRes = loBet13;
                break;
            case "点数_6":
                betKeyViewRes = loBet14;
                break;
            case "点数_7":
                betKeyViewRes = loBet15;
                break;
            case "点数_8":
                betKeyViewRes = loBet16;
                break;
            case "点数_9":
                betKeyViewRes = loBet17;
                break;
            case "点数_10":
                betKeyViewRes = loBet18;
                break;
            case "点数_11":
                betKeyViewRes = loBet19;
                break;
            case "点数_12":
                betKeyViewRes = loBet20;
                break;
            case "点数_13":
                betKeyViewRes = loBet21;
                break;
            case "点数_14":
                betKeyViewRes = loBet22;
                break;
            case "点数_15":
                betKeyViewRes = loBet23;
                break;
            case "点数_16":
                betKeyViewRes = loBet24;
                break;
            case "点数_17":
                betKeyViewRes = loBet25;
                break;
            case "点数_18":
                betKeyViewRes = loBet26;
                break;
            case "点数_19":
                betKeyViewRes = loBet27;
                break;
            case "点数_20":
                betKeyViewRes = loBet28;
                break;
            case "点数_21":
                betKeyViewRes = loBet29;
                break;
            case "点数_22":
                betKeyViewRes = loBet30;
                break;
            case "点数_23":
                betKeyViewRes = loBet31;
                break;
            case "点数_24":
                betKeyViewRes = loBet32;
                break;
            case "点数_25":
                betKeyViewRes = loBet33;
                break;
            case "点数_26":
                betKeyViewRes = loBet34;
                break;
            case "点数_27":
                betKeyViewRes = loBet35;
                break;
            case "点数_28":
                betKeyViewRes = loBet36;
                break;
            case "点数_29":
                betKeyViewRes = loBet37;
                break;
            case "点数_30":
                betKeyViewRes = loBet38;
                break;
            case "点数_31":
                betKeyViewRes = loBet39;
                break;
            case "点数_32":
                betKeyViewRes = loBet40;
                break;
            case "点数_33":
                betKeyViewRes = loBet41;
                break;
            case "点数_34":
                betKeyViewRes = loBet42;
                break;
            case "点数_35":
                betKeyViewRes = loBet43;
                break;
            case "点数_36":
                betKeyViewRes = loBet44;
                break;
        }
        // The chip starts at vPlayer and takes 500 ms. setMarginTrue is true and the duration is
        // non-zero, so the chip is also recorded in chipViewsPreOrder. The sound flag is always
        // passed as true here.
        addChipView(vPlayer, betKeyViewRes, bet, true, 500, true);
    }

    private void playAddChipMusic() {
        // Throttles the landing sound to one play per 300 ms. For chips landing at t=1000, 1100
        // and 1350 ms, sounds play at 1000 and 1350 and are skipped at 1100. The timestamp is
        // updated only when the gate passes, so 1350 is measured from 1000, not from 1100.
        long currTime = System.currentTimeMillis();
        if (currTime - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = currTime;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * 初始化各下注区域的名称、赔率和已有下注
     */
    private void updateDestInfo() {
        // Enables the rebet control before the board is rebuilt from mData.
        setReBetStatus(true);
        // Only the entry of "ways" whose name is 轮盘 fills the board; every other entry is skipped.
        // A missing "ways" array makes jsonArrays null.
        JSONArray jsonArrays = mData.getJSONArray("ways");
        for (int d = 0; d < jsonArrays.size(); d++) {
            JSONObject listData = jsonArrays.getJSONObject(d);
            String gameName = listData.getString("name");
            JSONArray betsGame = listData.getJSONArray("options");
            if (null != gameName && gameName.equals("轮盘")) {
                for (int p = 0; p < betsGame.size(); p++) {
                    JSONObject onePlayerBet = (JSONObject) betsGame.get(p);
                    // The option's title is the area key used everywhere in this class, and st is
                    // its display label. Filling waysLanguageMap here is what lets onOpenAward
                    // stop retrying.
                    String key = onePlayerBet.getString("title");
                    String label = onePlayerBet.getString("st");
                    waysLanguageMap.put(key, label);
                    String lv = onePlayerBet.getString("value");
                    String sum = onePlayerBet.getString("betall");
                    String mime = onePlayerBet.getString("betmine");
                    JSONArray list = onePlayerBet.getJSONArray("betlist");
                    // Parsed from the same option JSON and stored as the tile's tag. Because the
                    // betlist loop below calls setAmount on this same object, the tag ends up
                    // carrying the last existing amount.
                    LotteryOptionBean clickGameBetValue = JSON.parseObject(betsGame.getString(p), LotteryOptionBean.class);
                    // Stays null for a title that matches none of the 44 keys.
                    LinearLayout betBolderLayout = null;
                    if (null != key && key.equals("点数_0")) {
                        betBolderLayout = betBolder8;
                        betTitle8.setText(label);
                        betRate8.setText("X" + lv);
                        betBolder8.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("颜色_红色")) {
                        betBolderLayout = betBolder3;
                        betTitle3.setText(label);
                        betRate3.setText("X" + lv);
                        betBolder3.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_1-12")) {
                        betBolderLayout = betBolder5;
                        betTitle5.setText(label);
                        betRate5.setText("X" + lv);
                        betBolder5.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("颜色_黑色")) {
                        betBolderLayout = betBolder4;
                        betTitle4.setText(label);
                        betRate4.setText("X" + lv);
                        betBolder4.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_13-24")) {
                        betBolderLayout = betBolder6;
                        betTitle6.setText(label);
                        betRate6.setText("X" + lv);
                        betBolder6.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_大")) {
                        betBolderLayout = betBolder1;
                        betTitle1.setText(label);
                        betRate1.setText("X" + lv);
                        betBolder1.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_25-36")) {
                        betBolderLayout = betBolder7;
                        betTitle7.setText(label);
                        betRate7.setText("X" + lv);
                        betBolder7.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_小")) {
                        betBolderLayout = betBolder2;
                        betTitle2.setText(label);
                        betRate2.setText("X" + lv);
                        betBolder2.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_1")) {
                        betBolderLayout = betBolder9;
                        betTitle9.setText(label);
                        betRate9.setText("X" + lv);
                        betBolder9.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_2")) {
                        betBolderLayout = betBolder10;
                        betTitle10.setText(label);
                        betRate10.setText("X" + lv);
                        betBolder10.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_3")) {
                        betBolderLayout = betBolder11;
                        betTitle11.setText(label);
                        betRate11.setText("X" + lv);
                        betBolder11.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_4")) {
                        betBolderLayout = betBolder12;
                        betTitle12.setText(label);
                        betRate12.setText("X" + lv);
                        betBolder12.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_5")) {
                        betBolderLayout = betBolder13;
                        betTitle13.setText(label);
                        betRate13.setText("X" + lv);
                        betBolder13.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_6")) {
                        betBolderLayout = betBolder14;
                        betTitle14.setText(label);
                        betRate14.setText("X" + lv);
                        betBolder14.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_7")) {
                        betBolderLayout = betBolder15;
                        betTitle15.setText(label);
                        betRate15.setText("X" + lv);
                        betBolder15.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_8")) {
                        betBolderLayout = betBolder16;
                        betTitle16.setText(label);
                        betRate16.setText("X" + lv);
                        betBolder16.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_9")) {
                        betBolderLayout = betBolder17;
                        betTitle17.setText(label);
                        betRate17.setText("X" + lv);
                        betBolder17.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_10")) {
                        betBolderLayout = betBolder18;
                        betTitle18.setText(label);
                        betRate18.setText("X" + lv);
                        betBolder18.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_11")) {
                        betBolderLayout = betBolder19;
                        betTitle19.setText(label);
                        betRate19.setText("X" + lv);
                        betBolder19.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_12")) {
                        betBolderLayout = betBolder20;
                        betTitle20.setText(label);
                        betRate20.setText("X" + lv);
                        betBolder20.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_13")) {
                        betBolderLayout = betBolder21;
                        betTitle21.setText(label);
                        betRate21.setText("X" + lv);
                        betBolder21.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_14")) {
                        betBolderLayout = betBolder22;
                        betTitle22.setText(label);
                        betRate22.setText("X" + lv);
                        betBolder22.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_15")) {
                        betBolderLayout = betBolder23;
                        betTitle23.setText(label);
                        betRate23.setText("X" + lv);
                        betBolder23.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_16")) {
                        betBolderLayout = betBolder24;
                        betTitle24.setText(label);
                        betRate24.setText("X" + lv);
                        betBolder24.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_17")) {
                        betBolderLayout = betBolder25;
                        betTitle25.setText(label);
                        betRate25.setText("X" + lv);
                        betBolder25.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_18")) {
                        betBolderLayout = betBolder26;
                        betTitle26.setText(label);
                        betRate26.setText("X" + lv);
                        betBolder26.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_19")) {
                        betBolderLayout = betBolder27;
                        betTitle27.setText(label);
                        betRate27.setText("X" + lv);
                        betBolder27.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_20")) {
                        betBolderLayout = betBolder28;
                        betTitle28.setText(label);
                        betRate28.setText("X" + lv);
                        betBolder28.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_21")) {
                        betBolderLayout = betBolder29;
                        betTitle29.setText(label);
                        betRate29.setText("X" + lv);
                        betBolder29.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_22")) {
                        betBolderLayout = betBolder30;
                        betTitle30.setText(label);
                        betRate30.setText("X" + lv);
                        betBolder30.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_23")) {
                        betBolderLayout = betBolder31;
                        betTitle31.setText(label);
                        betRate31.setText("X" + lv);
                        betBolder31.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_24")) {
                        betBolderLayout = betBolder32;
                        betTitle32.setText(label);
                        betRate32.setText("X" + lv);
                        betBolder32.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_25")) {
                        betBolderLayout = betBolder33;
                        betTitle33.setText(label);
                        betRate33.setText("X" + lv);
                        betBolder33.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_26")) {
                        betBolderLayout = betBolder34;
                        betTitle34.setText(label);
                        betRate34.setText("X" + lv);
                        betBolder34.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_27")) {
                        betBolderLayout = betBolder35;
                        betTitle35.setText(label);
                        betRate35.setText("X" + lv);
                        betBolder35.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_28")) {
                        betBolderLayout = betBolder36;
                        betTitle36.setText(label);
                        betRate36.setText("X" + lv);
                        betBolder36.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_29")) {
                        betBolderLayout = betBolder37;
                        betTitle37.setText(label);
                        betRate37.setText("X" + lv);
                        betBolder37.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_30")) {
                        betBolderLayout = betBolder38;
                        betTitle38.setText(label);
                        betRate38.setText("X" + lv);
                        betBolder38.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_31")) {
                        betBolderLayout = betBolder39;
                        betTitle39.setText(label);
                        betRate39.setText("X" + lv);
                        betBolder39.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_32")) {
                        betBolderLayout = betBolder40;
                        betTitle40.setText(label);
                        betRate40.setText("X" + lv);
                        betBolder40.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_33")) {
                        betBolderLayout = betBolder41;
                        betTitle41.setText(label);
                        betRate41.setText("X" + lv);
                        betBolder41.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_34")) {
                        betBolderLayout = betBolder42;
                        betTitle42.setText(label);
                        betRate42.setText("X" + lv);
                        betBolder42.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_35")) {
                        betBolderLayout = betBolder43;
                        betTitle43.setText(label);
                        betRate43.setText("X" + lv);
                        betBolder43.setTag(clickGameBetValue);
                    } else if (null != key && key.equals("点数_36")) {
                        betBolderLayout = betBolder44;
                        betTitle44.setText(label);
                        betRate44.setText("X" + lv);
                        betBolder44.setTag(clickGameBetValue);
                    }
                    //已有的下注记录
                    if (null != list) {
                        for (Object betItemObj : list) {
                            GameChipBean betItem = new GameChipBean();
                            // Each betlist element is read through toString and Integer.valueOf,
                            // so a non-integer entry throws NumberFormatException and stops the
                            // rebuild.
                            betItem.setAmount(Integer.valueOf(betItemObj.toString()));
                            betItem.setArea(key);
                            onAddChipToOrderedArea(betItem, list.size() - 1 == 0);
                            // betOrderList is keyed by the tile's view id and gains one
                            // LotteryOptionBean per earlier amount. A list missing from the map is
                            // created here and stored back at the end of the iteration.
                            ArrayList<LotteryOptionBean> betList = betOrderList.get(betBolderLayout.getId());
                            if (betList == null) {
                                betList = new ArrayList<>();
                            }
                            clickGameBetValue.setAmount(Integer.valueOf(betItemObj.toString()));
                            // Parsed afresh on every pass so that each stored bean keeps its own
                            // amount. For betlist [10,50], betList receives beans with amounts 10
                            // and 50, while the tile tag's bean ends at 50.
                            LotteryOptionBean betValue = JSON.parseObject(betsGame.getString(p), LotteryOptionBean.class);
                            betValue.setAmount(Integer.valueOf(betItemObj.toString()));
                            betList.add(betValue);
                            betOrderList.put(betBolderLayout.getId(), betList);
                            // Builds and sets up a confirm view for the restored bet. Both confirm
                            // buttons are then hidden, so bets restored from the server show no
                            // cancel or confirm action.
                            View confirmView = makeConfirmView(betBolderLayout);
                            setupConfirmView(confirmView);
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The public entry for drawing a bet chip. The flag is passed on, but onChipStart always uses
     * true for the sound.
     */
    public void addChip(GameChipBean bet, boolean addDayRidVip) {
        onChipStart(bet, addDayRidVip);
    }


    /**
     * 将筹码添加到orderedArea区域
     *
     * @param clickViewid 筹码起点
     */
    public void addChipView(View clickViewid, View orderView, final GameChipBean bet, final boolean addDayRidVip, long duration, boolean setMarginTrue) {
        // Starts from the screen offset between the destination area and the start view. The start
        // view's own layout position is reused below as the chip's margins.
        int[] bettingAreaScreenRect = new int[2];
        orderView.getLocationOnScreen(bettingAreaScreenRect);
        int[] buttonScreenRect = new int[2];
        clickViewid.getLocationOnScreen(buttonScreenRect);
        float translationX = bettingAreaScreenRect[0] - buttonScreenRect[0];
        // The Y delta also subtracts loGameRoot's top and the top of its grandparent, then adds
        // that grandparent's scrollY, which corrects for the scrolled board. This requires the
        // grandparent to be a ScrollView; the cast sits outside the try. For example: area y 900,
        // start y 1400, root top 100, scroll top 200, scrollY 300 gives 900-1400-100-200+300 =
        // -500.
        float translationY = bettingAreaScreenRect[1] - buttonScreenRect[1] - loGameRoot.getTop() - ((View) loGameRoot.getParent().getParent()).getTop() + ((ScrollView) loGameRoot.getParent().getParent()).getScrollY();
        Random random = new Random();
        final View chipLayout = makeChipLayout(bet);
        // Chips are 24 dp squares. The same 24 dp is subtracted from the area size below, so a
        // random offset keeps the whole chip inside the area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        layoutParams.topMargin = clickViewid.getTop();
        layoutParams.leftMargin = clickViewid.getLeft();
        chipLayout.setLayoutParams(layoutParams);
        loGameRoot.addView(chipLayout);
        // The area key stored in the tag is how the sweep and settlement code find this chip
        // later.
        chipLayout.setTag(bet.getArea());// 设置与下注的区域编码
        // Every chip is recorded in chipViews, whether it is animated or placed instantly, and
        // stays there until closeAndReadyToBegain clears the list.
        chipViews.add(chipLayout);
        // Only animated chips from a player go into chipViewsPreOrder. Chips restored by
        // onAddChipToOrderedArea pass false and a duration of 0, so they are left out.
        if (setMarginTrue && duration != 0) {
            chipViewsPreOrder.add(chipLayout);
        }
        // random.nextInt throws IllegalArgumentException when the area is not wider and taller
        // than 24 dp, for example before layout when its size is 0. The exception is caught, so
        // the chip stays at its start position and is never counted.
        try {
            // For example, an area 120 px wide with a 24 dp chip measuring 72 px (24 dp at 3x
            // density) gives an X offset between 0 and 47.
            int offsetX = random.nextInt(orderView.getWidth() - DpUtil.dp2px(24));
            int offsetY = random.nextInt(orderView.getHeight() - DpUtil.dp2px(24));
            // Absolute translation is correct here because the chip is new and has no translation
            // yet. With a duration of 0, the chip jumps to its spot and the end listener still
            // fires.
            chipLayout.animate().translationX(translationX + offsetX).translationY(translationY + offsetY)
                    .setDuration(duration).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The sound needs both the global music switch and the caller's flag, and it
                    // goes through the 300 ms throttle.
                    if (gamemusic && addDayRidVip) {
                        playAddChipMusic();
                    }
                    //区域筹码计数加一
                    Integer chipTimes = (Integer) orderView.getTag();
                    if (null == chipTimes) {
                        chipTimes = 0;
                    }
                    orderView.setTag(++chipTimes);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } catch (Exception e) {
        }
    }

    @Override
    public void closeAndReadyToBegain() {
        // Resets every drop-zone count to 0 for the next round, the same reset onBetClear
        // performs.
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
        loBet38.setTag(0);
        loBet39.setTag(0);
        loBet40.setTag(0);
        loBet41.setTag(0);
        loBet42.setTag(0);
        loBet43.setTag(0);
        loBet44.setTag(0);
        //清理所有选中效果
        betBolder1.setBackgroundResource(R.mipmap.an1_06);
        betBolder2.setBackgroundResource(R.mipmap.an1_06);
        betBolder3.setBackgroundResource(R.mipmap.lp_07);
        betBolder4.setBackgroundResource(R.mipmap.lp_09);
        betBolder5.setBackgroundResource(R.mipmap.an1_06);
        betBolder6.setBackgroundResource(R.mipmap.an1_06);
        betBolder7.setBackgroundResource(R.mipmap.an1_06);
        betBolder8.setBackgroundResource(R.mipmap.lp_21);
        betBolder9.setBackgroundResource(R.mipmap.lp_07);
        betBolder10.setBackgroundResource(R.mipmap.lp_09);
        betBolder11.setBackgroundResource(R.mipmap.lp_07);
        betBolder12.setBackgroundResource(R.mipmap.lp_09);
        betBolder13.setBackgroundResource(R.mipmap.lp_07);
        betBolder14.setBackgroundResource(R.mipmap.lp_09);
        betBolder15.setBackgroundResource(R.mipmap.lp_07);
        betBolder16.setBackgroundResource(R.mipmap.lp_09);
        betBolder17.setBackgroundResource(R.mipmap.lp_07);
        betBolder18.setBackgroundResource(R.mipmap.lp_09);
        betBolder19.setBackgroundResource(R.mipmap.lp_09);
        betBolder20.setBackgroundResource(R.mipmap.lp_07);
        betBolder21.setBackgroundResource(R.mipmap.lp_09);
        betBolder22.setBackgroundResource(R.mipmap.lp_07);
        betBolder23.setBackgroundResource(R.mipmap.lp_09);
        betBolder24.setBackgroundResource(R.mipmap.lp_07);
        betBolder25.setBackgroundResource(R.mipmap.lp_09);
        betBolder26.setBackgroundResource(R.mipmap.lp_07);
        betBolder27.setBackgroundResource(R.mipmap.lp_07);
        betBolder28.setBackgroundResource(R.mipmap.lp_09);
        betBolder29.setBackgroundResource(R.mipmap.lp_07);
        betBolder30.setBackgroundResource(R.mipmap.lp_09);
        betBolder31.setBackgroundResource(R.mipmap.lp_07);
        betBolder32.setBackgroundResource(R.mipmap.lp_09);
        betBolder33.setBackgroundResource(R.mipmap.lp_07);
        betBolder34.setBackgroundResource(R.mipmap.lp_09);
        betBolder35.setBackgroundResource(R.mipmap.lp_07);
        betBolder36.setBackgroundResource(R.mipmap.lp_09);
        betBolder37.setBackgroundResource(R.mipmap.lp_09);
        betBolder38.setBackgroundResource(R.mipmap.lp_07);
        betBolder39.setBackgroundResource(R.mipmap.lp_09);
        betBolder40.setBackgroundResource(R.mipmap.lp_07);
        betBolder41.setBackgroundResource(R.mipmap.lp_09);
        betBolder42.setBackgroundResource(R.mipmap.lp_07);
        betBolder43.setBackgroundResource(R.mipmap.lp_09);
        betBolder44.setBackgroundResource(R.mipmap.lp_07);
        // Drops every chip reference. The fly-off in onWinnerChips has already removed these views
        // from their parent two seconds earlier.
        chipViews.clear();
        //隐藏骰子动画界面
        closeShaiguBoxAnimation();
    }

    /**
     * The wheel's rotation animator. Status 2 rebuilds it as an endless spin, status 3 reuses it
     * (or creates it when missing) and turns it into a slowing finish, and showView replaces it
     * with a zero-length snap.
     */
    private ObjectAnimator mAnimator;
    /**
     * The ball's rotation animator, which runs opposite to the wheel. It is built in status 2 and
     * finished in status 3.
     */
    private ObjectAnimator mAnimatorBall;
    /**
     * Rebuilt on every status 3 entry to turn loResultTipZP to the winning pocket.
     */
    private ObjectAnimator mAnimatorBigZP;
    private ImageView vDrawPlayingZP;
    private FrameLayout vDrawPlayingBall;
    /**
     * Set in onOpenAward and cleared when the status-4 countdown ends. While it is true,
     * onOpenAward returns at once and incoming bets are deferred.
     */
    private boolean isOpening = false;
    private ArrayList<String> mLastResultList = new ArrayList<>();

    private RecyclerView mLastResultView;

    // 轮盘上数字的排列顺序
    private static List<String> resultIndexArray = Arrays.asList("0", "32", "15", "4", "19", "21",
            "2", "25", "17", "34", "6", "27", "13", "36", "11", "30", "8", "23", "10", "5", "24", "16", "33", "1",
            "20", "14", "31", "9", "22", "18", "29", "7", "28", "12", "35", "3", "26");

    private LotteryResultBetAdapter lastOpenResultListAdapter;
    /**
     * The comma-split result of the latest award, a fixed-size list from Arrays.asList. It stays
     * null until the first onOpenAward; status 3 and message 9 are reached only after onOpenAward
     * has set it.
     */
    private List<String> lastOpenResultList;

    /**
     * The time of the last landing sound that actually played, read by playAddChipMusic's 300 ms
     * throttle.
     */
    long lastPlayAddChipTime = 0;

    @Override
    public void onDestroy() {
        // gamemusic is cleared before the pool is released, so animation callbacks that still fire
        // take the no-sound path.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }

    /**
     * The stream id returned by the looping spin sound in status 2. Statuses 3 and 4 stop it, and
     * it keeps its last value afterwards.
     */
    int lunPanZhuanMusic = 0;

    @Override
    public void onLoadHistroy() {
        // Fetches the open history for this game type. On success, info[0] must be a JSON object
        // whose "list" field is an array of LotteryResBean.
        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                //info[0] 为最近开奖数据
                if (null == info || info.length <= 0) {
                    return;
                }
                try {
                    JSONObject data = JSON.parseObject(info[0]);
                    String list = data.getString("list");
                    LotteryResBean[] res = JSON.parseObject(list, LotteryResBean[].class);
                    // The first response replaces the empty history and sorts it with false. Later
                    // responses are added to the existing history and sorted with true. Parse
                    // errors are swallowed and leave the history unchanged.
                    if (getHistroyList().isEmpty()) {
                        setHistroyList(res);
                        onSortRes(false);
                    } else {
                        addHistroyItem(res);
                        onSortRes(true);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void setGameStatus(int status) {
        // A repeated status is ignored. This also stops the recursive setGameStatus(0) from
        // running twice.
        if (status == gameStatus) {//跟上一状态相同
            return;
        }
        // A late status 2 that arrives after settlement has started is dropped, so the endless
        // spin cannot restart over the slowing result animation.
        if (status == 2 && gameStatus == 3) {
            return;
        }
        // The new status is stored before the switch runs. Code that reads gameStatus from inside
        // a case, such as the rebet listener, therefore already sees the new value.
        gameStatus = status;
        switch (status) {
            case 4:
                setReBetStatus(false);
                // Shows the balance held in the balance field once settlement ends.
                setCoin(balance);
                //停止转盘音效
                if (null != mSoundPool) {
                    mSoundPool.stop(lunPanZhuanMusic);
                }
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                //倒计时
                loToStartGameTips.setVisibility(View.VISIBLE);
                // The countdown text starts at "4", but the animator shows 4 only at its first
                // frame (see below).
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16,
                        2000, 1);
                // Counts 4 down to 0 over 4000 ms, and the null interpolator makes the timing
                // linear. At its end it clears confirms, reloads data, clears isFinance and isOpening,
                // and opens betting with status 0.
                ValueAnimator va = ValueAnimator.ofInt(4, 0);
                va.setInterpolator(null);
                va.setDuration(4000);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int curValue = (Integer) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText(curValue + "");
                        // IntEvaluator truncates 4 - 4·fraction, so the value reads 3 from the
                        // start, reaches 0 once the fraction passes 0.75 and stays 0 for the last
                        // 1000 ms. For example, at 3200 ms the fraction is 0.8 and 4 - 3.2 = 0.8,
                        // shown as 0. The fraction check makes the reopening block run once, at
                        // the final frame.
                        if (curValue == 0 && animation.getAnimatedFraction() >= 1f) {
                            clearAllConfirm();
                            loadData(false);
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(0);
                        }
                    }
                });
                va.start();
                break;
            case 0:
                // Betting is open from here: the countdown tips are swapped for the start tips,
                // and rebet is enabled.
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case 3:
                // Drops unconfirmed bets and turns off rebet and clear at the start of settlement,
                // so nothing more can be placed while the wheel slows down.
                clearAllConfirm();
                setReBetStatus(false);
                betAgain = betClear = false;
                loStartGameTips.setVisibility(View.GONE);
                //停止转盘音效，播放开奖音
                if (null != mSoundPool) {
                    mSoundPool.stop(lunPanZhuanMusic);
                }
                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
                }
                //结算
                if (mAnimator == null) {
                    mAnimator = ObjectAnimator.ofFloat(vDrawPlayingZP, "rotation", 0f, 720f);
                    // With auto-cancel on, starting another ObjectAnimator on the same target and
                    // property cancels this one. This matters because showView and status 2 build
                    // new animators on vDrawPlayingZP.
                    mAnimator.setAutoCancel(true);
                }
                if (mAnimatorBall == null) {
                    mAnimatorBall = ObjectAnimator.ofFloat(vDrawPlayingBall, "rotation", 720f, 0f);
                    mAnimatorBall.setAutoCancel(true);
                }
                // Only the first value of the comma-separated result drives the wheel. An empty
                // list falls back to "0". A value that is not a wheel pocket gives index -1.
                String result = "0";
                if (lastOpenResultList.size() > 0) {
                    result = lastOpenResultList.get(0);
                }
                int index = resultIndexArray.indexOf(result);
                final int finalIndex = index;
                // A random extra turn of 0 to 360 degrees, shared by the wheel and the ball. It
                // cancels out between them (see the ball's end angle), so the ball keeps the same
                // position relative to the wheel.
                int scale = new Random().nextInt(361);

                // Fires when the spin's current cycle ends. The repeat count is set to 0 further
                // down, so the running loop stops after this cycle and the animator restarts here
                // as a slowing finish.
                mAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listeners are removed before restarting, so the end of the slowing
                        // run does not trigger this listener again and restart in a loop.
                        mAnimator.removeAllListeners();
                        mAnimator.setDuration(3600);
                        // The wheel ends at 360 degrees plus the random turn. With scale 100, it
                        // turns 460 degrees over 3600 ms.
                        mAnimator.setFloatValues(0f, 360f + (scale * 1f));
                        mAnimator.setRepeatCount(0);
                        mAnimator.setInterpolator(new DecelerateInterpolator());
                        mAnimator.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                mAnimatorBall.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mAnimatorBall.removeAllListeners();
                        mAnimatorBall.setDuration(3600);
                        // The ball ends at 9.73·index - 720 + scale. With index 1 and scale 100
                        // that is 9.73 - 720 + 100 = -610.27. The ball angle minus the wheel angle
                        // is 9.73·index - 1080, which equals 9.73·index modulo 360, so the ball
                        // lands index pockets round the wheel whatever the random turn is.
                        mAnimatorBall.setFloatValues(0f, (float) (360d / resultIndexArray.size() * finalIndex - 720d) + (scale * 1f));
                        mAnimatorBall.setRepeatCount(0);
                        mAnimatorBall.setInterpolator(new DecelerateInterpolator());
                        mAnimatorBall.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

                // Lowers the endless repeat count from status 2 to 0, so the animators now running
                // finish their current cycle, and the end listeners above take over.
                mAnimator.setRepeatCount(0);
                mAnimatorBall.setRepeatCount(0);

                // 大转盘方向一致
                mAnimatorBigZP = ObjectAnimator.ofFloat(loResultTipZP, "rotation", 0f, 720f - (float) (360d / resultIndexArray.size()) * finalIndex - 45f);
                mAnimatorBigZP.setDuration(3600);
                mAnimatorBigZP.setRepeatCount(0);
                mAnimatorBigZP.setRepeatMode(ValueAnimator.RESTART);
                mAnimatorBigZP.setInterpolator(new DecelerateInterpolator());
                mAnimatorBigZP.start();
                // 播放盘面动画
                loResultTips.setVisibility(View.VISIBLE);
                loResultTips.bringToFront();

                Message msgTiems = Message.obtain();
                msgTiems.what = 10;
                mHandler.sendMessageDelayed(msgTiems, 5000);
                break;
            case 2:
                // Clears the area chip counts and turns off rebet as the spin begins.
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                if (gamemusic) {
                    // A loop count of -1 repeats the sound until it is stopped. The stream id is
                    // kept so that statuses 3 and 4 can stop it.
                    lunPanZhuanMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                }
                // The wheel turns 720 degrees every 2600 ms and the ball turns back 720 degrees
                // every 3600 ms, both at constant speed with infinite repeat. Status 3 later
                // lowers the repeat count to end them.
                mAnimator = ObjectAnimator.ofFloat(vDrawPlayingZP, "rotation", 0f, 720f);
                mAnimator.setDuration(2600);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setRepeatMode(ValueAnimator.RESTART);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.start();
                mAnimator.setAutoCancel(true);

                mAnimatorBall = ObjectAnimator.ofFloat(vDrawPlayingBall, "rotation", 720f, 0f);
                mAnimatorBall.setDuration(3600);
                mAnimatorBall.setRepeatCount(ValueAnimator.INFINITE);
                mAnimatorBall.setRepeatMode(ValueAnimator.RESTART);
                mAnimatorBall.setInterpolator(new LinearInterpolator());
                mAnimatorBall.start();
                mAnimatorBall.setAutoCancel(true);
                break;
            case 10:
                // Status 10 only hides the result overlay.
                loResultTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void showView(boolean initData) {
        // Tiles, rates and earlier bets are rebuilt only when initData is true. The result row and
        // history are refreshed on every call.
        if (initData) {
            updateDestInfo();
        }
        try {
            // If lastResult or its open_result is missing, the call or the split below fails. The
            // catch then skips everything that follows, including the history load.
            String open_result = parseKey(mData.getJSONObject("lastResult"), "open_result");

            // The split array is copied into an ArrayList, so the adapter receives a list that can
            // grow. A string with no commas gives a list of one element.
            List<String> openHistoryList = new ArrayList<>(Arrays.asList(open_result.split(",")));
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            lastOpenResultListAdapter = new LotteryResultBetAdapter(mContext, getType(), openHistoryList);
            mLastResultView.setAdapter(lastOpenResultListAdapter);

            // On a first load, the wheel snaps at once (duration 0) to minus the last result's
            // pocket angle. For example, "15" at index 2 gives -19.46 degrees. The ball is not
            // moved.
            if (openHistoryList.size() > 0 && initData) {
                String result = openHistoryList.get(0);
                int index = resultIndexArray.indexOf(result);
                double scale = 360d / resultIndexArray.size() * index * 1d;
                mAnimator = ObjectAnimator.ofFloat(vDrawPlayingZP, "rotation", 0f, -(float) scale);
                mAnimator.setDuration(0);
                mAnimator.setRepeatCount(0);
                mAnimator.setRepeatMode(ValueAnimator.RESTART);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.start();
                mAnimator.setAutoCancel(true);
            }
            onLoadHistroy();
        } catch (Exception e) {

        }
    }


    /*******************************************************
     * 一、游戏服务器处理下注后的结果
     ******************************************************/
    @Override
    public void onLotteryBetCach(JSONObject res) {
        //开奖或结算中时不直接添加筹码
        if (isFinance | isOpening) {
            // The same JSON is posted back as code 2 after 200 ms, so a deferred bet keeps
            // retrying until the flags clear at the end of the countdown.
            Message msg = Message.obtain();
            msg.obj = res;
            msg.what = 2;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }
        // Bets for another lottery type are dropped. This check uses mType, while onOpenAward
        // compares against getType().
        if (!res.getString("lotteryType").equals(mType)) {
            //不属于同一彩票，不处理
            return;
        }
        String betArea = res.getString("way");
        int totleBetPrice = res.getIntValue("totalMoney");
        String uid = res.getString("uid");
        GameChipBean bet = new GameChipBean();
        bet.setUid(uid);
        bet.setArea(betArea);
        bet.setAmount(totleBetPrice);
        // A start index of -1 goes into the bean. onChipStart always starts the chip from vPlayer
        // regardless.
        bet.setStartViewIndex(-1);
        // Only the current user's own bets are queued in betsPreOrder, and rebet is disabled for
        // them. Every bet, from anyone, still gets a chip.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            //重复下注管理
            betsPreOrder.add(bet);
            setReBetStatus(false);
        }
        addChip(bet, true);
    }

    /**
     * Replays orders only while gameStatus is 0, mapping to loBet views. An unknown area key hands
     * itself and the orders after it to onLotteryReBetFromOldVersionDialog and stops. Bets before
     * that key have already been placed by then.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> orders) {
        //执行重新投注
        if (gameStatus != 0) {
            return;
        }
        // bets is emptied before the replay, so it ends up holding only what the replayed
        // onBetClick calls add.
        betAgain = true;
        bets.clear();
        View betItemTagView;
        for (GameChipBean betItem : orders) {
            // Reset on each pass. An unmatched key never reaches onBetClick, because the default
            // branch returns.
            betItemTagView = loBet1;
            switch (betItem.getArea()) {
                case "点数_大":
                    betItemTagView = loBet1;
                    break;
                case "点数_小":
                    betItemTagView = loBet2;
                    break;
                case "颜色_红色":
                    betItemTagView = loBet3;
                    break;
                case "颜色_黑色":
                    betItemTagView = loBet4;
                    break;
                case "点数_1-12":
                    betItemTagView = loBet5;
                    break;
                case "点数_13-24":
                    betItemTagView = loBet6;
                    break;
                case "点数_25-36":
                    betItemTagView = loBet7;
                    break;
                case "点数_0":
                    betItemTagView = loBet8;
                    break;
                case "点数_1":
                    betItemTagView = loBet9;
                    break;
                case "点数_2":
                    betItemTagView = loBet10;
                    break;
                case "点数_3":
                    betItemTagView = loBet11;
                    break;
                case "点数_4":
                    betItemTagView = loBet12;
                    break;
                case "点数_5":
                    betItemTagView = loBet13;
                    break;
                case "点数_6":
                    betItemTagView = loBet14;
                    break;
                case "点数_7":
                    betItemTagView = loBet15;
                    break;
                case "点数_8":
                    betItemTagView = loBet16;
                    break;
                case "点数_9":
                    betItemTagView = loBet17;
                    break;
                case "点数_10":
                    betItemTagView = loBet18;
                    break;
                case "点数_11":
                    betItemTagView = loBet19;
                    break;
                case "点数_12":
                    betItemTagView = loBet20;
                    break;
                case "点数_13":
                    betItemTagView = loBet21;
                    break;
                case "点数_14":
                    betItemTagView = loBet22;
                    break;
                case "点数_15":
                    betItemTagView = loBet23;
                    break;
                case "点数_16":
                    betItemTagView = loBet24;
                    break;
                case "点数_17":
                    betItemTagView = loBet25;
                    break;
                case "点数_18":
                    betItemTagView = loBet26;
                    break;
                case "点数_19":
                    betItemTagView = loBet27;
                    break;
                case "点数_20":
                    betItemTagView = loBet28;
                    break;
                case "点数_21":
                    betItemTagView = loBet29;
                    break;
                case "点数_22":
                    betItemTagView = loBet30;
                    break;
                case "点数_23":
                    betItemTagView = loBet31;
                    break;
                case "点数_24":
                    betItemTagView = loBet32;
                    break;
                case "点数_25":
                    betItemTagView = loBet33;
                    break;
                case "点数_26":
                    betItemTagView = loBet34;
                    break;
                case "点数_27":
                    betItemTagView = loBet35;
                    break;
                case "点数_28":
                    betItemTagView = loBet36;
                    break;
                case "点数_29":
                    betItemTagView = loBet37;
                    break;
                case "点数_30":
                    betItemTagView = loBet38;
                    break;
                case "点数_31":
                    betItemTagView = loBet39;
                    break;
                case "点数_32":
                    betItemTagView = loBet40;
                    break;
                case "点数_33":
                    betItemTagView = loBet41;
                    break;
                case "点数_34":
                    betItemTagView = loBet42;
                    break;
                case "点数_35":
                    betItemTagView = loBet43;
                    break;
                case "点数_36":
                    betItemTagView = loBet44;
                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(orders.subList(orders.indexOf(betItem), orders.size()));
                    return;
            }
            // Places the replayed amount on the loBet drop zone, not on the betBolder tile used by
            // the tvReBet replay.
            onBetClick(betItemTagView, betItem.getAmount());
        }

    }

    /**
     * Draws an existing bet's chip instantly. It starts at loGu with a duration of 0 and is kept
     * out of chipViewsPreOrder. A null bet is ignored.
     */
    public void onAddChipToOrderedArea(GameChipBean bet, boolean lastViewByAmount) {
        if (null == bet) {
            return;
        }
        // The switch has no default branch, so an unknown area falls back to loBet1.
        View betKeyViewRes = loBet1;
        switch (bet.getArea()) {
            case "点数_大":
                betKeyViewRes = loBet1;
                break;
            case "点数_小":
                betKeyViewRes = loBet2;
                break;
            case "颜色_红色":
                betKeyViewRes = loBet3;
                break;
            case "颜色_黑色":
                betKeyViewRes = loBet4;
                break;
            case "点数_1-12":
                betKeyViewRes = loBet5;
                break;
            case "点数_13-24":
                betKeyViewRes = loBet6;
                break;
            case "点数_25-36":
                betKeyViewRes = loBet7;
                break;
            case "点数_0":
                betKeyViewRes = loBet8;
                break;
            case "点数_1":
                betKeyViewRes = loBet9;
                break;
            case "点数_2":
                betKeyViewRes = loBet10;
                break;
            case "点数_3":
                betKeyViewRes = loBet11;
                break;
            case "点数_4":
                betKeyViewRes = loBet12;
                break;
            case "点数_5":
                betKeyViewRes = loBet13;
                break;
            case "点数_6":
                betKeyViewRes = loBet14;
                break;
            case "点数_7":
                betKeyViewRes = loBet15;
                break;
            case "点数_8":
                betKeyViewRes = loBet16;
                break;
            case "点数_9":
                betKeyViewRes = loBet17;
                break;
            case "点数_10":
                betKeyViewRes = loBet18;
                break;
            case "点数_11":
                betKeyViewRes = loBet19;
                break;
            case "点数_12":
                betKeyViewRes = loBet20;
                break;
            case "点数_13":
                betKeyViewRes = loBet21;
                break;
            case "点数_14":
                betKeyViewRes = loBet22;
                break;
            case "点数_15":
                betKeyViewRes = loBet23;
                break;
            case "点数_16":
                betKeyViewRes = loBet24;
                break;
            case "点数_17":
                betKeyViewRes = loBet25;
                break;
            case "点数_18":
                betKeyViewRes = loBet26;
                break;
            case "点数_19":
                betKeyViewRes = loBet27;
                break;
            case "点数_20":
                betKeyViewRes = loBet28;
                break;
            case "点数_21":
                betKeyViewRes = loBet29;
                break;
            case "点数_22":
                betKeyViewRes = loBet30;
                break;
            case "点数_23":
                betKeyViewRes = loBet31;
                break;
            case "点数_24":
                betKeyViewRes = loBet32;
                break;
            case "点数_25":
                betKeyViewRes = loBet33;
                break;
            case "点数_26":
                betKeyViewRes = loBet34;
                break;
            case "点数_27":
                betKeyViewRes = loBet35;
                break;
            case "点数_28":
                betKeyViewRes = loBet36;
                break;
            case "点数_29":
                betKeyViewRes = loBet37;
                break;
            case "点数_30":
                betKeyViewRes = loBet38;
                break;
            case "点数_31":
                betKeyViewRes = loBet39;
                break;
            case "点数_32":
                betKeyViewRes = loBet40;
                break;
            case "点数_33":
                betKeyViewRes = loBet41;
                break;
            case "点数_34":
                betKeyViewRes = loBet42;
                break;
            case "点数_35":
                betKeyViewRes = loBet43;
                break;
            case "点数_36":
                betKeyViewRes = loBet44;
                break;
        }
        // lastViewByAmount becomes addChipView's sound flag. updateDestInfo passes true only for
        // an area with a single earlier bet.
        addChipView(loGu, betKeyViewRes, bet, lastViewByAmount, 0, false);
    }


    @Override
    public void onOpenAward(final JSONObject res) {
        // An award that arrives while one is already being shown is dropped, not queued.
        if (isOpening) {
            return;
        }
        // Reloads the balance on every call, including each delayed retry below.
        loadBalanceData();
        // While no area labels are loaded, the call retries itself every 1000 ms, up to 4 times.
        // Calls with repeatCount 0 to 3 retry; the fifth call sees 4, goes on even if the map is
        // still empty, and resets the count.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            //下注区域数据还未加载，稍后重试
            repeatCount++;
            // A no-argument Handler uses the looper of the calling thread, so the retry runs on
            // the same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(res);
                }
            }, 1000);
            return;
        } else {
            repeatCount = 0;
            if (!res.getString("lotteryType").equals(getType())) {
                //不属于同一彩票，不处理
                return;
            }
            String result = res.getString("result");
            String[] resultArrays = result.split(",");
            // Stores the result for status 3 and message 9 before they run. Status 3 uses only the
            // first element.
            lastOpenResultList = Arrays.asList(resultArrays);
            // Both flags are set before status 3, so bets arriving during settlement are deferred
            // through code 2.
            isFinance = true;
            isOpening = true;
            //线上结算结果
            JSONArray results = res.getJSONArray("winWays");
            //设置游戏状态为结算中
            setGameStatus(3);
            Message msg = Message.obtain();
            msg.obj = results;
            msg.what = 9;
            mHandler.sendMessageDelayed(msg, 3600);
            //所有下注区域，未中奖的会被移除
            ArrayList<String> allChipRes = new ArrayList<>();
            allChipRes.add("点数_0");
            allChipRes.add("颜色_红色");
            allChipRes.add("点数_1-12");
            allChipRes.add("颜色_黑色");
            allChipRes.add("点数_13-24");
            allChipRes.add("点数_大");
            allChipRes.add("点数_25-36");
            allChipRes.add("点数_小");
            allChipRes.add("点数_1");
            allChipRes.add("点数_2");
            allChipRes.add("点数_3");
            allChipRes.add("点数_4");
            allChipRes.add("点数_5");
            allChipRes.add("点数_6");
            allChipRes.add("点数_7");
            allChipRes.add("点数_8");
            allChipRes.add("点数_9");
            allChipRes.add("点数_10");
            allChipRes.add("点数_11");
            allChipRes.add("点数_12");
            allChipRes.add("点数_13");
            allChipRes.add("点数_14");
            allChipRes.add("点数_15");
            allChipRes.add("点数_16");
            allChipRes.add("点数_17");
            allChipRes.add("点数_18");
            allChipRes.add("点数_19");
            allChipRes.add("点数_20");
            allChipRes.add("点数_21");
            allChipRes.add("点数_22");
            allChipRes.add("点数_23");
            allChipRes.add("点数_24");
            allChipRes.add("点数_25");
            allChipRes.add("点数_26");
            allChipRes.add("点数_27");
            allChipRes.add("点数_28");
            allChipRes.add("点数_29");
            allChipRes.add("点数_30");
            allChipRes.add("点数_31");
            allChipRes.add("点数_32");
            allChipRes.add("点数_33");
            allChipRes.add("点数_34");
            allChipRes.add("点数_35");
            allChipRes.add("点数_36");

            // winWays is compared by plain contains, so its entries must be exactly these key
            // strings to count as wins.
            if (!results.contains("点数_0")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_0";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_0");
            }
            if (!results.contains("颜色_红色")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "颜色_红色";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("颜色_红色");
            }
            if (!results.contains("点数_1-12")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_1-12";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_1-12");
            }
            if (!results.contains("颜色_黑色")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "颜色_黑色";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("颜色_黑色");
            }
            if (!results.contains("点数_13-24")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_13-24";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_13-24");
            }
            if (!results.contains("点数_大")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_大";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_大");
            }
            if (!results.contains("点数_25-36")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_25-36";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_25-36");
            }
            if (!results.contains("点数_小")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_小";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_小");
            }
            if (!results.contains("点数_1")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_1";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_1");
            }
            if (!results.contains("点数_2")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_2";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_2");
            }
            if (!results.contains("点数_3")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_3";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_3");
            }
            if (!results.contains("点数_4")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_4";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_4");
            }
            if (!results.contains("点数_5")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_5";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_5");
            }
            if (!results.contains("点数_6")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_6";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_6");
            }
            if (!results.contains("点数_7")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_7";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_7");
            }
            if (!results.contains("点数_8")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_8";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_8");
            }
            if (!results.contains("点数_9")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_9";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_9");
            }
            if (!results.contains("点数_10")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_10";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_10");
            }
            if (!results.contains("点数_11")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_11";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_11");
            }
            if (!results.contains("点数_12")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_12";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_12");
            }
            if (!results.contains("点数_13")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_13";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_13");
            }
            if (!results.contains("点数_14")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_14";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_14");
            }
            if (!results.contains("点数_15")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_15";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_15");
            }
            if (!results.contains("点数_16")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_16";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_16");
            }
            if (!results.contains("点数_17")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_17";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_17");
            }
            if (!results.contains("点数_18")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_18";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_18");
            }
            if (!results.contains("点数_19")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_19";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_19");
            }
            if (!results.contains("点数_20")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_20";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_20");
            }
            if (!results.contains("点数_21")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_21";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_21");
            }
            if (!results.contains("点数_22")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_22";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_22");
            }
            if (!results.contains("点数_23")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_23";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_23");
            }
            if (!results.contains("点数_24")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_24";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_24");
            }
            if (!results.contains("点数_25")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_25";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_25");
            }
            if (!results.contains("点数_26")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_26";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_26");
            }
            if (!results.contains("点数_27")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_27";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_27");
            }
            if (!results.contains("点数_28")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_28";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_28");
            }
            if (!results.contains("点数_29")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_29";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_29");
            }
            if (!results.contains("点数_30")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_30";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_30");
            }
            if (!results.contains("点数_31")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_31";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_31");
            }
            if (!results.contains("点数_32")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_32";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_32");
            }
            if (!results.contains("点数_33")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_33";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_33");
            }
            if (!results.contains("点数_34")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_34";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_34");
            }
            if (!results.contains("点数_35")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_35";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_35");
            }
            if (!results.contains("点数_36")) {
                Message msgNull = Message.obtain();
                msgNull.obj = "点数_36";
                msgNull.what = 11;
                mHandler.sendMessageDelayed(msgNull, 3600);
                allChipRes.remove("点数_36");
            }
            //判断自己是否中奖
            for (GameChipBean betItem : bets) {
                for (String win : allChipRes) {
                    if (win.equals(betItem.getArea())) {
                        //设置中奖下注
                        mineWin = true;
                        break;
                    }
                }
            }
            for (GameChipBean betItem : bets) {
                for (String win : allChipRes) {
                    if (win.equals(betItem.getArea())) {
                        //设置中奖下注
                        mineWin = true;
                        break;
                    }
                }
            }
            // At 5000 ms, the 500 ms sweeps that started at 3600 ms have finished, so the swept
            // chips sit at loGu when code 4 spreads them. Code 4 then chains code 5 at 6000 ms,
            // and code 5 chains code 3 at 8000 ms.
            Message msgLY = Message.obtain();
            msgLY.obj = allChipRes;
            msgLY.what = 4;
            //把筹码送到中奖区域
            mHandler.sendMessageDelayed(msgLY, 5000);
        }
    }


    /**
     * 所有筹码飞向玩家（中奖）或重投按钮，然后准备下一局
     */
    public void onWinnerChips() {
        // The chip count is captured before the loop, so exactly one closing sound plays, for the
        // chip at position size-1.
        final int size = chipViews.size();
        // Reloads history, the bet record and the lottery record as chips fly off, so the lists
        // show the settled round.
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int index = 0;
        for (final View chipItem : chipViews) {
            if (index == size) {
                index = 0;
            }
            //中奖
            final View orderView = mineWin ? vPlayer : tvReBet;
            final int finalIndex = index;
            int[] chipViewLocationOnScreen = new int[2];
            chipItem.getLocationOnScreen(chipViewLocationOnScreen);

            int[] winLocationOnScreen = new int[2];
            orderView.getLocationOnScreen(winLocationOnScreen);

            // The screen delta is added to each chip's current translation, so chips in any state,
            // whether in an area or left hidden at loGu, travel to the target.
            float translationX = winLocationOnScreen[0] - chipViewLocationOnScreen[0];
            float translationY = winLocationOnScreen[1] - chipViewLocationOnScreen[1];
            chipItem.animate().translationXBy(translationX).translationYBy(translationY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic) {
                        if (finalIndex == size - 1) {
                            mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                        }
                    }
                    try {
                        if (null != chipItem) {
                            // Hides the chip and detaches it from its parent. The chipViews list
                            // is cleared later by closeAndReadyToBegain through code 3.
                            chipItem.setVisibility(View.GONE);
                            if (((ViewGroup) chipItem.getParent()) != null) {
                                ((ViewGroup) chipItem.getParent()).removeView(chipItem);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
            index++;
        }
        if (null != mHandler) {
            // Resets the board 2000 ms later, well after the 500 ms fly-off.
            mHandler.sendEmptyMessageDelayed(3, 2000);
        }
    }

    /**
     * 把收到 loGu 的筹码随机送到有下注的中奖区域
     *
     * @param allWin 中奖区域
     */
    public void onWinnerChipsToWinArea(ArrayList<String> allWin) {
        // Moves only chips tagged "loGu", meaning those swept from losing areas. Chips already on
        // winning areas stay where they are.
        Random random = new Random();
        int index = 0;
        int size = allWin.size();
        for (final View chipItem : chipViews) {
            if (chipItem.getTag().equals("loGu")) {
                // Each swept chip picks a random winning key. allWin must not be empty when any
                // swept chip exists, since nextInt(0) throws.
                String betKeyWin = allWin.get(random.nextInt(size));
                //下注状态确认
                View playerBetChecked = loBet1;
                switch (betKeyWin) {
                    case "点数_大":
                        playerBetChecked = loBet1;
                        break;
                    case "点数_小":
                        playerBetChecked = loBet2;
                        break;
                    case "颜色_红色":
                        playerBetChecked = loBet3;
                        break;
                    case "颜色_黑色":
                        playerBetChecked = loBet4;
                        break;
                    case "点数_1-12":
                        playerBetChecked = loBet5;
                        break;
                    case "点数_13-24":
                        playerBetChecked = loBet6;
                        break;
                    case "点数_25-36":
                        playerBetChecked = loBet7;
                        break;
                    case "点数_0":
                        playerBetChecked = loBet8;
                        break;
                    case "点数_1":
                        playerBetChecked = loBet9;
                        break;
                    case "点数_2":
                        playerBetChecked = loBet10;
                        break;
                    case "点数_3":
                        playerBetChecked = loBet11;
                        break;
                    case "点数_4":
                        playerBetChecked = loBet12;
                        break;
                    case "点数_5":
                        playerBetChecked = loBet13;
                        break;
                    case "点数_6":
                        playerBetChecked = loBet14;
                        break;
                    case "点数_7":
                        playerBetChecked = loBet15;
                        break;
                    case "点数_8":
                        playerBetChecked = loBet16;
                        break;
                    case "点数_9":
                        playerBetChecked = loBet17;
                        break;
                    case "点数_10":
                        playerBetChecked = loBet18;
                        break;
                    case "点数_11":
                        playerBetChecked = loBet19;
                        break;
                    case "点数_12":
                        playerBetChecked = loBet20;
                        break;
                    case "点数_13":
                        playerBetChecked = loBet21;
                        break;
                    case "点数_14":
                        playerBetChecked = loBet22;
                        break;
                    case "点数_15":
                        playerBetChecked = loBet23;
                        break;
                    case "点数_16":
                        playerBetChecked = loBet24;
                        break;
                    case "点数_17":
                        playerBetChecked = loBet25;
                        break;
                    case "点数_18":
                        playerBetChecked = loBet26;
                        break;
                    case "点数_19":
                        playerBetChecked = loBet27;
                        break;
                    case "点数_20":
                        playerBetChecked = loBet28;
                        break;
                    case "点数_21":
                        playerBetChecked = loBet29;
                        break;
                    case "点数_22":
                        playerBetChecked = loBet30;
                        break;
                    case "点数_23":
                        playerBetChecked = loBet31;
                        break;
                    case "点数_24":
                        playerBetChecked = loBet32;
                        break;
                    case "点数_25":
                        playerBetChecked = loBet33;
                        break;
                    case "点数_26":
                        playerBetChecked = loBet34;
                        break;
                    case "点数_27":
                        playerBetChecked = loBet35;
                        break;
                    case "点数_28":
                        playerBetChecked = loBet36;
                        break;
                    case "点数_29":
                        playerBetChecked = loBet37;
                        break;
                    case "点数_30":
                        playerBetChecked = loBet38;
                        break;
                    case "点数_31":
                        playerBetChecked = loBet39;
                        break;
                    case "点数_32":
                        playerBetChecked = loBet40;
                        break;
                    case "点数_33":
                        playerBetChecked = loBet41;
                        break;
                    case "点数_34":
                        playerBetChecked = loBet42;
                        break;
                    case "点数_35":
                        playerBetChecked = loBet43;
                        break;
                    case "点数_36":
                        playerBetChecked = loBet44;
                        break;
                }

                Integer betNum = (Integer) playerBetChecked.getTag();
                if (null == betNum) {
                    betNum = 0;
                }
                // A picked area with a zero count, and with no chips reported by hasChipsInArea,
                // is skipped without a second pick. That chip stays hidden at loGu until the
                // fly-off.
                if (betNum == 0 && !hasChipsInArea(betKeyWin)) {
                    index++;
                    continue;
                }

                int[] toViewAreaArray = new int[2];
                playerBetChecked.getLocationOnScreen(toViewAreaArray);

                int[] fromSelfArray = new int[2];
                chipItem.getLocationOnScreen(fromSelfArray);
                // Adds the screen delta plus a random offset inside the area to the chip's
                // translation at loGu. A catch around the offset step skips areas no larger than
                // the chip.
                float translationX = toViewAreaArray[0] - fromSelfArray[0];
                float translationY = toViewAreaArray[1] - fromSelfArray[1];
                try {
                    int offsetX = random.nextInt(playerBetChecked.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(playerBetChecked.getHeight() - DpUtil.dp2px(24));
                    final int finalIndex = index;
                    chipItem.animate().translationXBy(translationX + offsetX).translationYBy(translationY + offsetY)
                            .setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Swept chips were set to GONE at loGu, so they are made visible as
                            // they start to move.
                            chipItem.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic) {
                                // The landing sound plays only when the chip holds the last
                                // position in chipViews.
                                if (finalIndex == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                                }
                            }
                            // Each landing calls onMoneyChange with the current balance field.
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                } catch (Exception e) {
                }
            }
            index++;
        }
    }

    /**
     * 清除所有下注位置的筹码计数
     */
    @Override
    public void onBetClear() {
        // Resets every drop-zone count to 0 before the base class clears its own bet state.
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
        loBet38.setTag(0);
        loBet39.setTag(0);
        loBet40.setTag(0);
        loBet41.setTag(0);
        loBet42.setTag(0);
        loBet43.setTag(0);
        loBet44.setTag(0);
        super.onBetClear();
    }

}
