/*
 * Runs a bottom-sheet betting table for a ten-position result game with fourteen bet areas. It is
 * fed by the bet-view HTTP payload and by pushed events for bets, profits, awards and timer syncs.
 * updateDestInfo fills each area's labels, odds, totals and restored stakes from the payload, a
 * CountDownTimer calls updateTimeUI once a second, and setGameStatus moves the round through
 * PLAYING, DRAWING, DRAWED and CLOSE. A tap on an area clones its option into a pending list,
 * flies a chip onto the table and opens a confirm bubble; onBetPush submits the pending bets and
 * onBetClear drops them. Once a result arrives, a chain of delayed handler messages gathers losing
 * chips at loGu, spreads them onto winning areas, sends them to winners' avatars, then resets the
 * table and reloads the payload.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.ryan.baselib.widget.CircleImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.adapter.GameChipAdapter;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.custom.GameSCResultView;
import com.albetix.phone.custom.WeakRefHandler;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DisplayHelper;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.TimeUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Much of the round's state is kept in view tags. Each betBolder holds its LotteryOptionBean, each
 * totalBet holds the raw running amount for its area, and each loBet holds how many chip views
 * have landed on it. Each chip view holds either its area title or "loGu" once it has been
 * gathered as a losing chip. The fourteen areas line up by suffix, so betBolder7, totalBet7,
 * loBet7 and the rest all belong to "冠军_3".
 */
public class SubLotteryFragmentSc extends BaseSubLotteryFragment implements View.OnClickListener {

    /**
     * Rebuilt on every showView and cancelled first, so only one timer ticks at a time. Only its
     * ticks are used: the time left is worked out from mFinishTime and the wall clock, not from
     * millisUntilFinished.
     */
    private CountDownTimer mTimer;
    /**
     * Wall-clock second at which the round's time runs out. It is set to now plus the server's
     * "time" value in showView and onLotterySync, and betting seals mSealingTim seconds before it.
     */
    private long mFinishTime;
    /**
     * Parent of the floating confirm bubbles, which are tracked in confirmViews. Chip views go
     * into loGameRoot instead.
     */
    public RelativeLayout loContent;
    private RelativeLayout loGameRoot;
    /**
     * vPlayer is where chips start for bettors outside the top five, and where payout chips go
     * when they match no top-five winner. loGu is the point where chips from losing areas are
     * gathered.
     */
    private View vPlayer, loGu;
    private TextView mMoneyView;
    private RecyclerView recyclerViewChip,mLastResultView, rcLastResultTips;
    private GameChipAdapter chipAdapter;
    private View loStartGameTips, loToStartGameTips, loResultTips, loWFSM;
    private TextView tvToStartGameCountDown, tvStartGameCountDown, tvReBet;//开局倒计时
    private GameSCResultView vResultShow;//结果展示盘

    /**
     * Last successful bet-view payload. It supplies issue, ways and timing. onBetClick ignores
     * taps while it is null.
     */
    private JSONObject mData;

    /**
     * The text shows the area's total in local money. The tag keeps the raw amount, seeded from
     * "betall" and raised by onChipStart with each bet event.
     */
    private TextView totalBet1, totalBet2, totalBet3, totalBet4, totalBet5, totalBet6, totalBet7, totalBet8, totalBet9,
            totalBet10,totalBet11,totalBet12,totalBet13,totalBet14;
    /**
     * Shows the area's title. updateDestInfo and closeAndReadyToBegain set it back to the matching
     * betTitle text.
     */
    private TextView mineBet1, mineBet2, mineBet3, mineBet4, mineBet5, mineBet6, mineBet7, mineBet8, mineBet9,
            mineBet10,mineBet11,mineBet12,mineBet13,mineBet14;
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7, betTitle8, betTitle9,
            betTitle10,betTitle11,betTitle12,betTitle13,betTitle14;
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7, betRate8, betRate9,
            betRate10,betRate11,betRate12,betRate13,betRate14;
    /**
     * Tap targets for the fourteen areas. The view id of each one is the key in betPreOrderList,
     * betOrderList and confirmViews, and its tag is the option that onBetClick clones.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7,
            betBolder8, betBolder9,betBolder10,betBolder11,betBolder12,betBolder13,betBolder14;
    /**
     * Avatars of the top five bettors in the order of top5IDArray. Chips from those users start
     * here, and payout chips for them end here.
     */
    private CircleImageView vTop1, vTop2, vTop3, vTop4, vTop5;
    public ImageView backtoOld;
    /**
     * Point at the cancel and confirm buttons of the bubble used last. makeConfirmView hides the
     * previous pair before taking the new one, so at most one bubble shows its buttons at a time.
     */
    public ImageView ivLeftChip, ivRightChip, ivConfirmCancel, ivConfirmSure;
    /**
     * Options tapped but not yet submitted, keyed by betBolder id. Each tap adds one entry
     * carrying its own amount, so two 10-chip taps on one area add up to 20.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Options the server has accepted this round. Entries come from betPreOrderList after a
     * successful push and from "betmine" when the payload loads. clearAllConfirm empties it at
     * CLOSE.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * One confirm bubble per betBolder id. A bubble is reused on later taps and removed once its
     * pending and confirmed totals add up to zero.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Chip views for pending own bets. onBetClear takes them off the table, while a successful
     * push just forgets them so the chips stay where they are.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * Own pending chips as data. On a successful push they move into bets. On clear, each one
     * lowers its area's loBet chip count by one.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();
    /**
     * Chip landing zones. The tag counts chip views that finished their flight here;
     * closeAndReadyToBegain resets it to 0 and onWinnerChipsToWinArea skips zones still at 0.
     */
    private View loBet1, loBet2, loBet3, loBet4, loBet5, loBet6, loBet7, loBet8, loBet9,
            loBet10,loBet11,loBet12,loBet13,loBet14;
    /**
     * True from sealing until the CLOSE countdown reaches zero. While it is set, local bets are
     * re-posted as delayed handler messages instead of being shown, and the rebet button stays
     * disabled.
     */
    private boolean isFinance = false;
    /**
     * True from the moment an award starts until the CLOSE countdown ends. During that time
     * repeated awards are ignored, local bets are dropped and incoming bet events wait in 200 ms
     * steps.
     */
    private boolean isOpening = false;
    private ImageView vMusic;
    private RelativeLayout mloGameHistorys;
    /**
     * Index of the chip the user can edit in the chip list. getChipList sets it.
     */
    private int editAmoutPos = 0;

    /**
     * Issue of the last successful push. The rebet button is enabled only when the current issue
     * differs, so the same round cannot be replayed onto itself.
     */
    public String issueBet = "";
    /**
     * Uids of the top five bettors as strings, in rank order. A bettor's index here picks which
     * vTop avatar their chips fly from or to, and -1 falls back to vPlayer.
     */
    private ArrayList<String> top5IDArray = new ArrayList<>();
    /**
     * Profit events for top-five users, gathered since the last accepted bet event. onWinnerChips
     * splits the payout chips among them in arrival order.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>();
    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();
    /**
     * Every chip view on the table, in the order it was added. Index order decides which animation
     * plays a sound and which winner gets which chips. The list is only emptied in
     * closeAndReadyToBegain.
     */
    ArrayList<View> chipViews = new ArrayList<>();
    /**
     * Handler message codes. The payout chain uses 4, then 5, then 3, each posted one second after
     * the previous step. Code 2 replays a bet event later.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2, MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3,
            MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4, MESSAGE_WHAT_ONWINNERCHIPS = 5;

    /**
     * Seconds before mFinishTime at which betting closes.
     */
    private int mSealingTim;
    private boolean gamemusic;
    private int betLeftTime;
    private BaseQuickAdapter lastOpenResultListAdapter;
    /**
     * soundID maps keys 1 to 4 to the add-chip, close-chip, game and opening sounds loaded in
     * initMusic. Every play call looks them up by these keys.
     */
    private SoundPool mSoundPool = null;
    private HashMap<Integer, Integer> soundID = new HashMap<>();
    /**
     * Round phases handled by setGameStatus. No phase uses the value 1.
     */
    private final int GAMESTATUS_PLAYING = 0, GAMESTATUS_DRAWING = 2,  GAMESTATUS_DRAWED = 3, GAMESTATUS_CLOSE = 4;
    /**
     * Area taps and rebets go ahead only while this is GAMESTATUS_PLAYING.
     */
    private volatile int gameStatus = GAMESTATUS_PLAYING;
    /**
     * Makes sure the five-seconds-left shake runs once per round.
     */
    boolean last5 = false;

    /**
     * Own chips from confirmed pushes, which the rebet button replays. The first manual tap of a
     * round clears it unless a rebet already ran.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<>();
    private ArrayList<String> mLastResultList = new ArrayList<>();
    /**
     * betAgain is set once a rebet has run this round. betClear is set once the first manual tap
     * has wiped bets. Both are reset when the result is drawn.
     */
    private boolean betAgain = false;
    private boolean betClear = false;

    /**
     * Called on every tick after sealing. It does nothing until updateDestInfo has filled
     * waysLanguageMap, so a round cannot start drawing before its areas are known. setGameStatus
     * ignores repeated calls because the status has not changed.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1){
            return;
        }
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }
    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    private String balance;

    /**
     * Updates only the balance field, not the money view; the CLOSE phase shows the value through
     * setCoin. left_coin is divided by 10 and kept to two decimals, so 2500 becomes "250.00".
     */
    private void loadBalanceData() {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    double left_coin = obj.getFloat("left_coin");
                    balance = String.format(Locale.ENGLISH, "%.2f", left_coin / 10);
                }
            }
        });
    }

    /**
     * Replaces top5IDArray with up to five uids from the response, in order, and loads each avatar
     * into the vTop view at the same index. An avatar is loaded only when the photo string is
     * longer than three characters and the activity is still alive; otherwise the old picture
     * stays.
     */
    private void loadTop5Users() {
        HttpUtil.getBetTop5Info(getType(), mLiveUid, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        top5IDArray.clear();
                        for (int i = 0; i < info.length; i++) {
                            if (i < 5) {
                                if (i < info.length) {
                                    JSONObject jsonObject = JSON.parseObject(info[i]);
                                    // The uid is read as a long and turned back into text, so it
                                    // compares as a string with the uids in bet and profit events.
                                    String uid = String.valueOf(jsonObject.getLongValue("uid"));
                                    top5IDArray.add(uid);
                                    String photo = jsonObject.getString("photo");
                                    CircleImageView imageView = topImgViews.get(i);
                                    if (photo != null && photo.length() > 3 && mContext != null && getActivity() != null && !getActivity().isDestroyed()) {
                                        ImgLoader.displayAvatar(photo, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Applies a phase change and its side effects. A repeated status is ignored. DRAWING is
     * refused once DRAWED is reached, so a late sealing tick cannot restart the spin over a result
     * that is already shown. The usual order is PLAYING, then DRAWING at sealing, DRAWED from
     * onStartAward, CLOSE from closeAndReadyToBegain, and PLAYING again when the CLOSE countdown
     * ends.
     */
    private void setGameStatus(int status) {
        if (status == this.gameStatus) {
            return;
        }
        if (status == GAMESTATUS_DRAWING && this.gameStatus == GAMESTATUS_DRAWED) {
            return;
        }

        this.gameStatus = status;
        switch (status) {
            case GAMESTATUS_PLAYING:
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case GAMESTATUS_DRAWING:
                // Unsubmitted bets are dropped here because betting is now sealed and they were
                // never sent.
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                if (gamemusic) {
                    mSoundPool.play(soundID.get(2), 1.0f, 1.0f, 0, 0, 1.0f);
                }

                vResultShow.bringToFront();
                vResultShow.setVisibility(View.VISIBLE);
                //开启摇骰子动画
                vResultShow.onStartLoop();
                // A second sound starts four seconds into the spin if sound is still on by then.
                vResultShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (gamemusic) {
                            mSoundPool.play(soundID.get(3), 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                    }
                }, 4000);
                break;
            case GAMESTATUS_DRAWED:
                setReBetStatus(false);
                // Both rebet flags are reset so that the next round's first manual tap starts a
                // fresh bets list.
                betClear = betAgain = false;
                loStartGameTips.setVisibility(View.GONE);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1.0f, 1.0f, 0, 0, 1.0f);
                }
                //刷新开奖历史

                if (lastOpenResultListAdapter != null && lastOpenResultListAdapter.getItemCount() != 0) {
                    rcLastResultTips.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                    BaseQuickAdapter mLastResultListAdapter = getLastOpenResultListAdapter(R.layout.item_lottery_kjzl_scnew2);
                    mLastResultListAdapter.setNewData(lastOpenResultListAdapter.getData());
                    rcLastResultTips.setAdapter(mLastResultListAdapter);
                }
                // The result panel hides three seconds later. The tip stays visible until CLOSE.
                vResultShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vResultShow.setVisibility(View.INVISIBLE);
                    }
                }, 3000);
                loResultTips.setVisibility(View.VISIBLE);
                loResultTips.bringToFront();

                break;
            case GAMESTATUS_CLOSE:
                setReBetStatus(false);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                // Shows the balance that loadBalanceData fetched when the award arrived.
                setCoin(this.balance);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                // Counts from 4 down to 0 over four seconds. The null interpolator makes the count
                // linear, so each number holds for about a second. Value 0 appears only at the
                // end; it clears both round flags and switches to PLAYING.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(4, 0);
                valueAnimator.setInterpolator(null);
                valueAnimator.setDuration(4000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + value);
                        if (value == 0) {
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                valueAnimator.start();
                // The finished round's confirmed bets are dropped and the next payload is
                // requested. That payload rebuilds totals, the timer and any restored confirm
                // bubbles.
                clearAllConfirm();
                loadData(false);
                break;

        }
    }

    /**
     * Removes every confirm bubble and forgets confirmed bets. Pending bets in betPreOrderList are
     * not touched here, because onBetClear already emptied them at DRAWING.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int count = confirmViews.size();
        ArrayList<View> difViews = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View v = confirmViews.valueAt(i);
            difViews.add(v);
        }
        for (View v : difViews) {
            loContent.removeView(v);
        }
        confirmViews.clear();
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lotterysc;
    }

    /**
     * Binds the views and listeners, builds the chip list, then loads the first payload and the
     * top five. The betStatus "0" posted here pairs with the "1" posted in onDestroy.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LiveActivity.LotteryAwardDelayTime = 3500l;
        hidenWindowNotification = true;

        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);

        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys= mRootView.findViewById(R.id.loGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips);
        //开始下注倒计时
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        vResultShow = mRootView.findViewById(R.id.vResultShow);
        vResultShow.setLive(true);
        //继续上局
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLotteryRebet((List<GameChipBean>) bets.clone());

            }
        });
        loBet1 = mRootView.findViewById(R.id.loBet1);
        loBet2 = mRootView.findViewById(R.id.loBet2);
        loBet3 = mRootView.findViewById(R.id.loBet3);
        loBet4 = mRootView.findViewById(R.id.loBet4);
        loBet5 = mRootView.findViewById(R.id.loBet5);
        loBet6 = mRootView.findViewById(R.id.loBet6);
        loBet7 = mRootView.findViewById(R.id.loBet7);
        loBet8 = mRootView.findViewById(R.id.loBet8);
        loBet9 = mRootView.findViewById(R.id.loBet9);
        loBet10 = mRootView.findViewById(R.id.loBet10);
        loBet11 = mRootView.findViewById(R.id.loBet11);
        loBet12 = mRootView.findViewById(R.id.loBet12);
        loBet13 = mRootView.findViewById(R.id.loBet13);
        loBet14 = mRootView.findViewById(R.id.loBet14);

        totalBet1 = mRootView.findViewById(R.id.totalBet1);
        totalBet2 = mRootView.findViewById(R.id.totalBet2);
        totalBet3 = mRootView.findViewById(R.id.totalBet3);
        totalBet4 = mRootView.findViewById(R.id.totalBet4);
        totalBet5 = mRootView.findViewById(R.id.totalBet5);
        totalBet6 = mRootView.findViewById(R.id.totalBet6);
        totalBet7 = mRootView.findViewById(R.id.totalBet7);
        totalBet8 = mRootView.findViewById(R.id.totalBet8);
        totalBet9 = mRootView.findViewById(R.id.totalBet9);
        totalBet10 = mRootView.findViewById(R.id.totalBet10);
        totalBet11 = mRootView.findViewById(R.id.totalBet11);
        totalBet12 = mRootView.findViewById(R.id.totalBet12);
        totalBet13 = mRootView.findViewById(R.id.totalBet13);
        totalBet14 = mRootView.findViewById(R.id.totalBet14);

        mineBet1 = mRootView.findViewById(R.id.mineBet1);
        mineBet2 = mRootView.findViewById(R.id.mineBet2);
        mineBet3 = mRootView.findViewById(R.id.mineBet3);
        mineBet4 = mRootView.findViewById(R.id.mineBet4);
        mineBet5 = mRootView.findViewById(R.id.mineBet5);
        mineBet6 = mRootView.findViewById(R.id.mineBet6);
        mineBet7 = mRootView.findViewById(R.id.mineBet7);
        mineBet8 = mRootView.findViewById(R.id.mineBet8);
        mineBet9 = mRootView.findViewById(R.id.mineBet9);
        mineBet10 = mRootView.findViewById(R.id.mineBet10);
        mineBet11 = mRootView.findViewById(R.id.mineBet11);
        mineBet12 = mRootView.findViewById(R.id.mineBet12);
        mineBet13 = mRootView.findViewById(R.id.mineBet13);
        mineBet14 = mRootView.findViewById(R.id.mineBet14);

        betTitle1 = mRootView.findViewById(R.id.betTitle1);
        betTitle2 = mRootView.findViewById(R.id.betTitle2);
        betTitle3 = mRootView.findViewById(R.id.betTitle3);
        betTitle4 = mRootView.findViewById(R.id.betTitle4);
        betTitle5 = mRootView.findViewById(R.id.betTitle5);
        betTitle6 = mRootView.findViewById(R.id.betTitle6);
        betTitle7 = mRootView.findViewById(R.id.betTitle7);
        betTitle8 = mRootView.findViewById(R.id.betTitle8);
        betTitle9 = mRootView.findViewById(R.id.betTitle9);
        betTitle10 = mRootView.findViewById(R.id.betTitle10);
        betTitle11 = mRootView.findViewById(R.id.betTitle11);
        betTitle12 = mRootView.findViewById(R.id.betTitle12);
        betTitle13 = mRootView.findViewById(R.id.betTitle13);
        betTitle14 = mRootView.findViewById(R.id.betTitle14);
        betRate1 = mRootView.findViewById(R.id.betRate1);
        betRate2 = mRootView.findViewById(R.id.betRate2);
        betRate3 = mRootView.findViewById(R.id.betRate3);
        betRate4 = mRootView.findViewById(R.id.betRate4);
        betRate5 = mRootView.findViewById(R.id.betRate5);
        betRate6 = mRootView.findViewById(R.id.betRate6);
        betRate7 = mRootView.findViewById(R.id.betRate7);
        betRate8 = mRootView.findViewById(R.id.betRate8);
        betRate9 = mRootView.findViewById(R.id.betRate9);
        betRate10 = mRootView.findViewById(R.id.betRate10);
        betRate11 = mRootView.findViewById(R.id.betRate11);
        betRate12 = mRootView.findViewById(R.id.betRate12);
        betRate13 = mRootView.findViewById(R.id.betRate13);
        betRate14 = mRootView.findViewById(R.id.betRate14);

        vTop1 = mRootView.findViewById(R.id.vTop1);
        vTop2 = mRootView.findViewById(R.id.vTop2);
        vTop3 = mRootView.findViewById(R.id.vTop3);
        vTop4 = mRootView.findViewById(R.id.vTop4);
        vTop5 = mRootView.findViewById(R.id.vTop5);
        // The order must match vTop1 to vTop5, because loadTop5Users indexes this list by rank.
        topImgViews.add(vTop1);
        topImgViews.add(vTop2);
        topImgViews.add(vTop3);
        topImgViews.add(vTop4);
        topImgViews.add(vTop5);

        betBolder1 = mRootView.findViewById(R.id.betBolder1);
        betBolder2 = mRootView.findViewById(R.id.betBolder2);
        betBolder3 = mRootView.findViewById(R.id.betBolder3);
        betBolder4 = mRootView.findViewById(R.id.betBolder4);
        betBolder5 = mRootView.findViewById(R.id.betBolder5);
        betBolder6 = mRootView.findViewById(R.id.betBolder6);
        betBolder7 = mRootView.findViewById(R.id.betBolder7);
        betBolder8 = mRootView.findViewById(R.id.betBolder8);
        betBolder9 = mRootView.findViewById(R.id.betBolder9);
        betBolder10 = mRootView.findViewById(R.id.betBolder10);
        betBolder11 = mRootView.findViewById(R.id.betBolder11);
        betBolder12 = mRootView.findViewById(R.id.betBolder12);
        betBolder13 = mRootView.findViewById(R.id.betBolder13);
        betBolder14 = mRootView.findViewById(R.id.betBolder14);
        // All fourteen areas send their taps to onClick, which checks the phase before betting.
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

        ivLeftChip = mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);

        initMusic();
        // The sound preference defaults to on. Every play call checks gamemusic at the moment it
        // plays, so toggling takes effect at once.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = mRootView.findViewById(R.id.vMusic);

        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        mRootView.findViewById(R.id.loMusic).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gamemusic = !gamemusic;
                        SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
                    }
                }

        );
        mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });

        vPlayer = mRootView.findViewById(R.id.vPlayer);
        loGameRoot = mRootView.findViewById(R.id.loGameRoot);

        loGu = mRootView.findViewById(R.id.loGu);
        mMoneyView = mRootView.findViewById(R.id.money);
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        mLastResultView = mRootView.findViewById(R.id.lastRecyclerView);
        rcLastResultTips = mRootView.findViewById(R.id.rcLastResultTips);
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // getChipList runs while the adapter is being built and sets editAmoutPos, so
        // setEditAmoutPos must come after it.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);

        // Tapping the editable chip while it is already selected opens the amount dialog. Any
        // other tap only changes the selection.
        chipAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                showAmountDialog();
            }
            chipAdapter.setCurrentPos(position);
        });
        mloGameHistorys.setOnClickListener((view) -> {
            HistoryBet();
        });
        // Sealing time is 0 until the payload arrives, so updateTimeUI cannot seal early.
        mSealingTim = 0;
        loadData(true);
        loadTop5Users();
    }




    /**
     * Returns "" when the object is null or the key is missing, and otherwise the value as a
     * string.
     */
    private String parseKey(JSONObject pjsonObject, String st) {
        if (pjsonObject == null) {
            return "";
        }
        if (pjsonObject.containsKey(st)) {
            return pjsonObject.getString(st);
        }
        return "";
    }

    /**
     * On code 0, mData is replaced and the view rebuilt, with isFirst passed on to showView. Any
     * other code only shows the server's message.
     */
    public void loadData(boolean isFirst) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(isFirst);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (fragmentManager != null) {
                        try {
                            getActivity();
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public JSONObject getData() {
        return mData;
    }


    @SuppressLint("DefaultLocale")
    private void showView(boolean isFirst) {
        updateDestInfo();

        try {
            SpUtil instance = SpUtil.getInstance();
            instance.getIntValue("current_amount", 2);
            instance.getIntValue("current_resid", R.mipmap.ic_chip_1);

            mWay = parseKey(mData, "name");
            mSealingTim = mData.getInteger("sealingTim");
            betLeftTime = mData.getInteger("time");
            // Example: "time" of 45 read at second 1000 gives mFinishTime 1045. With sealingTim
            // 10, the betting count starts at 35.
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;
            if (mTimer != null) {
                mTimer.cancel();
            }

            // Runs for betLeftTime seconds and ticks once a second. Each tick recomputes the time
            // from the clock, so a change to mFinishTime from onLotterySync shows on the next
            // tick.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = (System.currentTimeMillis() / 1000);
                    // Seconds left until sealing, formatted by TimeUtil for the betting confirm
                    // fragment.
                    String timeLeft = TimeUtil.secToTime((int) (mFinishTime - time - mSealingTim));

                    FragmentManager fragmentManager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }

                    // The confirm fragment gets the time only while it is added and registered
                    // under the "BettingConfirm" tag in the live activity's fragment manager.
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded()) {
                        if (fragmentManager != null && fragmentManager.findFragmentByTag("BettingConfirm") != null) {
                            bettingConfirmFragment.onTimer(mData, timeLeft);
                        }
                    }
                    updateTimeUI();
                }

                @Override
                public void onFinish() {
                }
            };
            mTimer.start();

            // The previous round's result becomes the single row of the last-result list. Tapping
            // that row opens the history dialog.
            JSONObject obj = mData.getJSONObject("lastResult");
            LotteryResBean bean = JSON.toJavaObject(obj, LotteryResBean.class);

            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            lastOpenResultListAdapter = getLastOpenResultListAdapter(R.layout.item_lottery_kjzl_scnew);
            lastOpenResultListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                HistoryBet();
            });
            ArrayList<LotteryResBean> arrayList = new ArrayList<>();
            arrayList.add(bean);
            lastOpenResultListAdapter.setNewData(arrayList);
            mLastResultView.setAdapter(lastOpenResultListAdapter);
            try {
               // left_coin is kept in tenths, so 12345 shows as "1234.50". The raw value is copied
               // into the shared user bean, which onBetPush checks against.
               double coin = mData.getFloat("left_coin");
                balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                setCoin(balance);
                AppConfig.getInstance().getUserBean().setCoin(coin + "");
            } catch (Exception e) {

            }
            onLoadHistroy();

        } catch (Exception e) {
            return;
        }

    }

    /**
     * Walks the ways array. Options of "猜冠军特殊" fill areas 1 to 4 and options of "猜冠军" fill areas 5
     * to 14, with "冠军_10" going to area 14. For each option it sets the total, title, odds and
     * option tag, records a display name in waysLanguageMap, restores the user's accepted stake
     * from betmine, and redraws the chips listed in betlist.
     */
    private void updateDestInfo() {

        // Rebet availability is recomputed before anything else, using the issue of the new
        // payload.
        setReBetStatus(true);

        JSONArray ways = mData.getJSONArray("ways");
        for (int i = 0; i < ways.size(); i++) {
            JSONObject way = ways.getJSONObject(i);
            String wayName = way.getString("name");
            JSONArray options = way.getJSONArray("options");

            if (!TextUtils.isEmpty(wayName) && wayName.equals("猜冠军特殊")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject item = (JSONObject) options.get(j);
                    String title = item.getString("title");
                    String st = item.getString("st");
                    // For special options the display name is the option's own st.
                    waysLanguageMap.put(title, st);
                    String value = item.getString("value");
                    String betall = item.getString("betall");
                    String betMine = item.getString("betmine");
                    if (TextUtils.isEmpty(betall)) {
                        betall = "0";
                    }
                    JSONArray betList = item.getJSONArray("betlist");
                    // The option is parsed again as a bean so the area's tag holds a
                    // LotteryOptionBean, which onBetClick clones.
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);

                    LinearLayout opLinearLayout = null;
                    if (!TextUtils.isEmpty(title) && title.equals("冠军_大")) {
                        totalBet1.setText(getCoin(betall));
                        // The tag keeps the raw amount because onChipStart adds new bets to it.
                        // The text shows it converted to local money.
                        totalBet1.setTag(betall);
                        betTitle1.setText(st);
                        betRate1.setText("X" + value);
                        betBolder1.setTag(option);
                        mineBet1.setText(st);
                        opLinearLayout = betBolder1;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_小")) {
                        totalBet2.setText(getCoin(betall));
                        totalBet2.setTag(betall);
                        betTitle2.setText(st);
                        betRate2.setText("X" + value);
                        betBolder2.setTag(option);
                        mineBet2.setText(st);
                        opLinearLayout = betBolder2;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_单")) {
                        totalBet3.setText(getCoin(betall));
                        totalBet3.setTag(betall);
                        betTitle3.setText(st);
                        betRate3.setText("X" + value);
                        betBolder3.setTag(option);
                        mineBet3.setText(st);
                        opLinearLayout = betBolder3;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_双")) {
                        totalBet4.setText(getCoin(betall));
                        totalBet4.setTag(betall);
                        betTitle4.setText(st);
                        betRate4.setText("X" + value);
                        betBolder4.setTag(option);
                        mineBet4.setText(st);
                        opLinearLayout = betBolder4;
                    }
                    // betmine is the user's accepted stake on this option. A positive value
                    // becomes one betOrderList entry and a confirm bubble with its buttons hidden,
                    // so the stake is still shown after the sheet reopens.
                    if (TextUtils.isEmpty(betMine)) {
                        betMine = "0";
                    }
                    int betMineValue = Integer.valueOf(betMine);
                    if (betMineValue > 0 && opLinearLayout != null) {
                        ArrayList<LotteryOptionBean> options11 = betOrderList.get(opLinearLayout.getId());
                        if (options11 == null) {
                            options11 = new ArrayList<>();
                        }
                        option.setAmount(betMineValue);
                        options11.add(option);
                        betOrderList.put(opLinearLayout.getId(), options11);
                        View confirmViews = makeConfirmView(opLinearLayout);
                        setupConfirmView(confirmViews);
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    // Each betlist value becomes a chip placed at once from loGu. The add-chip
                    // sound is allowed only when the list holds exactly one chip.
                    if (betList != null) {
                        for (Object chipIn : betList) {
                            GameChipBean gameChipBean = new GameChipBean();
                            gameChipBean.setAmount(Integer.valueOf(chipIn.toString()));
                            gameChipBean.setArea(title);
                            onAddChipToOrderedArea(gameChipBean, betList.size() - 1 == 0);
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(wayName) && wayName.equals("猜冠军")) {
                for (int j = 0; j < options.size(); j++) {
                    JSONObject item = (JSONObject) options.get(j);
                    String title = item.getString("title");
                    String st = item.getString("st");
                    // For regular options the display name is the way's st joined with the
                    // option's st.
                    String languageKey = way.getString("st");
                    String value = item.getString("value");
                    String betall = item.getString("betall");
                    if (TextUtils.isEmpty(betall)) {
                        betall = "0";
                    }
                    String betMine = item.getString("betmine");
                    JSONArray betList = item.getJSONArray("betlist");
                    LotteryOptionBean option = JSON.parseObject(options.getString(j), LotteryOptionBean.class);
                    waysLanguageMap.put(title, languageKey + st);

                    // Title matches are exact, so the order of the branches does not matter here.
                    LinearLayout opLinearLayout = null;
                    //冠军_1~冠军_10
                    if (!TextUtils.isEmpty(title) && title.equals("冠军_10")) {
                        totalBet14.setText(getCoin(betall));
                        totalBet14.setTag(betall);
                        betTitle14.setText(st);
                        betRate14.setText("X" + value);
                        betBolder14.setTag(option);
                        mineBet14.setText(st);
                        opLinearLayout = betBolder14;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_1")) {
                        totalBet5.setText(getCoin(betall));
                        totalBet5.setTag(betall);
                        betTitle5.setText(st);
                        betRate5.setText("X" + value);
                        betBolder5.setTag(option);
                        mineBet5.setText(st);
                        opLinearLayout = betBolder5;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_2")) {
                        totalBet6.setText(getCoin(betall));
                        totalBet6.setTag(betall);
                        betTitle6.setText(st);
                        betRate6.setText("X" + value);
                        betBolder6.setTag(option);
                        mineBet6.setText(st);
                        opLinearLayout = betBolder6;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_3")) {
                        totalBet7.setText(getCoin(betall));
                        totalBet7.setTag(betall);
                        betTitle7.setText(st);
                        betRate7.setText("X" + value);
                        betBolder7.setTag(option);
                        mineBet7.setText(st);
                        opLinearLayout = betBolder7;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_4")) {
                        totalBet8.setText(getCoin(betall));
                        totalBet8.setTag(betall);
                        betTitle8.setText(st);
                        betRate8.setText("X" + value);
                        betBolder8.setTag(option);
                        mineBet8.setText(st);
                        opLinearLayout = betBolder8;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_5")) {
                        totalBet9.setText(getCoin(betall));
                        totalBet9.setTag(betall);
                        betTitle9.setText(st);
                        betRate9.setText("X" + value);
                        betBolder9.setTag(option);
                        mineBet9.setText(st);
                        opLinearLayout = betBolder9;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_6")) {
                        totalBet10.setText(getCoin(betall));
                        totalBet10.setTag(betall);
                        betTitle10.setText(st);
                        betRate10.setText("X" + value);
                        betBolder10.setTag(option);
                        mineBet10.setText(st);
                        opLinearLayout = betBolder10;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_7")) {
                        totalBet11.setText(getCoin(betall));
                        totalBet11.setTag(betall);
                        betTitle11.setText(st);
                        betRate11.setText("X" + value);
                        betBolder11.setTag(option);
                        mineBet11.setText(st);
                        opLinearLayout = betBolder11;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_8")) {
                        totalBet12.setText(getCoin(betall));
                        totalBet12.setTag(betall);
                        betTitle12.setText(st);
                        betRate12.setText("X" + value);
                        betBolder12.setTag(option);
                        mineBet12.setText(st);
                        opLinearLayout = betBolder12;
                    } else if (!TextUtils.isEmpty(title) && title.equals("冠军_9")) {
                        totalBet13.setText(getCoin(betall));
                        totalBet13.setTag(betall);
                        betTitle13.setText(st);
                        betRate13.setText("X" + value);
                        betBolder13.setTag(option);
                        mineBet13.setText(st);
                        opLinearLayout = betBolder13;
                    }
                    if (TextUtils.isEmpty(betMine)) {
                        betMine = "0";
                    }
                    int betMineValue = Integer.valueOf(betMine);
                    if (betMineValue > 0 && opLinearLayout != null) {
                        ArrayList<LotteryOptionBean> options11 = betOrderList.get(opLinearLayout.getId());
                        if (options11 == null) {
                            options11 = new ArrayList<>();
                        }
                        option.setAmount(betMineValue);
                        options11.add(option);
                        betOrderList.put(opLinearLayout.getId(), options11);
                        View confirmViews = makeConfirmView(opLinearLayout);
                        setupConfirmView(confirmViews);
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }
                    if (betList != null) {
                        for (Object chipIn : betList) {
                            GameChipBean gameChipBean = new GameChipBean();
                            gameChipBean.setAmount(Integer.valueOf(chipIn.toString()));
                            gameChipBean.setArea(title);
                            onAddChipToOrderedArea(gameChipBean, betList.size() - 1 == 0);
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the phase from the seconds left. With sealingTim 10: at 14 s left the count shows 4
     * and shakes once. Below 10 s the round seals and the count stays at 0. If the round is
     * already sealed but the time is back above sealing, as after a sync for a new round, and the
     * betting tip is still visible, the table is reset.
     */
    private void updateTimeUI() {
        long time = (System.currentTimeMillis() / 1000);
        long timeLeft = mFinishTime - time;
        if (timeLeft < mSealingTim) {
            last5 = false;
            begainAnimationShaigu();
        } else {
            if (!isFinance) {
                // 封盘前最后5秒提示
                if (timeLeft < mSealingTim + 5) {
                    if (!last5) {
                        CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                    }
                    last5 = true;
                }
            } else {
                if (loStartGameTips.getVisibility() == View.VISIBLE) {
                    closeAndReadyToBegain();
                }
            }
        }
        tvStartGameCountDown.setText("" + Math.max((timeLeft - mSealingTim), 0));
    }

    /**
     * Resets every area's chip count, background, total text and title label, forgets all chip
     * views and moves to CLOSE. Chips that were animated to winners were already taken out of the
     * layout.
     */
    private void closeAndReadyToBegain() {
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

        betBolder1.setBackgroundResource(R.mipmap.bg_game_sc_tzk1);
        betBolder2.setBackgroundResource(R.mipmap.bg_game_sc_tzk2);
        betBolder3.setBackgroundResource(R.mipmap.bg_game_sc_tzk3);
        betBolder4.setBackgroundResource(R.mipmap.bg_game_sc_tzk4);
        betBolder5.setBackgroundResource(R.mipmap.bg_game_sc_tzk5);
        betBolder6.setBackgroundResource(R.mipmap.bg_game_sc_tzk6);
        betBolder7.setBackgroundResource(R.mipmap.bg_game_sc_tzk7);
        betBolder8.setBackgroundResource(R.mipmap.bg_game_sc_tzk8);
        betBolder9.setBackgroundResource(R.mipmap.bg_game_sc_tzk9);
        betBolder10.setBackgroundResource(R.mipmap.bg_game_sc_tzk10);
        betBolder11.setBackgroundResource(R.mipmap.bg_game_sc_tzk11);
        betBolder12.setBackgroundResource(R.mipmap.bg_game_sc_tzk12);
        betBolder13.setBackgroundResource(R.mipmap.bg_game_sc_tzk13);
        betBolder14.setBackgroundResource(R.mipmap.bg_game_sc_tzk14);

        totalBet1.setText("0");
        totalBet2.setText("0");
        totalBet3.setText("0");
        totalBet4.setText("0");
        totalBet5.setText("0");
        totalBet6.setText("0");
        totalBet7.setText("0");
        totalBet8.setText("0");
        totalBet9.setText("0");
        totalBet10.setText("0");
        totalBet11.setText("0");
        totalBet12.setText("0");
        totalBet13.setText("0");
        totalBet14.setText("0");

        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        mineBet4.setText(betTitle4.getText());
        mineBet5.setText(betTitle5.getText());
        mineBet6.setText(betTitle6.getText());
        mineBet7.setText(betTitle7.getText());
        mineBet8.setText(betTitle8.getText());
        mineBet9.setText(betTitle9.getText());
        mineBet10.setText(betTitle10.getText());
        mineBet11.setText(betTitle11.getText());
        mineBet12.setText(betTitle12.getText());
        mineBet13.setText(betTitle13.getText());
        mineBet14.setText(betTitle14.getText());

        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Builds the chip list. The saved last amount comes first, then 2, 10, 100, 200, 500 and 1000,
     * skipping whichever equals it, then the custom amount. Example: last 100 with custom 5000
     * gives [100,2,10,200,500,1000,5000] and editAmoutPos 6. Last 5000 gives
     * [5000,2,10,100,200,500,1000] and editAmoutPos 0, because the leading chip is the custom one.
     */
    private List<ChipBean> getChipList() {
        int currentBetMoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> chipList = new ArrayList<>();
        if (currentBetMoney > 0) {
            ChipBean chip = new ChipBean();
            chip.setAmount(currentBetMoney);
            chipList.add(chip);
        }
        if (currentBetMoney != 2) {
            ChipBean chip = new ChipBean();
            chip.setAmount(2);
            chipList.add(chip);
        }
        if (currentBetMoney != 10) {
            ChipBean chip = new ChipBean();
            chip.setAmount(10);
            chipList.add(chip);
        }
        if (currentBetMoney != 100) {
            ChipBean chip = new ChipBean();
            chip.setAmount(100);
            chipList.add(chip);
        }
        if (currentBetMoney != 200) {
            ChipBean chip = new ChipBean();
            chip.setAmount(200);
            chipList.add(chip);
        }
        if (currentBetMoney != 500) {
            ChipBean chip = new ChipBean();
            chip.setAmount(500);
            chipList.add(chip);
        }
        if (currentBetMoney != 1000) {
            ChipBean chip = new ChipBean();
            chip.setAmount(1000);
            chipList.add(chip);
        }
        //用户自定义金额的筹码
        int customAmount = SpUtil.getInstance().getIntValue("amount", 5000);
        if (currentBetMoney != customAmount) {
            ChipBean chip = new ChipBean();
            chip.setAmount(customAmount);
            chipList.add(chip);
            editAmoutPos = chipList.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return chipList;
    }

    /**
     * Saves the new custom amount and rewrites the chip at editAmoutPos in place.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * A SoundPool with up to four streams on the music stream. If loading fails, the exception is
     * swallowed and soundID may be left partly filled.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_sc, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_opening, 1));
        } catch (Exception e) {
        }

    }

    /**
     * Sets the bubble's text to the pending plus confirmed amounts for its area. Example: pending
     * 10+10 and confirmed 50 show 70. It returns the view only when that total is 0, so that
     * onBetClear can remove it, and returns null otherwise.
     */
    public View setupConfirmView(View confirmView) {
        TextView tvMoney = confirmView.findViewById(R.id.tvMoney);
        // SparseArray.indexOfValue compares with ==, so the view passed in must be the same
        // instance that is stored in confirmViews.
        int key = confirmViews.keyAt(confirmViews.indexOfValue(confirmView));
        ArrayList<LotteryOptionBean> preList = betPreOrderList.get(key);
        ArrayList<LotteryOptionBean> orderList = betOrderList.get(key);
        int count = 0;

        if (preList != null) {
            for (LotteryOptionBean item : preList) {
                count += item.getAmount();
            }
        }

        if (orderList != null) {
            for (LotteryOptionBean item : orderList) {
                count += item.getAmount();
            }
        }
        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(count)));
        // 金额为0的确认框返回给调用方移除
        return count != 0 ? null : confirmView;
    }

    /**
     * Returns the area's bubble, creating it on the first tap. Positions are measured in window
     * coordinates. Whichever bubble is returned takes over the shared cancel and confirm buttons;
     * cancel clears pending bets and confirm submits them.
     */
    public View makeConfirmView(View betOption) {
        //已有确认框时直接复用
        View confirmView = confirmViews.get(betOption.getId());
        // The bubble sits 110dp plus loRecorddheight above the option's vertical center.
        int betContentViewY = -DpUtil.dp2px(110) - loRecorddheight;
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(betOption.getId(), confirmView);

            int[] loc = new int[2];
            betOption.getLocationInWindow(loc);

            // Example at density 1: an option at x=300 and 100px wide gives offset -29 and
            // leftMargin 321. Near the right edge, where x+65 is past the screen width, offset
            // becomes 8 and leftMargin becomes x-16, keeping the bubble on screen.
            int offset = -(betOption.getWidth() / 2) + DpUtil.dp2px(21);

            if (loc[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext)) {
                offset = DpUtil.dp2px(8);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.topMargin = (loc[1] + betOption.getHeight() / 2 + betContentViewY);

            layoutParams.leftMargin = loc[0] - offset - DpUtil.dp2px(8);

            confirmView.setLayoutParams(layoutParams);
            loContent.addView(confirmView);
        }

        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }

        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }

        ImageView ivCancel = confirmView.findViewById(R.id.ivCancel);
        ImageView ivSure = confirmView.findViewById(R.id.ivSure);

        ivConfirmCancel = ivCancel;
        ivConfirmSure = ivSure;

        ivCancel.setVisibility(View.VISIBLE);
        ivSure.setVisibility(View.VISIBLE);

        ivCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBetClear();
            }
        });

        ivSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * Adds one pending bet for the tapped area. The amount is checked against the displayed
     * balance, so a balance of "250.00" refuses a 500 chip. The option is then recorded, the
     * bubble updated, and onBet is called to animate the chip.
     */
    public void onBetClick(View view, float randomBet) {
        if (mData == null) {
            return;
        }
        float balanceF = Float.parseFloat(balance);
        if (balanceF < randomBet) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        setReBetStatus(true);
        LotteryOptionBean option = null;
        try {
            // The option is cloned so each pending entry keeps its own amount without changing the
            // shared bean stored in the tag.
            option = (LotteryOptionBean) view.getTag() != null ? ((LotteryOptionBean) view.getTag()).clone() : null;
        } catch (CloneNotSupportedException e) {
        }

        if (option == null) {
            return;
        }
        ArrayList<LotteryOptionBean> options = betPreOrderList.get(view.getId());
        if (options == null) {
            options = new ArrayList<>();
        }
        options.add(option);
        betPreOrderList.put(view.getId(), options);
        option.setAmount((int) randomBet);
        View confirmViews = makeConfirmView(view);
        setupConfirmView(confirmViews);
        onBet(option, randomBet);
    }

    /**
     * Wraps one pending bet in the shape of a bet event and sends it through onLotteryBetCach. It
     * also saves the amount so that getChipList puts this chip first next time.
     */
    public void onBet(LotteryOptionBean option, float amount) {
        JSONArray moneyArray = new JSONArray();
        JSONArray wayArray = new JSONArray();
        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中")
                || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            moneyArray.add(amount);
        }
        if (mWay != null && !mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中")
                && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
            moneyArray.add(amount);
        }
        // The way goes out as the text of a one-element JSON array, such as ["冠军_大"], which
        // onLotteryBetCach searches for the area title.
        wayArray.add(String.format(Locale.ENGLISH, "%s", option.getTitle()));
        SpUtil.getInstance().setIntValue("current_betmoney", (int) amount);

        JSONObject obj = new JSONObject();
        obj.put("way", wayArray.toString());
        obj.put("totalMoney", amount);
        obj.put("lotteryType", getType());
        obj.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(obj);
    }

    /**
     * Submits every pending bet in one request. Amounts are summed per title, the total is checked
     * against the cached coin divided by 10, and the type, issue and live uid are chosen by the
     * hosting activity. isCallback blocks a second submit until the reply arrives.
     */
    public void onBetPush() {
        if (isCallback)
            return;

        List<LotteryOptionBean> mBetList = new ArrayList<>();
        for (int i = 0; i < betPreOrderList.size(); i++) {
            ArrayList<LotteryOptionBean> valueAt = betPreOrderList.valueAt(i);
            mBetList.addAll(valueAt);
        }

        if (mBetList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }
        double max = 0;
        if (AppConfig.getInstance().getUserBean() != null) {
            String coin = AppConfig.getInstance().getUserBean().getCoin();
            max = Float.parseFloat(coin);
            max = max / 10;
        }


        JSONArray array = new JSONArray();
        JSONArray group = new JSONArray();

        // Example: pending 冠军_大 10, 冠军_大 10 and 冠军_1 100 give a count of 120 and a map of
        // {冠军_大:20, 冠军_1:100}.
        float count = 0;
        Map<String, Float> dic = new HashMap<>();
        for (LotteryOptionBean item : mBetList) {
            count += item.getAmount();
            Float money = item.getAmount() + 0f;
            String title = item.getTitle();
            Float packMoney = dic.get(title);
            if (packMoney != null) {
                packMoney += money;
                dic.put(title, packMoney);
            } else {
                dic.put(title, money);
            }
        }
        // Money and group are filled in the same pass over the keys, so entry i of one always
        // matches entry i of the other.
        Set<String> titleList = dic.keySet();
        for (String b : titleList) {
            array.add(dic.get(b));
            group.add(String.format(Locale.ENGLISH, "%s", b));
        }

        if (max < count) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        String liveUid = "0";
        String type;
        String issueLocal;
        if (mContext instanceof LiveAudienceActivity) {
            liveUid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            liveUid = ((LiveAnchorActivity) mContext).getLiveUid();
        }
        // Inside LotteryActivity the type and issue come from the activity. Otherwise they come
        // from getType and the payload's "issue".
        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issueLocal = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            type = getType();
            issueLocal = getData().getString("issue");
        }

        isCallback = true;
        HttpUtil.Betting(type, array.toString(), group.toString(), System.currentTimeMillis() / 1000, issueLocal, mWay, liveUid, new HttpCallback() {

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                isCallback = false;
                String sText = response.message();
                onBetClear();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                isCallback = false;
                if (code == 0) {

                    // On success the pending data becomes confirmed data. Own chips join bets for
                    // rebet, and each pending option list is added to its area's betOrderList
                    // entry.
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    int countAll = betPreOrderList.size();
                    for (int i = 0; i < countAll; i++) {
                        int key = betPreOrderList.keyAt(i);
                        ArrayList<LotteryOptionBean> arrayList = betOrderList.get(key);
                        if (arrayList == null) {
                            arrayList = new ArrayList<>();
                        }
                        arrayList.addAll(betPreOrderList.get(key));
                        betOrderList.put(key, arrayList);
                    }

                    // chipViewsPreOrder and betsPreOrder are emptied before onBetClear, so the
                    // submitted chips stay on the table and their areas keep their chip counts.
                    // Only the bubbles are recomputed, now from betOrderList alone.
                    chipViewsPreOrder.clear();
                    onBetClear();
                    mBetList.clear();
                    issueBet = issueLocal;
                    ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));

                    JSONObject obj = JSON.parseObject(info[0]);
                    String left_coin = obj.getString("left_coin");
                    float balance = Float.parseFloat(left_coin);
                    float myCoin = Float.parseFloat((AppConfig.getInstance().getUserBean().getCoin()));
                    // A returned balance higher than the cached coin is not applied. An equal or
                    // lower one replaces the cached coin and the shown money.
                    if (balance > myCoin) {
                        return;
                    }
                    AppConfig.getInstance().getUserBean().setCoin(left_coin);
                    String coin = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(left_coin) / 10.0);

                    if (mContext instanceof LotteryActivity) {
                        LotteryActivity lotteryActivity1 = (LotteryActivity) SubLotteryFragmentSc.this.mContext;
                        lotteryActivity1.setMoney(coin);
                    } else {
                        onMoneyChange(coin);
                    }

                } else {
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }
        });

    }

    /**
     * Drops every pending bet. It lowers each pending chip's area count, hides and forgets the
     * shared buttons, empties betPreOrderList, removes bubbles that now total zero, and takes
     * pending chip views off the table. Bubbles that still hold confirmed stakes stay and show
     * those amounts.
     */
    public void onBetClear() {
        for (GameChipBean gameChipBean : betsPreOrder) {
            View betOption = loBet1;
            String area = gameChipBean.getArea();

                        switch (area) {
                            case "冠军_大":
                                betOption = loBet1;
                                break;
                            case "冠军_小":
                                betOption = loBet2;
                                break;
                            case "冠军_单":
                                betOption = loBet3;
                                break;
                            case "冠军_双":
                                betOption = loBet4;
                                break;
                            case "冠军_10":
                                betOption = loBet14;
                                break;
                            case "冠军_1":
                                betOption = loBet5;
                                break;
                            case "冠军_2":
                                betOption = loBet6;
                                break;
                            case "冠军_3":
                                betOption = loBet7;
                                break;
                            case "冠军_4":
                                betOption = loBet8;
                                break;
                            case "冠军_5":
                                betOption = loBet9;
                                break;
                            case "冠军_6":
                                betOption = loBet10;
                                break;
                            case "冠军_7":
                                betOption = loBet11;
                                break;
                            case "冠军_8":
                                betOption = loBet12;
                                break;
                            case "冠军_9":
                                betOption = loBet13;
                                break;

                        }

            try {
                // A tag that is not an Integer throws; the exception is ignored and that area's
                // count is left as it was.
                betOption.setTag(((int) betOption.getTag() - 1));
            } catch (Exception ex) {
            }
        }
        betsPreOrder.clear();
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }

        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }

        // With the shared buttons cleared, the next makeConfirmView has no previous pair to hide.
        ivConfirmCancel = null;
        ivConfirmSure = null;

        betPreOrderList.clear();
        int countAll = confirmViews.size();
        ArrayList<View> splitViews = new ArrayList<>();
        // Bubbles to remove are collected first, because removing from confirmViews while indexing
        // it would shift the positions.
        for (int i = 0; i < countAll; i++) {
            View confirmView = setupConfirmView(confirmViews.valueAt(i));
            if (confirmView != null) {
                splitViews.add(confirmView);
            }
        }
        for (View v : splitViews) {
            loContent.removeView(v);
            // The key is looked up before removal so that confirmViews drops the same bubble that
            // left the layout.
            int key = confirmViews.keyAt(confirmViews.indexOfValue(v));
            confirmViews.remove(key);

        }

        for (View chip : chipViewsPreOrder) {
            loGameRoot.removeView(chip);
            chipViews.remove(chip);
        }
        chipViewsPreOrder.clear();

    }


    private boolean isCallback = false;

    /**
     * Starts showing an award at most once per round. While the ways are not loaded yet, it
     * retries every second up to four times. Results for another lottery type are ignored. The
     * comma-separated result goes to the result panel, and onStartAward runs when the panel's
     * animation finishes.
     */
    public void onOpenAward(final JSONObject obj) {

        if (isOpening) {
            return;
        }

        loadBalanceData();

        //盘口信息尚未加载时稍后重试
        if (waysLanguageMap.size() <1 && repeatCount < 4){
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(obj);
                }
            },1000);
            return;
        }
        repeatCount = 0;

        String lotteryType = obj.getString("lotteryType");
        if (lotteryType.equals(getType())) {
            isFinance = true;
            isOpening = true;

            List<String> resultList = Arrays.asList(obj.getString("result").split(","));
            vResultShow.setResultDatas(resultList, new GameSCResultView.OnFinishListener() {
                @Override
                public void onFinish() {
                    onStartAward(obj);
                }
            });
        }
    }

    /**
     * Resyncs the timer values for this lottery type without restarting the CountDownTimer. The
     * next tick picks up the new mFinishTime.
     */
    public void onLotterySync(JSONObject obj) {
        JSONObject lotteryInfo = obj.getJSONObject("lotteryInfo");
        if (lotteryInfo == null) {
            return;
        }

        String lotteryType = lotteryInfo.getString("lotteryType");
        if (lotteryType.equals(mType)) {
            betLeftTime = lotteryInfo.getInteger("time");
            mSealingTim = lotteryInfo.getInteger("sealingTim");
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;
        }
    }

    @Override
    public void onLotteryRebet(List<GameChipBean> retBetList) {
        if (gameStatus != GAMESTATUS_PLAYING) {
            return;
        }

        betAgain = true;
        // Clearing is safe because the argument is a separate list. A successful push later
        // refills bets from betsPreOrder.
        bets.clear();
        for (GameChipBean gameChipBean : retBetList) {

            View betOption = loBet1;
            String area = gameChipBean.getArea();

                        switch (area) {
                            case "冠军_大":
                                betOption = betBolder1;
                                break;
                            case "冠军_小":
                                betOption = betBolder2;
                                break;
                            case "冠军_单":
                                betOption = betBolder3;
                                break;
                            case "冠军_双":
                                betOption = betBolder4;
                                break;
                            case "冠军_10":
                                betOption = betBolder14;
                                break;
                            case "冠军_1":
                                betOption = betBolder5;
                                break;
                            case "冠军_2":
                                betOption = betBolder6;
                                break;
                            case "冠军_3":
                                betOption = betBolder7;
                                break;
                            case "冠军_4":
                                betOption = betBolder8;
                                break;
                            case "冠军_5":
                                betOption = betBolder9;
                                break;
                            case "冠军_6":
                                betOption = betBolder10;
                                break;
                            case "冠军_7":
                                betOption = betBolder11;
                                break;
                            case "冠军_8":
                                betOption = betBolder12;
                                break;
                            case "冠军_9":
                                betOption = betBolder13;
                                break;

                            // A title outside these fourteen hands the whole list to the
                            // old-version dialog and stops. Chips before it have already been
                            // replayed here.
                            default:
                                //如果是新玩法,都需要按照老的方式下注
                                onLotteryReBetFromOldVersionDialog(retBetList);
                                return;
                        }
      // Goes through onBetClick on the betBolder, which carries the option tag. Each replayed chip
      // is checked against the balance and becomes a pending bet that still needs confirming.
      onBetClick(betOption, gameChipBean.getAmount());
        }

    }

    /**
     * Shows a drawn result. It writes the new last-result row, enters DRAWED, lights the winning
     * areas, sends chips on losing areas to loGu, and one second later hands the winning titles to
     * the payout chain.
     */
    public void onStartAward(JSONObject obj) {
        //刷新开奖结果
        String result = obj.getString("result");

        String spare2 = obj.getString("spare_2");
        // The row is updated before DRAWED is set, so that setGameStatus copies the new result
        // into the tip list.
        if (lastOpenResultListAdapter != null) {
            ArrayList<LotteryResBean> arrayList = new ArrayList<>();
            LotteryResBean bean = new LotteryResBean();
            bean.setOpen_result(result);
            bean.setSpare_2(spare2);
            arrayList.add(bean);
            lastOpenResultListAdapter.setNewData(arrayList);
        }

        //游戏进入开奖阶段
        isFinance = true;
        isOpening = true;

        JSONArray winWays = obj.getJSONArray("winWays");
        setGameStatus(GAMESTATUS_DRAWED);


        // Winning areas get their _win background. closeAndReadyToBegain restores the normal ones.
        for (int i = 0; i < winWays.size(); i++) {
            String way = winWays.getString(i);
            if (way.equals("冠军_大")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder1.setBackgroundResource(R.mipmap.bg_game_sc_tzk1_win);
            } else if (way.equals("冠军_小")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder2.setBackgroundResource(R.mipmap.bg_game_sc_tzk2_win);
            } else if (way.equals("冠军_单")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder3.setBackgroundResource(R.mipmap.bg_game_sc_tzk3_win);
            } else if (way.equals("冠军_双")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder4.setBackgroundResource(R.mipmap.bg_game_sc_tzk4_win);
            } else if (way.equals("冠军_10")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder14.setBackgroundResource(R.mipmap.bg_game_sc_tzk14_win);
            } else if (way.equals("冠军_1")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder5.setBackgroundResource(R.mipmap.bg_game_sc_tzk5_win);
            } else if (way.equals("冠军_2")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder6.setBackgroundResource(R.mipmap.bg_game_sc_tzk6_win);
            } else if (way.equals("冠军_3")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder7.setBackgroundResource(R.mipmap.bg_game_sc_tzk7_win);
            } else if (way.equals("冠军_4")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder8.setBackgroundResource(R.mipmap.bg_game_sc_tzk8_win);
            } else if (way.equals("冠军_5")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder9.setBackgroundResource(R.mipmap.bg_game_sc_tzk9_win);
            } else if (way.equals("冠军_6")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder10.setBackgroundResource(R.mipmap.bg_game_sc_tzk10_win);
            } else if (way.equals("冠军_7")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder11.setBackgroundResource(R.mipmap.bg_game_sc_tzk11_win);
            } else if (way.equals("冠军_8")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder12.setBackgroundResource(R.mipmap.bg_game_sc_tzk12_win);
            } else if (way.equals("冠军_9")) {
                String languageKey = way;
                if (waysLanguageMap != null) {
                    languageKey = waysLanguageMap.get(way);
                }
                betBolder13.setBackgroundResource(R.mipmap.bg_game_sc_tzk13_win);
            }
        }



        // Losing areas are found by searching the JSON text of winWays, for example
        // ["冠军_3","冠军_大"]. Each title not found is removed from the list of fourteen, and its
        // chips are sent back.
        String winWaysTmp = winWays.toJSONString();
        ArrayList<String> winWaysList = new ArrayList<>();
        winWaysList.add("冠军_大");
        winWaysList.add("冠军_小");

        winWaysList.add("冠军_单");
        winWaysList.add("冠军_双");
        winWaysList.add("冠军_1");
        winWaysList.add("冠军_2");

        winWaysList.add("冠军_3");
        winWaysList.add("冠军_4");
        winWaysList.add("冠军_5");
        winWaysList.add("冠军_6");

        winWaysList.add("冠军_7");
        winWaysList.add("冠军_8");
        winWaysList.add("冠军_9");
        winWaysList.add("冠军_10");
        //未中奖的盘口直接执行回收动画
        if (!winWaysTmp.contains("冠军_大")){
            onChipPutTheFailed("冠军_大");
            winWaysList.remove("冠军_大");
        }

        if (!winWaysTmp.contains("冠军_小")){
            onChipPutTheFailed("冠军_小");
            winWaysList.remove("冠军_小");
        }

        if (!winWaysTmp.contains("冠军_单")){
            onChipPutTheFailed("冠军_单");
            winWaysList.remove("冠军_单");
        }

        if (!winWaysTmp.contains("冠军_双")){
            onChipPutTheFailed("冠军_双");
            winWaysList.remove("冠军_双");
        }


        if (!winWaysTmp.contains("冠军_10")){
            onChipPutTheFailed("冠军_10");
            winWaysList.remove("冠军_10");
        }

        // Quotes are included because "冠军_10" contains "冠军_1"; without them a win on 冠軍_10 would
        // count as a win on 冠军_1.
        if (!winWaysTmp.contains("\"冠军_1\"")){
            onChipPutTheFailed("冠军_1");
            winWaysList.remove("冠军_1");
        }

        if (!winWaysTmp.contains("冠军_2")){
            onChipPutTheFailed("冠军_2");
            winWaysList.remove("冠军_2");
        }

        if (!winWaysTmp.contains("冠军_3")){
            onChipPutTheFailed("冠军_3");
            winWaysList.remove("冠军_3");
        }

        if (!winWaysTmp.contains("冠军_4")){
            onChipPutTheFailed("冠军_4");
            winWaysList.remove("冠军_4");
        }

        if (!winWaysTmp.contains("冠军_5")){
            onChipPutTheFailed("冠军_5");
            winWaysList.remove("冠军_5");
        }

        if (!winWaysTmp.contains("冠军_6")){
            onChipPutTheFailed("冠军_6");
            winWaysList.remove("冠军_6");
        }

        if (!winWaysTmp.contains("冠军_7")){
            onChipPutTheFailed("冠军_7");
            winWaysList.remove("冠军_7");
        }

        if (!winWaysTmp.contains("冠军_8")){
            onChipPutTheFailed("冠军_8");
            winWaysList.remove("冠军_8");
        }

        if (!winWaysTmp.contains("冠军_9")){
            onChipPutTheFailed("冠军_9");
            winWaysList.remove("冠军_9");
        }


        // The surviving titles start the payout chain one second later: chips to winning areas,
        // then chips to winners, then reset.
        Message msg = Message.obtain();
        msg.obj = winWaysList;
        msg.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(msg, 1000);
        }


    }

    //失败的盘口,直接回去
    private void onChipPutTheFailed(String options) {
        // Every chip tagged with the losing title flies to the center of loGu, is retagged "loGu"
        // and is hidden when it lands. The close-chip sound plays only when the chip at the last
        // index of chipViews lands.
        try {
            View betOption = loBet1;
            switch (options) {
                case "冠军_大":
                    betOption = loBet1;
                    break;
                case "冠军_小":
                    betOption = loBet2;
                    break;
                case "冠军_单":
                    betOption = loBet3;
                    break;
                case "冠军_双":
                    betOption = loBet4;
                    break;
                case "冠军_10":
                    betOption = loBet14;
                    break;
                case "冠军_1":
                    betOption = loBet5;
                    break;
                case "冠军_2":
                    betOption = loBet6;
                    break;
                case "冠军_3":
                    betOption = loBet7;
                    break;
                case "冠军_4":
                    betOption = loBet8;
                    break;
                case "冠军_5":
                    betOption = loBet9;
                    break;
                case "冠军_6":
                    betOption = loBet10;
                    break;
                case "冠军_7":
                    betOption = loBet11;
                    break;
                case "冠军_8":
                    betOption = loBet12;
                    break;
                case "冠军_9":
                    betOption = loBet13;
                    break;


            }
            int[] loc = new int[2];
            betOption.getLocationOnScreen(loc);
            Random dice = new Random();
            int[] start = new int[2];
            loGu.getLocationOnScreen(start);
            int i=0;
            for (View view : chipViews) {
                if (view.getTag().equals(options)) {
                    view.setTag("loGu");
                    int[] chipLoc = new int[2];
                    view.getLocationOnScreen(chipLoc);

                    float x, y;
                    // Screen-space offset from the chip to the center of loGu, added to its
                    // current translation.
                    x = start[0] - chipLoc[0] + loGu.getWidth() / 2;
                    y = start[1] - chipLoc[1] + loGu.getHeight() / 2;
                    int finalI = i;
                    view.animate().translationXBy(x).translationYBy(y)
                            .setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic && (finalI == chipViews.size() - 1)) {
                                mSoundPool.play(soundID.get(2), 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                            view.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
                i++;
            }
        } catch (Exception ex) {
        }
    }
    int shaiziMusic = 0;

    /**
     * Runs the delayed steps on the main thread. Code 4 also schedules code 5 one second later,
     * and onWinnerChips schedules code 3.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_ONLOTTERYBET:
                    JSONObject obj = (JSONObject) msg.obj;
                    onLotteryBet(obj);
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA:
                    ArrayList<String> winAreas = (ArrayList<String>) msg.obj;
                    onWinnerChipsToWinArea(winAreas);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN:
                    closeAndReadyToBegain();
                    break;


                default:
                    break;
            }
            return true;
        }
    };
    /**
     * Field initializers run in order, so mCallback must be declared above this line, or the
     * handler would be built with null.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * Sends each chip gathered at loGu to a random winning area and shows it again when it starts
     * to move. An area whose chip count is 0 is skipped, and that chip stays hidden at loGu. Each
     * landing refreshes the balance display.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winWays) {
        int winWaysCount = winWays.size();

        Random random = new Random();
        int index = 0;
        for (View view : chipViews) {
            if (view.getTag().equals("loGu")) {
                String winWay = winWays.get(random.nextInt(winWaysCount));

                View betOption = loBet1;
                switch (winWay) {
                    case "冠军_大":
                        betOption = loBet1;
                        break;
                    case "冠军_小":
                        betOption = loBet2;
                        break;
                    case "冠军_单":
                        betOption = loBet3;
                        break;
                    case "冠军_双":
                        betOption = loBet4;
                        break;
                    case "冠军_10":
                        betOption = loBet14;
                        break;
                    case "冠军_1":
                        betOption = loBet5;
                        break;
                    case "冠军_2":
                        betOption = loBet6;
                        break;
                    case "冠军_3":
                        betOption = loBet7;
                        break;
                    case "冠军_4":
                        betOption = loBet8;
                        break;
                    case "冠军_5":
                        betOption = loBet9;
                        break;
                    case "冠军_6":
                        betOption = loBet10;
                        break;
                    case "冠军_7":
                        betOption = loBet11;
                        break;
                    case "冠军_8":
                        betOption = loBet12;
                        break;
                    case "冠军_9":
                        betOption = loBet13;
                        break;
                }

                Integer chipCount = (Integer) betOption.getTag();
                if (chipCount == null) {
                    chipCount = 0;
                }
                if (chipCount == 0) {
                    continue;
                }
                int[] loc = new int[2];
                betOption.getLocationOnScreen(loc);

                int[] start = new int[2];
                view.getLocationOnScreen(start);

                final float x, y;
                int finalIndex = index;
                x = loc[0] - start[0];
                y = loc[1] - start[1];
                try {
                    // The random offset keeps a 24dp chip inside the area. An area no bigger than
                    // 24dp makes nextInt throw, and that chip is not moved.
                    int dx = random.nextInt(betOption.getWidth() - DpUtil.dp2px(24));
                    int dy = random.nextInt(betOption.getHeight() - DpUtil.dp2px(24));

                    view.animate().translationXBy(x + dx).translationYBy(y + dy)
                            .setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (gamemusic) {
                                // The add-chip sound plays only for the chip at the last index of
                                // chipViews.
                                if (finalIndex == chipViews.size() - 1) {
                                    mSoundPool.play(soundID.get(1), 1.0f, 1.0f, 0, 0, 1.0f);
                                }
                            }
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                } catch (Exception ex) {

                }
            }
            index += 1;
        }

    }

    /**
     * Reloads history, bet records, results and the top five, then sends every chip on the table
     * to a winner's avatar and removes it from the layout. Chips are split into count+1 equal
     * runs. Example: 12 chips and 2 winners give runs of 4, so chips 0-3 go to winner 0, chips 4-7
     * to winner 1, and chips 8-11 to vPlayer.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        loadTZJLData(1);

        if (getType() != null && (getType().equals("10")||getType().equals("28")||getType().equals("29")||getType().equals("30")|| getType().equals("6")  || getType().equals("11"))) {
            loadKJZLData(0);
        } else {
            loadKJZLData("4", 0);
        }

        loadTop5Users();
        int count = winUsersArray.size();
        int countEach = chipViews.size() / (count + 1);
        int index = 0;
        int winIndex = 0;
        for (int i = 0; i < chipViews.size(); i++) {
            View view = chipViews.get(i);
            if (index == countEach) {
                index = 0;
                winIndex++;
            }
            View vPlayer = this.vPlayer;
            if (winIndex < count) {
                JSONObject jsonObject = winUsersArray.get(winIndex);
                String uid = jsonObject.getString("uid");
                // A winner who is not in top5IDArray gets index -1, and their chips go to vPlayer.
                int startViewIndex = top5IDArray.indexOf(uid);
                switch (startViewIndex) {
                    case 0:
                        vPlayer = vTop1;
                        break;
                    case 1:
                        vPlayer = vTop2;
                        break;
                    case 2:
                        vPlayer = vTop3;
                        break;
                    case 3:
                        vPlayer = vTop4;
                        break;
                    case 4:
                        vPlayer = vTop5;
                        break;
                }
            }
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);

            int[] start = new int[2];
            vPlayer.getLocationOnScreen(start);
            float x, y;
            x = start[0] - loc[0];
            y = start[1] - loc[1];
            int finalI = index;
            view.animate().translationXBy(x).translationYBy(y)
                    .setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The sound plays once per run, when the last chip of that run lands.
                    if (gamemusic && finalI == countEach - 1) {
                        mSoundPool.play(soundID.get(2), 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    try {
                        if (view != null) {
                            view.setVisibility(View.GONE);
                            ViewGroup parent = (ViewGroup) view.getParent();
                            if (parent != null) {
                                parent.removeView(view);
                            }
                        }
                    } catch (Exception ex) {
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
        // One second later the table is reset for the next round.
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 1000);
        }
    }

    long lastPlayAddChipTime = 0;

    /**
     * Limits the add-chip sound to once every 300 ms. Chips landing at 1000, 1100 and 1400 ms play
     * at 1000 and 1400.
     */
    private void playAddChipMusic() {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastPlayAddChipTime) < 300) {
            return;
        }
        lastPlayAddChipTime = currentTime;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    /**
     * Only profits of top-five users are kept, because only they have an avatar to pay chips to.
     */
    public void onLotteryProfit(JSONObject obj) {
        String uid = obj.getString("uid");
        String winWay = obj.getString("winWay");
        if (top5IDArray.contains(uid)) {
            winUsersArray.add(obj);
        }

    }

    /**
     * Shows a bet event from any user. During an award it re-posts itself every 200 ms until
     * opening ends. It drops events from another lottery type or issue, maps each way to an area,
     * and adds the amount to that area's total. The chip flies from the bettor's top-five avatar
     * or from vPlayer.
     */
    public void onLotteryBet(JSONObject obj) {
        if (isOpening) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 200);
            }
            return;
        }
        // An accepted bet event means a new round is under way, so the previous round's winners
        // are forgotten.
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }

        String lotteryType = obj.getString("lotteryType");
        String uid = obj.getString("uid");
        int i = top5IDArray.indexOf(uid);
        try {
            if (!lotteryType.equals(mType)) {
                return;
            }
            if (!getData().getString("issue").equals(obj.getString("issue"))) {
                return;

            }
        } catch (Exception ex) {
            return;
        }

        JSONArray way = obj.getJSONArray("way");
        JSONArray money = obj.getJSONArray("money");
        for (int i1 = 0; i1 < way.size(); i1++) {
            String s = way.getString(i1);
            int amount = money.getInteger(i1);

            String betValue = null;

            GameChipBean chip = new GameChipBean();
            chip.setUid(uid);
            // "冠军_10" is tested before "冠军_1" because its text also contains "冠军_1".
            if (s.contains("冠军_大")) {
                betValue = "冠军_大";
            } else if (s.contains("冠军_小")) {
                betValue = "冠军_小";
            } else if (s.contains("冠军_单")) {
                betValue = "冠军_单";
            } else if (s.contains("冠军_双")) {
                betValue = "冠军_双";
            } else if (s.contains("冠军_10")) {
                betValue = "冠军_10";
            } else if (s.contains("冠军_1")) {
                betValue = "冠军_1";
            } else if (s.contains("冠军_2")) {
                betValue = "冠军_2";
            } else if (s.contains("冠军_3")) {
                betValue = "冠军_3";
            } else if (s.contains("冠军_4")) {
                betValue = "冠军_4";
            } else if (s.contains("冠军_5")) {
                betValue = "冠军_5";
            } else if (s.contains("冠军_6")) {
                betValue = "冠军_6";
            } else if (s.contains("冠军_7")) {
                betValue = "冠军_7";
            } else if (s.contains("冠军_8")) {
                betValue = "冠军_8";
            }else if (s.contains("冠军_9")) {
                betValue = "冠军_9";
            }

            if (betValue != null) {
                chip.setArea(betValue);
                chip.setAmount(amount);
                chip.setStartViewIndex(i);


                // Own bets confirmed by the server may bring back the rebet button.
                if (uid.equals(AppConfig.getInstance().getUid())) {
                    setReBetStatus(true);
                }
                addChip(chip, false);
            }

        }

    }

    /**
     * Shows a locally placed bet at once, before the server confirms it. During an award the bet
     * is dropped. After sealing it is re-posted one second later as a bet event. Own chips are
     * kept in betsPreOrder, and the rebet button is turned off while bets are pending.
     */
    public void onLotteryBetCach(JSONObject obj) {
        if (isOpening) {
            return;
        }

        if (isFinance) {
            Message msg = Message.obtain();
            msg.obj = obj;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 1000);
            }
            return;
        }
        String lotteryType = obj.getString("lotteryType");
        if (!lotteryType.equals(mType)) {
            return;
        }

        String way = obj.getString("way");
        int amout = obj.getIntValue("totalMoney");

        // If no title matches, the raw way text is used as the area and the chip lands on loBet1.
        String betValue = way;


        String uid = obj.getString("uid");

        GameChipBean chip = new GameChipBean();
        chip.setUid(uid);
        if (way.contains("冠军_大")) {
            betValue = "冠军_大";
        } else if (way.contains("冠军_小")) {
            betValue = "冠军_小";
        } else if (way.contains("冠军_单")) {
            betValue = "冠军_单";
        } else if (way.contains("冠军_双")) {
            betValue = "冠军_双";
        } else if (way.contains("冠军_10")) {
            betValue = "冠军_10";
        } else if (way.contains("冠军_1")) {
            betValue = "冠军_1";
        } else if (way.contains("冠军_2")) {
            betValue = "冠军_2";
        } else if (way.contains("冠军_3")) {
            betValue = "冠军_3";
        } else if (way.contains("冠军_4")) {
            betValue = "冠军_4";
        } else if (way.contains("冠军_5")) {
            betValue = "冠军_5";
        } else if (way.contains("冠军_6")) {
            betValue = "冠军_6";
        } else if (way.contains("冠军_7")) {
            betValue = "冠军_7";
        } else if (way.contains("冠军_8")) {
            betValue = "冠军_8";
        }else if (way.contains("冠军_9")) {
            betValue = "冠军_9";
        }
        chip.setArea(betValue);
        chip.setAmount(amout);
        chip.setStartViewIndex(-1);
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(chip);
            setReBetStatus(false);
        }
        addChip(chip, true);
    }

    /**
     * Places a chip that is already on an area from the payload. It starts at loGu with zero
     * duration and is not tracked as pending.
     */
    public void onAddChipToOrderedArea(GameChipBean chipBean, boolean checkShow) {

        if (chipBean == null) {
            return;
        }

        View betOption = loBet1;

                String area = chipBean.getArea();
                switch (area) {
                    case "冠军_大":
                        betOption = loBet1;
                        break;
                    case "冠军_小":
                        betOption = loBet2;
                        break;
                    case "冠军_单":
                        betOption = loBet3;
                        break;
                    case "冠军_双":
                        betOption = loBet4;
                        break;
                    case "冠军_10":
                        betOption = loBet14;
                        break;
                    case "冠军_1":
                        betOption = loBet5;
                        break;
                    case "冠军_2":
                        betOption = loBet6;
                        break;
                    case "冠军_3":
                        betOption = loBet7;
                        break;
                    case "冠军_4":
                        betOption = loBet8;
                        break;
                    case "冠军_5":
                        betOption = loBet9;
                        break;
                    case "冠军_6":
                        betOption = loBet10;
                        break;
                    case "冠军_7":
                        betOption = loBet11;
                        break;
                    case "冠军_8":
                        betOption = loBet12;
                        break;
                    case "冠军_9":
                        betOption = loBet13;
                        break;


        }

        addChipView(loGu, betOption, chipBean, checkShow, 0, false);
    }

    /**
     * Public entry point for a chip. It only forwards to onChipStart.
     */
    public void addChip(GameChipBean chipBean, boolean checkShow) {
        onChipStart(chipBean, checkShow);
    }

    //筹码起点: vPlayer 或 vTop1~vTop5
    private void onChipStart(GameChipBean chipBean, boolean checkShow) {
        // When checkShow is false, as for server bet events, the area total is raised and a chip
        // is drawn only for other users, since own chips were already drawn by onLotteryBetCach.
        // When checkShow is true, as for local pending bets, the chip is drawn and tracked as
        // pending and the total is left as it is.
        if (chipBean == null) {
            return;
        }

        View betOption = loBet1;
        View angleView = this.vPlayer;
        TextView betTotalTextView = this.totalBet1;

                String area = chipBean.getArea();
                switch (area) {
                    case "冠军_大":
                        betOption = loBet1;
                        betTotalTextView = totalBet1;
                        break;
                    case "冠军_小":
                        betOption = loBet2;
                        betTotalTextView = totalBet2;
                        break;
                    case "冠军_单":
                        betOption = loBet3;
                        betTotalTextView = totalBet3;
                        break;
                    case "冠军_双":
                        betOption = loBet4;
                        betTotalTextView = totalBet4;
                        break;
                    case "冠军_10":
                        betOption = loBet14;
                        betTotalTextView = totalBet14;
                        break;
                    case "冠军_1":
                        betOption = loBet5;
                        betTotalTextView = totalBet5;
                        break;
                    case "冠军_2":
                        betOption = loBet6;
                        betTotalTextView = totalBet6;
                        break;
                    case "冠军_3":
                        betOption = loBet7;
                        betTotalTextView = totalBet7;
                        break;
                    case "冠军_4":
                        betOption = loBet8;
                        betTotalTextView = totalBet8;
                        break;
                    case "冠军_5":
                        betOption = loBet9;
                        betTotalTextView = totalBet9;
                        break;
                    case "冠军_6":
                        betOption = loBet10;
                        betTotalTextView = totalBet10;
                        break;
                    case "冠军_7":
                        betOption = loBet11;
                        betTotalTextView = totalBet11;
                        break;
                    case "冠军_8":
                        betOption = loBet12;
                        betTotalTextView = totalBet12;
                        break;
                    case "冠军_9":
                        betOption = loBet13;
                        betTotalTextView = totalBet13;
                        break;
                }

        // Indexes 0 to 4 start from the matching top-five avatar. Any other value, such as -1,
        // starts from vPlayer.
        switch (chipBean.getStartViewIndex()) {
            case 0:
                angleView = vTop1;
                break;
            case 1:
                angleView = vTop2;
                break;
            case 2:
                angleView = vTop3;
                break;
            case 3:
                angleView = vTop4;
                break;
            case 4:
                angleView = vTop5;
                break;
        }
        if (!checkShow) {
            int tag = betTotalTextView.getTag() != null ? Integer.valueOf(String.valueOf(betTotalTextView.getTag())) : 0;
            tag += chipBean.getAmount();
            betTotalTextView.setText(getCoin(String.valueOf(tag)));
            betTotalTextView.setTag(tag);
            if (!chipBean.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(angleView, betOption, chipBean, true, 500, false);
            }
        } else {
            addChipView(angleView, betOption, chipBean, true, 500, true);
        }
    }

    /**
     * Adds a 24dp chip at angleView's top-left, measured in angleView's parent, and animates it to
     * a random point inside betOption over delay ms. On landing it raises betOption's chip count.
     * Example at density 1: start (40,600), area at (200,300) and 120px wide give a move of
     * (160,-300) plus dx in [0,96).
     */
    public void addChipView(View angleView, View betOption, GameChipBean chipBean, boolean playAddChipMusic, long delay, boolean checkShow) {

        int[] loc = new int[2];
        betOption.getLocationOnScreen(loc);

        int[] start = new int[2];
        angleView.getLocationOnScreen(start);

        final float x, y;
        x = loc[0] - start[0];
        y = loc[1] - start[1];


        Random dice = new Random();

        View chipView = makeChipLayout(chipBean);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        layoutParams.topMargin = angleView.getTop();
        layoutParams.leftMargin = angleView.getLeft();

        chipView.setLayoutParams(layoutParams);
        loGameRoot.addView(chipView);
        // The area title as tag lets losing and capped chips be found by area later.
        chipView.setTag(chipBean.getArea());

        chipViews.add(chipView);
        if (checkShow) {
            chipViewsPreOrder.add(chipView);
        }

        try {
            // If nextInt throws because the area is no bigger than 24dp, the chip stays at its
            // start and its area's count is not raised.
            int dx = dice.nextInt(betOption.getWidth() - DpUtil.dp2px(24));
            int dy = dice.nextInt(betOption.getHeight() - DpUtil.dp2px(24));
            chipView.animate().translationX(x + dx).translationY(y + dy)
                    .setDuration(delay).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && playAddChipMusic) {
                        playAddChipMusic();
                    }
                    Integer value = (Integer) betOption.getTag();
                    if (value == null) {
                        value = 0;
                    }
                    value++;
                    betOption.setTag(value);
                    ArrayList<View> removeViews = new ArrayList<>();
                    // 单个盘口最多保留30个筹码,超出时移除最早的一个
                    if (value > 30) {
                        // An area keeps at most 30 landed chips. When the 31st lands, the earliest
                        // chip of that area in chipViews is removed and the count goes back to 30.
                        for (View view : chipViews) {
                            if (chipBean.getArea().equals(view.getTag())) {
                                betOption.setTag(value - 1);
                                removeViews.add(view);
                                break;
                            }
                        }
                    }
                    for (View removeView : removeViews) {
                        loGameRoot.removeView(removeView);
                        chipViews.remove(removeView);
                    }
                    removeViews.clear();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } catch (Exception ex) {

        }
    }

    /**
     * Turns rebet on only when all of these hold: betting is not sealed, the caller allows it,
     * there are confirmed bets to replay, no rebet ran this round, and the last push was for
     * another issue. A missing payload or any exception turns it off.
     */
    public void setReBetStatus(boolean enable) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (!isFinance && enable && !bets.isEmpty() && !betAgain && !issueBet.equals(issue)) {
                    tvReBet.setEnabled(true);
                } else {
                    tvReBet.setEnabled(false);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception e) {
            tvReBet.setEnabled(false);
        }
    }

    /**
     * Stores and shows a display-scale balance, then reloads the bet records.
     */
    @Override
    public void onMoneyChange(String balance) {
        this.balance = balance;
        setCoin(balance);

        loadTZJLData(1);
    }

    /**
     * Takes a raw coin value, stores it in the user bean and shows it divided by 10: "12345"
     * becomes "1234.50".
     */
    public void onMoneyChangePB(String money) {
        AppConfig.getInstance().getUserBean().setCoin(money);
        double totalCoin = Float.parseFloat(money);
        double coinGold = totalCoin / 10f;
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", coinGold));
    }

    /**
     * Opens the result history for this lottery type. The context must be an AppCompatActivity.
     */
    private void HistoryBet() {

        LotteryResHistoryFragment lotteryResHistoryFragment = new LotteryResHistoryFragment();
        lotteryResHistoryFragment.setType(getType());
        lotteryResHistoryFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");


    }
    /**
     * Shows the balance converted to local money, or the raw text if the conversion throws.
     */
    private void setCoin(String balance) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(balance, true));
        } catch (Exception ex) {
            mMoneyView.setText(balance);
        }
    }
    /**
     * Converts an amount to local money, or returns it unchanged if the conversion throws.
     */
    private String getCoin(String balance) {
        try {
            return AppConfig.getInstance().exchangeLocalMoney(balance, false);
        } catch (Exception ex) {
        }
        return balance;
    }
    static int repeatCount;
    /**
     * Maps area titles to display names. updateDestInfo fills it, and an empty map blocks sealing
     * and delays awards.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();

    public void UpdateShowInfo(String issueNumber) {

    }

    /**
     * Builds a result-row adapter for the given item layout. The row must hold ten views tagged
     * tvBall0 to tvBall9, and each result needs at least ten comma-separated values. Values 1 to
     * 10 get their own ball image, and anything else gets icon_sc_11. The first value decides the
     * summary: 7 shows betbig on red and betsingle on green, while 4 shows betsamll on green and
     * betdouble on red.
     */
    public BaseQuickAdapter getLastOpenResultListAdapter(int layoutId) {
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(layoutId) {
            @Override
            protected void convert(BaseViewHolder helper, LotteryResBean item) {
                String[] results = item.getOpen_result().split(",");
                int firstBallRes = 0;
                for (int i = 0; i < 10; i++) {
                    int ballRes;
                    switch (results[i]) {
                        case "1":
                            ballRes = R.mipmap.icon_sc_1;
                            break;
                        case "2":
                            ballRes = R.mipmap.icon_sc_2;
                            break;
                        case "3":
                            ballRes = R.mipmap.icon_sc_3;
                            break;
                        case "4":
                            ballRes = R.mipmap.icon_sc_4;
                            break;
                        case "5":
                            ballRes = R.mipmap.icon_sc_5;
                            break;
                        case "6":
                            ballRes = R.drawable.icon_sc_6;
                            break;
                        case "7":
                            ballRes = R.mipmap.icon_sc_7;
                            break;
                        case "8":
                            ballRes = R.mipmap.icon_sc_8;
                            break;
                        case "9":
                            ballRes = R.mipmap.icon_sc_9;
                            break;
                        case "10":
                            ballRes = R.mipmap.icon_sc_10;
                            break;
                        default:
                            ballRes = R.mipmap.icon_sc_11;
                            break;
                    }
                    if (i == 0) {
                        firstBallRes = ballRes;
                    }
                    TextView tvBall = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
                    tvBall.setText(results[i]);
                    tvBall.setBackgroundResource(ballRes);
                }
                helper.setText(R.id.tvTxt1, results[0]);
                int champion = Integer.parseInt(results[0]);
                helper.setBackgroundRes(R.id.tvTxt1, firstBallRes);
                helper.setText(R.id.tvTxt2, WordUtil.getString(champion <= 5 ? R.string.betsamll : R.string.betbig));
                int parity = champion % 2;
                helper.setText(R.id.tvTxt3, WordUtil.getString(parity == 0 ? R.string.betdouble : R.string.betsingle));
                helper.setBackgroundRes(R.id.tvTxt2, champion <= 5 ? R.drawable.kj_green : R.drawable.kj_red);
                helper.setBackgroundRes(R.id.tvTxt3, parity == 0 ? R.drawable.kj_red : R.drawable.kj_green);
            }
        };
    }

    /**
     * A chip shows its amount in local money on the background given by the bean.
     */
    public View makeChipLayout(GameChipBean chip) {
        View chipLayout = LayoutInflater.from(mContext).inflate(R.layout.layoutchip2, null);
        TextView tvAmount = chipLayout.findViewById(R.id.tv_amount);
        tvAmount.setText(getCoin(String.valueOf(chip.getAmount())));

        chipLayout.setBackgroundResource(chip.getResId2());
        return chipLayout;
    }

    /**
     * Area taps bet the selected chip's amount. The arrow buttons scroll the chip list one item
     * past the first or last visible chip. The other ids are handled here too; some of them cast
     * the context to a live activity type.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3 || id == R.id.betBolder4
                || id == R.id.betBolder5 || id == R.id.betBolder6 || id == R.id.betBolder7 || id == R.id.betBolder8
                || id == R.id.betBolder9 || id == R.id.betBolder10 || id == R.id.betBolder11
                || id == R.id.betBolder12 || id == R.id.betBolder13 || id == R.id.betBolder14) {
            if (gameStatus != GAMESTATUS_PLAYING) {
                return;
            }
            // The first manual tap of a round, with no rebet run, drops the previous round's bets.
            // Later taps keep adding to the pending list.
            if (!betAgain && !betClear) {
                bets.clear();
                betClear = true;
            }
            onBetClick(v, chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
        } else if (id == R.id.btn_close) {
            dismiss();
        } else if (id == R.id.btn_red_pack) {
            ((LiveActivity) mContext).openRedPackSendWindow();
            dismiss();
        } else if (id == R.id.btn_gift) {
            ((LiveAudienceActivity) mContext).openGiftWindow();
        } else if (id == R.id.game_center) {
            ((LiveAudienceActivity) mContext).openLotteryWindow();
            dismiss();
        } else if (id == R.id.btn_chat) {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(200);
            mRootView.startAnimation(animation);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {
            try {
                int lastPosition = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(lastPosition + 1);
            } catch (Exception ex) {
            }
        } else if (id == R.id.ivLeftChip) {
            try {
                int firstPosition = ((LinearLayoutManager) recyclerViewChip.getLayoutManager()).findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(firstPosition - 1);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Stops the timer and every pending handler step, and releases the sound pool. It dismisses
     * any open LotteryBetFragment and posts betStatus "1". Because mHandler is set to null, later
     * posts are skipped, since every post checks for null.
     */
    @Override
    public void onDestroy() {
        vResultShow.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // Sound is switched off before the pool is released, so animation listeners that finish
        // later skip their play calls.
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        HttpUtil.cancel("getBetViewInfo");

        DialogFragment prev = null;
        FragmentManager fragmentManager = null;
        if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            prev = (LotteryBetFragment) fragmentManager.findFragmentByTag("LotteryBetFragment");
            if (prev != null) {
                prev.dismiss();
            }
        }

        if (hidenWindowNotification) {
            betStatus.setStatus("1");
            EventBus.getDefault().post(betStatus);
        }
        super.onDestroy();
    }

    /**
     * The sheet is 405dp high, full width and anchored to the bottom. FLAG_NOT_TOUCH_MODAL lets
     * touches outside it reach the window behind.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * The amount the user confirms replaces the editable chip and is saved as the new custom
     * amount.
     */
    public void showAmountDialog() {
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(int count) {
                modifyLastChip(count);
            }
        }, getChildFragmentManager());
    }

}
