/*
 * Runs a bottom-sheet wheel betting game for a live room. It loads the current round from the
 * server, then shows eight bet areas with their totals, odds and the player's own stake, and
 * animates chips flying onto those areas. A tap on an area goes through onBetClick, onBet and
 * onLotteryBetCach into per-area pending lists with a confirm bubble, and onBetPush submits them;
 * events pushed from outside arrive through onLotteryBet, onOpenAward, onLotteryProfit and
 * onLotterySync. A CountDownTimer drives updateTimeUI, which moves gameStatus through the playing,
 * drawing, drawn and closed phases via setGameStatus. View tags carry shared state: bet-area
 * layouts hold Integer chip counts, total views hold the area total, and each chip holds its area
 * key.
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.albetix.phone.adapter.LotteryResultBetAdapter;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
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
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SubLotteryFragmentLunpan extends BaseSubLotteryFragment implements View.OnClickListener {

    /**
     * Pocket labels in clockwise order starting from 0. There are 37 entries, so each pocket spans
     * 360/37 ≈ 9.73 degrees, and a label's index times that step gives the wheel angle for it; "4"
     * at index 3 sits at ≈ 29.19 degrees. A label not in the list yields index -1.
     */
    private static List<String> resultIndexArray = Arrays.asList(new String[]{
            //转盘上以0为起点顺时针方向的号码顺序
            "0","32","15","4","19","21","2","25","17","34","6","27","13","36","11","30","8","23","10","5","24","16","33","1","20","14","31","9","22","18","29","7","28","12","35","3","26"
    });
    /**
     * Static, so every instance of this class shares the retry count used by onOpenAward. It is
     * reset to 0 once round data is present or after the fourth retry.
     */
    static int repeatCount = 0;
    private String mType;
    private JSONObject mData;

    private String balance;

    private GameChipAdapter chipAdapter;
    private RecyclerView recyclerViewChip;

    private RecyclerView mLastResultView;
    private LotteryResultBetAdapter lastOpenResultListAdapter;
    private List<String> lastOpenResultList;

    private ImageView vDrawPlayingZP;//转盘
    private ImageView vMusic;
    private View vPlayer;

    //排名前五用户头像
    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;



    /**
     * Index in the chip list of the user-editable amount, set by getChipList. Tapping that chip
     * while it is already selected opens the amount dialog, and modifyLastChip rewrites it.
     */
    private int editAmoutPos;

    private LinearLayout betBolder1;
    private LinearLayout betBolder2;
    private LinearLayout betBolder3;
    private LinearLayout betBolder4;
    private LinearLayout betBolder5;
    private LinearLayout betBolder6;
    private LinearLayout betBolder7;
    private LinearLayout betBolder8;

    private ObjectAnimator mAnimator;
    private ObjectAnimator mAnimatorBall;
    private ObjectAnimator mAnimatorBigZP;//中心大转盘
    int lunPanZhuanMusic;

    private boolean gamemusic;
    boolean isClose = false;

    //下注请求是否进行中
    private boolean isCallback = false;
    private TextView mMoneyView;

    private View loGu;
    private String mLiveUid;

    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    public ImageView ivConfirmSure;
    public ImageView ivConfirmCancel;
    public RelativeLayout loContent;
    /**
     * Unconfirmed bets keyed by the bet border's view id, one entry per tapped chip. onBetPush
     * flattens and submits them, and onBetClear drops them.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Bets already accepted for this round, keyed the same way. They are filled from the server's
     * betmine in updateDestInfo and merged in after a successful push, so confirm bubbles keep
     * showing their amount.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * One confirm bubble per bet border id, added to loContent by makeConfirmView. A bubble is
     * removed when its summed amount falls to zero or when the round closes.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Chip views drawn for unconfirmed own bets. onBetClear removes them from the table unless a
     * successful push has already cleared this list.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * Own unconfirmed chips. They move into bets after a successful push so the rebet button can
     * replay them.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();
    private RelativeLayout mloGameHistorys;//中间历史开奖结果
    private View loBet1;
    private View loBet2;
    private View loBet3;
    private View loBet4;
    private View loBet5;
    private View loBet6;
    private View loBet7;
    private View loBet8;

    private TextView totalBet1;
    private TextView totalBet2;
    private TextView totalBet3;
    private TextView totalBet4;
    private TextView totalBet5;
    private TextView totalBet6;
    private TextView totalBet7;
    private TextView totalBet8;

    private TextView mineBet1;
    private TextView mineBet2;
    private TextView mineBet3;
    private TextView mineBet4;
    private TextView mineBet5;
    private TextView mineBet6;
    private TextView mineBet7;
    private TextView mineBet8;

    private TextView betTitle1;
    private TextView betTitle2;
    private TextView betTitle3;
    private TextView betTitle4;
    private TextView betTitle5;
    private TextView betTitle6;
    private TextView betTitle7;
    private TextView betTitle8;

    private TextView betRate1;
    private TextView betRate2;
    private TextView betRate3;
    private TextView betRate4;
    private TextView betRate5;
    private TextView betRate6;
    private TextView betRate7;
    private TextView betRate8;

    private FrameLayout vDrawPlayingBall;//转盘小球

    private RelativeLayout loGameRoot;

    private TextView tvReBet;
    private View loToStartGameTips;
    private TextView tvToStartGameCountDown;//开盘倒计时

    private View loResultTips;
    private View loResultTipZP;//开奖转盘
    private View loStartGameTips;
    private TextView tvStartGameCountDown;//停盘倒计时

    /**
     * True from the moment drawing starts or a result arrives until the post-result countdown
     * ends. While it is set, updateTimeUI skips the five-second shake, local bets are deferred and
     * rebet stays disabled.
     */
    private boolean isFinance = false;
    /**
     * True while a result is being shown. While set, further results in onOpenAward and new local
     * bets in onLotteryBetCach are ignored, and pushed bets are re-queued when the table is also
     * closed.
     */
    private boolean isOpening = false;
    /**
     * Starts empty and backs only the first history adapter; showView later replaces that adapter
     * with one built from the last result.
     */
    private ArrayList<String> mLastResultList = new ArrayList<>();
    private ArrayList<String> top5IDArray = new ArrayList<>();
    /**
     * Profit messages for users in top5IDArray, collected by onLotteryProfit. onWinnerChips splits
     * the table's chips among them, and onLotteryBet clears the list.
     */
    private ArrayList<JSONObject> winUsersArray=new ArrayList<>();
    private ArrayList<CircleImageView> topImgViews=new ArrayList<>();
    /**
     * 本期下注的结束时间(秒)
     */
    private long mFinishTime;
    /**
     * Seconds left in the round as last reported by the server; mFinishTime is derived from it.
     */
    private int betLeftTime;
    /**
     * Seconds before mFinishTime at which betting is sealed and the wheel starts spinning.
     */
    private int mSealingTim;
    /**
     * Every chip view now on the table, in insertion order. A chip's tag is its area key, or
     * "loGu" once it has been collected from a losing area; a chip's index here decides which
     * animation plays a sound.
     */
    ArrayList<View> chipViews=new ArrayList<>();

    /**
     * Message kinds that the handler dispatches through mCallback.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    private final int MESSAGE_WHAT_UPDATERESULT = 6;
    private final int MESSAGE_WHAT_HidenResult = 7;
    private final int MESSAGE_WHAT_REMOVEFAILCHIP=8;

    private CountDownTimer mTimer;

    private SoundPool mSoundPool=null;
    private HashMap<Integer, Integer> soundID = new HashMap<>();

    /**
     * Round phases. setGameStatus ignores a request equal to the current value, so each phase's
     * entry work runs once per change.
     */
    private final int GAMESTATUS_PLAYING = 0;// 开局
    private final int GAMESTATUS_DRAWING = 2;// 开奖中
    private final int GAMESTATUS_DRAWED = 3;// 已开奖
    private final int GAMESTATUS_CLOSE = 4;// 封盘
    private volatile int gameStatus = GAMESTATUS_PLAYING;
    /**
     * Own chips confirmed in the last successful push, which the rebet button replays. The first
     * bet-area tap of a round clears this list unless a rebet is running.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<>();
    /**
     * Set once a rebet starts and reset when a result is drawn. It keeps the rebet button disabled
     * and stops onClick from clearing bets.
     */
    private boolean betAgain = false;
    /**
     * Set on the first bet-area tap of a round so that bets is cleared only once per round; reset
     * when a result is drawn.
     */
    private boolean betClear = false;
    /**
     * Issue of the last successful push. setReBetStatus disables rebet while it equals the current
     * issue.
     */
    public String issueBet = "";
    /**
     * Records that the shake in the last five seconds before sealing has started, so later ticks
     * in that window do not restart it.
     */
    boolean last5;

    /**
     * Maps option titles to display labels taken from the ways array. While the map is empty,
     * round data has not been applied: drawing cannot start and onOpenAward waits.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();
    /**
     * Millisecond time of the last chip-landing sound, used to allow at most one such sound per
     * 300 ms.
     */
    long lastPlayAddChipTime = 0;

    /**
     * Starts the drawing phase once round data exists. The early return stops a tick that arrives
     * before updateDestInfo from spinning the wheel before any bet area is set up.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1) {
            return;
        }

        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    /**
     * Resets the table after payout. Area chip counts go to 0, borders lose their winning
     * highlight, totals read 0 and own-bet labels show the area titles again, then the round
     * closes.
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
        betBolder1.setBackgroundResource(R.mipmap.bet_border_roller1);
        betBolder2.setBackgroundResource(R.mipmap.bet_border_roller5);
        betBolder3.setBackgroundResource(R.mipmap.bet_border_roller2);
        betBolder4.setBackgroundResource(R.mipmap.bet_border_roller6);
        betBolder5.setBackgroundResource(R.mipmap.bet_border_roller7);
        betBolder6.setBackgroundResource(R.mipmap.bet_border_roller7);
        betBolder7.setBackgroundResource(R.mipmap.bet_border_roller8);
        betBolder8.setBackgroundResource(R.mipmap.bet_border_roller8);
        totalBet1.setText("0");
        totalBet2.setText("0");
        totalBet3.setText("0");
        totalBet4.setText("0");
        totalBet5.setText("0");
        totalBet6.setText("0");
        totalBet7.setText("0");
        totalBet8.setText("0");
        // onChipStart adds to these tags, so they are reset along with the text.
        totalBet1.setTag(0);
        totalBet2.setTag(0);
        totalBet3.setTag(0);
        totalBet4.setTag(0);
        totalBet5.setTag(0);
        totalBet6.setTag(0);
        totalBet7.setTag(0);
        totalBet8.setTag(0);
        // Own-bet labels fall back to the area titles, the same text updateDestInfo puts there.
        mineBet1.setText(betTitle1.getText());
        mineBet2.setText(betTitle2.getText());
        mineBet3.setText(betTitle3.getText());
        mineBet4.setText(betTitle4.getText());
        mineBet5.setText(betTitle5.getText());
        mineBet6.setText(betTitle6.getText());
        mineBet7.setText(betTitle7.getText());
        mineBet8.setText(betTitle8.getText());
        // Only the list is cleared; onWinnerChips has already sent every listed chip away and
        // removed it from its parent.
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    private void closeShaiguBoxAnimation() {
        setGameStatus(GAMESTATUS_CLOSE);
    }

    /**
     * Entry point for every chip animation. preOrder true marks the current user's unconfirmed
     * chip; false marks a placed bet, which also raises the area total.
     */
    public void addChip(GameChipBean chipBean, boolean preOrder) {
        onChipStart(chipBean, preOrder);
    }

    /**
     * Builds the chip denominations. The last bet amount from preferences comes first when
     * positive, then 2, 10, 100, 200, 500, 1000 and the stored editable amount (default 5000),
     * each skipped if equal to the last bet. With last bet 100 and amount 5000 the list is 100, 2,
     * 10, 200, 500, 1000, 5000 and editAmoutPos is 6; with last bet 5000 it is 5000, 2, 10, 100,
     * 200, 500, 1000 and editAmoutPos is 0.
     */
    private List<ChipBean> getChipList() {

        int currentBetMoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> chipList = new ArrayList<>();
        if (currentBetMoney > 0) {
            ChipBean chip = new ChipBean();
            chip.setAmount(currentBetMoney);
            chipList.add(chip);
        }
        {
            if(currentBetMoney!=2) {
                ChipBean chip = new ChipBean();
                chip.setAmount(2);
                chipList.add(chip);
            }

            if(currentBetMoney!=10) {
                ChipBean chip = new ChipBean();
                chip.setAmount(10);
                chipList.add(chip);
            }

            if(currentBetMoney!=100) {
                ChipBean chip = new ChipBean();
                chip.setAmount(100);
                chipList.add(chip);
            }

            if(currentBetMoney!=200) {
                ChipBean chip = new ChipBean();
                chip.setAmount(200);
                chipList.add(chip);
            }

            if(currentBetMoney!=500) {
                ChipBean chip = new ChipBean();
                chip.setAmount(500);
                chipList.add(chip);
            }

            if(currentBetMoney!=1000) {
                ChipBean chip = new ChipBean();
                chip.setAmount(1000);
                chipList.add(chip);
            }

            int amount = SpUtil.getInstance().getIntValue("amount", 5000);
            if(currentBetMoney!=amount) {
                ChipBean chip = new ChipBean();
                chip.setAmount(amount);
                chipList.add(chip);
                // The editable amount is appended last, so its index is the list size minus one.
                editAmoutPos = chipList.size() - 1;
            }else{
                editAmoutPos = 0;
            }
        }
        return chipList;
    }

    /**
     * Converts an amount to local currency text; if conversion throws, the input is returned
     * unchanged.
     */
    private String getCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, false);
        } catch (Exception e) {

        }
        return coin;
    }

    /**
     * Loads four sounds into a pool that plays at most four streams at once. Keys 1 to 4 are used
     * for the chip added, chips collected, wheel spinning and wheel stopped sounds. Any exception
     * during creation or loading is swallowed.
     */
    private void initMusic() {
        try {
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 5);
            soundID.put(1, mSoundPool.load(mContext, R.raw.game_addchip, 1));
            soundID.put(2, mSoundPool.load(mContext, R.raw.game_closechip, 1));
            soundID.put(3, mSoundPool.load(mContext, R.raw.game_zp_begain, 1));
            soundID.put(4, mSoundPool.load(mContext, R.raw.game_zp_finish, 1));
        }catch (Exception e){

        }
    }

    /**
     * Fetches round data for this type and live room. On success mData is replaced and showView
     * rebuilds the timer, history and balance, and also the bet areas when needInit is true.
     */
    private void loadData(boolean needInit) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(needInit);
                } else {
                    ToastUtils.show(msg);
                    if (mContext instanceof LiveAudienceActivity) {
                        if (((LiveAudienceActivity) mContext).getSupportFragmentManager() != null) {
                            try {
                                getActivity();
                            }catch (Exception e){

                            }
                        }
                    } else if (mContext instanceof LiveAnchorActivity) {
                        if (((LiveAnchorActivity) mContext).getSupportFragmentManager() != null) {
                            try {
                                getActivity();
                            }catch (Exception e){

                            }
                        }
                    }
                }
            }
        });

        // On reloads, loadTZJLData and loadKJZLData are also called at once, without waiting for
        // the response above.
        if(!needInit) {
            loadTZJLData(1);
            loadKJZLData(0);
        }
    }

    /**
     * Re-reads only left_coin and stores it in balance as the value divided by 10 with two
     * decimals, so 1234 becomes "123.40". The view is not updated.
     */
    private void loadBalanceData() {
        {
            HttpUtil.getBetViewInfo(getType(), mLiveUid,new HttpCallback() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        double coin = JSON.parseObject(info[0]).getFloat("left_coin");
                        balance = String.format(Locale.ENGLISH, "%.2f", coin / 10);
                    }
                }
            });
        }
    }
/**
 * Fetches the top users and keeps at most five. Their uids go to top5IDArray in rank order and
 * their photos into the matching avatar views; the uid list decides where other users' chips start
 * and which winners receive chips.
 */
private void loadTop5Users()
{
    HttpUtil.getBetTop5Info(getType(), mLiveUid,new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, String[] strings) {
            if(code==0)
            {
                if(strings!=null&&strings.length>0)
                {
                    top5IDArray.clear();
                    for (int i=0;i<strings.length;i++)
                    {
                        // Entries beyond the fifth are skipped because only five avatar views
                        // exist.
                        if(i>=5){continue;}
                        if(i<strings.length)
                        {
                            JSONObject infoObj=JSON.parseObject(strings[i]);
                            String uid=String.valueOf(infoObj.getLongValue("uid"));
                            top5IDArray.add(uid);
                            String photo=infoObj.getString("photo");
                            CircleImageView image=topImgViews.get(i);
                            // Photos of three characters or fewer are ignored, and nothing is
                            // drawn once the activity is gone.
                            if(photo!=null&&photo.length()>3)
                                if(mContext!=null&&getActivity()!=null&&!getActivity().isDestroyed())
                                    ImgLoader.displayAvatar(photo,image);
                        }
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

    /**
     * Opens the result history dialog on the hosting live activity's fragment manager; with any
     * other host nothing opens.
     */
    private void HistoryBet() {
        if (mContext instanceof LiveAudienceActivity) {
            LotteryResHistoryFragment dialogFragment = new LotteryResHistoryFragment();
            dialogFragment.setType(getType());

            dialogFragment.show(((LiveAudienceActivity) mContext).
                    getSupportFragmentManager(), "LotteryResHistory");
        } else if (mContext instanceof LiveAnchorActivity) {
            LotteryResHistoryFragment dialogFragment = new LotteryResHistoryFragment();
            dialogFragment.setType(getType());

            dialogFragment.show(((LiveAnchorActivity) mContext).
                    getSupportFragmentManager(), "LotteryResHistory");
        }
    }

    /**
     * Applies mData to the screen. With needInit the bet areas are built first; then the betting
     * countdown restarts, history loads and the last-result list is rebuilt, and on first show the
     * wheel jumps to the last result. Exceptions inside the try are swallowed, so a malformed
     * response leaves the remaining steps undone.
     */
    @SuppressLint("DefaultLocale")
    private void showView(boolean needInit) {
        if(needInit) {
            updateDestInfo();
        }

        try {
            mWay = parseKey(mData, "name");

            mSealingTim = mData.getInteger("sealingTim");
            betLeftTime = mData.getInteger("time");
            // End of betting in epoch seconds. Each tick recomputes the remaining time from this
            // value instead of counting ticks.
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;
            if (mTimer != null) {
                mTimer.cancel();
            }
            // Ticks once a second for the reported time. Any previous timer is cancelled first so
            // that only one drives updateTimeUI.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    long now = System.currentTimeMillis() / 1000;
                    //此时离正式开奖时还有oncd时间，因此需要把封盘时间减去
                    int oncd = (int) (mFinishTime - now - mSealingTim);
                    // settime formats oncd, the seconds until sealing; 100 s to finish with 10 s
                    // of sealing gives 90.
                    String settime = TimeUtil.secToTime(oncd);
                    FragmentManager fg = mContext instanceof LiveAudienceActivity
                            ? ((LiveAudienceActivity) mContext).getSupportFragmentManager()
                            : mContext instanceof LiveAnchorActivity
                            ? ((LiveAnchorActivity) mContext).getSupportFragmentManager() : null;
                    // The confirm dialog gets the countdown only while it is attached and can be
                    // found by its tag.
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded() && fg.findFragmentByTag("BettingConfirm") != null) {
                        bettingConfirmFragment.onTimer(mData, settime);
                    }

                    updateTimeUI();
                }

                public void onFinish() {

                }
            };
            mTimer.start();


            onLoadHistroy();
            JSONObject lastResultObj = mData.getJSONObject("lastResult");
            String lastResult = parseKey(lastResultObj, "open_result");
            // The first entry is the most recent winning number, and it sets the wheel position
            // below.
            List<String> openResultList = new ArrayList<>(Arrays.asList(lastResult.split(",")));
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            lastOpenResultListAdapter = new LotteryResultBetAdapter(mContext, getType(), openResultList);
            mLastResultView.setAdapter(lastOpenResultListAdapter);

            if (openResultList.size() > 0&&needInit) {
                String fistNum=openResultList.get(0);
                int resultPos=resultIndexArray.indexOf(fistNum);
                // Angle of that pocket: for "4" at index 3 it is 360 / 37 × 3 ≈ 29.19 degrees. It
                // is applied as a negative rotation, turning the wheel so that pocket moves to
                // where 0 started.
                float addAgless = (float) ((360.0 / resultIndexArray.size() * resultPos)*1.0);
                mAnimator = ObjectAnimator.ofFloat(vDrawPlayingZP, "rotation", 0f, -addAgless);
                // A duration of zero makes this an instant jump rather than an animation.
                mAnimator.setDuration(0);
                mAnimator.setRepeatCount(0);
                mAnimator.setRepeatMode(ValueAnimator.RESTART);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.start();
                mAnimator.setAutoCancel(true);
            }

            // The server coin is divided by 10 for display but stored undivided on the user bean;
            // 2500 shows as "250.00".
            double coin = mData.getFloat("left_coin");
            balance= String.format(Locale.ENGLISH, "%.2f", coin / 10);
            setCoin(balance);
            AppConfig.getInstance().getUserBean().setCoin("" + coin);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the balance in local currency, or the raw text when conversion fails.
     */
    private void setCoin(String coin) {
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(coin, true));
        }catch (Exception e){
            mMoneyView.setText(coin);
        }
    }

    /**
     * Builds the eight bet areas from the ways in mData. Each option whose title matches an area
     * key fills that area's total, title and odds ("X" plus value), and its border is tagged with
     * a LotteryOptionBean for later taps. Own stakes restore a confirm bubble, and the chips in
     * betlist are laid out from loGu.
     */
    private void updateDestInfo() {
        setReBetStatus(true);
        JSONArray waysArray=mData.getJSONArray("ways");

        for(int i=0;i<waysArray.size();i++)
        {
            JSONObject obj=waysArray.getJSONObject(i);
            obj.getString("name");
            JSONArray optionsArray=obj.getJSONArray("options");
            for(int q=0;q<optionsArray.size();q++)
            {
                JSONObject qobj= (JSONObject) optionsArray.get(q);
                String title=qobj.getString("title");
                String st=qobj.getString("st");
                // Every option title is recorded; once the map is filled, begainAnimationShaigu
                // and onOpenAward can proceed.
                waysLanguageMap.put(title,st);
                String value=qobj.getString("value");
                String betall=qobj.getString("betall");
                String betmine=qobj.getString("betmine");
                JSONArray betlist=qobj.getJSONArray("betlist");
                // Each option is parsed on its own, so each border tag holds a separate bean that
                // onBetClick clones.
                LotteryOptionBean optionBean = JSON.parseObject(optionsArray.getString(q), LotteryOptionBean.class);

                View bv=null;
                if(title!=null&&title.equals("点数_0")) {
                    bv=betBolder1;


                    totalBet1.setText(getCoin(betall));
                    totalBet1.setTag(betall);

                    betTitle1.setText(st);
                    betRate1.setText("X" + value);
                    betBolder1.setTag(optionBean);


                    mineBet1.setText(st);
                }
                else if (title!=null&&title.equals("颜色_红色"))
                {
                    bv=betBolder2;

                    totalBet2.setText(getCoin(betall));
                    totalBet2.setTag(betall);

                    betTitle2.setText(st);
                    betRate2.setText("X" + value);
                    betBolder2.setTag(optionBean);

                    mineBet2.setText(st);
                }
                else if (title!=null&&title.equals("点数_1-12"))
                {
                    bv=betBolder3;

                    totalBet3.setText(getCoin(betall));
                    totalBet3.setTag(betall);

                    betTitle3.setText(st);
                    betRate3.setText("X" + value);
                    betBolder3.setTag(optionBean);
                    mineBet3.setText(st);
                }
                else if (title!=null&&title.equals("颜色_黑色"))
                {
                    bv=betBolder4;

                    totalBet4.setText(getCoin(betall));
                    totalBet4.setTag(betall);

                    betTitle4.setText(st);
                    betRate4.setText("X" + value);
                    betBolder4.setTag(optionBean);
                    mineBet4.setText(st);
                }
                else if (title!=null&&title.equals("点数_13-24"))
                {
                    bv=betBolder5;

                    totalBet5.setText(getCoin(betall));
                    totalBet5.setTag(betall);

                    betTitle5.setText(st);
                    betRate5.setText("X" + value);
                    betBolder5.setTag(optionBean);
                    mineBet5.setText(st);
                }
                else if (title!=null&&title.equals("点数_大"))
                {
                    bv=betBolder6;

                    totalBet6.setText(getCoin(betall));
                    totalBet6.setTag(betall);

                    betTitle6.setText(st);
                    betRate6.setText("X" + value);
                    betBolder6.setTag(optionBean);
                    mineBet6.setText(st);
                }
                else if (title!=null&&title.equals("点数_25-36"))
                {
                    bv=betBolder7;
                    totalBet7.setText(getCoin(betall));
                    totalBet7.setTag(betall);

                    betTitle7.setText(st);
                    betRate7.setText("X" + value);
                    betBolder7.setTag(optionBean);
                    mineBet7.setText(st);
                }
                else if (title!=null&&title.equals("点数_小"))
                {
                    bv=betBolder8;
                    totalBet8.setText(getCoin(betall));
                    totalBet8.setTag(betall);

                    betTitle8.setText(st);
                    betRate8.setText("X" + value);
                    betBolder8.setTag(optionBean);
                    mineBet8.setText(st);
                }

                // betmine must be an integer string. A positive stake is restored as an already
                // placed order, so setupConfirmView counts it.
                int mineMoney=Integer.valueOf(betmine);
                if(mineMoney>0&& bv!=null)
                {
                    ArrayList<LotteryOptionBean> betCacheList = betOrderList.get(bv.getId());
                    if (betCacheList == null) {
                        betCacheList = new ArrayList<>();
                    }

                    optionBean.setAmount(mineMoney);
                    betCacheList.add(optionBean);
                    betOrderList.put(bv.getId(), betCacheList);
                    View confirmView = makeConfirmView(bv);
                    setupConfirmView(confirmView);
                    // The restored bubble shows only the amount; its sure and cancel buttons stay
                    // hidden because nothing is pending.
                    ivConfirmCancel.setVisibility(View.INVISIBLE);
                    ivConfirmSure.setVisibility(View.INVISIBLE);
                }

                if(betlist!=null){
                    for(Object chip:betlist)
                    {
                        int money=Integer.valueOf(chip.toString());

                        GameChipBean gameChipBean=new GameChipBean();
                        gameChipBean.setAmount(money);
                        gameChipBean.setArea(title);

                        // max is 0 only for a one-chip list, so only a lone chip may play the
                        // landing sound; chips from longer lists land silently.
                        int max=betlist.size()-1;

                        onAddChipToOrderedArea(gameChipBean,max==0);
                    }
                }
            }
        }
    }

    /**
     * Called on every tick, with onCd as the seconds left until mFinishTime. Below mSealingTim
     * drawing starts; within the five seconds above it the countdown shakes once; and when
     * isFinance is set while the start tips are still visible, the table resets. With 40 s of time
     * and 10 s of sealing, the shake starts when onCd reaches 14 and drawing at 9.
     */
    private void updateTimeUI() {
        long now = System.currentTimeMillis() / 1000;
        long onCd = (mFinishTime - now);
        //进入封盘时间后开始开奖动画，封盘前5秒晃动倒计时

        if ( onCd< mSealingTim) {
            // Cleared so the shake can fire again next round.
            last5 = false;
            begainAnimationShaigu();
        }else if(!isFinance){
            if ( onCd< mSealingTim+5) {
                if (!last5) CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1, 16, 2000, 1);
                last5 = true;
            }
        }else if (loStartGameTips.getVisibility() == View.VISIBLE) {
                closeAndReadyToBegain();
        }

        // Shows the seconds until sealing, never below 0.
        tvStartGameCountDown.setText("" + Math.max((onCd-mSealingTim), 0));
    }

    public void UpdateShowInfo(String str) {
    }

    /**
     * Inflates one chip view that shows the amount on the background given by the bean's resource
     * id.
     */
    public View makeChipLayout(GameChipBean chipBean) {
        View convertView= LayoutInflater.from(mContext).inflate(R.layout.layoutchip,null);
        TextView tvAmount=convertView.findViewById(R.id.tv_amount);
        tvAmount.setText(""+chipBean.getAmount());

        convertView.setBackgroundResource(chipBean.getResId());
        return convertView;
    }

    /**
     * Returns the confirm bubble for a bet border, creating and placing it in loContent on first
     * use and caching it by view id. Only one bubble shows its sure and cancel buttons at a time:
     * the previous pair is hidden, and this bubble's pair is stored in the fields that onBetClear
     * uses.
     */
    public View makeConfirmView(View view) {
        View confirmView = confirmViews.get(view.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(view.getId(), confirmView);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int toTheDownMargin = view.getWidth() / 2;
            // A border whose left edge plus 65 dp would pass the screen width gets a fixed 8 dp
            // offset; otherwise the offset is 21 dp minus half the border width. At density 3, a
            // border at x 300 px and 200 px wide gets an offset of -37, so the left margin is 300
            // + 37 - 24 = 313 px.
            if (location[0] + DpUtil.dp2px(75-10)
                    > DisplayHelper.getScreenWidthPix(mContext)) {
                toTheDownMargin = DpUtil.dp2px(8);
            } else {
                toTheDownMargin = -toTheDownMargin + DpUtil.dp2px(21);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The bubble sits 110 dp above the border's vertical centre, less loRecorddheight.
            lp.topMargin = location[1] + view.getHeight() / 2 - DpUtil.dp2px(110) - loRecorddheight;
            lp.leftMargin = location[0] - toTheDownMargin-DpUtil.dp2px(8);
            confirmView.setLayoutParams(lp);
            loContent.addView(confirmView);
        }

        if (ivConfirmCancel != null) ivConfirmCancel.setVisibility(View.INVISIBLE);
        if (ivConfirmSure != null) ivConfirmSure.setVisibility(View.INVISIBLE);
        ImageView ivConfirmCancel = confirmView.findViewById(R.id.ivCancel);
        ImageView ivConfirmSure = confirmView.findViewById(R.id.ivSure);
        this.ivConfirmCancel = ivConfirmCancel;
        this.ivConfirmSure = ivConfirmSure;

        ivConfirmCancel.setVisibility(View.VISIBLE);
        ivConfirmSure.setVisibility(View.VISIBLE);

        ivConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetClear();
            }
        });

        ivConfirmSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * Adds up the pending and confirmed amounts for the bubble's border id and shows the total in
     * local currency. It returns the bubble only when the total is 0, so callers can remove empty
     * bubbles, and null otherwise. Pending 10 + 10 with 100 confirmed shows 120 and returns null.
     */
    public View setupConfirmView(View view) {
        View confirmView = view;
        TextView tvMoney = confirmView.findViewById(R.id.tvMoney);

        // Finds the border id from the view; the view must already be registered in confirmViews.
        int betId = confirmViews.keyAt(confirmViews.indexOfValue(confirmView));
        ArrayList<LotteryOptionBean> betOrders = betPreOrderList.get(betId);
        ArrayList<LotteryOptionBean> betCacheList = betOrderList.get(betId);
        int amount = 0;

        if (betOrders != null) {
            for (LotteryOptionBean bean : betOrders) {
                amount += bean.getAmount();
            }
        }
        if (betCacheList != null) {
            for (LotteryOptionBean bean : betCacheList) {
                amount += bean.getAmount();
            }
        }

        tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(amount)));

        // 只有金额为0的确认框才返回，供调用方移除
        if (amount != 0) confirmView = null;
        return confirmView;
    }

    /**
     * Runs each delayed step of the result sequence, and re-queued bets, on the handler's thread;
     * every message is consumed.
     */
    @SuppressLint("HandlerLeak")
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_ONLOTTERYBET: {
                    JSONObject data = (JSONObject) msg.obj;
                    onLotteryBet(data);
                    break;
                }
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN: {
                    closeAndReadyToBegain();
                    break;
                }
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA: {
                    // The payout to players follows one second after chips move to the winning
                    // areas.
                    ArrayList<String> arrayList = (ArrayList<String>) msg.obj;
                    onWinnerChipsToWinArea(arrayList);

                    if (mHandler != null)
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    break;
                }
                case MESSAGE_WHAT_ONWINNERCHIPS: {
                    onWinnerChips();
                    break;
                }
                case MESSAGE_WHAT_UPDATERESULT: {
                    JSONArray winWays = (JSONArray) msg.obj;
                    // The history row is updated only when the drawn result list is non-empty.
                    if(lastOpenResultListAdapter!=null&&lastOpenResultList!=null&&lastOpenResultList.size()>0)
                    lastOpenResultListAdapter.setList(lastOpenResultList);
                    // Each winning area key swaps its border to the selected image; unknown keys
                    // are ignored.
                    for(int i=0;i<winWays.size();i++){
                        String value=winWays.getString(i);
                        if(value.equals("点数_0")) betBolder1.setBackgroundResource(R.mipmap.bet_border_roller1_selected);
                        else if(value.equals("颜色_红色")) betBolder2.setBackgroundResource(R.mipmap.bet_border_roller5_selected);
                        else if(value.equals("点数_1-12")) betBolder3.setBackgroundResource(R.mipmap.bet_border_roller2_selected);
                        else if(value.equals("颜色_黑色")) betBolder4.setBackgroundResource(R.mipmap.bet_border_roller6_selected);
                        else if(value.equals("点数_13-24")) betBolder5.setBackgroundResource(R.mipmap.bet_border_roller7_selected);
                        else if(value.equals("点数_大")) betBolder6.setBackgroundResource(R.mipmap.bet_border_roller7_selected);
                        else if(value.equals("点数_25-36")) betBolder7.setBackgroundResource(R.mipmap.bet_border_roller8_selected);
                        else if(value.equals("点数_小")) betBolder8.setBackgroundResource(R.mipmap.bet_border_roller8_selected);
                    }
                    // Chooses which record-loading overload to call based on the lottery type.
                    if (getType() != null&&  getType().equals("10")| getType().equals("28")|getType().equals("29")|getType().equals("30")|getType().equals("31")) {
                        loadKJZLData(0);
                    } else loadKJZLData("4", 0);
                    loadTZJLData(1);
                    break;
                }
                case MESSAGE_WHAT_REMOVEFAILCHIP:{
                    onChipPutTheFailed((String) msg.obj);
                    break;
                }
                case MESSAGE_WHAT_HidenResult: {
                    loResultTips.setVisibility(View.GONE);
                    break;
                }
            }

            return true;
        }
    };
    /**
     * onDestroy clears this handler and sets it to null, which is why some posts check it for null
     * first.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    /**
     * Sends each chip tagged with the losing area to the centre of loGu and retags it "loGu", so
     * onWinnerChipsToWinArea can pick it up later. Chips are hidden when they arrive, and any
     * exception is swallowed.
     */
    private void onChipPutTheFailed(String way)
    {
        try{
            int[] winLoc = new int[2];
            View loWinTarget = loBet1;
            int loWin=-1;
            // Maps the area key to an index and then to its layout; an unknown key keeps loBet1.
            if (way.equals("点数_0")) {
                loWin=0;
            } else if (way.equals("颜色_红色")) {
                loWin=1;
            } else if (way.equals("点数_1-12")) {
                loWin=2;
            } else if (way.equals("颜色_黑色")) {
                loWin=3;
            } else if (way.equals("点数_13-24")) {
                loWin=4;
            } else if (way.equals("点数_大")) {
                loWin=5;
            }else if (way.equals("点数_25-36")) {
                loWin=6;
            }else if (way.equals("点数_小")) {
                loWin=7;
            }
            switch (loWin){
                case 0:
                    loWinTarget=loBet1;
                    break;
                case 1:
                    loWinTarget=loBet2;
                    break;
                case 2:
                    loWinTarget=loBet3;
                    break;
                case 3:
                    loWinTarget=loBet4;
                    break;
                case 4:
                    loWinTarget=loBet5;
                    break;
                case 5:
                    loWinTarget=loBet6;
                    break;
                case 6:
                    loWinTarget=loBet7;
                    break;
                case 7:
                    loWinTarget=loBet8;
                    break;
            }
            loWinTarget.getLocationOnScreen(winLoc);

            Random random = new Random();
            int[] guLoc = new int[2];
            loGu.getLocationOnScreen(guLoc);

            int index=0;
            for (View chip : chipViews) {
                if (chip.getTag().equals(way)) {
                    chip.setTag("loGu");
                    int[] chipLoc = new int[2];
                    chip.getLocationOnScreen(chipLoc);
                    // Offset in screen pixels from the chip to loGu's centre, added to the chip's
                    // current translation.
                    float xPremove = guLoc[0] - chipLoc[0] + (loGu.getWidth() / 2);
                    float yPremove = guLoc[1] - chipLoc[1] + (loGu.getHeight() / 2);

                    int finalIndex = index;
                    chip.animate().translationXBy(xPremove)
                            .translationYBy(yPremove)
                            .setDuration(500)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                    // Only the chip at the last index of chipViews plays the
                                    // collect sound, so a batch makes at most one sound.
                                    if (gamemusic && finalIndex == chipViews.size() - 1)
                                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);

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
                index++;
            }

        }catch (Exception e){

        }
    }

    /**
     * Finds the bet area and start view for a chip, then animates it. A placed bet raises the area
     * total, and its chip flies only for other users, because onLotteryBetCach has already drawn
     * the user's own chips as pending. Pending chips always fly and leave totals unchanged. An
     * unknown area falls back to the first area, and a start index outside 0 to 4 starts from
     * vPlayer.
     */
    private void onChipStart(GameChipBean chipBean, boolean preOrder) {
        if (chipBean == null) return;

        View loBet = loBet1;
        TextView totalBet = totalBet1;

        switch (chipBean.getArea()) {
            case "点数_0": {
                loBet = loBet1;
                totalBet = totalBet1;
            }
            break;
            case "颜色_红色": {
                loBet = loBet2;
                totalBet = totalBet2;
            }
            break;
            case "点数_1-12": {
                loBet = loBet3;
                totalBet = totalBet3;
            }
                break;
            case "颜色_黑色": {
                loBet = loBet4;
                totalBet = totalBet4;
            }
                break;
            case "点数_13-24": {
                loBet = loBet5;
                totalBet = totalBet5;
            }
            break;
            case "点数_大": {
                loBet = loBet6;
                totalBet = totalBet6;
            }
            break;
            case "点数_25-36": {
                loBet = loBet7;
                totalBet = totalBet7;
            }
            break;
            case "点数_小": {
                loBet = loBet8;
                totalBet = totalBet8;
            }
            break;
        }

        View vStartPlayer=vPlayer;
        switch (chipBean.getStartViewIndex()) {
            case 0:
                vStartPlayer = vTop1;
                break;
            case 1:
                vStartPlayer = vTop2;
                break;
            case 2:
                vStartPlayer = vTop3;
                break;

            case 3:
                vStartPlayer = vTop4;
                break;
            case 4:
                vStartPlayer = vTop5;
                break;
        }

        if (!preOrder) {
            // The total tag may be an Integer 0 after a reset or a decimal string from the server,
            // so it is read through toString and a double, then truncated to int: "150.5" plus a
            // 20 chip becomes 170. An empty tag counts as 0.
            int tempTotal = totalBet.getTag() != null ? (int) Double.valueOf(
                    totalBet.getTag().toString().length() > 0 ? totalBet.getTag().toString() : "0" ).doubleValue() : 0;
            tempTotal += chipBean.getAmount();
            totalBet.setText(getCoin("" + tempTotal));
            totalBet.setTag("" + tempTotal);

            // The current user's placed chips are not drawn again.
            if(!chipBean.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(vStartPlayer, loBet, chipBean, true, 500, false);
            }
        } else {
            addChipView(vStartPlayer, loBet, chipBean, true, 500, true);
        }
    }

    /**
     * Handles a result push. It waits through up to four one-second retries for round data, and
     * for its own type records the result, enters the drawn state and queues the staged animation:
     * losing chips collect at 3.6 s, highlights and records follow at 4 s, and collected chips
     * move to winning areas at 5 s. While a result is being shown, further pushes are dropped.
     */
    public void onOpenAward(JSONObject msg) {
        if (isOpening) {
            return;
        }
        // Balance is refreshed in the background and is later shown when chips reach the winning
        // areas.
        loadBalanceData();
        // After the fourth retry the result is processed even if the map is still empty.
        if (waysLanguageMap.size() < 1&&repeatCount<4) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatCount++;
                    onOpenAward(msg);
                }
            }, 1000);
            return;
        }else{
            repeatCount =0;
        }
        // Results for other lottery types are ignored, but only after the retry wait.
        if (msg.getString("lotteryType").equals(getType())) {

            String resultStr = msg.getString("result");
            // The first entry is the winning number that the drawn state uses to aim the ball and
            // the big wheel, so it is set before setGameStatus.
            lastOpenResultList = Arrays.asList(resultStr.split(","));

            // Reloads ranks and avatars so that winners map to the right avatar views.
            loadTop5Users();
            isFinance = true;
            isOpening = true;
            JSON winWays = msg.getJSONArray("winWays");
            setGameStatus(GAMESTATUS_DRAWED);
            Message awardMsg = Message.obtain();
            awardMsg.obj = winWays;
            awardMsg.what = MESSAGE_WHAT_UPDATERESULT;
            mHandler.sendMessageDelayed(awardMsg, 4000);

            // Losing areas are found by substring search in the JSON text of winWays. Each one
            // gets a removal message and is dropped from the list, leaving only winning areas for
            // the later redistribution.
            String winWaysStr=winWays.toJSONString();
            ArrayList<String> languageArray=new ArrayList<>();
            languageArray.add("点数_0");
            languageArray.add("颜色_红色");
            languageArray.add("点数_1-12");
            languageArray.add("颜色_黑色");
            languageArray.add("点数_13-24");
            languageArray.add("点数_大");
            languageArray.add("点数_25-36");
            languageArray.add("点数_小");

            if (!winWaysStr.contains("点数_0")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_0";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                // All losing areas are collected at the same moment, 400 ms before the highlights.
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_0");
            }
            if (!winWaysStr.contains("颜色_红色")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "颜色_红色";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("颜色_红色");
            }
            if (!winWaysStr.contains("点数_1-12")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_1-12";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_1-12");
            }
            if (!winWaysStr.contains("颜色_黑色")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "颜色_黑色";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("颜色_黑色");
            }
            if (!winWaysStr.contains("点数_13-24")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_13-24";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_13-24");
            }
            if (!winWaysStr.contains("点数_大")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_大";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_大");
            }
            if (!winWaysStr.contains("点数_25-36")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_25-36";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_25-36");
            }
            if (!winWaysStr.contains("点数_小")) {
                Message listFailMsg = Message.obtain();
                listFailMsg.obj = "点数_小";
                listFailMsg.what = MESSAGE_WHAT_REMOVEFAILCHIP;
                mHandler.sendMessageDelayed(listFailMsg, 3600);
                languageArray.remove("点数_小");
            }

            // This message carries only the winning areas; onWinnerChipsToWinArea picks among them
            // at random.
            Message msgChips2Way = Message.obtain();
            msgChips2Way.obj = languageArray;
            msgChips2Way.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
            mHandler.sendMessageDelayed(msgChips2Way, 5000);
        }
    }

    /**
     * Handles placed bets pushed for type 30; other types are ignored. While a result is shown on
     * a closed table, the message re-queues itself every 200 ms. Each way and money pair at the
     * same index becomes a chip that starts from the bettor's avatar when ranked, and ways
     * matching no area are skipped.
     */
    public void onLotteryBet(JSONObject msg) {
        if (isOpening && isClose) {
            Message msgBet = Message.obtain();
            msgBet.obj = msg;
            msgBet.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(msgBet, 200);
            return;
        }

        // Profit records from the previous round are dropped once bets start arriving.
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }
        int type = msg.getIntValue("lotteryType");
        if(type==30) {
            try {
                // Bets for an issue other than the loaded one are dropped; if the comparison
                // throws, the bet is still processed.
                if (!getData().getString("issue").equals(msg.getString("issue"))) {

                    return;
                }
            } catch (Exception e) {

            }
            String uid = msg.getString("uid");
            // -1 when the bettor is not ranked, which makes onChipStart start the chip from
            // vPlayer.
            int index = top5IDArray.indexOf(uid);

            JSONArray waysArray = msg.getJSONArray("way");
            JSONArray moneyArray = msg.getJSONArray("money");

            for(int i=0;i<waysArray.size();i++)
            {
                String way = waysArray.getString(i);
                int money=moneyArray.getInteger(i);

                GameChipBean chipBean = new GameChipBean();
                chipBean.setUid(uid);
                String targetArea=null;
                if (way.contains("点数_0")) {
                    targetArea="点数_0";
                } else if (way.contains("颜色_红色")) {
                    targetArea="颜色_红色";
                } else if (way.contains("点数_1-12")) {
                    targetArea="点数_1-12";
                } else if (way.contains("颜色_黑色")) {
                    targetArea="颜色_黑色";
                } else if (way.contains("点数_13-24")) {
                    targetArea="点数_13-24";
                } else if (way.contains("点数_大")) {
                    targetArea="点数_大";
                }else if (way.contains("点数_25-36")) {
                    targetArea="点数_25-36";
                }else if (way.contains("点数_小")) {
                    targetArea="点数_小";
                }

                if(targetArea!=null) {
                    chipBean.setArea(targetArea);
                    chipBean.setAmount(money);
                    chipBean.setStartViewIndex(index);
                    // A placed bet of the current user re-evaluates the rebet button.
                    if(uid.equals(AppConfig.getInstance().getUid()))
                        setReBetStatus(true);
                    addChip(chipBean, false);
                }
            }
        }

    }

    /**
     * Stores and shows a new formatted balance, then refreshes the bet record list.
     */
    @Override
    public void onMoneyChange(String v) {
        balance=v;
        setCoin(v);
        loadTZJLData(1);
    }

    /**
     * Takes the raw coin value, stores it on the user and shows it divided by 10, so "12345"
     * becomes "1234.50".
     */
    public void onMoneyChangePB(String v) {
        AppConfig.getInstance().getUserBean().setCoin(v);
        double bal = Float.parseFloat(v) / 10.0;
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", bal));
    }

    /**
     * Keeps profit messages only for ranked users, for the chip payout animation.
     */
    public void onLotteryProfit(JSONObject msg) {
        String uid = msg.getString("uid");
        msg.getString("winWay");

        int index = top5IDArray.indexOf(uid);
        if(index>=0){
            winUsersArray.add(msg);
        }
    }

    /**
     * For type "30", rebuilds the finish time from the pushed time and sealing seconds, so the
     * running timer's next tick uses them.
     */
    public void onLotterySync(JSONObject msg) {
        JSONObject tmpz = msg.getJSONObject("lotteryInfo");
        if(tmpz==null){
            return;
        }
        if(tmpz.getString("lotteryType").equals("30")) {
            betLeftTime = tmpz.getInteger("time");
            mSealingTim = tmpz.getInteger("sealingTim");
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lottery5;
    }

    /**
     * A fixed 405 dp sheet at the bottom of the screen. FLAG_NOT_TOUCH_MODAL lets touches outside
     * it reach the windows behind, and the soft keyboard stays hidden.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
    public String getType() {
        return mType;
    }
    /**
     * Has to be called before the view is created, because the first loads in onActivityCreated
     * use the type and live uid.
     */
    @Override
    public void setTypeAndLiveID(String type,String liveID) {
        mType = type;
        mLiveUid=liveID;
    }

    /**
     * Drops all confirmed orders and removes every bubble from loContent, as the round closes. The
     * views are gathered into a list before removal.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int count = confirmViews.size();
        ArrayList<View> removeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View confirmView = confirmViews.valueAt(i);
            removeList.add(confirmView);
        }

        for (View view : removeList) {
            loContent.removeView(view);
        }

        confirmViews.clear();
    }

    /**
     * Saves the chip amount as the preferred chip for next time and turns a tapped option into a
     * local bet message. The way is stored as JSON array text around the title, which
     * onLotteryBetCach matches by substring.
     */
    public void onBet(LotteryOptionBean optionBean, float totalMoney) {
        JSONArray moneyList = new JSONArray();
        JSONArray wayList = new JSONArray();
        if (mWay != null) {
            if (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中")) {
                moneyList.add(totalMoney);
            } else if (mWay.contains("特码连肖") || mWay.contains("连码")) {
                moneyList.add(totalMoney);
            }
        }

        if (mWay != null && !mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码")) {
            moneyList.add(totalMoney);
        }

        wayList.add(String.format(Locale.ENGLISH, "%s", optionBean.getTitle()));

        SpUtil.getInstance().setIntValue("current_betmoney", (int) totalMoney);

        JSONObject data = new JSONObject();
        data.put("way", wayList.toString());
        data.put("totalMoney", totalMoney);
        data.put("lotteryType", mType);
        data.put("uid", AppConfig.getInstance().getUid());

        onLotteryBetCach(data);
    }

    /**
     * Handles a tap on a bet border with the selected chip amount. It rejects amounts above the
     * displayed balance, clones the border's option bean so each chip is a separate entry, appends
     * it to that border's pending list, refreshes the bubble and draws the pending chip. Taps
     * before round data loads, or on a border with no option, do nothing.
     */
    public void onBetClick(View view, float betMoney) {
        if (mData == null) return;

        if (Float.parseFloat(balance) < betMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        setReBetStatus(true);

        LotteryOptionBean option = null;
        try {
            if (view.getTag() != null) {
                option = ((LotteryOptionBean) view.getTag()).clone();
            }
        } catch (CloneNotSupportedException e) {
        }

        if (option == null) return;

        ArrayList<LotteryOptionBean> betCacheList = betPreOrderList.get(view.getId());
        if (betCacheList == null) {
            betCacheList = new ArrayList<>();
        }

        betCacheList.add(option);
        betPreOrderList.put(view.getId(), betCacheList);

        // The amount is set after the clone is added; the list holds the same reference, so the
        // sum in setupConfirmView sees it.
        option.setAmount((int) betMoney);
        View confirmView = makeConfirmView(view);
        setupConfirmView(confirmView);
        onBet(option, betMoney);
    }

    // 确认下注
    public void onBetPush() {
        // Submits all pending bets in one request after checking the stored balance. A second call
        // while a request is in flight returns at once; the flag is cleared in both callbacks.
        if (isCallback) {
            return;
        }
        // Flattens all pending options; when there are none a warning is shown.
        List<LotteryOptionBean> mBetList = new ArrayList<>();

        for (int i = 0; i < betPreOrderList.size(); i++) {
            mBetList.addAll(betPreOrderList.valueAt(i));
        }

        if (mBetList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        // The balance check uses the user bean's raw coin divided by 10, compared with the pending
        // total.
        double balc = 0;
        if (AppConfig.getInstance().getUserBean() != null) {
            balc = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0;
        }

        JSONArray moneyList = new JSONArray();
        JSONArray wayList = new JSONArray();

        // Amounts are summed per option title, and money and way are appended in pairs from the
        // same key so they stay aligned. Two 10 chips on one area and a 100 on another give
        // amounts 20 and 100 with their titles.
        float countTotal = 0;
        HashMap<String, Float> dataList = new HashMap<>();
        for (LotteryOptionBean bean : mBetList) {
            countTotal += bean.getAmount();
            Float amount = (float) bean.getAmount();
            String title = bean.getTitle();
            Float temp = dataList.get(title);
            dataList.put(title, temp != null ? temp + amount : amount);
        }

        for (String key : dataList.keySet()) {
            moneyList.add(dataList.get(key));
            wayList.add(String.format(Locale.ENGLISH, "%s", key));
        }

        if (balc < countTotal) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        // The live room uid is sent when hosted in a live activity, else "0".
        String liveUid = "0";
        if (mContext instanceof LiveAudienceActivity) {
            liveUid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            liveUid = ((LiveAnchorActivity) mContext).getLiveUid();
        }

        String lotteryType;
        String lotteryIssue;

        // Inside LotteryActivity the type and issue come from that activity; otherwise from this
        // fragment and mData.
        if (mContext instanceof LotteryActivity) {
            lotteryType = ((LotteryActivity) mContext).getLotteryType();
            lotteryIssue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            lotteryType = getType();
            lotteryIssue = getData().getString("issue");
        }
        String finalLotteryIssue = lotteryIssue;
        isCallback = true;
        HttpUtil.Betting(lotteryType, moneyList.toString(), wayList.toString(), System.currentTimeMillis() / 1000, lotteryIssue, mWay,
                liveUid,new HttpCallback() {
                    @Override
                    public void onError(Response<JsonBean> response) {
                        super.onError(response);
                        // A failed request drops all pending chips and bubbles.
                        isCallback = false;
                        response.message();
                        onBetClear();
                    }
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        isCallback = false;
                        if (code == 0) {

                            // On success the pending chips become the rebet source, and pending
                            // options are merged into the confirmed map per border id.
                            bets.addAll(betsPreOrder);
                            betsPreOrder.clear();
                            for (int i = 0; i < betPreOrderList.size(); i++) {
                                int id = betPreOrderList.keyAt(i);
                                ArrayList<LotteryOptionBean> betCacheList = betOrderList.get(id);
                                if (betCacheList == null) {
                                    betCacheList = new ArrayList<>();
                                }
                                betCacheList.addAll(betPreOrderList.get(id));
                                betOrderList.put(id, betCacheList);
                            }
                            // Cleared before onBetClear so the pushed chips stay on the table
                            // instead of being removed as pending.
                            chipViewsPreOrder.clear();
                            onBetClear();
                            mBetList.clear();

                            // Rebet stays blocked for this issue from now on.
                            issueBet = finalLotteryIssue;


                            String coinNew = JSON.parseObject(info[0]).getString("left_coin");

                            double rm = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin());
                            double nm = Float.parseFloat(coinNew);
                            // A returned balance higher than the stored one is not applied.
                            if (nm > rm) {
                                return;
                            }

                            AppConfig.getInstance().getUserBean().setCoin(coinNew);
                            String balance = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(coinNew) / 10.0);
                            // LotteryActivity shows the balance itself; otherwise this sheet does.
                            if (mContext instanceof LotteryActivity) {
                                ((LotteryActivity) mContext).setMoney(balance);
                            } else {
                                onMoneyChange(balance);
                            }
                        } else {
                            ToastUtils.show(msg);
                            onBetClear();
                        }
                    }
                });
    }


    /**
     * Undoes all pending own bets. Each pending chip lowers its area's chip count tag, the confirm
     * buttons are hidden and pending options dropped; bubbles are then recomputed from confirmed
     * orders alone and removed at 0, and pending chip views leave the table. Drawing calls this
     * too.
     */
    public void onBetClear() {
        GameChipBean chipB;

        // Works on a copy of the pending list.
        ArrayList<GameChipBean> betsTmp = new ArrayList<>(betsPreOrder);
        for (GameChipBean bet : betsTmp) {
            chipB = bet;

            View loBet = loBet1;
            switch (chipB.getArea()) {
                case "点数_0": {
                    loBet = loBet1;
                }
                break;
                case "颜色_红色": {
                    loBet = loBet2;
                }
                break;
                case "点数_1-12": {
                    loBet = loBet3;
                }
                break;
                case "颜色_黑色": {
                    loBet = loBet4;
                }
                break;
                case "点数_13-24": {
                    loBet = loBet5;
                }
                break;
                case "点数_大": {
                    loBet = loBet6;
                }
                break;
                case "点数_25-36": {
                    loBet = loBet7;
                }
                break;
                case "点数_小": {
                    loBet = loBet8;
                }
                break;
            }

            try {
                // A tag that is not an Integer, such as null before any chip has landed, is left
                // unchanged.
                loBet.setTag((Integer) loBet.getTag() - 1);
            } catch (Exception ignore) {

            }
        }

        betsPreOrder.clear();

        if (ivConfirmCancel != null) ivConfirmCancel.setVisibility(View.INVISIBLE);
        if (ivConfirmSure != null) ivConfirmSure.setVisibility(View.INVISIBLE);
        ivConfirmCancel = null;
        ivConfirmSure = null;

        betPreOrderList.clear();
        int count = confirmViews.size();
        ArrayList<View> removeList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View confirmView = confirmViews.valueAt(i);
            View newConfirmView = setupConfirmView(confirmView);
            if (newConfirmView != null) removeList.add(newConfirmView);
        }

        // Each removed bubble is also unregistered by looking up its key again.
        for (View view : removeList) {
            loContent.removeView(view);
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(view)));
        }

        for (View chipView : chipViewsPreOrder) {
            loGameRoot.removeView(chipView);
            chipViews.remove(chipView);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Lays out an already placed chip from loGu with no travel time; update chooses whether the
     * landing sound may play.
     */
    public void onAddChipToOrderedArea(GameChipBean chip, boolean update) {
        if (chip == null) return;

        View loBet = loBet1;
        switch (chip.getArea()) {
            case "点数_0": {
                loBet = loBet1;
            }
            break;
            case "颜色_红色": {
                loBet = loBet2;
            }
            break;
            case "点数_1-12": {
                loBet = loBet3;
            }
            break;
            case "颜色_黑色": {
                loBet = loBet4;
            }
            break;
            case "点数_13-24": {
                loBet = loBet5;
            }
            break;
            case "点数_大": {
                loBet = loBet6;
            }
            break;
            case "点数_25-36": {
                loBet = loBet7;
            }
            break;
            case "点数_小": {
                loBet = loBet8;
            }
            break;
        }

        if (update) addChipView(loGu, loBet, chip, true, 0, false);
        else addChipView(loGu, loBet, chip, false, 0, false);
    }

    /**
     * Moves the round between phases and runs each phase's entry work once. A drawing request
     * after the drawn state is ignored, so a late tick cannot restart the spin once a result has
     * arrived.
     */
    private void setGameStatus(int status) {
        if (status == gameStatus) return;
        if (status == GAMESTATUS_DRAWING && gameStatus == GAMESTATUS_DRAWED) return;
        gameStatus = status;
        switch (status) {
            // Drawing: the table closes, pending bets are undone, and wheel and ball spin without
            // end in opposite directions, the wheel two turns per 2.6 s and the ball two per 3.6
            // s, with a looping sound.
            case GAMESTATUS_DRAWING: {
                isClose = true;
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);

                if (gamemusic) {
                    // A loop value of -1 repeats the spin sound until stop is called in the drawn
                    // or closed phase.
                    lunPanZhuanMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                }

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
            }
            break;
            // Drawn: the spin sound stops, the finish sound plays, and the running spins end after
            // their current cycle; each end listener then starts a decelerating final run.
            case GAMESTATUS_DRAWED:
                isClose = true;
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                loStartGameTips.setVisibility(View.GONE);
                if (mSoundPool != null) mSoundPool.stop(lunPanZhuanMusic);

                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
                }


                // The animators are created here if drawing never ran, for example when the sheet
                // opened after sealing.
                if(mAnimator==null) {
                    mAnimator = ObjectAnimator.ofFloat(vDrawPlayingZP, "rotation", 0f, 720f);
                    mAnimator.setAutoCancel(true);
                }
                if(mAnimatorBall==null){
                    mAnimatorBall = ObjectAnimator.ofFloat(vDrawPlayingBall, "rotation", 720f, 0f);
                    mAnimatorBall.setAutoCancel(true);
                }

                // Defaults to "0" when the result list is empty.
                String lastResult="0";
                if(lastOpenResultList.size()>0) lastResult=lastOpenResultList.get(0);
                int resultPos=resultIndexArray.indexOf(lastResult);


                // One random offset from 0 to 360 is shared by wheel and ball, so the gap between
                // their final angles depends only on the result pocket.
                final int randomValue=new Random().nextInt(361);

                mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself so the final run does not restart again when it
                    // ends.
                    mAnimator.removeAllListeners();
                    mAnimator.setDuration(7600-3800);
                    // The final wheel run lasts 3.8 s, from 0 to 360 plus the offset.
                    mAnimator.setFloatValues(0f,360f+1f*randomValue);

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
                        mAnimatorBall.setDuration(7200-3600);
                        // The ball's final angle is the pocket angle minus 720 plus the offset.
                        // For "4" (≈ 29.19) with offset 100 it is ≈ -590.81, against the wheel's
                        // 460; the gap of ≈ -1050.81 is 29.19 minus three full turns, so relative
                        // to the wheel the ball rests at that pocket.
                        mAnimatorBall.setFloatValues(0f,(float) (360.0/resultIndexArray.size()*resultPos - 720.0)+1f*randomValue);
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

                // Dropping the repeat count to 0 lets a running infinite spin finish its current
                // cycle and fire onAnimationEnd; an idle animator is started so its end listener
                // still runs.
                mAnimator.setRepeatCount(0);
                mAnimatorBall.setRepeatCount(0);
                if (!mAnimator.isStarted()) mAnimator.start();
                if (!mAnimatorBall.isStarted()) mAnimatorBall.start();


                // The result panel's wheel turns 720 minus the pocket angle minus 45 degrees over
                // 4 s; for "4" that is ≈ 645.81.
                mAnimatorBigZP = ObjectAnimator.ofFloat(loResultTipZP, "rotation", 0f, 720f - (float) (360.0/resultIndexArray.size()) * resultPos -45f);

                mAnimatorBigZP.setDuration(7200-3200);
                mAnimatorBigZP.setRepeatCount(0);
                mAnimatorBigZP.setRepeatMode(ValueAnimator.RESTART);
                mAnimatorBigZP.setInterpolator(new DecelerateInterpolator());
                mAnimatorBigZP.start();

                loResultTips.setVisibility(View.VISIBLE);

                loResultTips.bringToFront();

                // The result panel hides 5 s later.
                Message msgClose = Message.obtain();
                msgClose.what = MESSAGE_WHAT_HidenResult;
                mHandler.sendMessageDelayed(msgClose, 5000);
                break;
            // Closed: betting locks, the balance is redrawn, and a 4-to-0 countdown over 4 s opens
            // the next round. Meanwhile confirm bubbles are cleared and round data reloads without
            // rebuilding the bet areas.
            case GAMESTATUS_CLOSE: {
                isClose = true;
                setReBetStatus(false);
                setCoin(balance);
                if (mSoundPool != null) mSoundPool.stop(lunPanZhuanMusic);
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6f, 1, 16, 2000, 1);
                // 开盘倒计时 4 -> 0，结束后进入开局
                ValueAnimator countDownAnimator = ValueAnimator.ofInt(4, 0);
                // A null interpolator makes the countdown linear, one step per second.
                countDownAnimator.setInterpolator(null);
                countDownAnimator.setDuration(4000);
                countDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int count = (Integer) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + count);
                        // The value 0 may be reported more than once, but setGameStatus ignores a
                        // repeated playing state.
                        if (count == 0) {
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                countDownAnimator.start();
                clearAllConfirm();
                loadData(false);
            }
            break;
            // A status of 7 only hides the result panel.
            case 7: {
                loResultTips.setVisibility(View.GONE);
            }
            break;
            // Playing: betting reopens, the betting countdown tips show and the rebet button is
            // re-evaluated.
            case GAMESTATUS_PLAYING: {
                isClose = false;
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
            }
            break;
        }
    }

    /**
     * Draws one 24 dp chip at startView's top and left inside loGameRoot, tags it with its area
     * and animates it to a random spot in destView by the difference in screen positions. When it
     * lands, destView's Integer tag counts the chips; past 30 the oldest chip of that area is
     * removed so the count stays at 30. With update true, the throttled landing sound plays.
     */
    public void addChipView(View startView, View destView, GameChipBean chipBean, final boolean update, long duration, boolean preOrder) {
        int[] destLoc = new int[2];
        destView.getLocationOnScreen(destLoc);
        int[] startLoc = new int[2];
        startView.getLocationOnScreen(startLoc);

        float xPremove = destLoc[0] - startLoc[0];
        float yPremove = destLoc[1] - startLoc[1];

        Random random = new Random();
        View view = makeChipLayout(chipBean);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = startView.getTop();
        params.leftMargin = startView.getLeft();
        view.setLayoutParams(params);
        loGameRoot.addView(view);
        view.setTag(chipBean.getArea());

        chipViews.add(view);
        if (preOrder) chipViewsPreOrder.add(view);

        try {
            // The random offsets keep the chip inside the area. An area less than 24 dp wide or
            // high makes nextInt throw, and the chip then stays where it started.
            int xRandom = random.nextInt(destView.getWidth() - DpUtil.dp2px(24));
            int yRandom = random.nextInt(destView.getHeight() - DpUtil.dp2px(24));
            view.animate().translationX(xPremove + xRandom)
                    .translationY(yPremove + yRandom)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {


                            if (gamemusic && update)
                                playAddChipMusic();

                            Integer tag = (Integer) destView.getTag();
                            if (tag == null) tag = 0;
                            int newTag = tag + 1;
                            destView.setTag(newTag);

                            // 区域筹码超过30个时移除一个同区域的筹码
                            ArrayList<View> removeViews = new ArrayList<>();
                            // Example: the 31st chip raises the count to 31, so the first listed
                            // chip of that area is removed and the tag goes back to 30.
                            if (newTag > 30) {
                                for (View chipView : chipViews) {
                                    if (chipBean.getArea().equals(chipView.getTag())) {
                                        destView.setTag(tag);
                                        removeViews.add(chipView);
                                        break;
                                    }
                                }
                            }

                            for (View chipView : removeViews) {
                                loGameRoot.removeView(chipView);
                                chipViews.remove(chipView);
                            }
                            removeViews.clear();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
        } catch (Exception e) {

        }
    }

    /**
     * Plays the chip sound at most once per 300 ms, so a burst of landing chips is heard once.
     */
    private void playAddChipMusic() {
        long now=System.currentTimeMillis();
        if ((now-lastPlayAddChipTime)<300){
            return;
        }
        lastPlayAddChipTime=now;

        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }
    }

    /**
     * Pays out the table. Chips are split into equal groups in list order, each group flying to
     * one ranked winner's avatar, and the rest fly to vPlayer. With 12 chips and 2 winners each
     * group is 4: chips 0-3 go to the first winner, 4-7 to the second and 8-11 to vPlayer. Chips
     * are removed from their parent on landing, and the table resets 2 s later.
     */
    public void onWinnerChips() {
        int count=winUsersArray.size();
        // The extra share for vPlayer is why the divisor is count plus one. With fewer chips than
        // that, each is 0, the first winner gets nothing, and every chip goes to the second
        // winner, or to vPlayer when there is only one winner.
        int each=chipViews.size()/(count+1);

        int chipIndex=0;
        int personIndex=0;
        for (View chip: chipViews)
        {
            if(chipIndex==each){
                chipIndex=0;
                personIndex++;
            }

            View winTarget=vPlayer;
            // A winner whose uid is no longer ranked falls back to vPlayer.
            if(personIndex<count)
            {
                String uid=winUsersArray.get(personIndex).getString("uid");
                int index=top5IDArray.indexOf(uid);
                switch (index){
                    case 0:
                        winTarget=vTop1;break;
                    case 1:
                        winTarget=vTop2;break;
                    case 2:
                        winTarget=vTop3;break;
                    case 3:
                        winTarget=vTop4;break;
                    case 4:
                        winTarget=vTop5;break;
                }
            }

            int[] winLoc = new int[2];
            chip.getLocationOnScreen(winLoc);
            int[] myLoc = new int[2];
            winTarget.getLocationOnScreen(myLoc);

            float xPremove = myLoc[0] - winLoc[0];
            float yPremove = myLoc[1] - winLoc[1];

            int finalIndex = chipIndex;
            int finalEach = each;
            chip.animate().translationXBy(xPremove)
                    .translationYBy(yPremove)
                    .setDuration(500)
                    .setInterpolator(new AccelerateInterpolator())

                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {


                            // The collect sound plays once per full group, on the group's last
                            // chip.
                            if (gamemusic && finalIndex == finalEach - 1)
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);

                            try {
                                if(chip!=null) {
                                    chip.setVisibility(View.GONE);
                                    if ((ViewGroup) chip.getParent() != null)
                                        ((ViewGroup) chip.getParent()).removeView(chip);
                                }
                            }catch (Exception e){

                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .start();
            chipIndex++;
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 2000);
        }
    }

    /**
     * Sends each chip collected at loGu to a random winning area, skipping areas where no chip has
     * landed, and refreshes the balance as each one arrives. The chips keep their "loGu" tag, and
     * onWinnerChips moves them on afterwards.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winMsgArray) {
        int awardListCount = winMsgArray.size();
        Random random = new Random();
        int chipIndex=0;
        for (View chip : chipViews) {
            // Chips still tagged with their own area stay where they are, since they sit on a
            // winning area.
            if (!chip.getTag().equals("loGu")) {
                chipIndex++;
                continue;
            }

            String awardArea = winMsgArray.get(random.nextInt(awardListCount));

            View loWinTarget = loBet1;
            switch (awardArea) {
                case "点数_0": {
                    loWinTarget = loBet1;
                }
                break;
                case "颜色_红色": {
                    loWinTarget = loBet2;
                }
                break;
                case "点数_1-12": {
                    loWinTarget = loBet3;
                }
                break;
                case "颜色_黑色": {
                    loWinTarget = loBet4;
                }
                break;
                case "点数_13-24": {
                    loWinTarget = loBet5;
                }
                break;
                case "点数_大": {
                    loWinTarget = loBet6;
                }
                break;
                case "点数_25-36": {
                    loWinTarget = loBet7;
                }
                break;
                case "点数_小": {
                    loWinTarget = loBet8;
                }
                break;
            }
            Integer tag = (Integer) loWinTarget.getTag();
            if (tag == null) tag = 0;
            // An area with a zero chip count receives nothing, and the chip stays hidden at loGu.
            if (tag == 0) continue;

            int[] winLoc = new int[2];
            loWinTarget.getLocationOnScreen(winLoc);

            int[] guLoc = new int[2];
            chip.getLocationOnScreen(guLoc);

            float xPremove = winLoc[0] - guLoc[0];
            float yPremove = winLoc[1] - guLoc[1];

            try {
                int xRandom = random.nextInt(loWinTarget.getWidth() - DpUtil.dp2px(24));
                int yRandom = random.nextInt(loWinTarget.getHeight() - DpUtil.dp2px(24));
                int finalChipIndex1 = chipIndex;
                chip.animate().translationXBy(xPremove + xRandom)
                        .translationYBy(yPremove + yRandom)
                        .setDuration(500)
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Chips were hidden on reaching loGu and become visible again as
                                // they leave.
                                chip.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                                if (gamemusic && finalChipIndex1 == chipViews.size() - 1)
                                    mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);

                                onMoneyChange(balance);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .start();
            } catch (Exception e) {

            }
            chipIndex++;
        }
    }

    /**
     * Turns a local bet message into a pending chip. While a result is shown it is dropped; during
     * drawing it is sent again after 1 s to onLotteryBet through the handler. Messages for other
     * types are ignored.
     */
    public void onLotteryBetCach(JSONObject msg) {
        if(isOpening){
            return;
        }
        if(isFinance){
            Message msgBet = Message.obtain();
            msgBet.obj = msg;
            msgBet.what = MESSAGE_WHAT_ONLOTTERYBET;
            mHandler.sendMessageDelayed(msgBet, 1000);
            return;
        }
        if(!msg.getString("lotteryType").equals(mType)){
            return;
        }
        String way = msg.getString("way");
        int money = msg.getIntValue("totalMoney");
        String uid = msg.getString("uid");
        GameChipBean chipBean = new GameChipBean();
        // 将下注内容映射为下注区域
        chipBean.setUid(uid);

        // Picks the first area key, in this fixed order, that the way text contains; if none
        // matches, the whole way text becomes the area.
        String tempWay = "点数_0";
        if (!way.contains("点数_0")) {
            tempWay = "颜色_红色";
            if (!way.contains("颜色_红色")) {
                tempWay = "点数_1-12";
                if (!way.contains("点数_1-12")) {
                    tempWay = "颜色_黑色";
                    if (!way.contains("颜色_黑色")) {
                        tempWay = "点数_13-24";
                        if (!way.contains("点数_13-24")) {
                            tempWay = "点数_大";
                            if (!way.contains("点数_大")) {
                                tempWay = "点数_25-36";
                                if (!way.contains("点数_25-36")) {
                                    tempWay = "点数_小";
                                    if (!way.contains("点数_小")){
                                        tempWay=way;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        chipBean.setArea(tempWay);
        chipBean.setAmount(money);
        chipBean.setStartViewIndex(-1);


        // Only the current user's bets are tracked as pending, and they disable rebet.
        if(uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(chipBean);
            setReBetStatus(false);
        }

        addChip(chipBean, true);
    }

    /**
     * Stops the timer, drops all queued steps, silences and releases the sound pool, cancels the
     * round request and dismisses any open bet dialog before the base teardown.
     */
    @Override
    public void onDestroy() {
        // Restores the award delay that onActivityCreated raised.
        LiveActivity.LotteryAwardDelayTime=0;
        if (mTimer != null) mTimer.cancel();
        // With the handler set to null, the guarded posts skip their work after teardown.
        mHandler.removeCallbacksAndMessages(null);
        mHandler=null;
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool=null;
        HttpUtil.cancel("getBetViewInfo");
        androidx.fragment.app.FragmentManager fg = null;
        if (mContext instanceof LiveAudienceActivity) {
            fg = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            fg = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (fg != null) {
            LotteryBetFragment lotteryBet = (LotteryBetFragment) fg.findFragmentByTag("LotteryBetFragment");
            if (lotteryBet != null) {
                lotteryBet.dismiss();
            }
        }

        super.onDestroy();
    }

    /**
     * Wires every view, the chip picker and the music toggle, posts a bet status of "0" on the
     * event bus and raises LiveActivity's award delay to 1500. It then starts the first round load
     * and the top-user fetch.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LiveActivity.LotteryAwardDelayTime=1500;

        hidenWindowNotification=true;

        betStatus = new BetStatus();
        betStatus.setStatus("0");

        EventBus.getDefault().post(betStatus);

        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys = mRootView.findViewById(R.id.loGameHistorys);

        loResultTips = mRootView.findViewById(R.id.loResultTips);
        loResultTipZP = mRootView.findViewById(R.id.loResultTipZP);
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy is passed because onLotteryRebet clears bets before walking the list.
                onLotteryRebet((List<GameChipBean>)bets.clone());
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

        totalBet1 = mRootView.findViewById(R.id.totalBet1);
        totalBet2 = mRootView.findViewById(R.id.totalBet2);
        totalBet3 = mRootView.findViewById(R.id.totalBet3);
        totalBet4 = mRootView.findViewById(R.id.totalBet4);
        totalBet5 = mRootView.findViewById(R.id.totalBet5);
        totalBet6 = mRootView.findViewById(R.id.totalBet6);
        totalBet7 = mRootView.findViewById(R.id.totalBet7);
        totalBet8 = mRootView.findViewById(R.id.totalBet8);

        mineBet1 = mRootView.findViewById(R.id.mineBet1);
        mineBet2 = mRootView.findViewById(R.id.mineBet2);
        mineBet3 = mRootView.findViewById(R.id.mineBet3);
        mineBet4 = mRootView.findViewById(R.id.mineBet4);
        mineBet5 = mRootView.findViewById(R.id.mineBet5);
        mineBet6 = mRootView.findViewById(R.id.mineBet6);
        mineBet7 = mRootView.findViewById(R.id.mineBet7);
        mineBet8 = mRootView.findViewById(R.id.mineBet8);


        betTitle1 = mRootView.findViewById(R.id.betTitle1);
        betTitle2 = mRootView.findViewById(R.id.betTitle2);
        betTitle3 = mRootView.findViewById(R.id.betTitle3);
        betTitle4 = mRootView.findViewById(R.id.betTitle4);
        betTitle5 = mRootView.findViewById(R.id.betTitle5);
        betTitle6 = mRootView.findViewById(R.id.betTitle6);
        betTitle7 = mRootView.findViewById(R.id.betTitle7);
        betTitle8 = mRootView.findViewById(R.id.betTitle8);

        betRate1 = mRootView.findViewById(R.id.betRate1);
        betRate2 = mRootView.findViewById(R.id.betRate2);
        betRate3 = mRootView.findViewById(R.id.betRate3);
        betRate4 = mRootView.findViewById(R.id.betRate4);
        betRate5 = mRootView.findViewById(R.id.betRate5);
        betRate6 = mRootView.findViewById(R.id.betRate6);
        betRate7 = mRootView.findViewById(R.id.betRate7);
        betRate8 = mRootView.findViewById(R.id.betRate8);

        vTop1 = mRootView.findViewById(R.id.vTop1);
        vTop2 = mRootView.findViewById(R.id.vTop2);
        vTop3 = mRootView.findViewById(R.id.vTop3);
        vTop4 = mRootView.findViewById(R.id.vTop4);
        vTop5 = mRootView.findViewById(R.id.vTop5);

        // List order matches the rank index that loadTop5Users uses.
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

        betBolder1.setOnClickListener(this);
        betBolder2.setOnClickListener(this);
        betBolder3.setOnClickListener(this);
        betBolder4.setOnClickListener(this);
        betBolder5.setOnClickListener(this);
        betBolder6.setOnClickListener(this);
        betBolder7.setOnClickListener(this);
        betBolder8.setOnClickListener(this);

        ivLeftChip = mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);

        mRootView.findViewById(R.id.tv_history_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext instanceof LiveAudienceActivity) {
                    MyBetFragment dialogFragment = new MyBetFragment();
                    dialogFragment.show(((LiveAudienceActivity) mContext).
                            getSupportFragmentManager(), "MyBetFragment");
                } else if (mContext instanceof LiveAnchorActivity) {
                    MyBetFragment dialogFragment = new MyBetFragment();
                    dialogFragment.show(((LiveAnchorActivity) mContext).
                            getSupportFragmentManager(), "MyBetFragment");
                }
            }
        });

        initMusic();
        // The sound setting persists across sessions and defaults to on.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);

        vMusic = mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.game_music_open : R.mipmap.game_music_close);
        vMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.game_music_open : R.mipmap.game_music_close);
            }
        });


        mMoneyView = mRootView.findViewById(R.id.money);
        mMoneyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChargeActivity.forward(mContext);
            }
        });

        vDrawPlayingZP = mRootView.findViewById(R.id.vDrawPlayingZP);
        vDrawPlayingBall = mRootView.findViewById(R.id.vDrawPlayingBall);
        vPlayer = mRootView.findViewById(R.id.vPlayer);

        loGameRoot = mRootView.findViewById(R.id.loGameRoot);
        loGu = mRootView.findViewById(R.id.loGu);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);

        mLastResultView = mRootView.findViewById(R.id.lastRecyclerView);
        mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        LotteryResultBetAdapter adapter = new LotteryResultBetAdapter(mContext, getType(), mLastResultList);
        mLastResultView.setAdapter(adapter);

        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // getChipList also sets editAmoutPos, so it runs before setEditAmoutPos.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);

        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the already selected editable chip opens the amount dialog; the
                // first tap only selects it.
                if(position == editAmoutPos && chipAdapter.getCurrentPos()==editAmoutPos){
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
                SpUtil.getInstance().setIntValue("current_position", position);
            }
        });

        mLastResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        mloGameHistorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });

        // Set before data loads so updateTimeUI has a defined value.
        mSealingTim=0;
        loadData(true);
        loadTop5Users();
    }

    /**
     * Stores the new editable amount and updates that chip in place.
     */
    private void modifyLastChip(int newAmount){
        SpUtil.getInstance().setIntValue("amount", newAmount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(newAmount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the amount entry dialog; a confirmed value replaces the editable chip.
     */
    public void showAmountDialog(){
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(int amount) {
                modifyLastChip(amount);
            }
        }, getChildFragmentManager());
    }

    /**
     * Routes clicks. Bet borders respond only in the playing phase, and the first tap of a round
     * clears the previous rebet source unless a rebet is running. The chip arrows scroll the
     * picker by one item, and other ids open room features or close the sheet.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3 || id == R.id.betBolder4
                || id == R.id.betBolder5 || id == R.id.betBolder6 || id == R.id.betBolder7 || id == R.id.betBolder8) {
            if (gameStatus != GAMESTATUS_PLAYING) return;
            if (!betAgain && !betClear) {
                bets.clear();
                betClear = true;
            }
            // The chip amount comes from the picker's current selection.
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
            // Fades the sheet out over 200 ms, hides it after 100 ms and opens chat.
            AlphaAnimation hideAnim = new AlphaAnimation(1, 0);
            hideAnim.setDuration(200);
            mRootView.startAnimation(hideAnim);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.ivRightChip) {
            try{
                LinearLayoutManager manager= (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int pos=manager.findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(pos+1);
            }catch (Exception e){
            }
        } else if (id == R.id.ivLeftChip) {
            try{
              LinearLayoutManager manager= (LinearLayoutManager) recyclerViewChip.getLayoutManager();
              int pos=manager.findFirstVisibleItemPosition();
              recyclerViewChip.scrollToPosition(pos-1);
            }catch (Exception e){
            }
        }
    }

    /**
     * Returns the key's string value, or "" when the object is null or lacks the key.
     */
    private String parseKey(JSONObject obj, String k) {
        return (obj != null && obj.containsKey(k)) ? obj.getString(k) : "";
    }

    /**
     * Replays the previous round's confirmed chips as new pending bets by tapping each matching
     * border in turn. If any chip's area is not one of the eight keys, the whole list is handed to
     * onLotteryReBetFromOldVersionDialog, and chips replayed before it stay pending.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> beforeBets) {
        if (gameStatus != GAMESTATUS_PLAYING) return;
        betAgain = true;

        // Cleared up front; the replay refills the pending lists, and bets is rebuilt from them on
        // the next successful push.
        bets.clear();

        View betView;
        for (GameChipBean bet : beforeBets) {
            switch (bet.getArea()) {
                case "点数_0": {
                    betView = betBolder1;
                }
                break;
                case "颜色_红色": {
                    betView = betBolder2;
                }
                break;
                case "点数_1-12": {
                    betView = betBolder3;
                }
                break;
                case "颜色_黑色": {
                    betView = betBolder4;
                }
                break;
                case "点数_13-24": {
                    betView = betBolder5;
                }
                break;
                case "点数_大": {
                    betView = betBolder6;
                }
                break;
                case "点数_25-36": {
                    betView = betBolder7;
                }
                break;
                case "点数_小": {
                    betView = betBolder8;
                }
                break;
                default:
                    onLotteryReBetFromOldVersionDialog(beforeBets);
                    return;
            }
            onBetClick(betView, bet.getAmount());
        }
    }

    /**
     * Hides the amount text in every confirm bubble.
     */
    private void removeConfirmViewMoneyText() {
        int size = confirmViews.size();
        for (int pos = 0; pos < size; pos++) {
            confirmViews.valueAt(pos).findViewById(R.id.tvMoney).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Enables rebet only when round data exists, the round is not being drawn, preOrder is true,
     * there are previous chips, no rebet is running and no push has succeeded for the current
     * issue. Any exception disables it.
     */
    public void setReBetStatus(boolean preOrder) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (isFinance || !preOrder || bets.isEmpty() || betAgain || issueBet.equals(issue)) {
                    tvReBet.setEnabled(false);
                } else {
                    tvReBet.setEnabled(true);
                }
            } else {
                tvReBet.setEnabled(false);
            }
        } catch (Exception e) {
            tvReBet.setEnabled(false);
        }
    }
}
