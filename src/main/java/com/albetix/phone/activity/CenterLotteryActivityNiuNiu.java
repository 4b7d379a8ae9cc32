/*
 * Runs a two-sided card betting table on top of CenterLotteryBaseActivity, sharing its bets,
 * chipViews, gameStatus, mHandler and sound pool. updateDestInfo fills 28 bet areas from mData and
 * restores chips already placed. Each chip animates into an area, and each landing raises that
 * area's Integer view tag. onOpenAward parses a result and sets status 3, which flips the ten
 * dealt cards and starts a handler chain: message 8 shows the result, onStartAward pulls losing
 * chips to loGu, message 4 scatters them over winning areas, 5 sends every chip away and 3 resets
 * the table. Status 4 counts down four seconds, then reopens betting at status 0.
 */
package com.albetix.phone.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.ScreenDimenUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class CenterLotteryActivityNiuNiu extends CenterLotteryBaseActivity {
    /**
     * Container of the ten card slots found by the tags "licensingViewTag1" to
     * "licensingViewTag10". The dealing code looks them up here, and a tap on it opens the bet
     * history through HistoryBet.
     */
    private LinearLayout loShow;
    /**
     * Headers for the two per-side groups. updateDestInfo writes the way names "猜蓝方牛" and "猜红方牛"
     * into them exactly as they come from mData.
     */
    private TextView tvLFN, tvHFN;

    /**
     * Landing zones for chips, one per bet key. Areas 1 and 2 take "蓝方胜" and "红方胜", and 3 and 4
     * take "龙" and "虎". Areas 5 to 16 take the "蓝方_" keys in the order 无牛, 牛一 to 牛九, 牛牛, 花色牛, and
     * 17 to 28 take the "红方_" keys in the same order. Each view's tag is an Integer count of
     * landed chips, raised in addChipView and reset to 0 by onBetClear and closeAndReadyToBegain.
     * This numbering is repeated in several switch blocks and in onStartAward's if-chain, and all
     * of them must change together.
     */
    private View loBet1, loBet2, loBet3, loBet4, loBet5, loBet6, loBet7,
            loBet8, loBet9, loBet10, loBet11, loBet12, loBet13, loBet14, loBet15, loBet16, loBet17, loBet18,
            loBet19, loBet20, loBet21, loBet22, loBet23, loBet24, loBet25, loBet26, loBet27, loBet28;
    /**
     * Area labels. updateDestInfo sets each one to its option's "st" text.
     */
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7, betTitle8,
            betTitle9, betTitle10, betTitle11, betTitle12, betTitle13, betTitle14, betTitle15, betTitle16,
            betTitle17, betTitle18, betTitle19, betTitle20, betTitle21, betTitle22, betTitle23, betTitle24,
            betTitle25, betTitle26, betTitle27, betTitle28;
    /**
     * Odds labels, written by updateDestInfo as "X" followed by the option's "value". For example,
     * value "1.95" shows "X1.95".
     */
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7, betRate8,
            betRate9, betRate10, betRate11, betRate12, betRate13, betRate14, betRate15, betRate16, betRate17,
            betRate18, betRate19, betRate20, betRate21, betRate22, betRate23, betRate24, betRate25,
            betRate26, betRate27, betRate28;
    /**
     * Clickable frames around each area, numbered like loBet. main wires each one to this
     * activity's click listener, and each carries its LotteryOptionBean as tag. Its id is the key
     * in betOrderList. Winning frames get a new background through bgViews, and
     * closeAndReadyToBegain restores the plain one.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7, betBolder8, betBolder9, betBolder10,
            betBolder11, betBolder12, betBolder13, betBolder14, betBolder15, betBolder16, betBolder17,
            betBolder18, betBolder19, betBolder20, betBolder21, betBolder22, betBolder23, betBolder24,
            betBolder25, betBolder26, betBolder27, betBolder28;

    /**
     * Handler code for showing the round result, posted 2500 ms after status 3 begins. With five
     * cards per side, the last flip started by onLicensingOpen begins at 600 ms and takes 300 ms,
     * so all cards are face up by then.
     */
    private final int MESSAGE_WHAT_SHOWNIU = 8;


    /**
     * Lock for the result phase. onOpenAward and onStartAward set it, and only the status-4
     * countdown clears it. While it is true, onOpenAward drops further results and
     * onLotteryBetCach keeps re-posting incoming bets instead of drawing them.
     */
    private boolean isOpening = false;

    /**
     * main assigns TYPESELECT_DX to this screen's typeSelect.
     */
    public static final int TYPESELECT_DX = 1;
    public static final int TYPESELECT_DS = 2;

    /**
     * Converts an amount through AppConfig.exchangeLocalMoney. If the conversion throws, the input
     * string is returned unchanged.
     */
    private String getCoin(String money) {
        try {
            money = AppConfig.getInstance().exchangeLocalMoney(money, false);
        } catch (Exception e) {
        }
        return money;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centerlotteryniuniu;
    }

    /**
     * Runs after the base main. It selects the DX type, builds the message callback and the
     * handler around it, binds the rebet button and all 28 areas, makes the card area open
     * history, and then starts the first data load.
     */
    @Override
    protected void main() {
        super.main();
        typeSelect = TYPESELECT_DX;

        // Every round step after the result runs through this callback, keyed by msg.what. Code 1
        // flies a chip bean from the player, 2 retries a deferred bet, and 3 resets the table.
        // Code 4 scatters pulled-back chips over the winning areas and schedules 5, which sends
        // all chips off. Code 8 shows the result. Unknown codes do nothing but are still reported
        // as handled.
        mCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        GameChipBean chipBean = (GameChipBean) msg.obj;
                        onChipStart(chipBean);
                        break;
                    case 2:
                        JSONObject jo = (JSONObject) msg.obj;
                        onLotteryBetCach(jo);
                        break;
                    case 3:
                        closeAndReadyToBegain();
                        break;
                    case 5:
                        onWinnerChips();
                        break;
                    case 4:
                        onWinnerChipsToWinArea((ArrayList<String>) msg.obj);
                        // Step 5 follows one second after the scatter, which leaves time for the
                        // 500 ms chip flights started by step 4 to end.
                        if (mHandler != null)
                            mHandler.sendEmptyMessageDelayed(5, 1000);
                        break;

                    case MESSAGE_WHAT_SHOWNIU:
                        // winways is a JSONArray, so contains looks for an element equal to "蓝方胜".
                        // Any other result, including one that names neither side, highlights the
                        // second panel (image_win_i2 and betTopBolder2).
                        if (winways.contains("蓝方胜")) {
                            findViewById(R.id.image_win_i1).setVisibility(View.VISIBLE);
                            findViewById(R.id.betTopBolder1).setBackgroundResource(R.mipmap.gb_gamecenterniuniu_openresult_blue_win);
                        } else {
                            findViewById(R.id.image_win_i2).setVisibility(View.VISIBLE);
                            findViewById(R.id.betTopBolder2).setBackgroundResource(R.mipmap.gb_gamecenterniuniu_openresult_red_win);
                        }

                        // The hand names come from the "niu" object kept by onOpenAward.
                        // bringToFront draws each text above its siblings.
                        TextView blueNiuText = findViewById(R.id.win_t1);
                        blueNiuText.setVisibility(View.VISIBLE);
                        blueNiuText.setText(resultNiu.getString("blue_niu"));
                        blueNiuText.bringToFront();
                        TextView redNiuText = findViewById(R.id.win_t2);
                        redNiuText.setVisibility(View.VISIBLE);
                        redNiuText.setText(resultNiu.getString("red_niu"));
                        redNiuText.bringToFront();

                        // Sound key 5 is the same sound played when status 3 begins.
                        if (gamemusic) {
                            mSoundPool.play(
                                    soundID.get(5), 1f, 1f, 0, 0, 1f);
                        }
                        // resultOjb was stored by onOpenAward for this delayed step, and
                        // onStartAward checks its lotteryType again.
                        onStartAward(resultOjb);
                        break;
                }
                return true;
            }
        };
        // All delayed steps of a round are posted through this handler, and several posting sites
        // check mHandler for null before using it.
        mHandler = new WeakRefHandler(mCallback);


        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bets is cloned because onLotteryRebet clears bets before its loop. Passing the
                // list itself would empty it, and nothing would be placed again.
                onLotteryRebet((List<GameChipBean>) bets.clone());
            }
        });

        // All 28 loBet, betTitle, betRate and betBolder fields must be bound here before
        // updateDestInfo, the chip animations or any reset code touches them.
        loShow = findViewById(R.id.loShow);
        tvLFN = findViewById(R.id.tvLFN);
        tvHFN = findViewById(R.id.tvHFN);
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
        // All 28 frames share this activity as click listener. onLotteryRebet replays bets by
        // passing these same frames to onBetClick.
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
        loShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryBet();
            }
        });

        // loadData(true) is the first load of the screen. The status-4 countdown reloads later
        // with false.
        mSealingTim = 0;
        loadData(true);
    }

    /**
     * Intentionally empty. Incoming bets, including deferred message 2, are processed in
     * onLotteryBetCach.
     */
    public void onLotteryBet(JSONObject jo) {
    }

    /**
     * Draws a bet pushed for any user. Bets for another lotteryType are dropped. The rest become a
     * GameChipBean whose area is the first key found inside "way" and whose amount is totalMoney.
     * Bets by the signed-in user are also added to betsPreOrder and switch rebet off. Every
     * accepted bet is then passed to addChip.
     */
    @Override
    public void onLotteryBetCach(JSONObject jo) {
        // During the result phase a bet is not lost. It is re-posted as message 2 every 200 ms,
        // and the callback calls back here until isFinance and isOpening are both false. For
        // example, a bet arriving 1.1 s before the countdown ends is retried about six times and
        // then drawn.
        if (isFinance | isOpening) {
            Message msg = Message.obtain();
            msg.obj = jo;
            msg.what = 2;
            mHandler.sendMessageDelayed(msg, 200);
            return;
        }
        // Bets for other game types arrive on the same channel and are dropped here.
        if (!jo.getString("lotteryType").equals(mType))
            return;
        final String way = jo.getString("way");
        final int totalMoney = jo.getIntValue("totalMoney");

        final String uid = jo.getString("uid");

        final GameChipBean addChipBean = new GameChipBean();
        addChipBean.setUid(uid);
        final String key;
        // Keys are tested with contains in this fixed order, and the first hit wins. A "way" that
        // matches none of them yields a null area.
        if (way.contains("蓝方_无牛")) {
            key = "蓝方_无牛";
        } else if (way.contains("蓝方_牛一")) {
            key = "蓝方_牛一";
        } else if (way.contains("蓝方_牛二")) {
            key = "蓝方_牛二";
        } else if (way.contains("蓝方_牛三")) {
            key = "蓝方_牛三";
        } else if (way.contains("蓝方胜")) {
            key = "蓝方胜";
        } else if (way.contains("红方胜")) {
            key = "红方胜";
        } else if (way.contains("龙")) {
            key = "龙";
        } else if (way.contains("虎")) {
            key = "虎";
        } else if (way.contains("红方_牛一")) {
            key = "红方_牛一";
        } else if (way.contains("蓝方_牛四")) {
            key = "蓝方_牛四";
        } else if (way.contains("蓝方_牛五")) {
            key = "蓝方_牛五";
        } else if (way.contains("蓝方_牛六")) {
            key = "蓝方_牛六";
        } else if (way.contains("蓝方_牛七")) {
            key = "蓝方_牛七";
        } else if (way.contains("蓝方_牛八")) {
            key = "蓝方_牛八";
        } else if (way.contains("蓝方_牛九")) {
            key = "蓝方_牛九";
        } else if (way.contains("蓝方_牛牛")) {
            key = "蓝方_牛牛";
        } else if (way.contains("蓝方_花色牛")) {
            key = "蓝方_花色牛";
        } else if (way.contains("红方_无牛")) {
            key = "红方_无牛";
        } else if (way.contains("红方_牛二")) {
            key = "红方_牛二";
        } else if (way.contains("红方_牛三")) {
            key = "红方_牛三";
        } else if (way.contains("红方_牛四")) {
            key = "红方_牛四";
        } else if (way.contains("红方_牛五")) {
            key = "红方_牛五";
        } else if (way.contains("红方_牛六")) {
            key = "红方_牛六";
        } else if (way.contains("红方_牛七")) {
            key = "红方_牛七";
        } else if (way.contains("红方_牛八")) {
            key = "红方_牛八";
        } else if (way.contains("红方_牛九")) {
            key = "红方_牛九";
        } else if (way.contains("红方_牛牛")) {
            key = "红方_牛牛";
        } else if (way.contains("红方_花色牛")) {
            key = "红方_花色牛";
        } else {
            // 没有匹配到任何方案
            key = null;
        }
        addChipBean.setArea(key);
        addChipBean.setAmount(totalMoney);
        addChipBean.setStartViewIndex(-1);
        // Only the current user's bets are added to betsPreOrder and turn rebet off. Other users'
        // bets are drawn but not stored here.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(addChipBean);
            setReBetStatus(false);
        }
        addChip(addChipBean);
    }

    /**
     * Opens the BettingConfirmFragment for beans that onLotteryRebet could not place. Each bean
     * becomes an option whose title and st are both its area. The dialog gets mWay as title, the
     * user's balance, and the amounts in bean order. The fragment is looked up by the tag
     * "BettingConfirm" before a new one is made, so one instance is reused across calls.
     */
    @Override
    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> beans) {
        List<LotteryOptionBean> optionBeans = new ArrayList<>();
        for (GameChipBean bean : beans) {
            LotteryOptionBean optionBean = new LotteryOptionBean();
            optionBean.setTitle(bean.getArea());
            optionBean.setSt(bean.getArea());
            optionBeans.add(optionBean);
        }
        FragmentManager fragmentManager;
        // The fragment manager comes from whichever live activity mContext is. Any other context
        // leaves it null.
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        } else {
            fragmentManager = null;
        }
        if (bettingConfirmFragment == null) {
            bettingConfirmFragment = (BettingConfirmFragment) fragmentManager.findFragmentByTag("BettingConfirm");
            if (bettingConfirmFragment == null) {
                bettingConfirmFragment = new BettingConfirmFragment();
            }
        }
        bettingConfirmFragment.setSubLotteryInterface(this);
        if (optionBeans.size() != 0) {
            bettingConfirmFragment.setTitle(mWay);
            bettingConfirmFragment.setTitleSt(mWay);
            // The stored coin string is divided by 10 and printed with two decimals in English
            // format. For example, "1234" gives "123.40".
            String balanceText = String.format(Locale.ENGLISH, "%.2f",
                    Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0);
            bettingConfirmFragment.setBalance(balanceText);
            ArrayList<Integer> amounts = new ArrayList<>();
            // Amounts are read from beans by index. This lines up because optionBeans was built
            // from beans in the same order.
            for (int i = 0; i < optionBeans.size(); i++) {
                amounts.add(beans.get(i).getAmount());
            }
            bettingConfirmFragment.setAmount(amounts);
            bettingConfirmFragment.setList(optionBeans);
            // On the first call the fragment is attached with a plain transaction and the method
            // returns. Once it is attached, later calls go through show.
            if (bettingConfirmFragment != null && !bettingConfirmFragment.isAdded()
                    && fragmentManager.findFragmentByTag("BettingConfirm") == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(bettingConfirmFragment, "BettingConfirm");
                transaction.commit();
                return;
            }
            bettingConfirmFragment.show(fragmentManager, "BettingConfirm");
        } else {
            // An empty bean list shows the selection warning instead of the dialog.
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
        }
    }

    /**
     * The base class handles the new value first, and then the bet record is reloaded.
     * onWinnerChipsToWinArea calls this for every chip that lands, so the reload runs once per
     * chip.
     */
    @Override
    public void onMoneyChange(String money) {
        super.onMoneyChange(money);
        getBettingRecord(1);
    }

    /**
     * Landed-chip counts are zeroed before the base clear runs. Status 2 calls this, so counting
     * starts from 0 for any chip that lands afterwards.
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
        super.onBetClear();
    }

    /**
     * Receives a round result. Only one result is taken per round, because isOpening stays true
     * until the status-4 countdown ends.
     */
    @Override
    public void onOpenAward(final JSONObject jo) {
        if (isOpening) return;

        // Waits for updateDestInfo to fill waysLanguageMap, retrying once a second. repeatCount
        // goes 0 to 4 over four retries, and on the fifth call the guard fails, so the result is
        // handled about four seconds late even if the map is still empty. The counter is reset
        // before going on.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(jo);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;

        // A result for another lotteryType is ignored, even after the wait. For a match, the JSON,
        // its "winWays" array and its "niu" object are kept in fields for the delayed steps, and
        // both locks are set.
        if (jo.getString("lotteryType").equals(getType())) {
            resultOjb = jo;
            isFinance = true;
            isOpening = true;
            winways = jo.getJSONArray("winWays");
            resultNiu = jo.getJSONObject("niu");
            paiResultListBlue.clear();
            paiResultListRed.clear();
            // The result text loses its "蓝方:" and "红方:" labels and is split at "|". For example,
            // "蓝方:a,b|红方:c,d" gives blue [a, b] and red [c, d]. onLicensingOpen later flips blue
            // cards onto even slots and red cards onto odd ones.
            String data = jo.getString("result");
            data = data.replaceAll("蓝方:", "").replaceAll("红方:", "");
            String[] alldata = data.split("\\|");
            paiResultListBlue.addAll(Arrays.asList(alldata[0].split(",")));
            paiResultListRed.addAll(Arrays.asList(alldata[1].split(",")));
            // Status 3 flips the cards and posts message 8, whose handler calls onStartAward.
            setGameStatus(3);
        }
    }

    /**
     * repeatCount is static, so the retry budget in onOpenAward is shared by every instance of
     * this class. resultOjb, resultNiu and winways carry the current result from onOpenAward to
     * the handler steps.
     */
    static int repeatCount;
    JSONObject resultOjb, resultNiu;
    JSONArray winways;

    /**
     * Runs from message 8. It queues a highlight for each winning key's frame and starts the win
     * background. For every key missing from the result, it pulls that area's chips back to loGu.
     * The keys left over are the winners. mineWin is set when one of the user's bets sits on a
     * winner, and the list goes to message 4 one second later.
     */
    public void onStartAward(JSONObject jo) {
        loadBalanceData();
        if (jo.getString("lotteryType").equals(getType())) {
            isFinance = true;
            isOpening = true;
            // Only exact key matches are highlighted. A winWays entry outside the 28 keys adds
            // nothing to bgViews.
            for (int i = 0; i < winways.size(); i++) {
                final String winway = winways.getString(i);
                String way;
                if (winway.equals("蓝方_无牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder5));
                } else if (winway.equals("蓝方_牛一")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder6));
                } else if (winway.equals("蓝方_牛二")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder7));
                } else if (winway.equals("蓝方_牛三")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder8));
                } else if (winway.equals("蓝方胜")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder1));
                } else if (winway.equals("红方胜")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder2));
                } else if (winway.equals("龙")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder3));
                } else if (winway.equals("虎")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder4));
                } else if (winway.equals("红方_牛一")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder18));
                } else if (winway.equals("蓝方_牛四")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder9));
                } else if (winway.equals("蓝方_牛五")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder10));
                } else if (winway.equals("蓝方_牛六")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder11));
                } else if (winway.equals("蓝方_牛七")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder12));
                } else if (winway.equals("蓝方_牛八")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder13));
                } else if (winway.equals("蓝方_牛九")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder14));
                } else if (winway.equals("蓝方_牛牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder15));
                } else if (winway.equals("蓝方_花色牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder16));
                } else if (winway.equals("红方_无牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder17));
                } else if (winway.equals("红方_牛二")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder19));
                } else if (winway.equals("红方_牛三")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder20));
                } else if (winway.equals("红方_牛四")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder21));
                } else if (winway.equals("红方_牛五")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder22));
                } else if (winway.equals("红方_牛六")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder23));
                } else if (winway.equals("红方_牛七")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder24));
                } else if (winway.equals("红方_牛八")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder25));
                } else if (winway.equals("红方_牛九")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder26));
                } else if (winway.equals("红方_牛牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder27));
                } else if (winway.equals("红方_花色牛")) {
                    way = waysLanguageMap.get(winway);
                    bgViews.add(new ViewBgBean(betBolder28));
                }
            }

            startWinBackground();
            onLoadHistroy();
            // wins is the JSON text of winways, so the tests below are substring tests on that
            // text, not element comparisons.
            final String wins = winways.toJSONString();
            // The list starts with all 28 keys. Each key not found in wins is removed and its
            // chips are pulled back, so the remaining keys are exactly the winning ones. For
            // example, winWays ["红方胜","龙","红方_牛五"] keeps those three and pulls back chips from the
            // other 25 areas.
            final ArrayList<String> winWays = new ArrayList<>();
            winWays.add("蓝方_无牛");
            winWays.add("蓝方_牛一");
            winWays.add("蓝方_牛二");
            winWays.add("蓝方_牛三");
            winWays.add("蓝方胜");
            winWays.add("红方胜");
            winWays.add("龙");
            winWays.add("虎");
            winWays.add("蓝方_牛四");
            winWays.add("蓝方_牛五");
            winWays.add("蓝方_牛六");
            winWays.add("蓝方_牛七");
            winWays.add("蓝方_牛八");
            winWays.add("蓝方_牛九");
            winWays.add("蓝方_牛牛");
            winWays.add("蓝方_花色牛");
            winWays.add("红方_无牛");
            winWays.add("红方_牛一");
            winWays.add("红方_牛二");
            winWays.add("红方_牛三");
            winWays.add("红方_牛四");
            winWays.add("红方_牛五");
            winWays.add("红方_牛六");
            winWays.add("红方_牛七");
            winWays.add("红方_牛八");
            winWays.add("红方_牛九");
            winWays.add("红方_牛牛");
            winWays.add("红方_花色牛");

            if (!wins.contains("蓝方_无牛")) {
                winWays.remove("蓝方_无牛");
                onChipPutTheFailed("蓝方_无牛");
            }
            if (!wins.contains("蓝方_牛一")) {
                winWays.remove("蓝方_牛一");
                onChipPutTheFailed("蓝方_牛一");
            }
            if (!wins.contains("蓝方_牛二")) {
                winWays.remove("蓝方_牛二");
                onChipPutTheFailed("蓝方_牛二");
            }
            if (!wins.contains("蓝方_牛三")) {
                winWays.remove("蓝方_牛三");
                onChipPutTheFailed("蓝方_牛三");
            }
            if (!wins.contains("蓝方胜")) {
                winWays.remove("蓝方胜");
                onChipPutTheFailed("蓝方胜");
            }

            if (!wins.contains("红方胜")) {
                winWays.remove("红方胜");
                onChipPutTheFailed("红方胜");
            }
            if (!wins.contains("龙")) {
                winWays.remove("龙");
                onChipPutTheFailed("龙");
            }
            if (!wins.contains("虎")) {
                winWays.remove("虎");
                onChipPutTheFailed("虎");
            }
            if (!wins.contains("红方_牛一")) {
                winWays.remove("红方_牛一");
                onChipPutTheFailed("红方_牛一");
            }
            if (!wins.contains("蓝方_牛四")) {
                winWays.remove("蓝方_牛四");
                onChipPutTheFailed("蓝方_牛四");
            }
            if (!wins.contains("蓝方_牛五")) {
                winWays.remove("蓝方_牛五");
                onChipPutTheFailed("蓝方_牛五");
            }
            if (!wins.contains("蓝方_牛六")) {
                winWays.remove("蓝方_牛六");
                onChipPutTheFailed("蓝方_牛六");
            }
            if (!wins.contains("蓝方_牛七")) {
                winWays.remove("蓝方_牛七");
                onChipPutTheFailed("蓝方_牛七");
            }
            if (!wins.contains("蓝方_牛八")) {
                winWays.remove("蓝方_牛八");
                onChipPutTheFailed("蓝方_牛八");
            }
            if (!wins.contains("蓝方_牛九")) {
                winWays.remove("蓝方_牛九");
                onChipPutTheFailed("蓝方_牛九");
            }
            if (!wins.contains("蓝方_牛牛")) {
                winWays.remove("蓝方_牛牛");
                onChipPutTheFailed("蓝方_牛牛");
            }
            if (!wins.contains("蓝方_花色牛")) {
                winWays.remove("蓝方_花色牛");
                onChipPutTheFailed("蓝方_花色牛");
            }

            if (!wins.contains("红方_无牛")) {
                winWays.remove("红方_无牛");
                onChipPutTheFailed("红方_无牛");
            }
            if (!wins.contains("红方_牛二")) {
                winWays.remove("红方_牛二");
                onChipPutTheFailed("红方_牛二");
            }
            if (!wins.contains("红方_牛三")) {
                winWays.remove("红方_牛三");
                onChipPutTheFailed("红方_牛三");
            }
            if (!wins.contains("红方_牛四")) {
                winWays.remove("红方_牛四");
                onChipPutTheFailed("红方_牛四");
            }
            if (!wins.contains("红方_牛五")) {
                winWays.remove("红方_牛五");
                onChipPutTheFailed("红方_牛五");
            }
            if (!wins.contains("红方_牛六")) {
                winWays.remove("红方_牛六");
                onChipPutTheFailed("红方_牛六");
            }
            if (!wins.contains("红方_牛七")) {
                winWays.remove("红方_牛七");
                onChipPutTheFailed("红方_牛七");
            }
            if (!wins.contains("红方_牛八")) {
                winWays.remove("红方_牛八");
                onChipPutTheFailed("红方_牛八");
            }
            if (!wins.contains("红方_牛九")) {
                winWays.remove("红方_牛九");
                onChipPutTheFailed("红方_牛九");
            }
            if (!wins.contains("红方_牛牛")) {
                winWays.remove("红方_牛牛");
                onChipPutTheFailed("红方_牛牛");
            }
            if (!wins.contains("红方_花色牛")) {
                winWays.remove("红方_花色牛");
                onChipPutTheFailed("红方_花色牛");
            }
            // mineWin becomes true if any of the user's bets is on a remaining key. onWinnerChips
            // uses it to choose whether chips fly to vPlayer or to tvReBet. This method only ever
            // sets it.
            for (GameChipBean bet : bets) {
                for (String way : winWays) {
                    if (way.equals(bet.getArea())) {
                        mineWin = true;
                        break;
                    }
                }
            }

            // The list goes to message 4 after one second, which gives the 500 ms pull-back
            // animations time to end.
            Message msg = Message.obtain();
            msg.obj = winWays;
            msg.what = 4;
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Last chip step, run by message 5. It reloads history and records, then sends every chip on
     * the table to vPlayer if the user won, or to tvReBet otherwise. Each chip is removed from its
     * parent when it arrives. Message 3 follows one second later to reset the table.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        getBettingRecord(1);
        getLotteryRecord(0);
        // eachCount is taken before the loop, and index runs from 0 to eachCount - 1. The closing
        // sound therefore plays once, when the last chip's animation ends.
        final int eachCount = chipViews.size();
        int index = 0;
        for (final View chip : chipViews) {
            if (index == eachCount) {
                index = 0;
            }
            // 自己中奖时筹码飞向玩家，否则飞向重复下注按钮
            View target = mineWin ? vPlayer : tvReBet;
            int[] chipLocation = new int[2];
            chip.getLocationOnScreen(chipLocation);
            int[] targetLocation = new int[2];
            target.getLocationOnScreen(targetLocation);
            // translationXBy adds the gap between the chip's current screen position and the
            // target's. Chips already moved by earlier steps still land on the target's top-left
            // corner.
            float translationX = targetLocation[0] - chipLocation[0];
            float translationY = targetLocation[1] - chipLocation[1];
            final int finalIndex = index;
            chip.animate()
                    .translationXBy(translationX)
                    .translationYBy(translationY)
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && finalIndex == eachCount - 1) {
                                mSoundPool.play(
                                        soundID.get(2), 1f, 1f, 0, 0, 1f);
                            }
                            // Any exception while hiding or detaching a chip is swallowed, so it
                            // does not break this callback.
                            try {
                                if (chip != null) {
                                    chip.setVisibility(View.GONE);
                                    if (chip.getParent() != null) {
                                        ((ViewGroup) chip.getParent()).removeView(chip);
                                    }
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
        // The reset is posted one second after the 500 ms flights begin, so the chips have arrived
        // before closeAndReadyToBegain clears chipViews.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(3, 1000);
        }
    }

    /**
     * Message 4 step. Each chip that onChipPutTheFailed retagged "loGu" flies to the area of a
     * randomly chosen winning key, unless that area holds no bet. Chips with any other tag stay
     * where they are. Each landing refreshes the balance through onMoneyChange.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winWays) {
        int size = winWays.size();
        Random random = new Random();
        int index = 0;
        for (final View chip : chipViews) {
            if (chip.getTag().equals("loGu")) {
                // random.nextInt(size) picks evenly among the winning keys. With winWays
                // ["龙","虎"], each chip goes to loBet3 or loBet4 with equal chance, and chips are
                // drawn independently.
                String area = winWays.get(random.nextInt(size));
                // A key outside the switch keeps this loBet1 default.
                View viewToWin = this.loBet1;
                switch (area) {
                    case "蓝方_无牛":
                        viewToWin = this.loBet5;
                        break;
                    case "蓝方_牛一":
                        viewToWin = this.loBet6;
                        break;
                    case "蓝方_牛二":
                        viewToWin = this.loBet7;
                        break;
                    case "蓝方_牛三":
                        viewToWin = this.loBet8;
                        break;
                    case "蓝方胜":
                        viewToWin = this.loBet1;
                        break;
                    case "红方胜":
                        viewToWin = this.loBet2;
                        break;
                    case "龙":
                        viewToWin = this.loBet3;
                        break;
                    case "虎":
                        viewToWin = this.loBet4;
                        break;
                    case "红方_牛一":
                        viewToWin = this.loBet18;
                        break;
                    case "蓝方_牛四":
                        viewToWin = this.loBet9;
                        break;
                    case "蓝方_牛五":
                        viewToWin = this.loBet10;
                        break;
                    case "蓝方_牛六":
                        viewToWin = this.loBet11;
                        break;
                    case "蓝方_牛七":
                        viewToWin = this.loBet12;
                        break;
                    case "蓝方_牛八":
                        viewToWin = this.loBet13;
                        break;
                    case "蓝方_牛九":
                        viewToWin = this.loBet14;
                        break;
                    case "蓝方_牛牛":
                        viewToWin = this.loBet15;
                        break;
                    case "蓝方_花色牛":
                        viewToWin = this.loBet16;
                        break;
                    case "红方_无牛":
                        viewToWin = this.loBet17;
                        break;
                    case "红方_牛二":
                        viewToWin = this.loBet19;
                        break;
                    case "红方_牛三":
                        viewToWin = this.loBet20;
                        break;
                    case "红方_牛四":
                        viewToWin = this.loBet21;
                        break;
                    case "红方_牛五":
                        viewToWin = this.loBet22;
                        break;
                    case "红方_牛六":
                        viewToWin = this.loBet23;
                        break;
                    case "红方_牛七":
                        viewToWin = this.loBet24;
                        break;
                    case "红方_牛八":
                        viewToWin = this.loBet25;
                        break;
                    case "红方_牛九":
                        viewToWin = this.loBet26;
                        break;
                    case "红方_牛牛":
                        viewToWin = this.loBet27;
                        break;
                    case "红方_花色牛":
                        viewToWin = this.loBet28;
                        break;
                    default:
                        break;
                }
                // The area's Integer tag counts landed chips, and a missing tag counts as 0.
                Integer chipCount = (Integer) viewToWin.getTag();
                if (chipCount == null) {
                    chipCount = 0;
                }
                // 该区域没有下注时不分配筹码
                if (chipCount == 0 && !hasChipsInArea(area)) {
                    // A skipped chip stays hidden at loGu. index still advances, so it keeps
                    // matching the chip's position in chipViews.
                    index++;
                    continue;
                }
                int[] targetLocation = new int[2];
                viewToWin.getLocationOnScreen(targetLocation);
                int[] chipLocation = new int[2];
                chip.getLocationOnScreen(chipLocation);
                float translationX = targetLocation[0] - chipLocation[0];
                float translationY = targetLocation[1] - chipLocation[1];
                try {
                    // The random offset keeps the 24 dp chip inside the area. For example, an area
                    // 100 dp wide gives offsets from 0 to about 75 dp. An area no wider or taller
                    // than 24 dp makes nextInt throw, and the catch leaves that chip unmoved.
                    int offsetX = random.nextInt(viewToWin.getWidth() - DpUtil.dp2px(24));
                    int offsetY = random.nextInt(viewToWin.getHeight() - DpUtil.dp2px(24));
                    final int finalIndex = index;
                    chip.animate()
                            .translationXBy(translationX + offsetX)
                            .translationYBy(translationY + offsetY)
                            .setDuration(500)
                            .setInterpolator(new AccelerateInterpolator())
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // Chips hidden at the end of the pull-back become visible
                                    // again as soon as they start moving.
                                    chip.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The sound plays only when this chip is last in chipViews. If
                                    // the last chip was skipped or was not tagged "loGu", no sound
                                    // plays.
                                    if (gamemusic && finalIndex == chipViews.size() - 1) {
                                        mSoundPool.play(
                                                soundID.get(1), 1f, 1f, 0, 0, 1f);
                                    }
                                    // balance is applied again for every landed chip, so
                                    // onMoneyChange and its record reload run once per chip.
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
     * 回合结束后，重置开奖显示和下注区
     */
    @Override
    public void closeAndReadyToBegain() {
        // Hides the hand texts and winner images that message 8 showed, and gives both result
        // panels their normal background again.
        findViewById(R.id.win_t1).setVisibility(View.INVISIBLE);
        findViewById(R.id.win_t2).setVisibility(View.INVISIBLE);
        findViewById(R.id.image_win_i1).setVisibility(View.INVISIBLE);
        findViewById(R.id.image_win_i2).setVisibility(View.INVISIBLE);
        findViewById(R.id.betTopBolder1).setBackgroundResource(R.drawable.sel_gamecenterniuniu_bgresult_nor);
        findViewById(R.id.betTopBolder2).setBackgroundResource(R.drawable.sel_gamecenterniuniu_bgresult_nor);

        // Zeroing the counts here keeps one round's landed chips from counting in the next round's
        // scatter.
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

        // Every frame gets the plain background, which undoes the winner highlighting queued
        // through bgViews.
        betBolder1.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder2.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder3.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder4.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder5.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder6.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder7.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder8.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder9.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder10.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder11.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder12.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder13.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder14.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder15.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder16.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder17.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder18.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder19.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder20.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder21.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder22.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder23.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder24.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder25.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder26.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder27.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);
        betBolder28.setBackgroundResource(R.mipmap.bg_centerlottery_tzx);

        // onWinnerChips has already detached these chip views. Clearing the list drops the
        // references so the next round's chip indexes start at zero.
        chipViews.clear();

        closeShaiguBoxAnimation();
    }

    /**
     * Time of the last add-chip sound, used by playAddChipMusic to limit how often it plays.
     */
    long lastPlayAddChipTime = 0;

    /**
     * Plays sound key 1 at most once every 300 ms. For example, landings at 0, 100 and 350 ms make
     * a sound at 0 and at 350 ms; the 100 ms call returns early and does not update the time. The
     * time is updated even when gamemusic is off.
     */
    private void playAddChipMusic() {
        long current = System.currentTimeMillis();
        if (current - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = current;
        if (gamemusic) {
            mSoundPool.play(
                    soundID.get(1), 1f, 1f, 0, 0, 1f);
        }
    }

    /**
     * 筹码移动动画（头像到下注区） 该方法可以移动任意位置
     *
     * @param start    开始View
     * @param end      结束View
     * @param duration 动画时长，为0时不加入预下注列表
     */
    public void addChipView(View start, final View end, GameChipBean bean, final boolean endMusic, long duration) {
        // Creates a 24 dp chip view for bean at start's position inside loGameRoot and animates it
        // to a random point within end. The chip is tagged with its area string, which
        // onChipPutTheFailed later matches, and it is added to chipViews. When the animation ends,
        // end's Integer tag goes up by one.
        int[] endViewLocation = new int[2];
        end.getLocationOnScreen(endViewLocation);

        int[] startViewLocation = new int[2];
        start.getLocationOnScreen(startViewLocation);

        // The target is the screen-space gap from start to end. The vertical part also subtracts
        // loGameRoot's top and its grandparent's top, and adds the grandparent's scrollY. For
        // example, end at y 900, start at y 600, root top 50, grandparent top 100 and scrollY 40
        // give 900 - 600 - 50 - 100 + 40 = 190.
        float startX = endViewLocation[0] - startViewLocation[0];
        float startY = endViewLocation[1] - startViewLocation[1] - loGameRoot.getTop() - ((View) loGameRoot.getParent().getParent()).getTop() + ((View) loGameRoot.getParent().getParent()).getScrollY();

        Random mRandom = new Random();
        final View view = makeChipLayout(bean);

        int chipSize = DpUtil.dp2px(24);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(chipSize, chipSize);
        // The chip's margins copy start's left and top, which are measured inside start's own
        // parent.
        layoutParams.topMargin = start.getTop();
        layoutParams.leftMargin = start.getLeft();
        view.setLayoutParams(layoutParams);

        loGameRoot.addView(view);
        // onChipPutTheFailed compares against this area tag, and chips it pulls back are retagged
        // "loGu".
        view.setTag(bean.getArea());
        chipViews.add(view);
        if (duration != 0) {
            chipViewsPreOrder.add(view);
        }

        // The random offset keeps the whole chip inside end; a 72 dp area gives 0 to 47 dp.
        // translationX and translationY are absolute, so the chip ends at its margin plus the
        // target gap plus the offset. If end is no larger than the chip, nextInt throws and the
        // catch skips the animation, leaving the chip at start while it stays in chipViews.
        try {
            final int translationX = mRandom.nextInt(end.getWidth() - chipSize);
            final int translationY = mRandom.nextInt(end.getHeight() - chipSize);
            view.animate()
                    .translationX(startX + translationX)
                    .translationY(startY + translationY)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator()).setListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && endMusic) {
                                playAddChipMusic();
                            }
                            // The count rises only when the animation ends. With duration 0 that
                            // happens right after the start.
                            Integer integer = (Integer) end.getTag();
                            if (integer == null) integer = 0;
                            integer++;
                            end.setTag(integer);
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
     * Places an existing bet without a flight. The chip starts at loGu, duration 0 keeps it out of
     * chipViewsPreOrder, and endMusic is passed through unchanged. A null bean is ignored, and an
     * area outside the switch lands on loBet1.
     */
    public void onAddChipToOrderedArea(GameChipBean bean, boolean endMusic) {
        if (bean == null) return;

        View viewToWin = this.loBet1;

        switch (bean.getArea()) {
            case "蓝方_无牛":
                viewToWin = this.loBet5;
                break;
            case "蓝方_牛一":
                viewToWin = this.loBet6;
                break;
            case "蓝方_牛二":
                viewToWin = this.loBet7;
                break;
            case "蓝方_牛三":
                viewToWin = this.loBet8;
                break;
            case "蓝方胜":
                viewToWin = this.loBet1;
                break;
            case "红方胜":
                viewToWin = this.loBet2;
                break;
            case "龙":
                viewToWin = this.loBet3;
                break;
            case "虎":
                viewToWin = this.loBet4;
                break;
            case "红方_牛一":
                viewToWin = this.loBet18;
                break;
            case "蓝方_牛四":
                viewToWin = this.loBet9;
                break;
            case "蓝方_牛五":
                viewToWin = this.loBet10;
                break;
            case "蓝方_牛六":
                viewToWin = this.loBet11;
                break;
            case "蓝方_牛七":
                viewToWin = this.loBet12;
                break;
            case "蓝方_牛八":
                viewToWin = this.loBet13;
                break;
            case "蓝方_牛九":
                viewToWin = this.loBet14;
                break;
            case "蓝方_牛牛":
                viewToWin = this.loBet15;
                break;
            case "蓝方_花色牛":
                viewToWin = this.loBet16;
                break;
            case "红方_无牛":
                viewToWin = this.loBet17;
                break;
            case "红方_牛二":
                viewToWin = this.loBet19;
                break;
            case "红方_牛三":
                viewToWin = this.loBet20;
                break;
            case "红方_牛四":
                viewToWin = this.loBet21;
                break;
            case "红方_牛五":
                viewToWin = this.loBet22;
                break;
            case "红方_牛六":
                viewToWin = this.loBet23;
                break;
            case "红方_牛七":
                viewToWin = this.loBet24;
                break;
            case "红方_牛八":
                viewToWin = this.loBet25;
                break;
            case "红方_牛九":
                viewToWin = this.loBet26;
                break;
            case "红方_牛牛":
                viewToWin = this.loBet27;
                break;
            case "红方_花色牛":
                viewToWin = this.loBet28;
                break;
            default:
                break;
        }

        addChipView(loGu, viewToWin, bean, endMusic, 0);
    }


    /**
     * Builds the bet areas from mData's "ways" and restores bets the user has already placed,
     * after enabling rebet. Four way names are handled. Each option adds its display text to
     * waysLanguageMap and fills its area's title, odds and frame tag. Each entry of its "betlist"
     * becomes a chip, plus a LotteryOptionBean in betOrderList under that frame's id.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        final JSONArray array = mData.getJSONArray("ways");
        for (int i = 0; i < array.size(); i++) {
            final JSONObject way = array.getJSONObject(i);
            final String name = way.getString("name");
            final JSONArray options = way.getJSONArray("options");
            // For "猜胜负" the map value is the option's st alone. The other three groups put the
            // way's st in front of it.
            if (name != null && name.equals("猜胜负")) {
                for (int j = 0; j < options.size(); j++) {
                    final JSONObject option = (JSONObject) options.get(j);
                    final String title = option.getString("title");
                    final String st = option.getString("st");
                    waysLanguageMap.put(title, st);
                    final String odds = option.getString("value");
                    option.getString("betall");
                    final String betmine = option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");

                    // optionBean becomes the frame's tag. Each chip below also sets its amount, so
                    // the tag ends up holding the last chip's amount.
                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    // Titles other than "蓝方胜" and "红方胜" keep these area 1 defaults.
                    TextView betTitle = betTitle1,
                            betRate = betRate1;
                    LinearLayout betBolder = betBolder1;
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "蓝方胜": {
                                betTitle = betTitle1;
                                betRate = betRate1;
                                betBolder = betBolder1;
                                break;
                            }
                            case "红方胜": {
                                betTitle = betTitle2;
                                betRate = betRate2;
                                betBolder = betBolder2;
                                break;
                            }
                        }

                        betTitle.setText(st);
                        betRate.setText("X" + odds);
                        betBolder.setTag(optionBean);
                    }

                    // Only this group falls back to betmine. When betlist is missing or empty and
                    // betmine is neither empty nor "0", betmine alone becomes a one-chip list; for
                    // example, betmine "50" gives ["50"].
                    if ((betlist == null || betlist.isEmpty()) && !TextUtils.isEmpty(betmine) && !betmine.equals("0")) {
                        betlist = JSON.parseArray("[\"" + betmine + "\"]");
                    }
                    if (betlist != null) {
                        for (Object chip : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            // endMusic is true only when the list has exactly one chip. With
                            // several chips, the restore plays no add sound.
                            onAddChipToOrderedArea(chipBean, betlist.size() - 1 == 0);
                            // betOrderList gets one freshly parsed LotteryOptionBean per chip
                            // under the frame's id. Two chips of 10 and 20 therefore give a list
                            // of two beans with those amounts.
                            final ArrayList<LotteryOptionBean> betOptionBeans = betOrderList.get(betBolder.getId());
                            ArrayList<LotteryOptionBean> objects = betOptionBeans == null ? new ArrayList<>() : betOptionBeans;
                            optionBean.setAmount(Integer.valueOf(chip.toString()));
                            LotteryOptionBean chipOptionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            chipOptionBean.setAmount(Integer.valueOf(chip.toString()));
                            objects.add(chipOptionBean);
                            betOrderList.put(betBolder.getId(), objects);
                            // A confirm view is built for each chip with its cancel and confirm
                            // icons hidden, so restored bets show no confirm or cancel control.
                            View confirmView = this.makeConfirmView(betBolder);
                            setupConfirmView(confirmView);
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (name != null && name.equals("牌1VS牌5")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");
                    String stway = way.getString("st");
                    String odds = option.getString("value");
                    option.getString("betall");
                    option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");

                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    // The display text for these keys is the way's st followed by the option's st.
                    waysLanguageMap.put(title, stway + st);

                    // Titles other than "龙" and "虎" keep these area 3 defaults.
                    TextView betTitle = betTitle3,
                            betRate = betRate3;
                    LinearLayout betBolder = betBolder3;
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "龙": {
                                betTitle = betTitle3;
                                betRate = betRate3;
                                betBolder = betBolder3;
                                break;
                            }
                            case "虎": {
                                betTitle = betTitle4;
                                betRate = betRate4;
                                betBolder = betBolder4;
                                break;
                            }
                        }
                        betTitle.setText(st);
                        betRate.setText("X" + odds);
                        betBolder.setTag(optionBean);
                    }

                    if (betlist != null) {
                        for (Object chip : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, betlist.size() - 1 == 0);
                            ArrayList<LotteryOptionBean> betOptionBeans = betOrderList.get(betBolder.getId());
                            ArrayList<LotteryOptionBean> objects = betOptionBeans == null ? new ArrayList<>() : betOptionBeans;
                            optionBean.setAmount(Integer.valueOf(chip.toString()));
                            LotteryOptionBean chipOptionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            chipOptionBean.setAmount(Integer.valueOf(chip.toString()));
                            objects.add(chipOptionBean);
                            betOrderList.put(betBolder.getId(), objects);
                            View confirmView = this.makeConfirmView(betBolder);
                            setupConfirmView(confirmView);
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (name != null && name.equals("猜蓝方牛")) {
                // The group header shows the way's name as given.
                tvLFN.setText(name);
                for (int j = 0; j < options.size(); j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");
                    String stway = way.getString("st");
                    String odds = option.getString("value");
                    option.getString("betall");
                    option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");


                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(title, stway + st);
                    TextView betTitle = betTitle3,
                            betRate = betRate3;
                    LinearLayout betBolder = betBolder3;
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "蓝方_无牛": {
                                betTitle = betTitle5;
                                betRate = betRate5;
                                betBolder = betBolder5;
                                break;
                            }
                            case "蓝方_牛一": {
                                betTitle = betTitle6;
                                betRate = betRate6;
                                betBolder = betBolder6;
                                break;
                            }
                            case "蓝方_牛二": {
                                betTitle = betTitle7;
                                betRate = betRate7;
                                betBolder = betBolder7;
                                break;
                            }
                            case "蓝方_牛三": {
                                betTitle = betTitle8;
                                betRate = betRate8;
                                betBolder = betBolder8;
                                break;
                            }
                            case "蓝方_牛四": {
                                betTitle = betTitle9;
                                betRate = betRate9;
                                betBolder = betBolder9;
                                break;
                            }
                            case "蓝方_牛五": {
                                betTitle = betTitle10;
                                betRate = betRate10;
                                betBolder = betBolder10;
                                break;
                            }
                            case "蓝方_牛六": {
                                betTitle = betTitle11;
                                betRate = betRate11;
                                betBolder = betBolder11;
                                break;
                            }
                            case "蓝方_牛七": {
                                betTitle = betTitle12;
                                betRate = betRate12;
                                betBolder = betBolder12;
                                break;
                            }
                            case "蓝方_牛八": {
                                betTitle = betTitle13;
                                betRate = betRate13;
                                betBolder = betBolder13;
                                break;
                            }
                            case "蓝方_牛九": {
                                betTitle = betTitle14;
                                betRate = betRate14;
                                betBolder = betBolder14;
                                break;
                            }
                            case "蓝方_牛牛": {
                                betTitle = betTitle15;
                                betRate = betRate15;
                                betBolder = betBolder15;
                                break;
                            }
                            case "蓝方_花色牛": {
                                betTitle = betTitle16;
                                betRate = betRate16;
                                betBolder = betBolder16;
                                break;
                            }
                        }
                        betTitle.setText(st);
                        betRate.setText("X" + odds);
                        betBolder.setTag(optionBean);
                    }

                    if (betlist != null) {
                        for (Object chip : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, betlist.size() - 1 == 0);
                            ArrayList<LotteryOptionBean> betOptionBeans = betOrderList.get(betBolder.getId());
                            ArrayList<LotteryOptionBean> objects = betOptionBeans == null ? new ArrayList<>() : betOptionBeans;
                            optionBean.setAmount(Integer.valueOf(chip.toString()));
                            LotteryOptionBean chipOptionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            chipOptionBean.setAmount(Integer.valueOf(chip.toString()));
                            objects.add(chipOptionBean);
                            betOrderList.put(betBolder.getId(), objects);
                            View confirmView = this.makeConfirmView(betBolder);
                            setupConfirmView(confirmView);
                            ivConfirmCancel.setVisibility(View.INVISIBLE);
                            ivConfirmSure.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else if (name != null && name.equals("猜红方牛")) {
                // The group header shows the way's name as given.
                tvHFN.setText(name);
                for (int j = 0; j < options.size(); j++) {
                    JSONObject option = (JSONObject) options.get(j);
                    String title = option.getString("title");
                    String st = option.getString("st");
                    String stway = way.getString("st");
                    String odds = option.getString("value");
                    option.getString("betall");
                    option.getString("betmine");
                    JSONArray betlist = option.getJSONArray("betlist");


                    LotteryOptionBean optionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(title, stway + st);
                    // Titles outside the twelve "红方_" keys keep these area 17 defaults.
                    TextView betTitle = betTitle17,
                            betRate = betRate17;
                    LinearLayout betBolder = betBolder17;
                    if (!TextUtils.isEmpty(title)) {
                        switch (title) {
                            case "红方_无牛": {

                                betTitle = betTitle17;
                                betRate = betRate17;
                                betBolder = betBolder17;
                                break;
                            }
                            case "红方_牛一": {
                                betTitle = betTitle18;
                                betRate = betRate18;
                                betBolder = betBolder18;
                                break;
                            }
                            case "红方_牛二": {
                                betTitle = betTitle19;
                                betRate = betRate19;
                                betBolder = betBolder19;
                                break;
                            }
                            case "红方_牛三": {
                                betTitle = betTitle20;
                                betRate = betRate20;
                                betBolder = betBolder20;
                                break;
                            }
                            case "红方_牛四": {
                                betTitle = betTitle21;
                                betRate = betRate21;
                                betBolder = betBolder21;
                                break;
                            }
                            case "红方_牛五": {
                                betTitle = betTitle22;
                                betRate = betRate22;
                                betBolder = betBolder22;
                                break;
                            }
                            case "红方_牛六": {
                                betTitle = betTitle23;
                                betRate = betRate23;
                                betBolder = betBolder23;
                                break;
                            }
                            case "红方_牛七": {
                                betTitle = betTitle24;
                                betRate = betRate24;
                                betBolder = betBolder24;
                                break;
                            }
                            case "红方_牛八": {
                                betTitle = betTitle25;
                                betRate = betRate25;
                                betBolder = betBolder25;
                                break;
                            }
                            case "红方_牛九": {
                                betTitle = betTitle26;
                                betRate = betRate26;
                                betBolder = betBolder26;
                                break;
                            }
                            case "红方_牛牛": {
                                betTitle = betTitle27;
                                betRate = betRate27;
                                betBolder = betBolder27;
                                break;
                            }
                            case "红方_花色牛": {
                                betTitle = betTitle28;
                                betRate = betRate28;
                                betBolder = betBolder28;
                                break;
                            }
                        }
                        betTitle.setText(st);
                        betRate.setText("X" + odds);
                        betBolder.setTag(optionBean);
                    }

                    if (betlist != null) {
                        for (Object chip : betlist) {
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, betlist.size() - 1 == 0);
                            ArrayList<LotteryOptionBean> betOptionBeans = betOrderList.get(betBolder.getId());
                            ArrayList<LotteryOptionBean> objects = betOptionBeans == null ? new ArrayList<>() : betOptionBeans;
                            optionBean.setAmount(Integer.valueOf(chip.toString()));
                            LotteryOptionBean chipOptionBean = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                            chipOptionBean.setAmount(Integer.valueOf(chip.toString()));
                            objects.add(chipOptionBean);
                            betOrderList.put(betBolder.getId(), objects);
                            View confirmView = this.makeConfirmView(betBolder);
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
     * Places a list of bets again by passing each area's frame and the bean's amount to
     * onBetClick, in list order. It only works at status 0. betAgain is set and bets is cleared
     * before the loop, which is why the rebet button passes a clone.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> beans) {
        if (gameStatus != 0) return;
        betAgain = true;
        bets.clear();

        for (GameChipBean bean : beans) {
            LinearLayout viewToClick = null;
            String area = bean.getArea();
            switch (area) {
                case "蓝方_无牛":
                    viewToClick = this.betBolder5;
                    break;
                case "蓝方_牛一":
                    viewToClick = this.betBolder6;
                    break;
                case "蓝方_牛二":
                    viewToClick = this.betBolder7;
                    break;
                case "蓝方_牛三":
                    viewToClick = this.betBolder8;
                    break;
                case "蓝方胜":
                    viewToClick = this.betBolder1;
                    break;
                case "红方胜":
                    viewToClick = this.betBolder2;
                    break;
                case "龙":
                    viewToClick = this.betBolder3;
                    break;
                case "虎":
                    viewToClick = this.betBolder4;
                    break;
                case "红方_牛一":
                    viewToClick = this.betBolder18;
                    break;
                case "蓝方_牛四":
                    viewToClick = this.betBolder9;
                    break;
                case "蓝方_牛五":
                    viewToClick = this.betBolder10;
                    break;
                case "蓝方_牛六":
                    viewToClick = this.betBolder11;
                    break;
                case "蓝方_牛七":
                    viewToClick = this.betBolder12;
                    break;
                case "蓝方_牛八":
                    viewToClick = this.betBolder13;
                    break;
                case "蓝方_牛九":
                    viewToClick = this.betBolder14;
                    break;
                case "蓝方_牛牛":
                    viewToClick = this.betBolder15;
                    break;
                case "蓝方_花色牛":
                    viewToClick = this.betBolder16;
                    break;
                case "红方_无牛":
                    viewToClick = this.betBolder17;
                    break;
                case "红方_牛二":
                    viewToClick = this.betBolder19;
                    break;
                case "红方_牛三":
                    viewToClick = this.betBolder20;
                    break;
                case "红方_牛四":
                    viewToClick = this.betBolder21;
                    break;
                case "红方_牛五":
                    viewToClick = this.betBolder22;
                    break;
                case "红方_牛六":
                    viewToClick = this.betBolder23;
                    break;
                case "红方_牛七":
                    viewToClick = this.betBolder24;
                    break;
                case "红方_牛八":
                    viewToClick = this.betBolder25;
                    break;
                case "红方_牛九":
                    viewToClick = this.betBolder26;
                    break;
                case "红方_牛牛":
                    viewToClick = this.betBolder27;
                    break;
                case "红方_花色牛":
                    viewToClick = this.betBolder28;
                    break;
                default:
                    // An unknown area hands itself and the beans after it to the confirm dialog
                    // and stops. Beans before it have already been clicked.
                    onLotteryReBetFromOldVersionDialog(beans.subList(beans.indexOf(bean), beans.size()));
                    return;
            }
            this.onBetClick(viewToClick, bean.getAmount());
        }
    }

    /**
     * Switches the round phase and does that phase's screen work. Code 0 deals cards and opens
     * betting, 2 clears bets, 3 flips cards and schedules the result, and 4 removes cards and
     * counts down. Any other code only updates the field.
     */
    @Override
    public void setGameStatus(int gameStatus) {
        // A repeated code returns at once, so status 3 cannot post a second message 8 and status 4
        // cannot start a second countdown.
        if (gameStatus == this.gameStatus) return;
        // 开奖中不回到封盘状态
        if (gameStatus == 2 && this.gameStatus == 3) return;
        this.gameStatus = gameStatus;
        if (gameStatus == 0) {
            // Cards are dealt when betting opens. onLicensing skips the deal while more than one
            // card is still listed.
            onLicensing();
            loToStartGameTips.setVisibility(View.GONE);
            loStartGameTips.setVisibility(View.VISIBLE);
            setReBetStatus(true);
        } else if (gameStatus == 2) {
            // Sealing turns rebet off and clears the table's bets and landed-chip counts.
            setReBetStatus(false);
            onBetClear();
            loStartGameTips.setVisibility(View.GONE);
        } else if (gameStatus == 3) {
            setReBetStatus(false);
            // The rebet and clear flags are reset as the result phase begins.
            betAgain = false;
            betClear = false;
            loStartGameTips.setVisibility(View.GONE);
            if (gamemusic) {
                mSoundPool.play(
                        soundID.get(5), 1f, 1f, 0, 0, 1f);
            }
            // onLicensingOpen deals first if no cards are on the table, so the flips always have
            // views to act on.
            onLicensingOpen();
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_SHOWNIU, 2500);
            }
        } else if (gameStatus == 4) {
            setReBetStatus(false);
            // Cards leave the table as the countdown starts. Each is removed from licensingList
            // when its exit ends, so status 0 can deal a fresh set.
            removeLicensing();
            loStartGameTips.setVisibility(View.GONE);
            setCoin(balance);
            loToStartGameTips.setVisibility(View.VISIBLE);
            tvToStartGameCountDown.setText("4");
            CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16f, 2000L, 1);
            ValueAnimator countDownAnimator = ValueAnimator.ofInt(4, 0);
            countDownAnimator.setInterpolator(null);
            countDownAnimator.setDuration(4000);
            countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // ofInt yields Integer values. A null interpolator makes the run linear, so
                    // over 4000 ms the label reads 4, 3, 2, 1, 0, about one number per second.
                    int value = (Integer) animation.getAnimatedValue();
                    tvToStartGameCountDown.setText("" + value);
                    // At the end of the run the locks from onOpenAward are released and betting
                    // reopens.
                    if (value == 0 && animation.getAnimatedFraction() >= 1f) {
                        loadData(false);
                        isFinance = false;
                        isOpening = false;
                        setGameStatus(0);
                    }
                }
            });
            countDownAnimator.start();
            // Open confirm views are cleared and data is reloaded right away; the second reload
            // happens when the count reaches 0.
            clearAllConfirm();
            loadData(false);
        }
    }

    /**
     * On the first call, the bet areas are built from mData and, if no cards are on the table, ten
     * card backs are placed without animation. History is reloaded on every call. Exceptions from
     * the card and history steps are swallowed.
     */
    @Override
    public void showView(boolean first) {
        if (first) {
            updateDestInfo();
        }
        try {
            if (first && licensingList.isEmpty()) {
                if (first) onLicensingNoAnimate();
            }
            onLoadHistroy();
        } catch (Exception e) {
        }
    }

    /**
     * licensingList holds the card views in dealing order, so index 0 is the first card dealt, and
     * onLicensingOpen relies on that order. The two result lists hold the card names parsed by
     * onOpenAward.
     */
    private ArrayList<ImageView> licensingList = new ArrayList<>();
    public ArrayList<String> paiResultListBlue = new ArrayList<>();
    public ArrayList<String> paiResultListRed = new ArrayList<>();

    /**
     * Deals ten card backs from loStartLicensing to slots 1 to 10. Each flight takes 300 ms, and
     * they start 300, 600, and so on up to 3000 ms from now. No deal happens while more than one
     * card is already listed.
     */
    private void onLicensing() {
        final View loShowGu = this.findViewById(R.id.loStartLicensing);
        int time = 0;
        int duration = 300;
        if (licensingList.size() > 1) return;
        for (int i = 1; i < 11; i++) {
            time += duration;

            View imageView = loShow.findViewWithTag("licensingViewTag" + i);
            addLicensingView(loShowGu, (ImageView) imageView, duration, time, i);
        }
    }

    /**
     * 以缩放方式切换图片
     */
    private void onLicensing3D(final ImageView imageView, final int resId, long startDelay) {
        // Scales the card to zero width over 150 ms after startDelay, swaps the image while it is
        // edge-on, and then scales it back over 150 ms, so each flip takes 300 ms.
        imageView.animate().scaleX(0).setDuration(150).setStartDelay(startDelay).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                imageView.setImageResource(resId);
                imageView.animate().scaleX(1).setDuration(150).start();

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).start();
    }

    /**
     * Works like onLicensing with zero delay and zero duration, so the ten backs appear at their
     * slots at once. addLicensingView also skips its deal sound when duration is 0.
     */
    private void onLicensingNoAnimate() {
        final View loShowGu = this.findViewById(R.id.loStartLicensing);
        int time = 0;
        int duration = 0;
        if (licensingList.size() > 1) return;
        for (int i = 1; i < 11; i++) {
            time += duration;
            View imageView = loShow.findViewWithTag("licensingViewTag" + i);
            addLicensingView(loShowGu, (ImageView) imageView, duration, time, i);
        }
    }

    /**
     * Reveals both hands. Each blue card name is mapped to a mipmap and flipped onto the even
     * slots 0, 2, 4 and so on, and each red name onto the odd slots 1, 3, 5 and so on. On each
     * side, flips start 150 ms apart.
     */
    private void onLicensingOpen() {

        // onLicensing adds its views to licensingList right away and only delays their animation,
        // so the get calls below find them.
        if (licensingList.isEmpty()) onLicensing();
        int time = 0;
        int duration = 150;

        if (gamemusic) {
            mSoundPool.play(
                    soundID.get(4), 1f, 1f, 0, 0, 1f);
        }

        int normal = 0;
        for (String resName : paiResultListBlue) {
            // The four suit words become the prefixes shown. For example, "红心x" becomes "heart_x",
            // and the resource looked up is "poker_heart_x". getIdentifier returns 0 for a name
            // with no matching mipmap.
            String mipmapName = resName.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();
            int resID = mContext.getResources().getIdentifier("poker_" + mipmapName, "mipmap", mContext.getPackageName());
            onLicensing3D(licensingList.get(normal), resID, time);
            time += duration;
            normal = normal + 2;
        }
        time = 0;
        duration = 150;
        // Red restarts at slot 1 with its own timing, so both sides flip in parallel.
        normal = 1;
        for (String resName : paiResultListRed) {
            String mipmapName = resName.replace("黑桃", "spade_").replace("红心", "heart_").replace("梅花", "flower_").replace("方块", "rectangle_").toLowerCase();
            int resID = mContext.getResources().getIdentifier("poker_" + mipmapName, "mipmap", mContext.getPackageName());
            onLicensing3D(licensingList.get(normal), resID, time);
            time += duration;
            normal = normal + 2;
        }
    }

    /**
     * Creates a 26 x 44 dp card back at start's position inside loShowGu and adds it to
     * licensingList at once. It then animates into end's slot with a full turn after startDelay.
     * The card stays invisible until its animation starts, so cards waiting for their delay do not
     * show at the dealer position.
     */
    public void addLicensingView(View start, View end, long duration, long startDelay, final int index) {

        final int[] endViewLocation = new int[2];
        end.getLocationOnScreen(endViewLocation);

        final int[] startViewLocation = new int[2];
        start.getLocationOnScreen(startViewLocation);

        // The translation is the plain screen-space gap between the slot and start. Unlike in
        // addChipView, no layout offsets are removed.
        int startX = endViewLocation[0] - startViewLocation[0];
        float startY = endViewLocation[1] - startViewLocation[1];

        final ImageView licensionView = new ImageView(mContext);
        licensionView.setImageResource(R.mipmap.poker_back);


        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(26), DpUtil.dp2px(44));
        layoutParams.topMargin = start.getTop();
        layoutParams.leftMargin = start.getLeft();
        licensionView.setLayoutParams(layoutParams);

        ((RelativeLayout) findViewById(R.id.loShowGu)).addView(licensionView);
        licensingList.add(licensionView);
        licensionView.setVisibility(View.INVISIBLE);
        licensionView.animate()
                .translationX(startX)
                .translationY(startY)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .rotation(360f)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        licensionView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A zero duration marks a placement without animation and suppresses the
                        // deal sound.
                        if (gamemusic && duration != 0) {
                            mSoundPool.play(
                                    soundID.get(3), 1f, 1f, 0, 0, 1f);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
    }

    /**
     * Builds one exit animation per card, each starting 100 ms after the one before, and plays
     * them together. Ten cards start at 0, 100 and so on up to 900 ms.
     */
    private void removeLicensing() {
        final View loShowGu = this.findViewById(R.id.loStartLicensing);
        AnimatorSet animatorSet = new AnimatorSet();

        ArrayList<Animator> animators = new ArrayList<>();
        long startDelay = 0;
        // licensingList is only read here. Each card leaves the list in its own animation's end
        // callback.
        for (ImageView licension : licensingList) {
            animators.add(removeLicensingView(licension, loShowGu, startDelay));
            startDelay += 100;
        }

        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Builds the exit animation for one card. The card moves to x at half the screen width and y
     * 0, and its rotation goes back to 0, over 500 ms after startDelay. When it ends, sound key 3
     * plays and the card is removed from licensingList and from loShowGu.
     */
    public AnimatorSet removeLicensingView(final View start, View end, long startDelay) {
        int[] endViewLocation = new int[2];
        endViewLocation[0] = ScreenDimenUtil.getInstance().getScreenWdith() / 2;
        int endX = endViewLocation[0];
        endViewLocation[1] = 0;
        end.getLocationOnScreen(endViewLocation);

        int[] startViewLocation = new int[2];
        start.getLocationOnScreen(startViewLocation);

        AnimatorSet animatorSet = new AnimatorSet();

        //属性动画
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(start, "x", endX),
                ObjectAnimator.ofFloat(start, "y", 0F),

                ObjectAnimator.ofFloat(start, "rotation", 0F)

        );
        animatorSet.setDuration(500).setStartDelay(startDelay);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (gamemusic) {
                    mSoundPool.play(
                            soundID.get(3), 1f, 1f, 0, 0, 1f);
                }

                // Cards are removed one by one as their exits end, so licensingList shrinks
                // gradually. onLicensing checks its size before dealing again.
                licensingList.remove(start);
                ((RelativeLayout) findViewById(R.id.loShowGu)).removeView(start);
            }
        });

        return animatorSet;
    }

    /**
     * Maps 1 to 9 to their number images. Any other value, including 0, falls through to the 0
     * image.
     */
    @Override
    public int getNumberResID(Integer i) {
        int resID;
        switch (i) {
            case 1:
                resID = R.mipmap.ic_gamessc_number1;
                break;
            case 2:
                resID = R.mipmap.ic_gamessc_number2;
                break;
            case 3:
                resID = R.mipmap.ic_gamessc_number3;
                break;
            case 4:
                resID = R.mipmap.ic_gamessc_number4;
                break;
            case 5:
                resID = R.mipmap.ic_gamessc_number5;
                break;
            case 6:
                resID = R.mipmap.ic_gamessc_number6;
                break;
            case 7:
                resID = R.mipmap.ic_gamessc_number7;
                break;
            case 8:
                resID = R.mipmap.ic_gamessc_number8;
                break;
            case 9:
                resID = R.mipmap.ic_gamessc_number9;
                break;
            default:
                resID = R.mipmap.ic_gamessc_number0;
                break;
        }
        return resID;
    }

    /**
     * Loads five sounds into a pool of up to five streams. As used here, key 1 is for chips
     * landing or being pulled back, 2 for chips leaving in onWinnerChips, 3 for each card dealt or
     * removed, 4 for cards opening, and 5 for the result start and the result display. A failed
     * load is swallowed, and the keys after it stay unloaded.
     */
    @Override
    public void initMusic() {
        try {
            mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(
                    mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(
                    mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(
                    mContext, R.raw.baijiale_fapai, 1));
            soundID.put(4, mSoundPool.load(
                    mContext, R.raw.baijiale_fanpai, 1));
            soundID.put(5, mSoundPool.load(
                    mContext, R.raw.game_opening, 1));

        } catch (Exception e) {
        }

    }

    /**
     * gamemusic is cleared before the pool is released and set to null. Every play call in this
     * class checks gamemusic first, so animation callbacks that end later do not touch the
     * released pool.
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
     * Pulls every chip tagged with the losing area areaP back to the centre of loGu and hides it
     * when it arrives. Each one is retagged "loGu" so onWinnerChipsToWinArea can hand it to a
     * winning area. Any exception here is swallowed.
     */
    private void onChipPutTheFailed(String areaP) {
        try {
            View viewToWin = this.loBet1;
            switch (areaP) {
                case "蓝方_无牛":
                    viewToWin = this.loBet5;
                    break;
                case "蓝方_牛一":
                    viewToWin = this.loBet6;
                    break;
                case "蓝方_牛二":
                    viewToWin = this.loBet7;
                    break;
                case "蓝方_牛三":
                    viewToWin = this.loBet8;
                    break;
                case "蓝方胜":
                    viewToWin = this.loBet1;
                    break;
                case "红方胜":
                    viewToWin = this.loBet2;
                    break;
                case "龙":
                    viewToWin = this.loBet3;
                    break;
                case "虎":
                    viewToWin = this.loBet4;
                    break;
                case "红方_牛一":
                    viewToWin = this.loBet18;
                    break;
                case "蓝方_牛四":
                    viewToWin = this.loBet9;
                    break;
                case "蓝方_牛五":
                    viewToWin = this.loBet10;
                    break;
                case "蓝方_牛六":
                    viewToWin = this.loBet11;
                    break;
                case "蓝方_牛七":
                    viewToWin = this.loBet12;
                    break;
                case "蓝方_牛八":
                    viewToWin = this.loBet13;
                    break;
                case "蓝方_牛九":
                    viewToWin = this.loBet14;
                    break;
                case "蓝方_牛牛":
                    viewToWin = this.loBet15;
                    break;
                case "蓝方_花色牛":
                    viewToWin = this.loBet16;
                    break;
                case "红方_无牛":
                    viewToWin = this.loBet17;
                    break;
                case "红方_牛二":
                    viewToWin = this.loBet19;
                    break;
                case "红方_牛三":
                    viewToWin = this.loBet20;
                    break;
                case "红方_牛四":
                    viewToWin = this.loBet21;
                    break;
                case "红方_牛五":
                    viewToWin = this.loBet22;
                    break;
                case "红方_牛六":
                    viewToWin = this.loBet23;
                    break;
                case "红方_牛七":
                    viewToWin = this.loBet24;
                    break;
                case "红方_牛八":
                    viewToWin = this.loBet25;
                    break;
                case "红方_牛九":
                    viewToWin = this.loBet26;
                    break;
                case "红方_牛牛":
                    viewToWin = this.loBet27;
                    break;
                case "红方_花色牛":
                    viewToWin = this.loBet28;
                    break;
            }
            int[] startViewLocation = new int[2];
            viewToWin.getLocationOnScreen(startViewLocation);

            Random mRandom = new Random();

            int[] endViewLocation = new int[2];

            // Each chip moves by the gap between loGu's screen position and its own, plus half of
            // loGu's size. For example, loGu at x 500 and 80 px wide with a chip at x 200 gives a
            // move of 500 - 200 + 40 = 340.
            loGu.getLocationOnScreen(endViewLocation);
            int num = -1;
            for (View chip : chipViews) {
                num++;
                if (chip.getTag().equals(areaP)) {

                    // The retag happens at once, before the animation, so a second call for the
                    // same area finds none of these chips.
                    chip.setTag("loGu");
                    int[] chipLocation = new int[2];
                    chip.getLocationOnScreen(chipLocation);

                    float translationX = endViewLocation[0] - chipLocation[0] + loGu.getWidth() / 2;
                    float translationY = endViewLocation[1] - chipLocation[1] + loGu.getHeight() / 2;
                    int finalNum = num;
                    chip.animate()
                            .translationXBy(translationX)
                            .translationYBy(translationY)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // num is the chip's position in chipViews. The sound plays
                                    // only if the last listed chip belongs to this area.
                                    if (gamemusic && finalNum == chipViews.size() - 1) {
                                        mSoundPool.play(
                                                soundID.get(1), 1f, 1f, 0, 0, 1f);
                                    }
                                    chip.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .start();
                }
            }
        } catch (Exception e) {
        }
    }

    int shaiziMusic = 0;

    /**
     * Message 1 step. It draws a bet by flying a chip from vPlayer to its area over 500 ms with
     * the add sound. Because the duration is not zero, the chip is also added to
     * chipViewsPreOrder. A null bean does nothing, and an area outside the switch lands on loBet1.
     */
    private void onChipStart(GameChipBean bean) {
        if (bean != null) {
            View viewToWin = this.loBet1;
            switch (bean.getArea()) {
                case "蓝方_无牛":
                    viewToWin = this.loBet5;
                    break;
                case "蓝方_牛一":
                    viewToWin = this.loBet6;
                    break;
                case "蓝方_牛二":
                    viewToWin = this.loBet7;
                    break;
                case "蓝方_牛三":
                    viewToWin = this.loBet8;
                    break;
                case "蓝方胜":
                    viewToWin = this.loBet1;
                    break;
                case "红方胜":
                    viewToWin = this.loBet2;
                    break;
                case "龙":
                    viewToWin = this.loBet3;
                    break;
                case "虎":
                    viewToWin = this.loBet4;
                    break;
                case "红方_牛一":
                    viewToWin = this.loBet18;
                    break;
                case "蓝方_牛四":
                    viewToWin = this.loBet9;
                    break;
                case "蓝方_牛五":
                    viewToWin = this.loBet10;
                    break;
                case "蓝方_牛六":
                    viewToWin = this.loBet11;
                    break;
                case "蓝方_牛七":
                    viewToWin = this.loBet12;
                    break;
                case "蓝方_牛八":
                    viewToWin = this.loBet13;
                    break;
                case "蓝方_牛九":
                    viewToWin = this.loBet14;
                    break;
                case "蓝方_牛牛":
                    viewToWin = this.loBet15;
                    break;
                case "蓝方_花色牛":
                    viewToWin = this.loBet16;
                    break;
                case "红方_无牛":
                    viewToWin = this.loBet17;
                    break;
                case "红方_牛二":
                    viewToWin = this.loBet19;
                    break;
                case "红方_牛三":
                    viewToWin = this.loBet20;
                    break;
                case "红方_牛四":
                    viewToWin = this.loBet21;
                    break;
                case "红方_牛五":
                    viewToWin = this.loBet22;
                    break;
                case "红方_牛六":
                    viewToWin = this.loBet23;
                    break;
                case "红方_牛七":
                    viewToWin = this.loBet24;
                    break;
                case "红方_牛八":
                    viewToWin = this.loBet25;
                    break;
                case "红方_牛九":
                    viewToWin = this.loBet26;
                    break;
                case "红方_牛牛":
                    viewToWin = this.loBet27;
                    break;
                case "红方_花色牛":
                    viewToWin = this.loBet28;
                    break;
            }
            this.addChipView(vPlayer, viewToWin, bean, true, 500);
        }
    }
}
