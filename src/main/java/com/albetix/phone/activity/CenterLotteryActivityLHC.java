/*
 * Runs one lottery betting board whose areas are filled from server options and whose bets are
 * drawn as chips flying between views. updateDestInfo binds each option title to a fixed slot of
 * views and records the slot in two title-keyed maps. Every later chip, rebet and payout step
 * looks its views up in those maps. Live bets arrive through onLotteryBetCach. A draw runs
 * onOpenAward, the result animation, onStartAward, and then handler messages 4, 5 and 3 one second
 * apart, which pay the winners, sweep the board and reset it. setGameStatus switches tips, sounds
 * and a countdown, and isOpening and isFinance hold back bet events while a draw plays.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.GameLHCResultView;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Uses many members it does not declare, such as bets, chipViews, bgViews, betOrderList,
 * gameStatus, mHandler, mSoundPool and loGu, which come from CenterLotteryBaseActivity. This
 * subclass adds the board layout, its sounds, the binding of options to slots and the draw
 * sequence.
 */
public class CenterLotteryActivityLHC extends CenterLotteryBaseActivity {
    /**
     * Chip landing views for the 68 slots. updateDestInfo fixes the mapping. Slots 1 to 7 take
     * seven fixed "特码B_" titles, slots 8 to 19 take the options with sort "1" to "12", and slots
     * 20 to 68 take the titles "特码B_1" to "特码B_49". Each landing view also stores, as an Integer
     * tag, how many chips have arrived on it.
     */
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private View loBet7;
    private View loBet8;
    private View loBet9;
    private View loBet10;
    private View loBet11;
    private View loBet12;
    private View loBet13;
    private View loBet14;
    private View loBet15;
    private View loBet16;
    private View loBet17;
    private View loBet18;
    private View loBet19;
    private View loBet20;
    private View loBet21;
    private View loBet22;
    private View loBet23;
    private View loBet24;
    private View loBet25;
    private View loBet26;
    private View loBet27;
    private View loBet28;
    private View loBet29;
    private View loBet30;
    private View loBet31;
    private View loBet32;
    private View loBet33;
    private View loBet34;
    private View loBet35;
    private View loBet36;
    private View loBet37;
    private View loBet38;
    private View loBet39;
    private View loBet40;
    private View loBet41;
    private View loBet42;
    private View loBet43;
    private View loBet44;
    private View loBet45;
    private View loBet46;
    private View loBet47;
    private View loBet48;
    private View loBet49;
    private View loBet50;
    private View loBet51;
    private View loBet52;
    private View loBet53;
    private View loBet54;
    private View loBet55;
    private View loBet56;
    private View loBet57;
    private View loBet58;
    private View loBet59;
    private View loBet60;
    private View loBet61;
    private View loBet62;
    private View loBet63;
    private View loBet64;
    private View loBet65;
    private View loBet66;
    private View loBet67;
    private View loBet68;

    /**
     * Odds labels, looked up under loGameRoot by the tags "betRate1" to "betRate68" rather than by
     * id. updateDestInfo writes "X" followed by the option value into the slot's label, so an
     * option with value 1.98 shows "X1.98".
     */
    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private TextView betRate7;
    private TextView betRate8;
    private TextView betRate9;
    private TextView betRate10;
    private TextView betRate11;
    private TextView betRate12;
    private TextView betRate13;
    private TextView betRate14;
    private TextView betRate15;
    private TextView betRate16;
    private TextView betRate17;
    private TextView betRate18;
    private TextView betRate19;
    private TextView betRate20;
    private TextView betRate21;
    private TextView betRate22;
    private TextView betRate23;
    private TextView betRate24;
    private TextView betRate25;
    private TextView betRate26;
    private TextView betRate27;
    private TextView betRate28;
    private TextView betRate29;
    private TextView betRate30;
    private TextView betRate31;
    private TextView betRate32;
    private TextView betRate33;
    private TextView betRate34;
    private TextView betRate35;
    private TextView betRate36;
    private TextView betRate37;
    private TextView betRate38;
    private TextView betRate39;
    private TextView betRate40;
    private TextView betRate41;
    private TextView betRate42;
    private TextView betRate43;
    private TextView betRate44;
    private TextView betRate45;
    private TextView betRate46;
    private TextView betRate47;
    private TextView betRate48;
    private TextView betRate49;
    private TextView betRate50;
    private TextView betRate51;
    private TextView betRate52;
    private TextView betRate53;
    private TextView betRate54;
    private TextView betRate55;
    private TextView betRate56;
    private TextView betRate57;
    private TextView betRate58;
    private TextView betRate59;
    private TextView betRate60;
    private TextView betRate61;
    private TextView betRate62;
    private TextView betRate63;
    private TextView betRate64;
    private TextView betRate65;
    private TextView betRate66;
    private TextView betRate67;
    private TextView betRate68;

    /**
     * Clickable borders of the slots, found by tag and cast to LinearLayout; main makes this
     * activity their click listener. After binding, each mapped border holds its LotteryOptionBean
     * as its tag and its id keys betOrderList. Winning borders are handed to bgViews for flashing,
     * and closeAndReadyToBegain restores their default background.
     */
    private LinearLayout betBolder1 ;
    private LinearLayout betBolder2 ;
    private LinearLayout betBolder3 ;
    private LinearLayout betBolder4 ;
    private LinearLayout betBolder5 ;
    private LinearLayout betBolder6;
    private LinearLayout betBolder7;
    private LinearLayout betBolder8;
    private LinearLayout betBolder9;
    private LinearLayout betBolder10;
    private LinearLayout betBolder11;
    private LinearLayout betBolder12;
    private LinearLayout betBolder13;
    private LinearLayout betBolder14;
    private LinearLayout betBolder15;
    private LinearLayout betBolder16;
    private LinearLayout betBolder17;
    private LinearLayout betBolder18;
    private LinearLayout betBolder19;
    private LinearLayout betBolder20;
    private LinearLayout betBolder21;
    private LinearLayout betBolder22;
    private LinearLayout betBolder23;
    private LinearLayout betBolder24;
    private LinearLayout betBolder25;
    private LinearLayout betBolder26;
    private LinearLayout betBolder27;
    private LinearLayout betBolder28;
    private LinearLayout betBolder29;
    private LinearLayout betBolder30;
    private LinearLayout betBolder31;
    private LinearLayout betBolder32;
    private LinearLayout betBolder33;
    private LinearLayout betBolder34;
    private LinearLayout betBolder35;
    private LinearLayout betBolder36;
    private LinearLayout betBolder37;
    private LinearLayout betBolder38;
    private LinearLayout betBolder39;
    private LinearLayout betBolder40;
    private LinearLayout betBolder41;
    private LinearLayout betBolder42;
    private LinearLayout betBolder43;
    private LinearLayout betBolder44;
    private LinearLayout betBolder45;
    private LinearLayout betBolder46;
    private LinearLayout betBolder47;
    private LinearLayout betBolder48;
    private LinearLayout betBolder49;
    private LinearLayout betBolder50;
    private LinearLayout betBolder51;
    private LinearLayout betBolder52;
    private LinearLayout betBolder53;
    private LinearLayout betBolder54;
    private LinearLayout betBolder55;
    private LinearLayout betBolder56;
    private LinearLayout betBolder57;
    private LinearLayout betBolder58;
    private LinearLayout betBolder59;
    private LinearLayout betBolder60;
    private LinearLayout betBolder61;
    private LinearLayout betBolder62;
    private LinearLayout betBolder63;
    private LinearLayout betBolder64;
    private LinearLayout betBolder65;
    private LinearLayout betBolder66;
    private LinearLayout betBolder67;
    private LinearLayout betBolder68;

    /**
     * Caption views of the slots, found by id; updateDestInfo sets each mapped caption to the
     * option's st text.
     */
    private TextView betTitle1 ;
    private TextView betTitle2 ;
    private TextView betTitle3 ;
    private TextView betTitle4 ;
    private TextView betTitle5 ;
    private TextView betTitle6;
    private TextView betTitle7;
    private TextView betTitle8;
    private TextView betTitle9;
    private TextView betTitle10;
    private TextView betTitle11;
    private TextView betTitle12;
    private TextView betTitle13;
    private TextView betTitle14;
    private TextView betTitle15;
    private TextView betTitle16;
    private TextView betTitle17;
    private TextView betTitle18;
    private TextView betTitle19;
    private TextView betTitle20;
    private TextView betTitle21;
    private TextView betTitle22;
    private TextView betTitle23;
    private TextView betTitle24;
    private TextView betTitle25;
    private TextView betTitle26;
    private TextView betTitle27;
    private TextView betTitle28;
    private TextView betTitle29;
    private TextView betTitle30;
    private TextView betTitle31;
    private TextView betTitle32;
    private TextView betTitle33;
    private TextView betTitle34;
    private TextView betTitle35;
    private TextView betTitle36;
    private TextView betTitle37;
    private TextView betTitle38;
    private TextView betTitle39;
    private TextView betTitle40;
    private TextView betTitle41;
    private TextView betTitle42;
    private TextView betTitle43;
    private TextView betTitle44;
    private TextView betTitle45;
    private TextView betTitle46;
    private TextView betTitle47;
    private TextView betTitle48;
    private TextView betTitle49;
    private TextView betTitle50;
    private TextView betTitle51;
    private TextView betTitle52;
    private TextView betTitle53;
    private TextView betTitle54;
    private TextView betTitle55;
    private TextView betTitle56;
    private TextView betTitle57;
    private TextView betTitle58;
    private TextView betTitle59;
    private TextView betTitle60;
    private TextView betTitle61;
    private TextView betTitle62;
    private TextView betTitle63;
    private TextView betTitle64;
    private TextView betTitle65;
    private TextView betTitle66;
    private TextView betTitle67;
    private TextView betTitle68;
    /**
     * True from the moment a draw starts in onOpenAward until the status 4 countdown finishes.
     * While it is true, onOpenAward drops further draw events and onLotteryBetCach posts incoming
     * bets back to the handler instead of drawing them.
     */
    private boolean isOpening=false;
    /**
     * Maps an option title to its chip landing view. Only titles matched by a switch case in
     * updateDestInfo are entered. Chip placement, payout and the chip count reset all look views
     * up here, so an area missing from this map has no chip position.
     */
    private HashMap<String, View> mLobetViewsShengXiao = new HashMap<>();
    /**
     * Maps an option title to its clickable border and is filled in step with the map above.
     * onLotteryRebet uses its keys to tell which saved bets can be replayed on this board.
     * onStartAward uses its key set as the full list of areas when it sorts winners from losers.
     */
    private HashMap<String, View> mBetBolderViewsShengXiao = new HashMap<>();
    /**
     * setGameStatus(2) starts this view's looping animation. onOpenAward hands it the drawn
     * numbers, together with the callback that continues into onStartAward.
     */
    private GameLHCResultView vResultShow;
    /**
     * Horizontal strip that shows the latest result. It shares the adapter builder and the data
     * with lastOpenResultListAdapter but uses its own item layout.
     */
    private RecyclerView rcLastResultTips;
    private BaseQuickAdapter mTipsResultListAdapter;
    /**
     * Time in milliseconds of the last add-chip sound that got past the throttle in
     * playAddChipMusic.
     */
    long lastPlayAddChipTime = 0L;
    /**
     * Stream id returned by SoundPool.play for the looping draw sound started in status 2;
     * statuses 3 and 4 pass it to stop.
     */
    int shaiziMusic = 0;
    /**
     * Values for typeSelect; main starts the board on TYPESELECT_DX.
     */
    public static final int TYPESELECT_DX = 1;
    public static final int TYPESELECT_DS = 2;

    /**
     * Retry counter for onOpenAward, used while waysLanguageMap is still empty. Because it is
     * static, one counter serves every instance of the class, and it is reset to 0 once a draw
     * event gets past the wait.
     */
    static int repeatCount=0;

    /**
     * Converts an amount with exchangeLocalMoney(money, false) and returns the converted text. If
     * the conversion throws, the exception is dropped and the input comes back unchanged.
     */
    private String getCoin(String money) {
        try {
            money = AppConfig.getInstance().exchangeLocalMoney(money, false);
        } catch (Exception e) {
        }
        return money;
    }

    /**
     * Supplies the board layout whose ids and tags every lookup in main expects.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlotterylhc;
    }

    /**
     * Maps a digit to its number image. 1 to 9 get their own image, and any other value, 0
     * included, falls to the default number0 image. Because the switch unboxes the argument, a
     * null argument throws NullPointerException.
     */
    @Override
    public int getNumberResID(Integer number) {
        int resId = R.mipmap.ic_gamessc_number0;
        switch (number) {
            case 1:
                resId = R.mipmap.ic_gamessc_number1;
                break;
            case 2:
                resId = R.mipmap.ic_gamessc_number2;
                break;
            case 3:
                resId = R.mipmap.ic_gamessc_number3;
                break;
            case 4:
                resId = R.mipmap.ic_gamessc_number4;
                break;
            case 5:
                resId = R.mipmap.ic_gamessc_number5;
                break;
            case 6:
                resId = R.mipmap.ic_gamessc_number6;
                break;
            case 7:
                resId = R.mipmap.ic_gamessc_number7;
                break;
            case 8:
                resId = R.mipmap.ic_gamessc_number8;
                break;
            case 9:
                resId = R.mipmap.ic_gamessc_number9;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Loads four sounds under keys that the rest of the class plays by number. 1 is the add-chip
     * sound, 2 the close-chip sound, 3 the looping draw sound of status 2 and 4 the opening sound
     * of status 3. The pool allows four streams at once. A failure is swallowed, which can leave
     * mSoundPool null or only partly loaded.
     */
    @Override
    public void initMusic() {
        try {
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_lhc, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }
    }

    /**
     * Order matters here. The handler callback and the handler exist before any listener can post
     * to them, and every view field is bound before a listener or loadData(true) can touch it,
     * which is why loadData comes last.
     */
    @Override
    protected void main() {
        super.main();
        typeSelect = TYPESELECT_DX;

        // Message codes: 1 animates one chip from the player, 2 goes to onLotteryBet, 3 resets the
        // board, 4 pays the winners and queues 5, and 5 sweeps the remaining chips. After a draw,
        // onStartAward sends 4, so the tail runs 4, then 5 one second later, then 3 another second
        // after that.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        onChipStart((GameChipBean) msg.obj);
                        break;
                    case 2:
                        onLotteryBet((JSONObject) msg.obj);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;

                    case 4:
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);

                        // Message 5 follows one second after the payout moves start, which is
                        // after their 500 ms runs have ended.
                        if (null != mHandler) {
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        }
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                }
                return true;
            }
        };
        // The handler dispatches through mCallback, and every delayed step of the draw sequence is
        // posted to it.
        mHandler = new WeakRefHandler(mCallback);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bets is cloned because onLotteryRebet clears bets before it walks the list, so
                // passing bets itself would leave nothing to replay. The clone is shallow, so the
                // GameChipBean objects are shared.
                onLotteryRebet((List<GameChipBean>) bets.clone());
            }
        });
        // The 68 landing views are found by id. The same number on loBet, betTitle, betRate and
        // betBolder always names the same slot.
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
        loBet45 = findViewById(R.id.loBet45);
        loBet46 = findViewById(R.id.loBet46);
        loBet47 = findViewById(R.id.loBet47);
        loBet48 = findViewById(R.id.loBet48);
        loBet49 = findViewById(R.id.loBet49);

        loBet50 = findViewById(R.id.loBet50);
        loBet51 = findViewById(R.id.loBet51);
        loBet52 = findViewById(R.id.loBet52);
        loBet53 = findViewById(R.id.loBet53);
        loBet54 = findViewById(R.id.loBet54);
        loBet55 = findViewById(R.id.loBet55);
        loBet56 = findViewById(R.id.loBet56);

        loBet57 = findViewById(R.id.loBet57);
        loBet58 = findViewById(R.id.loBet58);
        loBet59 = findViewById(R.id.loBet59);
        loBet60 = findViewById(R.id.loBet60);
        loBet61 = findViewById(R.id.loBet61);
        loBet62 = findViewById(R.id.loBet62);
        loBet63 = findViewById(R.id.loBet63);

        loBet64 = findViewById(R.id.loBet64);
        loBet65 = findViewById(R.id.loBet65);
        loBet66 = findViewById(R.id.loBet66);
        loBet67 = findViewById(R.id.loBet67);
        loBet68 = findViewById(R.id.loBet68);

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
        betTitle45 = findViewById(R.id.betTitle45);
        betTitle46 = findViewById(R.id.betTitle46);
        betTitle47 = findViewById(R.id.betTitle47);
        betTitle48 = findViewById(R.id.betTitle48);
        betTitle49 = findViewById(R.id.betTitle49);

        betTitle50 = findViewById(R.id.betTitle50);
        betTitle51 = findViewById(R.id.betTitle51);
        betTitle52 = findViewById(R.id.betTitle52);
        betTitle53 = findViewById(R.id.betTitle53);
        betTitle54 = findViewById(R.id.betTitle54);
        betTitle55 = findViewById(R.id.betTitle55);
        betTitle56 = findViewById(R.id.betTitle56);

        betTitle57 = findViewById(R.id.betTitle57);
        betTitle58 = findViewById(R.id.betTitle58);
        betTitle59 = findViewById(R.id.betTitle59);
        betTitle60 = findViewById(R.id.betTitle60);
        betTitle61 = findViewById(R.id.betTitle61);
        betTitle62 = findViewById(R.id.betTitle62);
        betTitle63 = findViewById(R.id.betTitle63);

        betTitle64 = findViewById(R.id.betTitle64);
        betTitle65 = findViewById(R.id.betTitle65);
        betTitle66 = findViewById(R.id.betTitle66);
        betTitle67 = findViewById(R.id.betTitle67);
        betTitle68 = findViewById(R.id.betTitle68);

        // Odds labels and borders are found by tag inside loGameRoot. findViewWithTag returns null
        // when no view carries the tag, so every tag from betRate1 to betRate68 and from
        // betBolder1 to betBolder68 must exist in the layout for the later calls on these fields.
        betRate1 = loGameRoot.findViewWithTag("betRate1");
        betRate2 = loGameRoot.findViewWithTag("betRate2");
        betRate3 = loGameRoot.findViewWithTag("betRate3");
        betRate4 = loGameRoot.findViewWithTag("betRate4");
        betRate5 = loGameRoot.findViewWithTag("betRate5");
        betRate6 = loGameRoot.findViewWithTag("betRate6");
        betRate7 = loGameRoot.findViewWithTag("betRate7");

        betRate8 = loGameRoot.findViewWithTag("betRate8");
        betRate9 = loGameRoot.findViewWithTag("betRate9");
        betRate10 = loGameRoot.findViewWithTag("betRate10");
        betRate11 = loGameRoot.findViewWithTag("betRate11");
        betRate12 = loGameRoot.findViewWithTag("betRate12");
        betRate13 = loGameRoot.findViewWithTag("betRate13");
        betRate14 = loGameRoot.findViewWithTag("betRate14");

        betRate15 = loGameRoot.findViewWithTag("betRate15");
        betRate16 = loGameRoot.findViewWithTag("betRate16");
        betRate17 = loGameRoot.findViewWithTag("betRate17");
        betRate18 = loGameRoot.findViewWithTag("betRate18");
        betRate19 = loGameRoot.findViewWithTag("betRate19");
        betRate20 = loGameRoot.findViewWithTag("betRate20");
        betRate21 = loGameRoot.findViewWithTag("betRate21");

        betRate22 = loGameRoot.findViewWithTag("betRate22");
        betRate23 = loGameRoot.findViewWithTag("betRate23");
        betRate24 = loGameRoot.findViewWithTag("betRate24");
        betRate25 = loGameRoot.findViewWithTag("betRate25");
        betRate26 = loGameRoot.findViewWithTag("betRate26");
        betRate27 = loGameRoot.findViewWithTag("betRate27");
        betRate28 = loGameRoot.findViewWithTag("betRate28");

        betRate29 = loGameRoot.findViewWithTag("betRate29");
        betRate30 = loGameRoot.findViewWithTag("betRate30");
        betRate31 = loGameRoot.findViewWithTag("betRate31");
        betRate32 = loGameRoot.findViewWithTag("betRate32");
        betRate33 = loGameRoot.findViewWithTag("betRate33");
        betRate34 = loGameRoot.findViewWithTag("betRate34");
        betRate35 = loGameRoot.findViewWithTag("betRate35");

        betRate36 = loGameRoot.findViewWithTag("betRate36");
        betRate37 = loGameRoot.findViewWithTag("betRate37");
        betRate38 = loGameRoot.findViewWithTag("betRate38");
        betRate39 = loGameRoot.findViewWithTag("betRate39");
        betRate40 = loGameRoot.findViewWithTag("betRate40");
        betRate41 = loGameRoot.findViewWithTag("betRate41");
        betRate42 = loGameRoot.findViewWithTag("betRate42");

        betRate43 = loGameRoot.findViewWithTag("betRate43");
        betRate44 = loGameRoot.findViewWithTag("betRate44");
        betRate45 = loGameRoot.findViewWithTag("betRate45");
        betRate46 = loGameRoot.findViewWithTag("betRate46");
        betRate47 = loGameRoot.findViewWithTag("betRate47");
        betRate48 = loGameRoot.findViewWithTag("betRate48");
        betRate49 = loGameRoot.findViewWithTag("betRate49");

        betRate50 = loGameRoot.findViewWithTag("betRate50");
        betRate51 = loGameRoot.findViewWithTag("betRate51");
        betRate52 = loGameRoot.findViewWithTag("betRate52");
        betRate53 = loGameRoot.findViewWithTag("betRate53");
        betRate54 = loGameRoot.findViewWithTag("betRate54");
        betRate55 = loGameRoot.findViewWithTag("betRate55");
        betRate56 = loGameRoot.findViewWithTag("betRate56");

        betRate57 = loGameRoot.findViewWithTag("betRate57");
        betRate58 = loGameRoot.findViewWithTag("betRate58");
        betRate59 = loGameRoot.findViewWithTag("betRate59");
        betRate60 = loGameRoot.findViewWithTag("betRate60");
        betRate61 = loGameRoot.findViewWithTag("betRate61");
        betRate62 = loGameRoot.findViewWithTag("betRate62");
        betRate63 = loGameRoot.findViewWithTag("betRate63");

        betRate64 = loGameRoot.findViewWithTag("betRate64");
        betRate65 = loGameRoot.findViewWithTag("betRate65");
        betRate66 = loGameRoot.findViewWithTag("betRate66");
        betRate67 = loGameRoot.findViewWithTag("betRate67");
        betRate68 = loGameRoot.findViewWithTag("betRate68");

        betBolder1 = loGameRoot.findViewWithTag("betBolder1");
        betBolder2 = loGameRoot.findViewWithTag("betBolder2");
        betBolder3 = loGameRoot.findViewWithTag("betBolder3");
        betBolder4 = loGameRoot.findViewWithTag("betBolder4");
        betBolder5 = loGameRoot.findViewWithTag("betBolder5");
        betBolder6 = loGameRoot.findViewWithTag("betBolder6");
        betBolder7 = loGameRoot.findViewWithTag("betBolder7");

        betBolder8 = loGameRoot.findViewWithTag("betBolder8");
        betBolder9 = loGameRoot.findViewWithTag("betBolder9");
        betBolder10 = loGameRoot.findViewWithTag("betBolder10");
        betBolder11 = loGameRoot.findViewWithTag("betBolder11");
        betBolder12 = loGameRoot.findViewWithTag("betBolder12");
        betBolder13 = loGameRoot.findViewWithTag("betBolder13");
        betBolder14 = loGameRoot.findViewWithTag("betBolder14");

        betBolder15 = loGameRoot.findViewWithTag("betBolder15");
        betBolder16 = loGameRoot.findViewWithTag("betBolder16");
        betBolder17 = loGameRoot.findViewWithTag("betBolder17");
        betBolder18 = loGameRoot.findViewWithTag("betBolder18");
        betBolder19 = loGameRoot.findViewWithTag("betBolder19");
        betBolder20 = loGameRoot.findViewWithTag("betBolder20");
        betBolder21 = loGameRoot.findViewWithTag("betBolder21");

        betBolder22 = loGameRoot.findViewWithTag("betBolder22");
        betBolder23 = loGameRoot.findViewWithTag("betBolder23");
        betBolder24 = loGameRoot.findViewWithTag("betBolder24");
        betBolder25 = loGameRoot.findViewWithTag("betBolder25");
        betBolder26 = loGameRoot.findViewWithTag("betBolder26");
        betBolder27 = loGameRoot.findViewWithTag("betBolder27");
        betBolder28 = loGameRoot.findViewWithTag("betBolder28");

        betBolder29 = loGameRoot.findViewWithTag("betBolder29");
        betBolder30 = loGameRoot.findViewWithTag("betBolder30");
        betBolder31 = loGameRoot.findViewWithTag("betBolder31");
        betBolder32 = loGameRoot.findViewWithTag("betBolder32");
        betBolder33 = loGameRoot.findViewWithTag("betBolder33");
        betBolder34 = loGameRoot.findViewWithTag("betBolder34");
        betBolder35 = loGameRoot.findViewWithTag("betBolder35");

        betBolder36 = loGameRoot.findViewWithTag("betBolder36");
        betBolder37 = loGameRoot.findViewWithTag("betBolder37");
        betBolder38 = loGameRoot.findViewWithTag("betBolder38");
        betBolder39 = loGameRoot.findViewWithTag("betBolder39");
        betBolder40 = loGameRoot.findViewWithTag("betBolder40");
        betBolder41 = loGameRoot.findViewWithTag("betBolder41");
        betBolder42 = loGameRoot.findViewWithTag("betBolder42");

        betBolder43 = loGameRoot.findViewWithTag("betBolder43");
        betBolder44 = loGameRoot.findViewWithTag("betBolder44");
        betBolder45 = loGameRoot.findViewWithTag("betBolder45");
        betBolder46 = loGameRoot.findViewWithTag("betBolder46");
        betBolder47 = loGameRoot.findViewWithTag("betBolder47");
        betBolder48 = loGameRoot.findViewWithTag("betBolder48");
        betBolder49 = loGameRoot.findViewWithTag("betBolder49");

        betBolder50 = loGameRoot.findViewWithTag("betBolder50");
        betBolder51 = loGameRoot.findViewWithTag("betBolder51");
        betBolder52 = loGameRoot.findViewWithTag("betBolder52");
        betBolder53 = loGameRoot.findViewWithTag("betBolder53");
        betBolder54 = loGameRoot.findViewWithTag("betBolder54");
        betBolder55 = loGameRoot.findViewWithTag("betBolder55");
        betBolder56 = loGameRoot.findViewWithTag("betBolder56");

        betBolder57 = loGameRoot.findViewWithTag("betBolder57");
        betBolder58 = loGameRoot.findViewWithTag("betBolder58");
        betBolder59 = loGameRoot.findViewWithTag("betBolder59");
        betBolder60 = loGameRoot.findViewWithTag("betBolder60");
        betBolder61 = loGameRoot.findViewWithTag("betBolder61");
        betBolder62 = loGameRoot.findViewWithTag("betBolder62");
        betBolder63 = loGameRoot.findViewWithTag("betBolder63");

        betBolder64 = loGameRoot.findViewWithTag("betBolder64");
        betBolder65 = loGameRoot.findViewWithTag("betBolder65");
        betBolder66 = loGameRoot.findViewWithTag("betBolder66");
        betBolder67 = loGameRoot.findViewWithTag("betBolder67");
        betBolder68 = loGameRoot.findViewWithTag("betBolder68");

        // Every border sends its clicks to this activity's onClick.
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
        betBolder45.setOnClickListener(this);
        betBolder46.setOnClickListener(this);
        betBolder47.setOnClickListener(this);
        betBolder48.setOnClickListener(this);
        betBolder49.setOnClickListener(this);

        betBolder50.setOnClickListener(this);
        betBolder51.setOnClickListener(this);
        betBolder52.setOnClickListener(this);
        betBolder53.setOnClickListener(this);
        betBolder54.setOnClickListener(this);
        betBolder55.setOnClickListener(this);
        betBolder56.setOnClickListener(this);

        betBolder57.setOnClickListener(this);
        betBolder58.setOnClickListener(this);
        betBolder59.setOnClickListener(this);
        betBolder60.setOnClickListener(this);
        betBolder61.setOnClickListener(this);
        betBolder62.setOnClickListener(this);
        betBolder63.setOnClickListener(this);

        betBolder64.setOnClickListener(this);
        betBolder65.setOnClickListener(this);
        betBolder66.setOnClickListener(this);
        betBolder67.setOnClickListener(this);
        betBolder68.setOnClickListener(this);

        vResultShow = findViewById(R.id.vResultShow);
        rcLastResultTips = findViewById(R.id.rcLastResultTips);
        // Both result lists scroll horizontally and are built by getLastOpenResultListAdapterBig.
        // Only the item layout differs, and onStartAward sets the same one-item list on both.
        rcLastResultTips.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mTipsResultListAdapter = getLastOpenResultListAdapterBig(R.layout.item_lottery_kjzl_lhcnew2);
        rcLastResultTips.setAdapter(mTipsResultListAdapter);

        mLastResultView = findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        lastOpenResultListAdapter = getLastOpenResultListAdapterBig(R.layout.item_lottery_kjzl_gamecenterlhc);
        mLastResultView.setAdapter(lastOpenResultListAdapter);

        // The history button and a tap on any item of the main result list both open HistoryBet.
        findViewById(R.id.loGameHistorys).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        lastOpenResultListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryBet();
            }
        });
        //设定初始封盘时间
        mSealingTim = 0;

        // Passes true here, while the status 4 countdown later calls loadData(false).
        loadData(true);

    }

    /**
     * Receives handler message 2, which onLotteryBetCach posts while a draw is showing. The method
     * body is empty.
     */
    public void onLotteryBet(JSONObject obj) {
    }

    @Override
    public void onLotteryBetCach(JSONObject obj) {
        // While isFinance or isOpening is set, the event is posted back as message 2 with a 200 ms
        // delay, and nothing is drawn at this point.
        if (isFinance| isOpening) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = 2;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }
        // Events for another lottery type are ignored. A missing lotteryType makes equals run on
        // null, which throws.
        if (!obj.getString("lotteryType").equals(mType))
            return;

        // Turns the event into a chip. way becomes the area key, totalMoney the whole amount as an
        // int, and the start index is -1.
        String sc = obj.getString("way");
        int money = obj.getIntValue("totalMoney");
        String uid = obj.getString("uid");
        GameChipBean bean = new GameChipBean();
        bean.setUid(uid);
        bean.setArea(sc);
        bean.setAmount(money);
        bean.setStartViewIndex(-1);
        // The player's own bets are also kept in betsPreOrder and the rebet button is turned off.
        // Every bet, the player's or anyone else's, is then passed to addChip.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(bean);
            setReBetStatus(false);
        }

        addChip(bean);
    }

    /**
     * Turns saved chips into a confirm dialog for areas this board cannot place. Each chip becomes
     * one option whose title and st are both its area, so options and list share indexes, which
     * the amounts loop below relies on. An empty list only shows a warning toast.
     */
    @Override
    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> list) {
        List<LotteryOptionBean> options = new ArrayList<>();
        for (GameChipBean bean : list) {
            LotteryOptionBean optionBean = new LotteryOptionBean();
            optionBean.setTitle(bean.getArea());
            optionBean.setSt(bean.getArea());
            options.add(optionBean);
        }
        // The fragment manager is taken from the context only when the context is a
        // LiveAudienceActivity or a LiveAnchorActivity; for any other context it stays null.
        FragmentManager fragmentManager;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = null;
        }
        // An existing dialog is reused when there is one. The field is tried first, then any
        // fragment already added under the tag "BettingConfirm", and only after that is a new one
        // created.
        if (bettingConfirmFragment == null) {
            bettingConfirmFragment = (BettingConfirmFragment) fragmentManager.findFragmentByTag("BettingConfirm");
            if (bettingConfirmFragment == null) {
                bettingConfirmFragment = new BettingConfirmFragment();
            }
        }
        bettingConfirmFragment.setSubLotteryInterface(this);
        if (options.size() != 0) {
            bettingConfirmFragment.setTitle(mWay);
            bettingConfirmFragment.setTitleSt(mWay);
            // The coin text is parsed as a float, divided by 10.0 and printed with two decimals in
            // English format, so a coin of "1234" shows "123.40". Text that does not parse throws
            // NumberFormatException.
            String balanceText = String.format(Locale.ENGLISH, "%.2f",
                    Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0);
            bettingConfirmFragment.setBalance(balanceText);
            ArrayList<Integer> amounts = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                amounts.add(list.get(i).getAmount());
            }
            bettingConfirmFragment.setAmount(amounts);
            bettingConfirmFragment.setList(options);
            // A dialog that is not yet added, with no fragment under the tag, is added through a
            // plain transaction and the method returns. Otherwise show is called on the existing
            // instance.
            if (bettingConfirmFragment != null && !bettingConfirmFragment.isAdded()
                    && fragmentManager.findFragmentByTag("BettingConfirm") == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(bettingConfirmFragment, "BettingConfirm");
                transaction.commit();
                return;
            }
            bettingConfirmFragment.show(fragmentManager, "BettingConfirm");
        } else {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
        }
    }

    /**
     * Replays saved bets only while gameStatus is 0; in any other status nothing happens. betAgain
     * is set and bets is emptied first. Each mapped bean is then passed to onBetClick with its
     * border view and its amount.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> list) {
        if (gameStatus != 0) {
            return;
        }
        betAgain = true;
        bets.clear();
        for (GameChipBean bean : list) {
            // An area this board does not map sends itself and the beans after it to the confirm
            // dialog path.
            if (!mBetBolderViewsShengXiao.containsKey(bean.getArea())) {
                onLotteryReBetFromOldVersionDialog(list.subList(list.indexOf(bean), list.size()));
                return;
            }
            onBetClick(mBetBolderViewsShengXiao.get(bean.getArea()), bean.getAmount());
        }
    }

    /**
     * Repeating the current status does nothing. A 2 that arrives while 3 is showing is dropped,
     * so the looping draw animation and sound do not restart over a result already shown. A status
     * without a case is still stored in gameStatus.
     */
    @Override
    public void setGameStatus(int status) {
        if (status == gameStatus)
            return;
        if (status == 2 && gameStatus == 3) {
            return;
        }

        gameStatus = status;
        switch (status) {
            // Status 0 reopens betting: the countdown tips are hidden, the start tips are shown
            // and rebet is enabled.
            case 0:
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            // Status 4 stops the draw loop sound, hides the start and result tips, shows the
            // balance and runs a four-second countdown from 4 to 0 on tvToStartGameCountDown.
            case 4:
                setReBetStatus(false);
                if(mSoundPool!=null){
                    mSoundPool.stop(shaiziMusic);
                }

                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                setCoin(balance);

                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.60f, 1f, 16, 2000, 1);

                // A null interpolator makes ValueAnimator advance linearly, so the digits change
                // at even steps across the 4000 ms.
                ValueAnimator progress = ValueAnimator.ofInt(4, 0);
                progress.setInterpolator(null);
                progress.setDuration(4000);
                progress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int value = (int) valueAnimator.getAnimatedValue();
                        tvToStartGameCountDown.setText(String.valueOf(value));
                        // The end of the run reloads data, clears both draw flags and reopens
                        // betting through status 0.
                        if(value ==0 && valueAnimator.getAnimatedFraction() >= 1f){
                            loadData(false);
                            isFinance=false;
                            isOpening=false;
                            setGameStatus(0);
                        }
                    }
                });
                progress.start();

                break;

            // Status 2 closes betting, clears the board's bets, starts the result view's loop and,
            // when sound is on, plays sound 3 with loop -1, so it repeats until it is stopped.
            case 2:
                setReBetStatus(false);
                onBetClear();
                loStartGameTips.setVisibility(View.GONE);
                vResultShow.onStartLoop();
                if (gamemusic)
                    shaiziMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                break;
            // Status 3 shows the result. Pending confirmations are cleared, the rebet and clear
            // flags are reset, the loop sound is stopped, sound 4 plays once and the result tips
            // are shown.
            case 3:
                clearAllConfirm();
                setReBetStatus(false);

                betAgain = false;
                betClear =false;
                loStartGameTips.setVisibility(View.GONE);
                if( mSoundPool!=null){
                    mSoundPool.stop(shaiziMusic);

                }
                if (gamemusic)
                {
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);

                }
                loResultTips.setVisibility(View.VISIBLE);


                break;
        }
    }

    /**
     * Final step of the draw sequence, sent as message 3 one second after onWinnerChips. Resetting
     * each landing view's tag to 0 zeroes its chip count, which onWinnerChipsToWinArea checks.
     * Borders get their default background back and chipViews is emptied.
     */
    @Override
    public void closeAndReadyToBegain() {
        for (String key : mLobetViewsShengXiao.keySet()) {
            mLobetViewsShengXiao.get(key).setTag(0);
        }
        for (String key : mBetBolderViewsShengXiao.keySet()) {
            mBetBolderViewsShengXiao.get(key).setBackgroundResource(R.mipmap.bg_centerlottery_tzx);

        }
        chipViews.clear();
        closeShaiguBoxAnimation();

    }



    /**
     * Main result list and its adapter. showView fills it on the first load, and onStartAward
     * replaces its data with the newest draw.
     */
    private RecyclerView mLastResultView;
    private BaseQuickAdapter lastOpenResultListAdapter;

    /**
     * Paints the first seven comma-separated numbers of open_result into the views tagged tvBall0
     * to tvBall6. A result with fewer than seven fields throws ArrayIndexOutOfBoundsException.
     */
    public BaseQuickAdapter getLastOpenResultListAdapter(int layoutID) {
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(layoutID) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryResBean item) {
                String open_result = item.getOpen_result();
                String[] balls = open_result.split(",");
                for (int i = 0; i < 7; i++) {

                    int drawableId = 0;
                    // Each number is looked up as exact text in three dash-separated lists, so "5"
                    // is in the green list, "3" in the blue list and "1" in the red list. Text
                    // that is in none of them, such as "05" or " 5", keeps drawableId 0, and
                    // setBackgroundResource(0) then shows no background.
                    String greenNumbers = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49";
                    String blueNumbers = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48";
                    String redNumbers = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46";
                    String colourName = "";
                    if (Arrays.asList(greenNumbers.split("-")).contains(balls[i]) ) {
                        drawableId = R.mipmap.circle_green;
                        colourName = WordUtil.getString(R.string.green);
                    } else if (Arrays.asList(blueNumbers.split("-")).contains(balls[i])) {
                        drawableId = R.mipmap.circle_blue;
                        colourName = WordUtil.getString(R.string.blue);
                    } else if (Arrays.asList(redNumbers.split("-")).contains(balls[i])) {
                        drawableId = R.mipmap.circle_red;
                        colourName = WordUtil.getString(R.string.red);
                    }

                    // The item layout must contain views tagged tvBall0 to tvBall6.
                    // findViewWithTag returns null for a missing tag, and the setText call after
                    // it would then throw.
                    TextView textView = helper.itemView.findViewWithTag("tvBall" + i);
                    textView.setText(balls[i]);
                    textView.setBackgroundResource(drawableId);
                }

            }
        };
    }
    /**
     * Does the same ball painting as getLastOpenResultListAdapter and adds five summary fields.
     * tvTxt1 to tvTxt4 come from the seventh number, and tvTxt5 comes from the seventh field of
     * spare_2.
     */
    public BaseQuickAdapter getLastOpenResultListAdapterBig(int layoutID ) {
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(layoutID) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryResBean item) {
                String open_result = item.getOpen_result();
                String[] balls = open_result.split(",");
                int drawableId = 0;
                String text = "";
                // text and k4bg start as an empty string and the red background and change only on
                // a list match. A seventh number that is in no list therefore leaves them with the
                // values of the last earlier ball that did match, or with these starting values if
                // none matched.
                int k4bg = R.drawable.kj_red;

                    for (int i = 0; i < 7; i++) {
                        // drawableId is reset on each pass so that one ball never inherits another
                        // ball's background.
                        drawableId = 0;
                        String greenNumbers = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49";
                        String blueNumbers = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48";
                        String redNumbers = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46";

                        if (Arrays.asList(greenNumbers.split("-")).contains(balls[i])) {
                            drawableId = R.mipmap.circle_green;
                            text = WordUtil.getString(R.string.green);
                            k4bg = R.drawable.kj_green;
                        } else if (Arrays.asList(blueNumbers.split("-")).contains(balls[i])) {
                            drawableId = R.mipmap.circle_blue;
                            text = WordUtil.getString(R.string.blue);
                            k4bg = R.drawable.kj_blue;
                        } else if (Arrays.asList(redNumbers.split("-")).contains(balls[i])) {
                            drawableId = R.mipmap.circle_red;
                            text = WordUtil.getString(R.string.red);
                            k4bg = R.drawable.kj_red;
                        }

                        TextView textView = helper.itemView.findViewWithTag("tvBall" + i);
                        textView.setText(balls[i]);
                        textView.setBackgroundResource(drawableId);
                    }


                    // text and k4bg are overwritten on every pass of the loop above, so tvTxt4
                    // shows the colour of the seventh number balls[6], the same number used for size
                    // and parity here.
                    int num = Integer.parseInt(balls[6]);
                    helper.setText(R.id.tvTxt1, num + "");
                    // The split is at 24. For example, 24 shows small and 25 shows big, and 24
                    // shows double while 25 shows single. A non-numeric balls[6] throws
                    // NumberFormatException here.
                    helper.setText(R.id.tvTxt2, WordUtil.getString(num <= 24 ? R.string.betsamll : R.string.betbig));
                    helper.setText(R.id.tvTxt3, WordUtil.getString(num % 2 == 0 ? R.string.betdouble : R.string.betsingle));

                    // The backgrounds follow the same splits: a small number gets green and a big
                    // one red, an even number gets red and an odd one green. For 7, tvTxt2 shows
                    // small on green and tvTxt3 shows single on green.
                    helper.setBackgroundRes(R.id.tvTxt2, num <= 24 ? R.drawable.kj_green : R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, num % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                    helper.setText(R.id.tvTxt4, text);
                    helper.setBackgroundRes(R.id.tvTxt4, k4bg);

                    // spare_2 is treated as a bracketed list. Both brackets are removed, the text
                    // is split on commas and the seventh field has its double quotes stripped, so
                    // ["a","b","c","d","e","f","g"] makes tvTxt5 show g. Fewer than seven fields
                    // throws, which is why onStartAward builds a seven-field value when none is
                    // given.
                    String spare = item.getSpare_2();
                    String[] spareFields = spare.replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    helper.setText(R.id.tvTxt5, spareFields[6].replaceAll("\"", ""));


            }
        };
    }


    /**
     * Chip counts on every landing view go back to 0 before the base class's clearing runs, so
     * payout does not see counts left from before the clear.
     */
    @Override
    public void onBetClear() {
        for (String key : mLobetViewsShengXiao.keySet()) {
            mLobetViewsShengXiao.get(key).setTag(0);
        }


        super.onBetClear();
    }

    /**
     * gamemusic is cleared first because every pending animation listener checks it before it
     * touches mSoundPool. The pool is then paused, released and set to null before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        super.onDestroy();
    }

    /**
     * Only forwards to the base class; payout moves call it once per chip with the current
     * balance.
     */
    @Override
    public void onMoneyChange(String money) {
        super.onMoneyChange(money);
    }

    /**
     * Starts a draw. If a draw is already in progress, the method returns at once.
     */
    @Override
    public void onOpenAward(JSONObject obj) {
        if(isOpening){
            return;
        }
        // Until the option titles are loaded, waysLanguageMap is empty and the event is retried
        // after one second, at most four times. The first call moves the count from 0 to 1 and
        // three more retries bring it to 4. The fifth call then goes on even if the map is still
        // empty, so the wait is at most about four seconds.
        if(waysLanguageMap.size()<1 && repeatCount < 4){
            repeatCount++;
            // new Handler() binds to the calling thread's Looper, and the retry re-enters
            // onOpenAward with the same event object.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(obj);
                }
            }, 1000);
            return;
        }
        // The counter is reset before the type check, so an event for another lottery type also
        // clears it.
        repeatCount=0;
        if (!obj.getString("lotteryType").equals(getType()))
            return;
        // Both flags are raised before the animation so that bet events and repeated draw events
        // are held off for the whole draw. The status 4 countdown lowers them again.
        isFinance = true;
        isOpening = true;
        String result = obj.getString("result");
        List source = Arrays.asList(result.split(","));
        // The comma-separated result is passed to the result view. onStartAward runs only from its
        // finish callback, so settlement waits until the animation is done.
        vResultShow.setResultDatas(source, new GameLHCResultView.OnFinishListener() {
            @Override
            public void onFinish() {
                onStartAward(obj);
            }
        });

    }
    /**
     * Settles a draw after the result animation. The balance is reloaded before the type check, so
     * the reload happens even for a foreign lottery type. The method then fills the result lists,
     * switches to status 3, flashes the winning borders, sends losing chips to loGu and marks
     * whether the player won. Last, it posts message 4 with the winning keys one second later.
     */
    public void onStartAward(JSONObject obj) {
        loadBalanceData();
        if (!obj.getString("lotteryType").equals(getType()))
            return;
        String result = obj.getString("result");
        String spare_2 = obj.getString("spare_2");
        if(TextUtils.isEmpty(spare_2)){
            String winWaysTemp = obj.getString("winWays");
            int tIndex = winWaysTemp.indexOf("特肖_");
            // With no spare_2, a seven-field value is built so the adapter's spareFields[6] still exists.
            // The seventh field is the single character right after the three-character marker
            // "特肖_". For example, a winWays text containing "特肖_X" gives "0,0,0,0,0,0,X". If the
            // marker is missing, indexOf returns -1 and the slice taken is character 2 of
            // winWaysTemp.
            spare_2 ="0,0,0,0,0,0," + winWaysTemp.substring(tIndex+3,tIndex+4);
        }


        // Both result lists get the same one-item list, so only the newest draw shows until the
        // history reloads it.
        if (lastOpenResultListAdapter != null) {
            List<LotteryResBean>  list = new ArrayList<>();
            LotteryResBean lotteryResBean = new LotteryResBean();
            lotteryResBean.setOpen_result(result);
            lotteryResBean.setSpare_2(spare_2);
            list.add(lotteryResBean);
            lastOpenResultListAdapter.setNewData(list);
            mTipsResultListAdapter.setNewData(list);
        }
        isFinance = true;
        isOpening = true;

        JSONArray winWays = obj.getJSONArray("winWays");
        // Status 3 is entered before the highlight and the loser sweep, so the result tips and the
        // opening sound start together with them.
        setGameStatus(3);
        for (int i = 0; i < winWays.size(); i++) {

            String way = winWays.getString(i);

            // Winning ways that have no border on this board are skipped rather than flashed.
            if (mBetBolderViewsShengXiao.containsKey(way)) {
                bgViews.add(new ViewBgBean(mBetBolderViewsShengXiao.get(way)));
            }
        }
        //开始闪动背景
        startWinBackground();
        onLoadHistroy();

        String winWaysStr = winWays.toJSONString();

        // data starts as every area key of the board, and dataTemp is a second copy used for
        // iteration, so removing entries from data inside the loop does not disturb the iteration.
        ArrayList<String> data = new ArrayList<>();  //保存下注区域
        ArrayList<String> dataTemp = new ArrayList<>();
        data.addAll(mBetBolderViewsShengXiao.keySet());
        dataTemp.addAll(mBetBolderViewsShengXiao.keySet());

        // Win membership is an exact comparison with the elements of winWays. Every key that fails
        // the test has its chips collected to loGu and is
        // dropped from data, so data ends up holding only the winning area keys.
        for (String area : dataTemp) {
            if (winWays.contains(area)) {
                continue;
            }
            onChipPutTheFailed(area);
            data.remove(area);
        }
        // 自己真实下注数据和中奖区域比较，相同表示中奖了
        ArrayList<GameChipBean> bets = this.bets;
        for (GameChipBean bean : bets) {
            for (String win : data) {
                if (win.equals(bean.getArea())) {
                    mineWin = true;
                    break;
                }
            }
        }
        // The list of winning keys travels with message 4 one second later, after the 500 ms loser
        // moves have ended.
        Message msg = Message.obtain();
        msg.obj = data;
        msg.what = 4;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Sends every chip whose tag equals key to the centre of loGu and retags it "loGu", which is
     * how onWinnerChipsToWinArea later finds chips to pay out. After the 500 ms move, each chip is
     * hidden, not removed. Any exception, such as a key with no landing view, ends the method
     * quietly.
     */
    private void onChipPutTheFailed(String key) {
        try {

            int[] winnerLoc = new int[2];
            mLobetViewsShengXiao.get(key).getLocationOnScreen(winnerLoc);
            Random mRandom = new Random();
            int mWinnerIndex = 0;
            int[] destLoc = new int[2];
            loGu.getLocationOnScreen(destLoc);
            for (View chip : chipViews) {
                if (chip.getTag().equals(key)) {
                    chip.setTag("loGu");
                    int[] chipLoc = new int[2];
                    chip.getLocationOnScreen(chipLoc);

                    // The offset is the distance from the chip's top-left corner to loGu's centre
                    // in screen coordinates. With loGu at x 100 and width 60 and a chip at x 300,
                    // chipCenterX is 100 + 30 - 300 = -170. Width and height are halved with
                    // integer division.
                    float chipCenterX = destLoc[0] + loGu.getWidth() / 2 - chipLoc[0];
                    float chipCenterY = destLoc[1] + loGu.getHeight() / 2 - chipLoc[1];


                    // mWinnerIndex counts every chip in chipViews, moved or not, so the close
                    // sound plays only when the moved chip is also the last entry in chipViews.
                    int finalIndex = mWinnerIndex;
                    chip.animate().
                            translationXBy(chipCenterX)
                            .translationYBy(chipCenterY)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && finalIndex == (chipViews.size() - 1)) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            chip.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                mWinnerIndex++;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Handles message 1: a chip flies from the player view to the area's landing view over 500 ms,
     * with sound. The area must be a key of mLobetViewsShengXiao; a null bean is ignored.
     */
    private void onChipStart(GameChipBean bean) {
        if (bean == null) {
            return;
        }
        View bet = mLobetViewsShengXiao.get(bean.getArea());
        addChipView(vPlayer, bet, bean, true, 500);
    }

    /**
     * Places a bet already on record. The chip starts at loGu with duration 0, so it lands at once
     * and is not entered in chipViewsPreOrder. updateDestInfo passes endMusic true only for an
     * option with a single amount.
     */
    public void onAddChipToOrderedArea(GameChipBean bean, boolean endMusic) {
        if (bean == null) {
            return;
        }
        View bet = mLobetViewsShengXiao.get(bean.getArea());
        addChipView(loGu, bet, bean, endMusic, 0);
    }

    /**
     * Throttles the add-chip sound to once per 300 ms. With chips landing at 0, 100 and 350 ms,
     * the first plays; the second is dropped because 100 - 0 is below 300, and the stored time is
     * not updated; the third plays because 350 - 0 is 350. The time is recorded even when sound is
     * off.
     */
    private void playAddChipMusic() {
        long now = System.currentTimeMillis();
        if (now - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = now;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Creates a 24 dp chip at startView's position inside loGameRoot, tags it with the bet's area,
     * records it in chipViews and animates it onto a random spot of endView. When the move ends,
     * the landing view's chip count goes up by one.
     */
    public void addChipView(View startView, View endView, GameChipBean bean, boolean endMusic, long duration) {
        int[] endLoc = new int[2];
        endView.getLocationOnScreen(endLoc);
        int[] startLoc = new int[2];
        startView.getLocationOnScreen(startLoc);
        // The horizontal offset is the plain screen difference. The vertical one also subtracts
        // loGameRoot's top and the top of its parent's parent and adds that view's scroll. For
        // example, screen ys 800 and 500, tops 40 and 100 and a scroll of 30 give 800 - 500 - 40 -
        // 100 + 30 = 190.
        float offsetX = endLoc[0] - startLoc[0];
        float offsetY = endLoc[1] - startLoc[1] - loGameRoot.getTop()
                - ((View) loGameRoot.getParent().getParent()).getTop()
                + ((View) loGameRoot.getParent().getParent()).getScrollY();
        Random mRandom = new Random();
        View chip = makeChipLayout(bean);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        chip.setLayoutParams(params);
        loGameRoot.addView(chip);
        chip.setTag(bean.getArea());
        chipViews.add(chip);
        // Only animated chips, those with a non-zero duration, go into chipViewsPreOrder; the
        // instant placements from updateDestInfo do not.
        if (duration != 0) {
            chipViewsPreOrder.add(chip);
        }
        try {
            // The random spot keeps the whole chip inside endView. If endView is not wider or not
            // taller than 24 dp, nextInt gets a bound of zero or less and throws
            // IllegalArgumentException. The catch then leaves the chip unmoved at its start and
            // its landing count unchanged.
            int randomX = mRandom.nextInt(endView.getWidth() - DpUtil.dp2px(24));
            int randomY = mRandom.nextInt(endView.getHeight() - DpUtil.dp2px(24));
            chip.animate()
                    .translationX(offsetX + randomX)
                    .translationY(offsetY + randomY)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The throttle in playAddChipMusic and the endMusic flag together keep chips
                    // placed in bulk from stacking their sounds.
                    if (gamemusic && endMusic) {
                        playAddChipMusic();
                    }
                    // 记录该区域上的筹码数
                    Integer count = (Integer) endView.getTag();
                    endView.setTag((count == null ? 0 : count) + 1);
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


    /**
     * Refreshes the board from mData. Only the first call binds the options and puts lastResult
     * into the main result list; every call reloads the history. Any exception ends the method
     * quietly and skips the steps after it, onLoadHistroy included.
     */
    @Override
    public void showView(boolean first) {
        if (first) {
            updateDestInfo();
        }


        try {
            String result = parseKey(mData.getJSONObject("lastResult"), "open_result");// 结果
            List source = Arrays.asList(result.split(","));
            if (first) {
                LotteryResBean bean = JSON.toJavaObject(mData.getJSONObject("lastResult"), LotteryResBean.class);
                List<LotteryResBean> list = new ArrayList<>();
                list.add(bean);
                lastOpenResultListAdapter.setNewData(list);

            }
            onLoadHistroy();


        } catch (Exception e) {
        }
    }

    /**
     * Binds server options to slots. It scans the ways array for the groups "特码" and "特码生肖" and
     * reads each group's option list under data.text, with data.num appended for "特码". Each title
     * is mapped to a fixed slot, and its caption, odds and entries in both maps are filled. Chips
     * and betOrderList entries are then rebuilt for amounts already bet.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        // 目标下注区域状态重置
        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject waysObj = ways.getJSONObject(i);
            String name = waysObj.getString("name");// 下注分组标题
            // Only these two group names are handled; every other group in ways is skipped.
            if (name.equals("特码") || name.equals("特码生肖")) {
                JSONArray options = waysObj.getJSONArray("options"); // 下注可选项
                if(name.equals("特码生肖")) {
                    for (int j = 0; j < options.size(); j++) {
                        JSONObject optionobj = options.getJSONObject(j);
                        String name_tema = optionobj.getString("name");

                        if ("特肖".equals(name_tema)) {
                            JSONObject optionobj_tema = optionobj.getJSONObject("data");
                            options = optionobj_tema.getJSONArray("text");
                            for (int ot = 0; ot < options.size(); ot++) {
                            JSONObject option = (JSONObject) options.get(ot);

                            String title = option.getString("title");// 作用区域标识
                            String st = option.getString("st");
                            // Every title is recorded in waysLanguageMap with its st text, whether
                            // or not a slot matches it. onOpenAward waits for this map to be
                            // non-empty.
                            waysLanguageMap.put(title, st);
                            String value = option.getString("value"); // 返回赔率
                            String betall = option.getString("betall");
                            String betmine = option.getString("betmine");
                            JSONArray betlist = option.getJSONArray("betlist");
                            String sort = option.getString("sort");
                                // lotteryOptionBean is parsed from the same option and becomes the
                                // border's tag. Each recorded amount below gets its own freshly
                                // parsed entryBean instead.
                                LotteryOptionBean lotteryOptionBean = JSON.parseObject(options.getString(ot), LotteryOptionBean.class);

                            TextView betTitle = null;
                            TextView betRate = null;
                                // Before the switch, betBolder already points at slot 8 (slot 1 in
                                // the "特码" branch). An empty title skips the switch, so that
                                // starting slot stays in place for the chip steps below.
                                LinearLayout betBolder = betBolder8;

                                View loBet = null;
                            if (!TextUtils.isEmpty(title))
                            {
                                // Sorts "1" to "12" select slots 8 to 19, where the slot is sort +
                                // 7, so sort "5" lands on slot 12. Any other sort clears all four
                                // views, and the option is then left out of both maps.
                                switch (sort) {
                                    case "1":
                                        betTitle = betTitle8;
                                        betRate = betRate8;
                                            betBolder = betBolder8;
                                            loBet = loBet8;
                                        break;
                                    case "2":
                                        betTitle = betTitle9;
                                        betRate = betRate9;
                                            betBolder = betBolder9;
                                            loBet = loBet9;
                                        break;
                                    case "3":
                                        betTitle = betTitle10;
                                        betRate = betRate10;
                                            betBolder = betBolder10;
                                            loBet = loBet10;
                                        break;
                                    case "4":
                                        betTitle = betTitle11;
                                        betRate = betRate11;
                                            betBolder = betBolder11;
                                            loBet = loBet11;
                                        break;
                                    case "5":
                                        betTitle = betTitle12;
                                        betRate = betRate12;
                                            betBolder = betBolder12;
                                            loBet = loBet12;
                                        break;
                                    case "6":
                                        betTitle = betTitle13;
                                        betRate = betRate13;
                                            betBolder = betBolder13;
                                            loBet = loBet13;
                                        break;
                                    case "7":
                                        betTitle = betTitle14;
                                        betRate = betRate14;
                                            betBolder = betBolder14;
                                            loBet = loBet14;
                                        break;
                                    case "8":
                                        betTitle = betTitle15;
                                        betRate = betRate15;
                                            betBolder = betBolder15;
                                            loBet = loBet15;
                                        break;
                                    case "9":
                                        betTitle = betTitle16;
                                        betRate = betRate16;
                                            betBolder = betBolder16;
                                            loBet = loBet16;
                                        break;
                                    case "10":
                                        betTitle = betTitle17;
                                        betRate = betRate17;
                                            betBolder = betBolder17;
                                            loBet = loBet17;
                                        break;
                                    case "11":
                                        betTitle = betTitle18;
                                        betRate = betRate18;
                                            betBolder = betBolder18;
                                            loBet = loBet18;
                                        break;
                                    case "12":
                                        betTitle = betTitle19;
                                        betRate = betRate19;
                                            betBolder = betBolder19;
                                            loBet = loBet19;
                                        break;
                                    default:
                                        betTitle = null;
                                        betRate = null;
                                            betBolder = null;
                                            loBet = null;
                                        break;

                                }
                                    if (null != betTitle) {
                                betTitle.setText(st);
                                betRate.setText("X" + value);
                                        betBolder.setTag(lotteryOptionBean);

                                        mLobetViewsShengXiao.put(title, loBet);
                                        mBetBolderViewsShengXiao.put(title, betBolder);
                                    }
                                }


                                // If betlist is missing or empty but betmine holds a non-zero
                                // amount, that amount is treated as a one-item list. For example,
                                // betmine "50" gives ["50"] and one chip of 50.
                                if ((betlist == null || betlist.isEmpty()) && !TextUtils.isEmpty(betmine) && !betmine.equals("0")) {
                                betlist = JSON.parseArray("[\"" + betmine + "\"]");
                            }


                            // Each amount becomes an instant chip and a LotteryOptionBean added
                            // under the border's id in betOrderList. The confirm view is then
                            // rebuilt and its cancel and confirm buttons are hidden. An amount
                            // that is not an integer throws NumberFormatException.
                            if (betlist != null)
                                for (Object o : betlist) {
                                    GameChipBean bean = new GameChipBean();

                                    bean.setAmount(Integer.valueOf(o.toString()));
                                    bean.setArea(title);
                                        // endMusic is true only when betlist holds exactly one
                                        // amount, so several amounts restored on one option add
                                        // their chips silently.
                                        onAddChipToOrderedArea(bean, betlist.size() - 1 == 0);

                                        ArrayList<LotteryOptionBean> lotteryOptionBeans = betOrderList.get(betBolder.getId());
                                    if (null == lotteryOptionBeans)
                                        lotteryOptionBeans = new ArrayList<>();
                                    lotteryOptionBean.setAmount(Integer.valueOf(o.toString()));
                                    LotteryOptionBean entryBean = JSON.parseObject(options.getString(ot), LotteryOptionBean.class);
                                    entryBean.setAmount(Integer.valueOf(o.toString()));
                                    lotteryOptionBeans.add(entryBean);
                                        betOrderList.put(betBolder.getId(), lotteryOptionBeans);
                                        setupConfirmView(makeConfirmView(betBolder));
                                    ivConfirmCancel.setVisibility(View.INVISIBLE);
                                    ivConfirmSure.setVisibility(View.INVISIBLE);
                                }

                        }
                    }
                }
                } else if (name.equals("特码")) {
                    for (int j = 0; j < options.size(); j++) {
                        JSONObject optionobj = options.getJSONObject(j);
                        String name_tema = optionobj.getString("name");

                        if ("特码".equals(name_tema)) {
                            JSONObject optionobj_tema = optionobj.getJSONObject("data");
                            // The "num" array is appended to the "text" array, so one loop covers
                            // both kinds of option.
                            options = optionobj_tema.getJSONArray("text");
                            options.addAll(optionobj_tema.getJSONArray("num"));
                            for (int ot = 0; ot < options.size(); ot++) {
                        JSONObject option = (JSONObject) options.get(ot);

                        String title = option.getString("title");// 作用区域标识
                        String st = option.getString("st"); // 名称
                        waysLanguageMap.put(title, st);
                        String value = option.getString("value");
                        String betall = option.getString("betall");
                        String betmine = option.getString("betmine");
                        JSONArray betlist = option.getJSONArray("betlist");
                        LotteryOptionBean lotteryOptionBean = JSON.parseObject(options.getString(ot), LotteryOptionBean.class);

                        TextView betTitle = null;
                        TextView betRate = null;

                                View loBet = null;
                                LinearLayout betBolder = betBolder1;

                        if (!TextUtils.isEmpty(title))
                                {
                                    // Fixed title-to-slot table. "特码B_红波", "特码B_蓝波" and "特码B_绿波"
                                    // take slots 1 to 3, "特码B_大", "特码B_小", "特码B_单" and "特码B_双"
                                    // take slots 4 to 7, and "特码B_n" takes slot n + 19. So
                                    // "特码B_25" lands on slot 44 and "特码B_49" on slot 68.
                                    switch (title) {
                                        case "特码B_大":
                                            betTitle = betTitle4;
                                            betRate = betRate4;
                                            betBolder = betBolder4;
                                            loBet = loBet4;
                                            break;
                                        case "特码B_小":
                                            betTitle = betTitle5;
                                            betRate = betRate5;
                                            betBolder = betBolder5;
                                            loBet = loBet5;
                                            break;

                                        case "特码B_单":
                                            betTitle = betTitle6;
                                            betRate = betRate6;
                                            betBolder = betBolder6;
                                            loBet = loBet6;
                                            break;
                                        case "特码B_双":
                                            betTitle = betTitle7;
                                            betRate = betRate7;
                                            betBolder = betBolder7;
                                            loBet = loBet7;
                                            break;


                                        case "特码B_红波":
                                            betTitle = betTitle1;
                                            betRate = betRate1;
                                            betBolder = betBolder1;
                                            loBet = loBet1;
                                            break;
                                        case "特码B_蓝波":
                                            betTitle = betTitle2;
                                            betRate = betRate2;
                                            betBolder = betBolder2;
                                            loBet = loBet2;
                                            break;
                                        case "特码B_绿波":
                                            betTitle = betTitle3;
                                            betRate = betRate3;
                                            betBolder = betBolder3;
                                            loBet = loBet3;
                                            break;
                                        case "特码B_1":
                                            betTitle = betTitle20;
                                            betRate = betRate20;
                                            betBolder = betBolder20;
                                            loBet = loBet20;
                                            break;
                                        case "特码B_2":
                                            betTitle = betTitle21;
                                            betRate = betRate21;
                                            betBolder = betBolder21;
                                            loBet = loBet21;
                                            break;
                                        case "特码B_3":
                                            betTitle = betTitle22;
                                            betRate = betRate22;
                                            betBolder = betBolder22;
                                            loBet = loBet22;
                                            break;
                                        case "特码B_4":
                                            betTitle = betTitle23;
                                            betRate = betRate23;
                                            betBolder = betBolder23;
                                            loBet = loBet23;
                                            break;
                                        case "特码B_5":
                                            betTitle = betTitle24;
                                            betRate = betRate24;
                                            betBolder = betBolder24;
                                            loBet = loBet24;
                                            break;
                                        case "特码B_6":
                                            betTitle = betTitle25;
                                            betRate = betRate25;
                                            betBolder = betBolder25;
                                            loBet = loBet25;
                                            break;
                                        case "特码B_7":
                                            betTitle = betTitle26;
                                            betRate = betRate26;
                                            betBolder = betBolder26;
                                            loBet = loBet26;
                                            break;
                                        case "特码B_8":
                                            betTitle = betTitle27;
                                            betRate = betRate27;
                                            betBolder = betBolder27;
                                            loBet = loBet27;
                                            break;
                                        case "特码B_9":
                                            betTitle = betTitle28;
                                            betRate = betRate28;
                                            betBolder = betBolder28;
                                            loBet = loBet28;
                                            break;
                                        case "特码B_10":
                                            betTitle = betTitle29;
                                            betRate = betRate29;
                                            betBolder = betBolder29;
                                            loBet = loBet29;
                                            break;
                                        case "特码B_11":
                                            betTitle = betTitle30;
                                            betRate = betRate30;
                                            betBolder = betBolder30;
                                            loBet = loBet30;
                                            break;
                                        case "特码B_12":
                                            betTitle = betTitle31;
                                            betRate = betRate31;
                                            betBolder = betBolder31;
                                            loBet = loBet31;
                                            break;
                                        case "特码B_13":
                                            betTitle = betTitle32;
                                            betRate = betRate32;
                                            betBolder = betBolder32;
                                            loBet = loBet32;
                                            break;
                                        case "特码B_14":
                                            betTitle = betTitle33;
                                            betRate = betRate33;
                                            betBolder = betBolder33;
                                            loBet = loBet33;
                                            break;
                                        case "特码B_15":
                                            betTitle = betTitle34;
                                            betRate = betRate34;
                                            betBolder = betBolder34;
                                            loBet = loBet34;
                                            break;
                                        case "特码B_16":
                                            betTitle = betTitle35;
                                            betRate = betRate35;
                                            betBolder = betBolder35;
                                            loBet = loBet35;
                                            break;
                                        case "特码B_17":
                                            betTitle = betTitle36;
                                            betRate = betRate36;
                                            betBolder = betBolder36;
                                            loBet = loBet36;
                                            break;
                                        case "特码B_18":
                                            betTitle = betTitle37;
                                            betRate = betRate37;
                                            betBolder = betBolder37;
                                            loBet = loBet37;
                                            break;
                                        case "特码B_19":
                                            betTitle = betTitle38;
                                            betRate = betRate38;
                                            betBolder = betBolder38;
                                            loBet = loBet38;
                                            break;
                                        case "特码B_20":
                                            betTitle = betTitle39;
                                            betRate = betRate39;
                                            betBolder = betBolder39;
                                            loBet = loBet39;
                                            break;
                                        case "特码B_21":
                                            betTitle = betTitle40;
                                            betRate = betRate40;
                                            betBolder = betBolder40;
                                            loBet = loBet40;
                                            break;
                                        case "特码B_22":
                                            betTitle = betTitle41;
                                            betRate = betRate41;
                                            betBolder = betBolder41;
                                            loBet = loBet41;
                                            break;
                                        case "特码B_23":
                                            betTitle = betTitle42;
                                            betRate = betRate42;
                                            betBolder = betBolder42;
                                            loBet = loBet42;
                                            break;
                                        case "特码B_24":
                                            betTitle = betTitle43;
                                            betRate = betRate43;
                                            betBolder = betBolder43;
                                            loBet = loBet43;
                                            break;
                                        case "特码B_25":
                                            betTitle = betTitle44;
                                            betRate = betRate44;
                                            betBolder = betBolder44;
                                            loBet = loBet44;
                                            break;
                                        case "特码B_26":
                                            betTitle = betTitle45;
                                            betRate = betRate45;
                                            betBolder = betBolder45;
                                            loBet = loBet45;
                                            break;
                                        case "特码B_27":
                                            betTitle = betTitle46;
                                            betRate = betRate46;
                                            betBolder = betBolder46;
                                            loBet = loBet46;
                                            break;
                                        case "特码B_28":
                                            betTitle = betTitle47;
                                            betRate = betRate47;
                                            betBolder = betBolder47;
                                            loBet = loBet47;
                                            break;
                                        case "特码B_29":
                                            betTitle = betTitle48;
                                            betRate = betRate48;
                                            betBolder = betBolder48;
                                            loBet = loBet48;
                                            break;
                                        case "特码B_30":
                                            betTitle = betTitle49;
                                            betRate = betRate49;
                                            betBolder = betBolder49;
                                            loBet = loBet49;
                                            break;
                                        case "特码B_31":
                                            betTitle = betTitle50;
                                            betRate = betRate50;
                                            betBolder = betBolder50;
                                            loBet = loBet50;
                                            break;
                                        case "特码B_32":
                                            betTitle = betTitle51;
                                            betRate = betRate51;
                                            betBolder = betBolder51;
                                            loBet = loBet51;
                                            break;
                                        case "特码B_33":
                                            betTitle = betTitle52;
                                            betRate = betRate52;
                                            betBolder = betBolder52;
                                            loBet = loBet52;
                                            break;
                                        case "特码B_34":
                                            betTitle = betTitle53;
                                            betRate = betRate53;
                                            betBolder = betBolder53;
                                            loBet = loBet53;
                                            break;
                                        case "特码B_35":
                                            betTitle = betTitle54;
                                            betRate = betRate54;
                                            betBolder = betBolder54;
                                            loBet = loBet54;
                                            break;
                                        case "特码B_36":
                                            betTitle = betTitle55;
                                            betRate = betRate55;
                                            betBolder = betBolder55;
                                            loBet = loBet55;
                                            break;
                                        case "特码B_37":
                                            betTitle = betTitle56;
                                            betRate = betRate56;
                                            betBolder = betBolder56;
                                            loBet = loBet56;
                                            break;
                                        case "特码B_38":
                                            betTitle = betTitle57;
                                            betRate = betRate57;
                                            betBolder = betBolder57;
                                            loBet = loBet57;
                                            break;
                                        case "特码B_39":
                                            betTitle = betTitle58;
                                            betRate = betRate58;
                                            betBolder = betBolder58;
                                            loBet = loBet58;
                                            break;
                                        case "特码B_40":
                                            betTitle = betTitle59;
                                            betRate = betRate59;
                                            betBolder = betBolder59;
                                            loBet = loBet59;
                                            break;
                                        case "特码B_41":
                                            betTitle = betTitle60;
                                            betRate = betRate60;
                                            betBolder = betBolder60;
                                            loBet = loBet60;
                                            break;
                                        case "特码B_42":
                                            betTitle = betTitle61;
                                            betRate = betRate61;
                                            betBolder = betBolder61;
                                            loBet = loBet61;
                                            break;
                                        case "特码B_43":
                                            betTitle = betTitle62;
                                            betRate = betRate62;
                                            betBolder = betBolder62;
                                            loBet = loBet62;
                                            break;
                                        case "特码B_44":
                                            betTitle = betTitle63;
                                            betRate = betRate63;
                                            betBolder = betBolder63;
                                            loBet = loBet63;
                                            break;
                                        case "特码B_45":
                                            betTitle = betTitle64;
                                            betRate = betRate64;
                                            betBolder = betBolder64;
                                            loBet = loBet64;
                                            break;
                                        case "特码B_46":
                                            betTitle = betTitle65;
                                            betRate = betRate65;
                                            betBolder = betBolder65;
                                            loBet = loBet65;
                                            break;
                                        case "特码B_47":
                                            betTitle = betTitle66;
                                            betRate = betRate66;
                                            betBolder = betBolder66;
                                            loBet = loBet66;
                                            break;
                                        case "特码B_48":
                                            betTitle = betTitle67;
                                            betRate = betRate67;
                                            betBolder = betBolder67;
                                            loBet = loBet67;
                                            break;
                                        case "特码B_49":
                                            betTitle = betTitle68;
                                            betRate = betRate68;
                                            betBolder = betBolder68;
                                            loBet = loBet68;
                                            break;
                                        default:
                                            betTitle = null;
                                            betRate = null;
                                            betBolder = null;
                                            loBet = null;
                                            break;

                                    }
                                    if (null != betTitle) {
                                        betTitle.setText(st);
                                        betRate.setText("X" + value);
                                        betBolder.setTag(lotteryOptionBean);

                                        mLobetViewsShengXiao.put(title, loBet);
                                        mBetBolderViewsShengXiao.put(title, betBolder);
                                    }
                                }

                                if ((betlist == null || betlist.isEmpty()) && !TextUtils.isEmpty(betmine) && !betmine.equals("0")) {
                                        betlist = JSON.parseArray("[\"" + betmine + "\"]");
                            }


                            if (betlist != null)
                                for (Object o : betlist) {
                                    GameChipBean bean = new GameChipBean();

                                    bean.setAmount(Integer.valueOf(o.toString()));
                                    bean.setArea(title);
                                        onAddChipToOrderedArea(bean, betlist.size() - 1 == 0);

                                        ArrayList<LotteryOptionBean> lotteryOptionBeans = betOrderList.get(betBolder.getId());
                                    if (null == lotteryOptionBeans)
                                        lotteryOptionBeans = new ArrayList<>();
                                    lotteryOptionBean.setAmount(Integer.valueOf(o.toString()));
                                    LotteryOptionBean entryBean = JSON.parseObject(options.getString(ot), LotteryOptionBean.class);
                                    entryBean.setAmount(Integer.valueOf(o.toString()));
                                    lotteryOptionBeans.add(entryBean);
                                        betOrderList.put(betBolder.getId(), lotteryOptionBeans);
                                        setupConfirmView(makeConfirmView(betBolder));
                                    ivConfirmCancel.setVisibility(View.INVISIBLE);
                                    ivConfirmSure.setVisibility(View.INVISIBLE);
                                }
                            }
                    }
                }



            }
        }
    }
    }

    /**
     * Handles message 5. History and records are reloaded first. Then every chip still in
     * chipViews, hidden ones included, flies to vPlayer if the player won, or to tvReBet
     * otherwise, and is removed from its parent when it lands. Message 3 follows one second later
     * to reset the board.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        int index = 0;

        // count and index decide which chip plays the close sound; index runs from 0 to count - 1
        // across the loop.
        int count = chipViews.size();
        for (final View chip : chipViews) {

            if (index == count) {
                index = 0;
            }

            // The destination comes from mineWin, which onStartAward set from this round's bets.
            View dest = mineWin ? vPlayer : tvReBet;
            int[] chipLoc = new int[2];
            chip.getLocationOnScreen(chipLoc);
            int[] destLoc = new int[2];
            dest.getLocationOnScreen(destLoc);
            float dx = destLoc[0] - chipLoc[0];
            float dy = destLoc[1] - chipLoc[1];

            int finalIndex = index;
            chip.animate()
                    .translationXBy(dx)
                    .translationYBy(dy)
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the chip with the last index plays the close sound, so the sound plays
                    // once for the whole sweep.
                    if (gamemusic && finalIndex == (count - 1)) {
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    }
                    // Removing the chip detaches it from its parent. chipViews keeps the reference
                    // until closeAndReadyToBegain empties it.
                    try {
                        if (chip != null) {
                            chip.setVisibility(View.GONE);
                            if ((ViewGroup) chip.getParent() != null)
                                ((ViewGroup) chip.getParent()).removeView(chip);
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
            index++;
        }
        if (null != mHandler) {
            mHandler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * Handles message 4 with the winning area keys. Each chip parked at loGu is sent to a randomly
     * chosen winning area, but only if that area's landing view has a positive chip count, meaning
     * a chip landed there this round; otherwise the chip stays hidden at loGu. With no winning
     * keys and at least one chip at loGu, nextInt(0) throws IllegalArgumentException outside the
     * try.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> data) {
        int size = data.size();


        // 给筹码
        Random mRandom = new Random();
        int mWinnerIndex = 0;
        for (View chip : chipViews) {
            if (chip.getTag().equals("loGu")) {

                // Worked case: with winners ["A", "B"] and chip counts 0 and 3, a chip that draws
                // "B" moves, while one that draws "A" stays put, because the pick is not redrawn.
                String winArea = data.get(mRandom.nextInt(size));
                View bet = mLobetViewsShengXiao.get(winArea);

                Integer bgCount = (Integer) bet.getTag();
                if (bgCount == null) {
                    bgCount = 0;
                }
                if (bgCount == 0) {
                    continue;
                }
                int[] winnerLoc = new int[2];
                bet.getLocationOnScreen(winnerLoc);
                int[] destLoc = new int[2];
                chip.getLocationOnScreen(destLoc);


                // The move is the screen distance from the chip to the area's corner, plus a
                // random offset that keeps the chip inside the area, as in addChipView.
                float chipCenterX = winnerLoc[0] - destLoc[0];
                float chipCenterY = winnerLoc[1] - destLoc[1];


                try {

                    int finalIndex = mWinnerIndex;
                    int offsetX = mRandom.nextInt(bet.getWidth() - DpUtil.dp2px(24));
                    int offsetY = mRandom.nextInt(bet.getHeight() - DpUtil.dp2px(24));
                    chip.animate().
                            translationXBy(chipCenterX + offsetX)
                            .translationYBy(chipCenterY + offsetY)
                            .setDuration(500).setInterpolator(new AccelerateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Chips hidden by onChipPutTheFailed become visible again when their
                            // payout move begins.
                            chip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && finalIndex == (chipViews.size() - 1)) {
                                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            }
                            // Each finished move also calls onMoneyChange with the current
                            // balance, once for every chip that moved.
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
            mWinnerIndex++;

        }
    }

}
