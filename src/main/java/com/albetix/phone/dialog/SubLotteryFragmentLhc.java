/*
 * Runs one betting round of a number-draw game inside a bottom dialog. It loads the round's
 * options, odds, totals and the player's own stakes from the server, lets the player stack chips
 * on nineteen bet areas and submit them, and animates other players' chips, the draw and the
 * payout. The round moves through setGameStatus among playing, drawing, drawn and closed: a
 * CountDownTimer calling updateTimeUI switches to drawing once the sealing time is reached, and
 * onOpenAward with onStartAward switch to drawn. A Handler chain then moves winning chips to their
 * areas, then to the players, then calls closeAndReadyToBegain, which closes the round and returns
 * to playing after a four-second countdown. Unsubmitted stakes live in betPreOrderList and
 * betsPreOrder until onBetPush succeeds, and then move into betOrderList and bets. Each chip on
 * screen is a view in chipViews tagged with its area title, and each area's loBet view counts its
 * landed chips in its own Integer tag.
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
import com.albetix.phone.custom.GameLHCResultView;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that one onClick method serves all nineteen betBolder areas
 * and the two chip-bar scroll arrows. Areas are identified everywhere by the server's option title
 * strings, such as "特码A_大" or "特肖_鼠", used exactly as they stand.
 */
public class SubLotteryFragmentLhc extends BaseSubLotteryFragment implements View.OnClickListener {

    public ImageView backtoOld;
    public RelativeLayout loContent;

    /**
     * Stakes the player has tapped but not yet submitted, keyed by the id of the tapped betBolder
     * view. onBetClick appends a cloned option per tap, and onBetClear empties the array. A
     * successful onBetPush first copies every entry into betOrderList.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();
    /**
     * Stakes already accepted for the current issue, keyed by betBolder id. updateDestInfo seeds
     * them from each option's "betmine" value, and a successful onBetPush appends the pending
     * stakes. clearAllConfirm empties the array when the round closes.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();
    /**
     * One confirm bubble per betBolder id, created lazily by makeConfirmView. setupConfirmView
     * finds a bubble's key by reverse lookup on this array, so each bubble view must be stored
     * exactly once.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();
    /**
     * Chip views drawn for the local player's unsubmitted taps. onBetClear removes them from the
     * screen. After a successful push the list is emptied first, so those chips stay on the table
     * as placed bets.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    /**
     * The local player's unsubmitted chips as GameChipBeans. onBetClear uses them to lower each
     * area's chip counter. A successful push appends them to bets so that they can be replayed by
     * rebet.
     */
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();


    //开局显示
    private View loStartGameTips;
    private View loResultTips;
    private View loToStartGameTips;
    /**
     * Shows the seconds left before betting is sealed. updateTimeUI sets it on every timer tick,
     * and it is shaken once when five seconds remain.
     */
    private TextView tvToStartGameCountDown;
    private TextView tvStartGameCountDown;

    private View loWFSM;
    private View loGu;
    private RelativeLayout mloGameHistorys;
    private RecyclerView rcLastResultTips;
    private TextView tvReBet;
    /**
     * The draw animation. setGameStatus(GAMESTATUS_DRAWING) starts its loop, onOpenAward feeds it
     * the drawn numbers, and it is hidden three seconds after the drawn state begins.
     */
    private GameLHCResultView vResultShow;
    private JSONObject mData;
    /**
     * Seconds left in the round as reported by the server. It only seeds mFinishTime and the
     * CountDownTimer length.
     */
    private int betLeftTime;
    /**
     * Seconds before the round's end at which betting closes. It is zero until the first load, so
     * the countdown shows the full remaining time in the meantime.
     */
    private int mSealingTim;
    /**
     * Epoch second at which the round ends. Example: with time=60 received at second 1000 this is
     * 1060; if sealingTim=10, the countdown starts at 50 and drawing begins once fewer than 10
     * seconds remain.
     */
    private long mFinishTime;
    private CountDownTimer mTimer;

    /**
     * Tappable bet areas. Each one's tag holds the LotteryOptionBean parsed from the server for
     * that area; onBetClick clones it for every tap and ignores taps on areas without a tag.
     */
    private LinearLayout betBolder1, betBolder2, betBolder3, betBolder4, betBolder5, betBolder6, betBolder7,
            betBolder8, betBolder9, betBolder10, betBolder11, betBolder12, betBolder13, betBolder14,
            betBolder15, betBolder16, betBolder17, betBolder18, betBolder19;
    /**
     * Odds labels, written as "X" followed by the option's "value" string.
     */
    private TextView betRate1, betRate2, betRate3, betRate4, betRate5, betRate6, betRate7, betRate8, betRate9,
            betRate10, betRate11, betRate12, betRate13, betRate14, betRate15, betRate16, betRate17, betRate18,
            betRate19;
    /**
     * Localized area labels taken from each option's "st" field. closeAndReadyToBegain copies them
     * back into the matching mineBet views.
     */
    private TextView betTitle1, betTitle2, betTitle3, betTitle4, betTitle5, betTitle6, betTitle7, betTitle8,
            betTitle9, betTitle10, betTitle11, betTitle12, betTitle13, betTitle14, betTitle15, betTitle16,
            betTitle17, betTitle18, betTitle19;
    /**
     * Total stake per area. The text holds the converted display amount, while the tag holds the
     * raw amount string that onChipStart parses and adds each incoming bet to.
     */
    private TextView totalBet1, totalBet2, totalBet3, totalBet4, totalBet5, totalBet6, totalBet7, totalBet8,
            totalBet9, totalBet10, totalBet11, totalBet12, totalBet13, totalBet14, totalBet15, totalBet16,
            totalBet17, totalBet18, totalBet19;
    private TextView mineBet1, mineBet2, mineBet3, mineBet4, mineBet5, mineBet6, mineBet7, mineBet8, mineBet9,
            mineBet10, mineBet11, mineBet12, mineBet13, mineBet14, mineBet15, mineBet16, mineBet17, mineBet18,
            mineBet19;

    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    public ImageView ivLeftChip;
    public ImageView ivRightChip;
    private BaseQuickAdapter lastOpenResultListAdapter;

    //定义一些头像，筹码也用头像的坐标
    private CircleImageView vTop1;
    private CircleImageView vTop2;
    private CircleImageView vTop3;
    private CircleImageView vTop4;
    private CircleImageView vTop5;

    /**
     * Set when betting is sealed or a draw result arrives, and cleared when the closing countdown
     * reaches zero. While it is set, rebet stays disabled and echoed local bets are re-posted a
     * second later. In updateTimeUI, while the countdown tips are still visible, it triggers
     * closeAndReadyToBegain.
     */
    private boolean isFinance;
    /**
     * Set when a matching draw result is accepted, and cleared with isFinance at the end of the
     * closing countdown. Meanwhile incoming bets are re-queued every 200 ms, local echoes are
     * dropped and further results are ignored.
     */
    private boolean isOpening;
    private ArrayList<String> mLastResultList = new ArrayList<>();
    /**
     * Uids of up to five top bettors in rank order, stored as decimal strings so that they compare
     * equal to the uids in socket packets.
     */
    private ArrayList<String> top5IDArray = new ArrayList<>();
    /**
     * Profit packets of winners who are in the top five. onWinnerChips divides the chips among
     * them, and the next incoming bet clears the list.
     */
    private ArrayList<JSONObject> winUsersArray = new ArrayList<>();
    private ArrayList<CircleImageView> topImgViews = new ArrayList<>();

    /**
     * Every chip view currently added to loGameRoot. A chip's tag is its area title, or "loGu"
     * once it has been collected from a losing area. addChipView caps each area at 30 chips by
     * removing the oldest one.
     */
    ArrayList<View> chipViews = new ArrayList<>();

    /**
     * what-codes for mHandler. MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA automatically schedules
     * MESSAGE_WHAT_ONWINNERCHIPS, which in turn schedules MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN,
     * forming the payout sequence.
     */
    private final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    private final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;
    private final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    private final int MESSAGE_WHAT_ONWINNERCHIPS = 5;

    private SoundPool mSoundPool = null;
    /**
     * Maps keys 1 to 4 to loaded SoundPool samples: 1 add chip, 2 collect chips, 3 the looping
     * draw sound, 4 the result sound.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();
    private final int GAMESTATUS_PLAYING = 0;

    private final int GAMESTATUS_DRAWING = 2;
    private final int GAMESTATUS_DRAWED = 3;
    private final int GAMESTATUS_CLOSE = 4;
    /**
     * Current round phase. setGameStatus is the only method that writes it after initialization,
     * and the bet-area and rebet handlers act only while it equals GAMESTATUS_PLAYING.
     */
    private volatile int gameStatus = GAMESTATUS_PLAYING;
    /**
     * Chips of the last successfully submitted bets, replayed by the rebet button. The first
     * manual tap of a new round clears it, unless a rebet is in progress.
     */
    private ArrayList<GameChipBean> bets = new ArrayList<GameChipBean>();
    /**
     * True while onLotteryRebet is replaying bets. It stops onClick from clearing bets and keeps
     * the rebet button disabled until the drawn state resets it.
     */
    private boolean betAgain = false;
    /**
     * Makes the first manual tap of a round clear the previous bets only once. The drawn state
     * resets it for the next round.
     */
    private boolean betClear = false;

    /**
     * Issue of the last successful push. setReBetStatus keeps rebet disabled while it equals the
     * current issue, so the same stakes cannot be replayed into the same issue.
     */
    public String issueBet = "";
    /**
     * Display balance as a two-decimal string of left_coin divided by 10, for example 12345
     * becomes "1234.50". onBetClick parses it with Float.parseFloat before every tap.
     */
    private String balance;
    /**
     * Maps area titles to their localized labels. Its emptiness also serves as the "round data not
     * loaded yet" test in begainAnimationShaigu and onOpenAward.
     */
    private HashMap<String, String> waysLanguageMap = new HashMap<>();

    private GameChipAdapter chipAdapter;

    private boolean gamemusic;
    private ImageView vMusic;
    /**
     * Time of the last add-chip sound, used by playAddChipMusic to allow at most one sound every
     * 300 ms.
     */
    long lastPlayAddChipTime = 0;


    /**
     * Runs every delayed step of the round on the handler's thread, so bet replays and payout
     * steps touch views from the thread the handler was created on.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT_ONLOTTERYBET:
                    JSONObject object = (JSONObject) msg.obj;
                    onLotteryBet(object);
                    break;
                case MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN:
                    closeAndReadyToBegain();
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA:
                    // Moves the collected losing chips onto the winning areas, then one second
                    // later sends every chip on the table to its winner.
                    ArrayList<String> array = (ArrayList<String>) msg.obj;
                    onWinnerChipsToWinArea(array);
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_ONWINNERCHIPS, 1000);
                    }
                    break;
                case MESSAGE_WHAT_ONWINNERCHIPS:
                    onWinnerChips();
                    break;
                default:
                    break;
            }
            return true;
        }
    };
    /**
     * Is set to null in onDestroy. For that reason every place that posts to it checks for null
     * first, so that late callbacks after destruction post nothing.
     */
    private Handler mHandler = new WeakRefHandler(mCallback);

    private RecyclerView recyclerViewChip;
    /**
     * Makes the five-second shake of the countdown start only once per round instead of on every
     * tick.
     */
    boolean last5 = false;
    /**
     * Index of the user-editable chip in the chip bar. getChipList sets it as a side effect, and
     * modifyLastChip writes the new amount into that position.
     */
    private int editAmoutPos = 0;


    private View loBet1, loBet2, loBet3, loBet4, loBet5, loBet6, loBet7;
    //生肖
    private View loBet14,
    loBet15,
    loBet16,
    loBet17,
    loBet18,
    loBet19,
    loBet8,
    loBet9,
    loBet10,
    loBet11,
    loBet12,
    loBet13;
    /**
     * Filled by updateDestInfo from each zodiac option's "sort" code. These maps let the
     * title-keyed code find the layout, border and total views of the twelve zodiac areas.
     */
    private HashMap<String, View> mLobetViewsShengXiao = new HashMap<>();
    private HashMap<String, View> mBetBolderViewsShengXiao = new HashMap<>();
    private HashMap<String, TextView> mTotalViewsShengXiao = new HashMap<>();
    private RecyclerView mLastResultView;
    /**
     * Normal and winning background resources of each zodiac area, keyed by title. onStartAward
     * uses the winning set, and closeAndReadyToBegain restores the plain backgrounds directly.
     */
    private HashMap<String, Integer> mBgIds = new HashMap<>();
    private HashMap<String, Integer> mBgIdsWin = new HashMap<>();
    private RelativeLayout loGameRoot;
    private TextView mMoneyView;
    private View vPlayer;
    /**
     * Stream id returned when the looping draw sound starts. The drawn and closed states stop it
     * using this id.
     */
    int shaiziMusic = 0;

    /**
     * Builds the adapter for the one-row latest result. convert splits open_result on commas and
     * expects at least seven numbers. For each ball index i it finds the TextView tagged
     * "tvBall"+i, writes the number into it and chooses a background from the colour list that
     * contains it. For example, "7" is in the red list, so it gets the red circle.
     */
    public BaseQuickAdapter getLastOpenResultListAdapter(final int id) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(id) {
            @SuppressLint("DefaultLocale")
            protected void convert(BaseViewHolder helper, LotteryResBean item) {
                String resultStr = item.getOpen_result();
                String[] result = resultStr.split(",");
                int imgId;
                String colorTxt;
                for (int i = 0; i < 7; i++) {
                    // The three lists split 1 to 49 between them with no overlap. The match is
                    // done on strings, so a value such as "07" matches none of them and gets
                    // background 0, which means no drawable.
                    String[] colorGreen = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                    String[] colorBlue = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                    String[] colorRed = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                    if (Arrays.asList(colorGreen).contains(result[i])) {
                        imgId = R.mipmap.circle_green;
                        colorTxt = WordUtil.getString(R.string.green);
                    } else if (Arrays.asList(colorBlue).contains(result[i])) {
                        imgId = R.mipmap.circle_blue;
                        colorTxt = WordUtil.getString(R.string.blue);
                    } else if (Arrays.asList(colorRed).contains(result[i])) {
                        imgId = R.mipmap.circle_red;
                        colorTxt = WordUtil.getString(R.string.red);
                    } else {
                        colorTxt = "";
                        imgId = 0;
                    }
                    TextView textView = helper.itemView.findViewWithTag("tvBall" + i);
                    textView.setText(result[i]);
                    textView.setBackgroundResource(imgId);
                }
            }
        };
        return adapter;
    }

    /**
     * Builds the larger result row shown after the draw. It also describes the seventh number:
     * small when it is at most 24 and big above that, single or double by its parity, plus the
     * colour text and pill of the last ball that matched a list. Example: a seventh number of 37
     * gives big, single and the blue pill.
     */
    public BaseQuickAdapter getLastOpenResultListAdapterBig(final int id) {
        BaseQuickAdapter adapter = new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(id) {
            @SuppressLint("DefaultLocale")
            protected void convert(BaseViewHolder helper, LotteryResBean item) {
                String resultStr = item.getOpen_result();
                String[] result = resultStr.split(",");
                int imgId;
                String colorTxt = "";
                int poz = R.drawable.kj_red;
                for (int i = 0; i < 7; i++) {
                    String[] colorGreen = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                    String[] colorBlue = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                    String[] colorRed = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                    // colorTxt and poz are not reset for each ball, so after the loop they hold
                    // the values of the last ball that matched a list, which is normally the
                    // seventh ball.
                    if (Arrays.asList(colorGreen).contains(result[i])) {
                        imgId = R.mipmap.circle_green;
                        colorTxt = WordUtil.getString(R.string.green);
                        poz = R.drawable.kj_green;
                    } else if (Arrays.asList(colorBlue).contains(result[i])) {
                        imgId = R.mipmap.circle_blue;
                        colorTxt = WordUtil.getString(R.string.blue);
                        poz = R.drawable.kj_blue;
                    } else if (Arrays.asList(colorRed).contains(result[i])) {
                        imgId = R.mipmap.circle_red;
                        colorTxt = WordUtil.getString(R.string.red);
                        poz = R.drawable.kj_red;
                    } else {
                        imgId = 0;
                    }
                    TextView textView = helper.itemView.findViewWithTag("tvBall" + i);
                    textView.setText(result[i]);
                    textView.setBackgroundResource(imgId);
                }

                // Integer.parseInt throws NumberFormatException when the seventh entry is not
                // numeric, for example when it has spaces around it.
                int num = Integer.parseInt(result[6]);
                helper.setText(R.id.tvTxt1, num + "");
                helper.setText(R.id.tvTxt2, num <= 24 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig));
                helper.setText(R.id.tvTxt3, num % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                helper.setBackgroundRes(R.id.tvTxt2, num <= 24 ? R.drawable.kj_green : R.drawable.kj_red);
                helper.setBackgroundRes(R.id.tvTxt3, num % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                helper.setText(R.id.tvTxt4, colorTxt);
                helper.setBackgroundRes(R.id.tvTxt4, poz);
                // spare_2 arrives as JSON array text. Removing the brackets and later the quotes
                // from the seventh element turns ["a",...,"g"] into the plain label g. The
                // synthesized "0,0,0,0,0,0,X" built by onStartAward also passes through unchanged
                // and yields X.
                resultStr=item.getSpare_2().replaceAll("\\[","");
                resultStr= resultStr.replaceAll("\\]","");
                String[] shengxiao = resultStr.split(",");

                helper.setText(R.id.tvTxt5, shengxiao[6].replaceAll("\"",""));
            }
        };
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lotterylhc;
    }


    /**
     * Creates a SoundPool with at most four simultaneous streams and loads the four game samples
     * under keys 1 to 4 of soundID. Any exception here is swallowed, so sounds are simply missing
     * in that case.
     */
    private void initMusic() {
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
     * Sets up the whole dialog once its views exist. It posts a BetStatus of "0" on EventBus
     * (onDestroy posts "1" when hidenWindowNotification is set), binds all nineteen areas and
     * their labels, and builds the chip bar. Only then does it start the first round load and the
     * top-five request, because both responses write into the views bound here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LiveActivity.LotteryAwardDelayTime = 3000;
        hidenWindowNotification = true;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);
        loContent = mRootView.findViewById(R.id.loContent);
        loStartGameTips = mRootView.findViewById(R.id.loStartGameTips);
        mloGameHistorys = mRootView.findViewById(R.id.loGameHistorys);
        loResultTips = mRootView.findViewById(R.id.loResultTips);
        loToStartGameTips = mRootView.findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = mRootView.findViewById(R.id.tvToStartGameCountDown);
        tvStartGameCountDown = mRootView.findViewById(R.id.tvStartGameCountDown);
        tvReBet = mRootView.findViewById(R.id.tvReBet);
        vResultShow = mRootView.findViewById(R.id.vResultShow);
        tvReBet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes a shallow copy because onLotteryRebet clears this.bets before iterating
                // its argument; given the same list, it would iterate an emptied list and replay
                // nothing.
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
        loBet15 = mRootView.findViewById(R.id.loBet15);
        loBet16 = mRootView.findViewById(R.id.loBet16);
        loBet17 = mRootView.findViewById(R.id.loBet17);
        loBet18 = mRootView.findViewById(R.id.loBet18);
        loBet19 = mRootView.findViewById(R.id.loBet19);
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
        totalBet15 = mRootView.findViewById(R.id.totalBet15);
        totalBet16 = mRootView.findViewById(R.id.totalBet16);
        totalBet17 = mRootView.findViewById(R.id.totalBet17);
        totalBet18 = mRootView.findViewById(R.id.totalBet18);
        totalBet19 = mRootView.findViewById(R.id.totalBet19);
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
        mineBet15 = mRootView.findViewById(R.id.mineBet15);
        mineBet16 = mRootView.findViewById(R.id.mineBet16);
        mineBet17 = mRootView.findViewById(R.id.mineBet17);
        mineBet18 = mRootView.findViewById(R.id.mineBet18);
        mineBet19 = mRootView.findViewById(R.id.mineBet19);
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
        betTitle15 = mRootView.findViewById(R.id.betTitle15);
        betTitle16 = mRootView.findViewById(R.id.betTitle16);
        betTitle17 = mRootView.findViewById(R.id.betTitle17);
        betTitle18 = mRootView.findViewById(R.id.betTitle18);
        betTitle19 = mRootView.findViewById(R.id.betTitle19);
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
        betRate15 = mRootView.findViewById(R.id.betRate15);
        betRate16 = mRootView.findViewById(R.id.betRate16);
        betRate17 = mRootView.findViewById(R.id.betRate17);
        betRate18 = mRootView.findViewById(R.id.betRate18);
        betRate19 = mRootView.findViewById(R.id.betRate19);
        vTop1 = mRootView.findViewById(R.id.vTop1);
        vTop2 = mRootView.findViewById(R.id.vTop2);
        vTop3 = mRootView.findViewById(R.id.vTop3);
        vTop4 = mRootView.findViewById(R.id.vTop4);
        vTop5 = mRootView.findViewById(R.id.vTop5);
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
        betBolder15 = mRootView.findViewById(R.id.betBolder15);
        betBolder16 = mRootView.findViewById(R.id.betBolder16);
        betBolder17 = mRootView.findViewById(R.id.betBolder17);
        betBolder18 = mRootView.findViewById(R.id.betBolder18);
        betBolder19 = mRootView.findViewById(R.id.betBolder19);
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
        ivLeftChip = mRootView.findViewById(R.id.ivLeftChip);
        ivRightChip = mRootView.findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);
        initMusic();
        // The sound switch defaults to on and is stored under "gamemusic", so the setting persists
        // between dialogs.
        gamemusic = SpUtil.getInstance().getBooleanValue("gamemusic", true);
        vMusic = mRootView.findViewById(R.id.vMusic);
        vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
        mRootView.findViewById(R.id.loMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gamemusic = !gamemusic;
                SpUtil.getInstance().setBooleanValue("gamemusic", gamemusic);
                vMusic.setImageResource(gamemusic ? R.mipmap.yfks_icon_xxkq : R.mipmap.yfks_icon_xxgb);
            }
        });

        mRootView.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // getChipList sets editAmoutPos while the adapter's constructor arguments are evaluated,
        // which is why setEditAmoutPos on the next line receives the correct index.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first tap on the editable chip only selects it; tapping it again while it is
                // already selected opens the amount dialog.
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
            }
        });
        mloGameHistorys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryBet();
            }
        });
        // With sealing time zero until data arrives, updateTimeUI cannot enter the drawing state
        // before showView has run.
        mSealingTim = 0;
        loadData(true);
        loadTop5Users();
    }

    /**
     * Opens the result history dialog for this game type. It assumes mContext is an
     * AppCompatActivity.
     */
    private void HistoryBet() {
        LotteryResHistoryFragment dialog = new LotteryResHistoryFragment();
        dialog.setType(getType());
        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
    }

    /**
     * Fetches the round view for this game type and room. On code 0 it replaces mData with the
     * first info entry and rebuilds the view; otherwise it only shows the server message, and
     * mData keeps its previous value.
     */
    public void loadData(final boolean first) {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(first);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager manager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        manager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        manager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (manager != null) {
                        try {
                            getActivity();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    /**
     * Called on every tick inside the sealing window. It does nothing until the option labels are
     * loaded, and repeated calls are harmless because setGameStatus ignores a status it is already
     * in.
     */
    private void begainAnimationShaigu() {
        if (waysLanguageMap.size() < 1) {
            return;
        }

        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }


    /**
     * Resets the table after payout. All chip counters go back to 0, areas get their plain
     * backgrounds, totals show "0" and the own-stake labels show the area titles again. chipViews
     * is only cleared here; the chip views themselves were detached by the animations in
     * onWinnerChips. The round then enters the closed state.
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
        loBet15.setTag(0);
        loBet16.setTag(0);
        loBet17.setTag(0);
        loBet18.setTag(0);
        loBet19.setTag(0);
        betBolder1.setBackgroundResource(R.mipmap.bg_game_lhc_tzk1);
        betBolder2.setBackgroundResource(R.mipmap.bg_game_lhc_tzk2);
        betBolder3.setBackgroundResource(R.mipmap.bg_game_lhc_tzk3);
        betBolder4.setBackgroundResource(R.mipmap.bg_game_lhc_tzk4);
        betBolder5.setBackgroundResource(R.mipmap.bg_game_lhc_tzk5);
        betBolder6.setBackgroundResource(R.mipmap.bg_game_lhc_tzk6);
        betBolder7.setBackgroundResource(R.mipmap.bg_game_lhc_tzk7);
        betBolder8.setBackgroundResource(R.mipmap.bg_game_lhc_tzk8);
        betBolder9.setBackgroundResource(R.mipmap.bg_game_lhc_tzk9);
        betBolder10.setBackgroundResource(R.mipmap.bg_game_lhc_tzk10);
        betBolder11.setBackgroundResource(R.mipmap.bg_game_lhc_tzk11);
        betBolder12.setBackgroundResource(R.mipmap.bg_game_lhc_tzk12);
        betBolder13.setBackgroundResource(R.mipmap.bg_game_lhc_tzk13);
        betBolder14.setBackgroundResource(R.mipmap.bg_game_lhc_tzk14);
        betBolder15.setBackgroundResource(R.mipmap.bg_game_lhc_tzk15);
        betBolder16.setBackgroundResource(R.mipmap.bg_game_lhc_tzk16);
        betBolder17.setBackgroundResource(R.mipmap.bg_game_lhc_tzk17);
        betBolder18.setBackgroundResource(R.mipmap.bg_game_lhc_tzk18);
        betBolder19.setBackgroundResource(R.mipmap.bg_game_lhc_tzk19);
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
        totalBet15.setText("0");
        totalBet16.setText("0");
        totalBet17.setText("0");
        totalBet18.setText("0");
        totalBet19.setText("0");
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
        mineBet15.setText(betTitle15.getText());
        mineBet16.setText(betTitle16.getText());
        mineBet17.setText(betTitle17.getText());
        mineBet18.setText(betTitle18.getText());
        mineBet19.setText(betTitle19.getText());
        chipViews.clear();
        closeShaiguBoxAnimation();
    }

    /**
     * Only switches to GAMESTATUS_CLOSE; all the closing work happens in setGameStatus.
     */
    private void closeShaiguBoxAnimation() {

        setGameStatus(GAMESTATUS_CLOSE);

    }

    /**
     * Single entry point for phase changes. It ignores a repeat of the current status and refuses
     * to go from drawn back to drawing, so a late sealing tick after the result arrives does not
     * restart the draw animation.
     */
    private void setGameStatus(int status) {
        if (status == gameStatus) {
            return;
        }
        // 已开奖后不再回到开奖中
        if (status == GAMESTATUS_DRAWING && gameStatus == GAMESTATUS_DRAWED) {
            return;
        }
        gameStatus = status;
        switch (status) {
            // Back to betting: hides the closing countdown, shows the betting countdown and lets
            // setReBetStatus decide whether rebet can be used.
            case GAMESTATUS_PLAYING:
                loToStartGameTips.setVisibility(View.GONE);
                loStartGameTips.setVisibility(View.VISIBLE);
                setReBetStatus(true);
                break;
            case GAMESTATUS_DRAWING:
                // Unsubmitted taps are discarded when betting seals. The draw sound loops (loop
                // -1) until the drawn or closed state stops it through shaiziMusic.
                onBetClear();
                setReBetStatus(false);
                loStartGameTips.setVisibility(View.GONE);
                vResultShow.bringToFront();
                vResultShow.setVisibility(View.VISIBLE);
                vResultShow.onStartLoop();
                if (gamemusic) {
                    shaiziMusic = mSoundPool.play(soundID.get(3), 1, 1, 0, -1, 1);
                }
                break;
            // Result shown: stops the draw loop, plays the result sound and copies the latest
            // result into the larger row adapter when one exists. The draw view is hidden three
            // seconds later while the result tips stay in front.
            case GAMESTATUS_DRAWED:
                setReBetStatus(false);
                betAgain = false;
                betClear = false;
                loStartGameTips.setVisibility(View.GONE);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                if (gamemusic) {
                    mSoundPool.play(soundID.get(4), 1, 1, 0, 0, 1);
                }
                if (lastOpenResultListAdapter != null && lastOpenResultListAdapter.getItemCount() != 0) {
                    rcLastResultTips.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    BaseQuickAdapter bigAdapter = getLastOpenResultListAdapterBig(R.layout.item_lottery_kjzl_lhcnew2);
                    bigAdapter.setNewData(lastOpenResultListAdapter.getData());
                    rcLastResultTips.setAdapter(bigAdapter);
                }
                vResultShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vResultShow.setVisibility(View.INVISIBLE);
                    }
                }, 3000);
                loResultTips.setVisibility(View.VISIBLE);
                loResultTips.bringToFront();
                break;
            // Round over. It shows the balance and counts 4 down to 0 over four seconds with a
            // linear animator; at 0 it clears both flags and returns to playing. Meanwhile it
            // drops the confirmed stakes and bubbles and loads the next round's data.
            case GAMESTATUS_CLOSE:
                setReBetStatus(false);
                if (mSoundPool != null) {
                    mSoundPool.stop(shaiziMusic);
                }
                loStartGameTips.setVisibility(View.GONE);
                loResultTips.setVisibility(View.GONE);
                setCoin(balance);
                loToStartGameTips.setVisibility(View.VISIBLE);
                tvToStartGameCountDown.setText("4");
                CommonUtil.startShakeByPropertyAnim(tvToStartGameCountDown, 0.6F, 1.0F, 16.0F, 2000L, 1);
                ValueAnimator animator = ValueAnimator.ofInt(4, 0);
                animator.setInterpolator(null);
                animator.setDuration(4000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        tvToStartGameCountDown.setText("" + value);
                        // The update listener can report 0 on more than one frame; setGameStatus
                        // ignores the repeated PLAYING, so the playing state is entered only once.
                        if (value == 0) {
                            isFinance = false;
                            isOpening = false;
                            setGameStatus(GAMESTATUS_PLAYING);
                        }
                    }
                });
                animator.start();
                clearAllConfirm();
                loadData(false);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by cancel gestures; it closes only through its own controls.
     */
    @Override
    protected boolean canCancel() {
        return false;
    }

    /**
     * Builds the chip amounts. The last bet amount comes first when it is above 0, followed by 2,
     * 10, 100, 200, 500 and 1000 without the one equal to it, and finally the custom "amount"
     * (default 5000) as the editable chip. Example: last=100 gives [100,2,10,200,500,1000,5000]
     * with editAmoutPos=6. Example: last=5000 gives [5000,2,10,100,200,500,1000] with
     * editAmoutPos=0, so the first chip is the editable one.
     */
    private List<ChipBean> getChipList() {
        int current_betmoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);

        List<ChipBean> list = new ArrayList<>();
        if (current_betmoney > 0) {
            ChipBean chip5 = new ChipBean();
            chip5.setAmount(current_betmoney);
            list.add(chip5);
        }
        if (current_betmoney != 2) {
            ChipBean chip05 = new ChipBean();
            chip05.setAmount(2);
            list.add(chip05);
        }
        if (current_betmoney != 10) {
            ChipBean chip10 = new ChipBean();
            chip10.setAmount(10);
            list.add(chip10);
        }
        if (current_betmoney != 100) {
            ChipBean chip50 = new ChipBean();
            chip50.setAmount(100);
            list.add(chip50);
        }
        if (current_betmoney != 200) {
            ChipBean chip100 = new ChipBean();
            chip100.setAmount(200);
            list.add(chip100);
        }
        if (current_betmoney != 500) {
            ChipBean chip200 = new ChipBean();
            chip200.setAmount(500);
            list.add(chip200);
        }
        if (current_betmoney != 1000) {
            ChipBean chip1000 = new ChipBean();
            chip1000.setAmount(1000);
            list.add(chip1000);
        }
        int amount = SpUtil.getInstance().getIntValue("amount", 5000);
        if (current_betmoney != amount) {
            ChipBean chip15 = new ChipBean();
            chip15.setAmount(amount);
            list.add(chip15);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    /**
     * Applies a freshly loaded mData: fills the areas, restarts the countdown timer, shows the
     * latest result, updates the balance and reloads history. The whole body is inside one try, so
     * a missing or malformed field silently skips every step after it.
     */
    @SuppressLint("DefaultLocale")
    private void showView(boolean isXL) {

        updateDestInfo();
        try {
            int tmpCommissionQuota = SpUtil.getInstance().getIntValue("current_amount", 2);
            int current_resid = SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);

            mWay = parseKey(mData, "name");

            mSealingTim = mData.getInteger("sealingTim");
            betLeftTime = mData.getInteger("time");
            // The deadline is measured from now, so it follows the server's remaining time rather
            // than the device clock's idea of the round.
            mFinishTime = (System.currentTimeMillis() / 1000) + betLeftTime;
            if (mTimer != null) {
                mTimer.cancel();
            }
            // A new timer replaces the old one on each load, so only one ticks at a time. onTick
            // works from mFinishTime instead of millisUntilFinished, so onLotterySync can move the
            // deadline without restarting the timer.
            mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long now = System.currentTimeMillis() / 1000;

                    // Example: finish 1060, now 1030, sealing 10 gives 20 seconds, which is
                    // formatted for the confirm fragment when it is showing.
                    String time = TimeUtil.secToTime((int) (mFinishTime - now - mSealingTim));
                    FragmentManager manager = null;
                    if (mContext instanceof LiveAudienceActivity) {
                        manager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
                    } else if (mContext instanceof LiveAnchorActivity) {
                        manager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
                    }
                    if (bettingConfirmFragment != null && bettingConfirmFragment.isAdded() && manager.findFragmentByTag("BettingConfirm") != null) {
                        bettingConfirmFragment.onTimer(mData, time);
                    }
                    updateTimeUI();
                }

                @Override
                public void onFinish() {

                }
            };
            mTimer.start();
            // Only the single lastResult object is shown in the small row; onStartAward later
            // replaces it with the newly drawn result.
            JSONObject obj = mData.getJSONObject("lastResult");
            LotteryResBean resBean = JSON.toJavaObject(obj, LotteryResBean.class);
            mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            lastOpenResultListAdapter = getLastOpenResultListAdapter(R.layout.item_lottery_kjzl_lhcnew);
            ArrayList<LotteryResBean> tmpList = new ArrayList<>();
            tmpList.add(resBean);
            lastOpenResultListAdapter.setNewData(tmpList);
            mLastResultView.setAdapter(lastOpenResultListAdapter);
            try {
                Float chatCoin = mData.getFloat("left_coin");
                // The server's left_coin is divided by 10 for display, while the user bean keeps
                // the raw value. For example, 12345 is shown as "1234.50".
                balance = String.format(Locale.ENGLISH, "%.2f", chatCoin / 10.0);
                setCoin(balance);
                AppConfig.getInstance().getUserBean().setCoin(chatCoin.doubleValue() + "");
            } catch (Exception e) {

            }
            onLoadHistroy();
        } catch (Exception e) {

        }
    }

    /**
     * Converts an amount for display with exchangeLocalMoney(..., false). If the conversion
     * throws, the input is returned unchanged.
     */
    private String getCoin(String balance) {
        try {
            balance = AppConfig.getInstance().exchangeLocalMoney(balance, false);
        } catch (Exception e) {

        }
        return balance;
    }

    /**
     * Shows a balance converted with exchangeLocalMoney(..., true). If the conversion throws, the
     * raw string is displayed instead.
     */
    @SuppressLint("DefaultLocale")
    private void setCoin(String balance) {
        try {
            balance = AppConfig.getInstance().exchangeLocalMoney(balance, true);
            mMoneyView.setText(balance);
        } catch (Exception e) {
            mMoneyView.setText(balance);
        }
    }

    /**
     * Walks the "ways" groups of mData and handles three group names. For each option it sets the
     * area's totals, label, odds and tag and registers title to label. It re-creates the confirmed
     * stake and its bubble from "betmine" and redraws the chips already placed, listed in
     * "betlist", as instant flights from loGu.
     */
    private void updateDestInfo() {
        //打开按钮
        setReBetStatus(true);
        JSONArray pumpString = mData.getJSONArray("ways");
        for (int i = 0; i < pumpString.size(); i++) {
            JSONObject jsonObject = pumpString.getJSONObject(i);
            String name = jsonObject.getString("name");

            JSONArray option = jsonObject.getJSONArray("options");
            if (name != null && name.equals("特码两面")) {
                for (int j = 0; j < option.size(); j++) {
                    JSONObject tmp = (JSONObject) option.get(j);
                    String title = tmp.getString("title");
                    String st = tmp.getString("st");
                    waysLanguageMap.put(title, st);
                    String odds = tmp.getString("value");
                    String totalBet = tmp.getString("betall");
                    String mineBet = tmp.getString("betmine");
                    // An empty or missing "betall" is shown as 0 instead of being passed to
                    // getCoin.
                    if (TextUtils.isEmpty(totalBet)) {
                        totalBet = "0";
                    }

                    JSONArray ditchesBets = tmp.getJSONArray("betlist");

                    // Each option is parsed into its own bean, so each area's tag is an
                    // independent object. onBetClick clones it again for every tap.
                    LotteryOptionBean destInfoBean = JSON.parseObject(option.getString(j), LotteryOptionBean.class);
                    View betBolder = null;
                    if (title != null && title.equals("特码A_大")) {
                        betBolder = betBolder1;
                        totalBet1.setText(getCoin(totalBet));
                        totalBet1.setTag(totalBet);
                        betTitle1.setText(st);
                        betRate1.setText("X" + odds);
                        betBolder1.setTag(destInfoBean);
                        mineBet1.setText(st);
                    } else if (title != null && title.equals("特码A_小")) {
                        betBolder = betBolder2;
                        totalBet2.setText(getCoin(totalBet));
                        totalBet2.setTag(totalBet);
                        betTitle2.setText(st);
                        betRate2.setText("X" + odds);
                        betBolder2.setTag(destInfoBean);
                        mineBet2.setText(st);
                    } else if (title != null && title.equals("特码A_单")) {
                        betBolder = betBolder3;
                        totalBet3.setText(getCoin(totalBet));
                        totalBet3.setTag(totalBet);
                        betTitle3.setText(st);
                        betRate3.setText("X" + odds);
                        betBolder3.setTag(destInfoBean);
                        mineBet3.setText(st);
                    } else if (title != null && title.equals("特码A_双")) {
                        betBolder = betBolder4;
                        totalBet4.setText(getCoin(totalBet));
                        totalBet4.setTag(totalBet);
                        betTitle4.setText(st);
                        betRate4.setText("X" + odds);
                        betBolder4.setTag(destInfoBean);
                        mineBet4.setText(st);
                    }
                    if (TextUtils.isEmpty(mineBet)) {
                        mineBet = "0";
                    }
                    // "betmine" must be a whole number; anything else throws, and the catch in
                    // showView skips the rest of the load.
                    int bet = Integer.valueOf(mineBet);
                    // A bubble for stakes already placed keeps its buttons hidden, so it shows the
                    // amount without offering cancel or submit for money that is already
                    // committed.
                    if (bet > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> betOrders = betOrderList.get(betBolder.getId());
                        if (betOrders == null) {
                            betOrders = new ArrayList<>();
                        }
                        destInfoBean.setAmount(bet);
                        betOrders.add(destInfoBean);
                        betOrderList.put(betBolder.getId(), betOrders);
                        View view = makeConfirmView(betBolder);
                        setupConfirmView(view);
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }

                    if (ditchesBets != null) {
                        for (int j1 = 0; j1 < ditchesBets.size(); j1++) {
                            Object chip = ditchesBets.get(j1);
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            // The second argument is true only when the option's betlist has
                            // exactly one entry; it only decides whether landing plays the
                            // add-chip sound.
                            onAddChipToOrderedArea(chipBean, ditchesBets.size() - 1 == 0);
                        }

                    }
                }
            } else if (name != null && name.equals("特码色波")) {
                for (int j = 0; j < option.size(); j++) {
                    JSONObject tmp = (JSONObject) option.get(j);
                    String title = tmp.getString("title");
                    String st = tmp.getString("st");
                    waysLanguageMap.put(title, st);
                    String odds = tmp.getString("value");
                    String totalBet = tmp.getString("betall");
                    String mineBet = tmp.getString("betmine");
                    if (TextUtils.isEmpty(totalBet)) {
                        totalBet = "0";
                    }
                    JSONArray ditchesBets = tmp.getJSONArray("betlist");

                    LotteryOptionBean destInfoBean = JSON.parseObject(option.getString(j), LotteryOptionBean.class);
                    View betBolder = null;
                    if (title != null && title.equals("特码A_红波")) {
                        betBolder = betBolder5;
                        totalBet5.setText(getCoin(totalBet));
                        totalBet5.setTag(totalBet);
                        betTitle5.setText(st);
                        betRate5.setText("X" + odds);
                        betBolder5.setTag(destInfoBean);
                        mineBet5.setText(st);
                    } else if (title != null && title.equals("特码A_蓝波")) {
                        betBolder = betBolder6;
                        totalBet6.setText(getCoin(totalBet));
                        totalBet6.setTag(totalBet);
                        betTitle6.setText(st);
                        betRate6.setText("X" + odds);
                        betBolder6.setTag(destInfoBean);
                        mineBet6.setText(st);
                    } else if (title != null && title.equals("特码A_绿波")) {
                        betBolder = betBolder7;
                        totalBet7.setText(getCoin(totalBet));
                        totalBet7.setTag(totalBet);
                        betTitle7.setText(st);
                        betRate7.setText("X" + odds);
                        betBolder7.setTag(destInfoBean);
                        mineBet7.setText(st);
                    }
                    if (TextUtils.isEmpty(mineBet)) {
                        mineBet = "0";
                    }
                    int bet = Integer.valueOf(mineBet);
                    if (bet > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> betOrders = betOrderList.get(betBolder.getId());
                        if (betOrders == null) {
                            betOrders = new ArrayList<>();
                        }
                        destInfoBean.setAmount(bet);
                        betOrders.add(destInfoBean);
                        betOrderList.put(betBolder.getId(), betOrders);
                        View view = makeConfirmView(betBolder);
                        setupConfirmView(view);
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }
                    if (ditchesBets != null) {
                        for (int j1 = 0; j1 < ditchesBets.size(); j1++) {
                            Object chip = ditchesBets.get(j1);
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, ditchesBets.size() - 1 == 0);
                        }

                    }
                }
            } else if (name != null && name.equals("特码生肖")) {

                for (int j = 0; j < option.size(); j++) {
                    JSONObject tmp = (JSONObject) option.get(j);
                    String title = tmp.getString("title");
                    String st = tmp.getString("st");
                    // tops is the group's own "st" label, prefixed to every zodiac label in
                    // waysLanguageMap.
                    String tops = jsonObject.getString("st");
                    String odds = tmp.getString("value");
                    String totalBet = tmp.getString("betall");
                    String code = tmp.getString("sort");
                    if (TextUtils.isEmpty(totalBet)) {
                        totalBet = "0";
                    }
                    String mineBet = tmp.getString("betmine");
                    JSONArray ditchesBets = tmp.getJSONArray("betlist");
                    LotteryOptionBean destInfoBean = JSON.parseObject(option.getString(j), LotteryOptionBean.class);
                    View betBolder = null;
                    waysLanguageMap.put(title, tops + st);
                    // Zodiac areas are placed by their "sort" code rather than their title: "1" to
                    // "9" map to betBolder8 to betBolder16, and "10", "11" and "12" map to
                    // betBolder17, betBolder18 and betBolder19. Example: sort "3" uses
                    // betBolder10, loBet10 and totalBet10. A missing "sort" makes code null, and
                    // code.equals then throws.
                    if (title != null && code.equals("12")) {
                        betBolder = betBolder19;
                        totalBet19.setText(getCoin(totalBet));
                        totalBet19.setTag(totalBet);
                        betTitle19.setText(st);
                        betRate19.setText("X" + odds);
                        betBolder19.setTag(destInfoBean);
                        mineBet19.setText(st);

                        mLobetViewsShengXiao.put(title, loBet19);
                        mTotalViewsShengXiao.put(title, totalBet19);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk19);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk19_win);
                    }
                    if (title != null && code.equals("11")) {
                        betBolder = betBolder18;
                        totalBet18.setText(getCoin(totalBet));
                        totalBet18.setTag(totalBet);
                        betTitle18.setText(st);
                        betRate18.setText("X" + odds);
                        betBolder18.setTag(destInfoBean);
                        mineBet18.setText(st);

                        mLobetViewsShengXiao.put(title, loBet18);
                        mTotalViewsShengXiao.put(title, totalBet18);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk18);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk18_win);
                    }
                    if (title != null && code.equals("10")) {
                        betBolder = betBolder17;
                        totalBet17.setText(getCoin(totalBet));
                        totalBet17.setTag(totalBet);
                        betTitle17.setText(st);
                        betRate17.setText("X" + odds);
                        betBolder17.setTag(destInfoBean);
                        mineBet17.setText(st);

                        mLobetViewsShengXiao.put(title, loBet17);
                        mTotalViewsShengXiao.put(title, totalBet17);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk17);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk17_win);
                    } else if (title != null && code.equals("1")) {
                        betBolder = betBolder8;
                        totalBet8.setText(getCoin(totalBet));
                        totalBet8.setTag(totalBet);
                        betTitle8.setText(st);
                        betRate8.setText("X" + odds);
                        betBolder8.setTag(destInfoBean);
                        mineBet8.setText(st);

                        mLobetViewsShengXiao.put(title, loBet8);
                        mTotalViewsShengXiao.put(title, totalBet8);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk8);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk8_win);
                    } else if (title != null && code.equals("2")) {
                        betBolder = betBolder9;
                        totalBet9.setText(getCoin(totalBet));
                        totalBet9.setTag(totalBet);
                        betTitle9.setText(st);
                        betRate9.setText("X" + odds);
                        betBolder9.setTag(destInfoBean);
                        mineBet9.setText(st);

                        mLobetViewsShengXiao.put(title, loBet9);
                        mTotalViewsShengXiao.put(title, totalBet9);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk9);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk9_win);
                    } else if (title != null && code.equals("3")) {
                        betBolder = betBolder10;
                        totalBet10.setText(getCoin(totalBet));
                        totalBet10.setTag(totalBet);
                        betTitle10.setText(st);
                        betRate10.setText("X" + odds);
                        betBolder10.setTag(destInfoBean);
                        mineBet10.setText(st);

                        mLobetViewsShengXiao.put(title, loBet10);
                        mTotalViewsShengXiao.put(title, totalBet10);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk10);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk10_win);
                    } else if (title != null && code.equals("4")) {
                        betBolder = betBolder11;
                        totalBet11.setText(getCoin(totalBet));
                        totalBet11.setTag(totalBet);
                        betTitle11.setText(st);
                        betRate11.setText("X" + odds);
                        betBolder11.setTag(destInfoBean);
                        mineBet11.setText(st);

                        mLobetViewsShengXiao.put(title, loBet11);
                        mTotalViewsShengXiao.put(title, totalBet11);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk11);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk11_win);

                    } else if (title != null && code.equals("5")) {
                        betBolder = betBolder12;
                        totalBet12.setText(getCoin(totalBet));
                        totalBet12.setTag(totalBet);
                        betTitle12.setText(st);
                        betRate12.setText("X" + odds);
                        betBolder12.setTag(destInfoBean);
                        mineBet12.setText(st);
                        mLobetViewsShengXiao.put(title, loBet12);
                        mTotalViewsShengXiao.put(title, totalBet12);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk12);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk12_win);

                    } else if (title != null && code.equals("6")) {
                        betBolder = betBolder13;
                        totalBet13.setText(getCoin(totalBet));
                        totalBet13.setTag(totalBet);
                        betTitle13.setText(st);
                        betRate13.setText("X" + odds);
                        betBolder13.setTag(destInfoBean);
                        mineBet13.setText(st);
                        mLobetViewsShengXiao.put(title, loBet13);
                        mTotalViewsShengXiao.put(title, totalBet13);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk13);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk13_win);

                    } else if (title != null && code.equals("7")) {
                        betBolder = betBolder14;
                        totalBet14.setText(getCoin(totalBet));
                        totalBet14.setTag(totalBet);
                        betTitle14.setText(st);
                        betRate14.setText("X" + odds);
                        betBolder14.setTag(destInfoBean);
                        mineBet14.setText(st);

                        mLobetViewsShengXiao.put(title, loBet14);
                        mTotalViewsShengXiao.put(title, totalBet14);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk14);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk14_win);
                    } else if (title != null && code.equals("8")) {
                        betBolder = betBolder15;
                        totalBet15.setText(getCoin(totalBet));
                        totalBet15.setTag(totalBet);
                        betTitle15.setText(st);
                        betRate15.setText("X" + odds);
                        betBolder15.setTag(destInfoBean);
                        mineBet15.setText(st);

                        mLobetViewsShengXiao.put(title, loBet15);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk15);
                        mTotalViewsShengXiao.put(title, totalBet15);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk15_win);
                    } else if (title != null && code.equals("9")) {
                        betBolder = betBolder16;
                        totalBet16.setText(getCoin(totalBet));
                        totalBet16.setTag(totalBet);
                        betTitle16.setText(st);
                        betRate16.setText("X" + odds);
                        betBolder16.setTag(destInfoBean);
                        mineBet16.setText(st);

                        mLobetViewsShengXiao.put(title, loBet16);
                        mBgIds.put(title, R.mipmap.bg_game_lhc_tzk16);
                        mTotalViewsShengXiao.put(title, totalBet16);
                        mBgIdsWin.put(title, R.mipmap.bg_game_lhc_tzk16_win);
                    }

                    // Recorded even when no sort code matched, in which case the title maps to
                    // null and later lookups for it find no view.
                    mBetBolderViewsShengXiao.put(title, betBolder);

                    if (TextUtils.isEmpty(mineBet)) {
                        mineBet = "0";
                    }
                    int bet = Integer.valueOf(mineBet);
                    if (bet > 0 && betBolder != null) {
                        ArrayList<LotteryOptionBean> betOrders = betOrderList.get(betBolder.getId());
                        if (betOrders == null) {
                            betOrders = new ArrayList<>();
                        }
                        destInfoBean.setAmount(bet);
                        betOrders.add(destInfoBean);
                        betOrderList.put(betBolder.getId(), betOrders);
                        View view = makeConfirmView(betBolder);
                        setupConfirmView(view);
                        ivConfirmCancel.setVisibility(View.INVISIBLE);
                        ivConfirmSure.setVisibility(View.INVISIBLE);
                    }
                    if (ditchesBets != null) {
                        for (int j1 = 0; j1 < ditchesBets.size(); j1++) {
                            Object chip = ditchesBets.get(j1);
                            GameChipBean chipBean = new GameChipBean();
                            chipBean.setAmount(Integer.valueOf(chip.toString()));
                            chipBean.setArea(title);
                            onAddChipToOrderedArea(chipBean, ditchesBets.size() - 1 == 0);
                        }

                    }
                }
            }
        }
    }

    /**
     * Resolves an incoming bet's area to its chip drop target and total label; an unmatched area
     * falls back to loBet1 and totalBet1. The start view is the top-five avatar given by
     * startViewIndex, or vPlayer for -1 and other values. Socket bets raise the total and fly
     * chips for other users only, while local echoes add a pre-order chip without changing the
     * total.
     */
    private void onChipStart(GameChipBean item, boolean isLoadHistory) {
        if (item == null) {
            return;
        }
        View iv = loBet1;
        TextView total = totalBet1;
        switch (item.getArea()) {
            case "特码A_大":
                iv = loBet1;
                total = totalBet1;
                break;
            case "特码A_小":
                iv = loBet2;
                total = totalBet2;
                break;
            case "特码A_单":
                iv = loBet3;
                total = totalBet3;

                break;
            case "特码A_双":
                iv = loBet4;
                total = totalBet4;
                break;
            case "特码A_红波":
                iv = loBet5;
                total = totalBet5;
                break;
            case "特码A_绿波":
                iv = loBet7;
                total = totalBet7;
                break;
            case "特码A_蓝波":
                iv = loBet6;
                total = totalBet6;
                break;
            case "特肖_鼠":
            case "特肖_牛":
            case "特肖_虎":
            case "特肖_兔":
            case "特肖_龙":
            case "特肖_蛇":
            case "特肖_马":
            case "特肖_羊":
            case "特肖_猴":
            case "特肖_鸡":
            case "特肖_狗":
            case "特肖_猪":
                iv = mLobetViewsShengXiao.get(item.getArea());
                total = mTotalViewsShengXiao.get(item.getArea());
                break;
            default:
                break;
        }

        //开始位置 vPlayer    vTop1  vTop2 vTop3 vTop4 vTop5
        View start = vPlayer;
        switch (item.getStartViewIndex()) {
            case 0:
                start = vTop1;
                break;
            case 1:
                start = vTop2;
                break;
            case 2:
                start = vTop3;
                break;
            case 3:
                start = vTop4;
                break;
            case 4:
                start = vTop5;
                break;
            default:
                break;

        }

        if (!isLoadHistory) {
            int totalAmount = 0;
            if (total.getTag() != null) {
                String temp = total.getTag().toString();
                // The tag may hold a decimal string, which is truncated; for example "150.7" with
                // an amount of 20 becomes 170, stored back both as text and as tag.
                totalAmount = (int) Double.valueOf(temp.length() > 0 ? total.getTag().toString() : "0").doubleValue();
            }
            totalAmount += item.getAmount();
            total.setText(getCoin(totalAmount + ""));
            total.setTag(totalAmount + "");
            // The local user's own chip was already drawn as a pre-order chip when the tap was
            // echoed, so only the total is updated here to avoid a second chip.
            if (!item.getUid().equals(AppConfig.getInstance().getUid())) {
                addChipView(start, iv, item, true, 500, false);
            }
        } else {
            addChipView(start, iv, item, true, 500, true);
        }
    }

    /**
     * Only the profits of top-five users are kept, because only they have avatars for winning
     * chips to fly to.
     */
    public void onLotteryProfit(JSONObject o) {
        String uid = o.getString("uid");
        String net = o.getString("winWay");
        if (top5IDArray.contains(uid)) {
            winUsersArray.add(o);
        }
    }

    /**
     * Starts the drawn phase once the draw animation has finished. It refreshes the balance in the
     * background, replaces the latest result, highlights the winning areas and sends the chips of
     * losing areas to loGu. One second later it posts the remaining winning titles so that those
     * chips can be spread over them.
     */
    private void onStartAward(JSONObject packet) {
        loadBalanceData();
        String result = packet.getString("result");
        String spare_2 = packet.getString("spare_2");
        // Without a zodiac list from the server, one is built from winWays: the character after
        // "特肖_" (prefix length 3) becomes the seventh entry, giving "0,0,0,0,0,0,X", which the
        // larger row adapter reads at index 6.
        if(TextUtils.isEmpty(spare_2)){
            String winways = packet.getString("winWays");
            int tehusys=winways.indexOf("特肖_");
            spare_2="0,0,0,0,0,0,"+winways.substring(tehusys+3,tehusys+4);
        }

        if (lastOpenResultListAdapter != null) {
            ArrayList<LotteryResBean> tmpList = new ArrayList<>();
            LotteryResBean resBean = new LotteryResBean();
            resBean.setOpen_result(result);
            resBean.setSpare_2(spare_2);
            tmpList.add(resBean);
            lastOpenResultListAdapter.setNewData(tmpList);
        }
        JSONArray array = packet.getJSONArray("winWays");
        // Switching to drawn before painting makes sure the result tips and sounds start before
        // the winning backgrounds and chip flights.
        setGameStatus(GAMESTATUS_DRAWED);
        for (int i = 0; i < array.size(); i++) {
            String place = array.getString(i);
            if (place.equals("特码A_大")) {
                String str = waysLanguageMap.get(place);
                betBolder1.setBackgroundResource(R.mipmap.bg_game_lhc_tzk1_win);
            } else if (place.equals("特码A_小")) {
                String str = waysLanguageMap.get(place);
                betBolder2.setBackgroundResource(R.mipmap.bg_game_lhc_tzk2_win);
            } else if (place.equals("特码A_单")) {
                String str = waysLanguageMap.get(place);
                betBolder3.setBackgroundResource(R.mipmap.bg_game_lhc_tzk3_win);
            } else if (place.equals("特码A_双")) {
                String str = waysLanguageMap.get(place);
                betBolder4.setBackgroundResource(R.mipmap.bg_game_lhc_tzk4_win);
            } else if (place.equals("特码A_红波")) {
                String str = waysLanguageMap.get(place);
                betBolder5.setBackgroundResource(R.mipmap.bg_game_lhc_tzk5_win);
            } else if (place.equals("特码A_蓝波")) {
                String str = waysLanguageMap.get(place);
                betBolder6.setBackgroundResource(R.mipmap.bg_game_lhc_tzk6_win);
            } else if (place.equals("特码A_绿波")) {
                String str = waysLanguageMap.get(place);
                betBolder7.setBackgroundResource(R.mipmap.bg_game_lhc_tzk7_win);
            } else {
                // Zodiac winners use their title-keyed border and winning background; an unknown
                // title makes a lookup return null, and the resulting exception is swallowed.
                String str = waysLanguageMap.get(place);
                try {
                    mBetBolderViewsShengXiao.get(place).setBackgroundResource(mBgIdsWin.get(place));
                } catch (Exception e) {

                }
            }
        }
        // allWin is the JSON text of winWays, and the tests below are substring checks on it. Each
        // losing title sends its chips to loGu and is removed from allDatas, leaving only the
        // winning titles for the next step.
        String allWin = array.toJSONString();
        ArrayList<String> allDatas = new ArrayList<>();
        allDatas.add("特码A_大");
        allDatas.add("特码A_小");
        allDatas.add("特码A_单");
        allDatas.add("特码A_双");
        allDatas.add("特码A_红波");
        allDatas.add("特码A_蓝波");
        allDatas.add("特码A_绿波");


        allDatas.add("特肖_鼠");
        allDatas.add("特肖_牛");
        allDatas.add("特肖_虎");
        allDatas.add("特肖_兔");
        allDatas.add("特肖_龙");
        allDatas.add("特肖_蛇");
        allDatas.add("特肖_马");
        allDatas.add("特肖_羊");
        allDatas.add("特肖_猴");
        allDatas.add("特肖_鸡");
        allDatas.add("特肖_狗");
        allDatas.add("特肖_猪");
        // 未中奖区域的筹码收回庄家
        if (!allWin.contains("特码A_大")) {
            // Example: if winWays is ["特码A_小","特码A_双"], then "特码A_大" is missing from the text, its
            // chips are collected and it leaves allDatas.
            onChipPutTheFailed("特码A_大");
            allDatas.remove("特码A_大");
        }
        if (!allWin.contains("特码A_小")) {
            onChipPutTheFailed("特码A_小");
            allDatas.remove("特码A_小");
        }
        if (!allWin.contains("特码A_单")) {
            onChipPutTheFailed("特码A_单");
            allDatas.remove("特码A_单");
        }
        if (!allWin.contains("特码A_双")) {
            onChipPutTheFailed("特码A_双");
            allDatas.remove("特码A_双");
        }
        if (!allWin.contains("特码A_红波")) {
            onChipPutTheFailed("特码A_红波");
            allDatas.remove("特码A_红波");
        }
        if (!allWin.contains("特码A_蓝波")) {
            onChipPutTheFailed("特码A_蓝波");
            allDatas.remove("特码A_蓝波");
        }
        if (!allWin.contains("特码A_绿波")) {
            onChipPutTheFailed("特码A_绿波");
            allDatas.remove("特码A_绿波");
        }

        if (!allWin.contains("特肖_鼠")) {
            onChipPutTheFailed("特肖_鼠");
            allDatas.remove("特肖_鼠");
        }
        if (!allWin.contains("特肖_牛")) {
            onChipPutTheFailed("特肖_牛");
            allDatas.remove("特肖_牛");
        }
        if (!allWin.contains("特肖_虎")) {
            onChipPutTheFailed("特肖_虎");
            allDatas.remove("特肖_虎");
        }
        if (!allWin.contains("特肖_兔")) {
            onChipPutTheFailed("特肖_兔");
            allDatas.remove("特肖_兔");
        }
        if (!allWin.contains("特肖_龙")) {
            onChipPutTheFailed("特肖_龙");
            allDatas.remove("特肖_龙");
        }
        if (!allWin.contains("特肖_蛇")) {
            onChipPutTheFailed("特肖_蛇");
            allDatas.remove("特肖_蛇");
        }
        if (!allWin.contains("特肖_马")) {
            onChipPutTheFailed("特肖_马");
            allDatas.remove("特肖_马");
        }
        if (!allWin.contains("特肖_羊")) {
            onChipPutTheFailed("特肖_羊");
            allDatas.remove("特肖_羊");
        }
        if (!allWin.contains("特肖_猴")) {
            onChipPutTheFailed("特肖_猴");
            allDatas.remove("特肖_猴");
        }
        if (!allWin.contains("特肖_鸡")) {
            onChipPutTheFailed("特肖_鸡");
            allDatas.remove("特肖_鸡");
        }
        if (!allWin.contains("特肖_狗")) {
            onChipPutTheFailed("特肖_狗");
            allDatas.remove("特肖_狗");
        }
        if (!allWin.contains("特肖_猪")) {
            onChipPutTheFailed("特肖_猪");
            allDatas.remove("特肖_猪");
        }

        // The one-second delay lets the collection flights, which take 500 ms, finish before the
        // collected chips are sent back out.
        Message msg = Message.obtain();
        msg.obj = allDatas;
        msg.what = MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(msg, 1000);
        }
    }

    /**
     * Collects every chip tagged with the given area. Each one is retagged "loGu", slides by the
     * offset to loGu's centre and is hidden, while staying in chipViews for the next payout step.
     * Any failure, such as an unknown area, is swallowed.
     */
    private void onChipPutTheFailed(String place) {
        try {
            View tmp = loBet1;
            int[] start = new int[2];
            switch (place) {
                case "特码A_大":
                    tmp = loBet1;
                    break;
                case "特码A_小":
                    tmp = loBet2;
                    break;
                case "特码A_单":
                    tmp = loBet3;
                    break;
                case "特码A_双":
                    tmp = loBet4;
                    break;
                case "特码A_红波":
                    tmp = loBet5;
                    break;
                case "特码A_蓝波":
                    tmp = loBet6;
                    break;
                case "特码A_绿波":
                    tmp = loBet7;
                    break;
                case "特肖_鼠":
                case "特肖_牛":
                case "特肖_虎":
                case "特肖_兔":
                case "特肖_龙":
                case "特肖_蛇":
                case "特肖_马":
                case "特肖_羊":
                case "特肖_猴":
                case "特肖_鸡":
                case "特肖_狗":
                case "特肖_猪":
                    tmp = mLobetViewsShengXiao.get(place);
                    break;
                default:
                    break;
            }

            tmp.getLocationOnScreen(start);


            Random random = new Random();
            int[] gu = new int[2];
            loGu.getLocationOnScreen(gu);


            Iterator<View> it = chipViews.iterator();
            int index = 0;
            while (it.hasNext()) {
                View v = it.next();
                if (v.getTag().equals(place)) {
                    final View chipItem = v;
                    chipItem.setTag("loGu");
                    int[] endView = new int[2];
                    chipItem.getLocationOnScreen(endView);

                    // translationXBy is relative, so the move is added to the chip's earlier
                    // flight. The target is loGu's on-screen corner plus half its size, minus the
                    // chip's current on-screen position.
                    float tranX = (gu[0] - endView[0] + loGu.getWidth() / 2) ;
                    float tranY = (gu[1] - endView[1] + loGu.getHeight() / 2) ;

                    final int finalI = index;
                    chipItem.animate().translationXBy(tranX).translationYBy(tranY).setDuration(500).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            //播放收筹码音乐
                            if (gamemusic && finalI == chipViews.size() - 1) {
                                mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                            }
                            chipItem.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
                }
                index++;
            }
        } catch (Exception e) {

        }


    }


    /**
     * Public entry point for adding a chip from outside; it passes straight to onChipStart.
     */
    public void addChip(GameChipBean item, boolean isLoadHistory) {
        onChipStart(item, isLoadHistory);
    }

    /**
     * Throttles the add-chip sound so that many chips landing together play it only once. Example:
     * landings at 0, 100 and 350 ms play the sound at 0 and 350 only.
     */
    private void playAddChipMusic() {
        long current = System.currentTimeMillis();
        if (current - lastPlayAddChipTime < 300) {
            return;
        }
        lastPlayAddChipTime = current;
        if (gamemusic) {
            mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
        }

    }

    /**
     * @param start 起点筹码位
     * @param end   落点筹码位
     */
    public void addChipView(View start, final View end, GameChipBean bView, final boolean isMe, long animalTime, boolean isPreOrder) {

        // 获取落点位置坐标
        int[] endView = new int[2];
        // Places a 24dp chip at start's top and left margins inside loGameRoot and tags it with
        // its area. It then flies the chip by the on-screen offset between start and end plus a
        // random offset inside the end area. When the chip lands, end's chip counter is increased,
        // and once more than 30 chips are in that area, the oldest chip of the area is removed.
        end.getLocationOnScreen(endView);
        // 获取起点位置坐标
        int[] startView = new int[2];
        start.getLocationOnScreen(startView);
        float tranX = (endView[0] - startView[0]);
        float tranY = (endView[1] - startView[1]);
        Random random = new Random();
        final View chipItem = makeChipLayout(bView);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DpUtil.dp2px(24), DpUtil.dp2px(24));
        params.topMargin = start.getTop();
        params.leftMargin = start.getLeft();
        chipItem.setLayoutParams(params);

        loGameRoot.addView(chipItem);
        chipItem.setTag(bView.getArea());
        chipViews.add(chipItem);
        if (isPreOrder) {
            chipViewsPreOrder.add(chipItem);
        }
        try {

            // nextInt needs a positive bound, so the end area must be larger than 24dp in both
            // directions; otherwise the exception skips the animation and the chip stays at its
            // start position.
            tranX += random.nextInt(end.getWidth() - DpUtil.dp2px(24));
            tranY += random.nextInt(end.getHeight() - DpUtil.dp2px(24));

            chipItem.animate().translationX(tranX).translationY(tranY).setDuration(animalTime).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {


                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (gamemusic && isMe) {
                        //播放下注筹码音乐
                        playAddChipMusic();
                    }

                    //落点筹码个数大于30个时，移除该区域最早的一个筹码
                    Integer tag = (Integer) end.getTag();
                    // Example: the 31st chip sets the tag to 31, which is over 30, so the first
                    // chip in chipViews with the same area is removed and the tag goes back to 30.
                    if (tag == null) tag = 0;
                    tag++;
                    end.setTag(tag);
                    ArrayList<View> chips = new ArrayList<View>();
                    if (tag > 30) {
                        Iterator<View> it = chipViews.iterator();
                        while (it.hasNext()) {
                            View v = it.next();
                            if (bView.getArea().equals(v.getTag())) {
                                end.setTag(tag - 1);
                                chips.add(v);
                                break;
                            }
                        }
                    }

                    for (View v : chips) {
                        loGameRoot.removeView(v);
                        chipViews.remove(v);
                    }
                    chips.clear();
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
     * Redraws chips already placed on an area, flying from loGu with zero duration so they appear
     * in place. They are not pre-order chips, so onBetClear never removes them.
     */
    public void onAddChipToOrderedArea(GameChipBean bView, boolean isMe) {
        if (bView == null) {
            return;
        }
        View iv = loBet1;
        switch (bView.getArea()) {
            case "特码A_大":
                iv = loBet1;
                break;
            case "特码A_小":
                iv = loBet2;
                break;
            case "特码A_单":
                iv = loBet3;
                break;
            case "特码A_双":
                iv = loBet4;
                break;
            case "特码A_红波":
                iv = loBet5;
                break;
            case "特码A_绿波":
                iv = loBet7;
                break;
            case "特码A_蓝波":
                iv = loBet6;
                break;
            case "特肖_鼠":
            case "特肖_牛":
            case "特肖_虎":
            case "特肖_兔":
            case "特肖_龙":
            case "特肖_蛇":
            case "特肖_马":
            case "特肖_羊":
            case "特肖_猴":
            case "特肖_鸡":
            case "特肖_狗":
            case "特肖_猪":
                iv = mLobetViewsShengXiao.get(bView.getArea());
                break;
            default:
                break;
        }

        View start = loGu;

        addChipView(start, iv, bView, isMe, 0, false);

    }

    /**
     * Handles another player's bet packet from the socket. While the result is being shown, the
     * packet is re-posted every 200 ms until the round reopens. Packets for another game type or
     * another issue are dropped, and so are packets that cannot be checked because mData is
     * missing. "way" and "money" are parallel arrays, read by the same index.
     */
    public void onLotteryBet(JSONObject packet) {
        if (isOpening) {
            Message msg = Message.obtain();
            msg.obj = packet;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 200);
            }
            return;
        }
        if (winUsersArray.size() > 0) {
            winUsersArray.clear();
        }
        String lotteryType = packet.getString("lotteryType");
        String uid = packet.getString("uid");
        // indexOf returns -1 for users outside the top five, which makes onChipStart start the
        // chip from vPlayer.
        int startViewIndex = top5IDArray.indexOf(uid);

        try {
            if (!lotteryType.equals(mType)) {
                return;
            }
            if (!getData().getString("issue").equals(packet.getString("issue"))) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        JSONArray way = packet.getJSONArray("way");
        JSONArray money = packet.getJSONArray("money");


        for (int i = 0; i < way.size(); i++) {
            String area = way.getString(i);
            int amount = money.getInteger(i);

            GameChipBean item = new GameChipBean();
            item.setUid(uid);

            // Server way strings may carry extra text, so each one is reduced to the first known
            // title it contains; unknown ways become null and are skipped.
            if (area.contains("特码A_大")) {
                area = "特码A_大";
            } else if (area.contains("特码A_小")) {
                area = "特码A_小";
            } else if (area.contains("特码A_单")) {
                area = "特码A_单";
            } else if (area.contains("特码A_双")) {
                area = "特码A_双";
            } else if (area.contains("特码A_红波")) {
                area = "特码A_红波";
            } else if (area.contains("特码A_蓝波")) {
                area = "特码A_蓝波";
            } else if (area.contains("特码A_绿波")) {
                area = "特码A_绿波";
            } else if (area.contains("特肖_鼠")) {
                area = "特肖_鼠";
            } else if (area.contains("特肖_牛")) {
                area = "特肖_牛";
            } else if (area.contains("特肖_虎")) {
                area = "特肖_虎";
            } else if (area.contains("特肖_兔")) {
                area = "特肖_兔";
            } else if (area.contains("特肖_龙")) {
                area = "特肖_龙";
            } else if (area.contains("特肖_蛇")) {
                area = "特肖_蛇";
            } else if (area.contains("特肖_马")) {
                area = "特肖_马";
            } else if (area.contains("特肖_羊")) {
                area = "特肖_羊";
            } else if (area.contains("特肖_猴")) {
                area = "特肖_猴";
            } else if (area.contains("特肖_鸡")) {
                area = "特肖_鸡";
            } else if (area.contains("特肖_狗")) {
                area = "特肖_狗";
            } else if (area.contains("特肖_猪")) {
                area = "特肖_猪";
            } else {
                area = null;
            }

            if (area != null) {
                item.setArea(area);
                item.setAmount(amount);
                item.setStartViewIndex(startViewIndex);
                // A bet by the local user, seen from the socket, makes setReBetStatus check again
                // whether rebet may be enabled.
                if (uid.equals(AppConfig.getInstance().getUid())) {
                    setReBetStatus(true);
                }
                addChip(item, false);
            }
        }


    }

    /**
     * Handles the local echo of the player's own tap built by onBet. Echoes are dropped while the
     * result is showing. While betting is sealed they are re-posted after a second as
     * MESSAGE_WHAT_ONLOTTERYBET, so they are then handled by onLotteryBet instead of here.
     */
    public void onLotteryBetCach(JSONObject packet) {
        if (isOpening) {
            return;
        }
        if (isFinance) {
            Message msg = Message.obtain();
            msg.obj = packet;
            msg.what = MESSAGE_WHAT_ONLOTTERYBET;
            if (mHandler != null) {
                mHandler.sendMessageDelayed(msg, 1000);
            }
            return;
        }
        if (!packet.getString("lotteryType").equals(mType)) {
            return;
        }
        String area = packet.getString("way");
        int amount = packet.getIntValue("totalMoney");
        String uid = packet.getString("uid");

        GameChipBean item = new GameChipBean();
        item.setUid(uid);

        // 未匹配到区域时保留原始下注内容
        if (area.contains("特码A_大")) {
            // Example: a way of ["特码A_大"] contains "特码A_大" and becomes that title; a way matching
            // no title keeps its text, and onChipStart then falls back to loBet1.
            area = "特码A_大";
        } else if (area.contains("特码A_小")) {
            area = "特码A_小";
        } else if (area.contains("特码A_单")) {
            area = "特码A_单";
        } else if (area.contains("特码A_双")) {
            area = "特码A_双";
        } else if (area.contains("特码A_红波")) {
            area = "特码A_红波";
        } else if (area.contains("特码A_蓝波")) {
            area = "特码A_蓝波";
        } else if (area.contains("特码A_绿波")) {
            area = "特码A_绿波";
        } else if (area.contains("特肖_鼠")) {
            area = "特肖_鼠";
        } else if (area.contains("特肖_牛")) {
            area = "特肖_牛";
        } else if (area.contains("特肖_虎")) {
            area = "特肖_虎";
        } else if (area.contains("特肖_兔")) {
            area = "特肖_兔";
        } else if (area.contains("特肖_龙")) {
            area = "特肖_龙";
        } else if (area.contains("特肖_蛇")) {
            area = "特肖_蛇";
        } else if (area.contains("特肖_马")) {
            area = "特肖_马";
        } else if (area.contains("特肖_羊")) {
            area = "特肖_羊";
        } else if (area.contains("特肖_猴")) {
            area = "特肖_猴";
        } else if (area.contains("特肖_鸡")) {
            area = "特肖_鸡";
        } else if (area.contains("特肖_狗")) {
            area = "特肖_狗";
        } else if (area.contains("特肖_猪")) {
            area = "特肖_猪";
        }

        item.setArea(area);
        item.setAmount(amount);
        item.setStartViewIndex(-1);
        // The player's own chips are remembered as pending so that onBetClear can undo them, and
        // rebet is disabled while stakes are pending.
        if (uid.equals(AppConfig.getInstance().getUid())) {
            betsPreOrder.add(item);
            setReBetStatus(false);
        }
        // true selects the pre-order path in onChipStart: the chip is drawn and tracked in
        // chipViewsPreOrder, and the area total is left unchanged.
        addChip(item, true);
    }

    /**
     * Starts showing a drawn result. If the option labels are not loaded yet, it retries up to
     * four times, one second apart. When the type matches, it feeds the numbers to the draw view,
     * and one second after that view finishes it calls onStartAward. Both flags are set at once so
     * that bets arriving in the meantime are delayed or dropped.
     */
    public void onOpenAward(JSONObject packet) {
        if (isOpening) {
            return;
        }
        // repeatCount is static, so it is shared by every instance. Example: with no labels,
        // retries happen at 1, 2, 3 and 4 seconds; the fifth call goes ahead with the count at 4
        // and resets it to 0.
        if (waysLanguageMap.size() < 1 && repeatCount < 4) {
            //查询不到相关，延时处理
            repeatCount++;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onOpenAward(packet);
                }
            }, 1000);
            return;
        }
        repeatCount = 0;
        String lotteryType = packet.getString("lotteryType");
        if (lotteryType.equals(getType())) {
            //开始中奖
            String resultStr = packet.getString("result");
            List<String> resultNums = Arrays.asList(resultStr.split(","));
            vResultShow.setResultDatas(resultNums, new GameLHCResultView.OnFinishListener() {

                @Override
                public void onFinish() {
                    vResultShow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onStartAward(packet);
                        }
                    }, 1000);
                }
            });

            isFinance = true;
            isOpening = true;
        }
    }

    /**
     * Pays out after the chips have been spread over the winning areas. It reloads history,
     * records and results, refreshes the top five, and splits chipViews into ranksCount+1
     * consecutive groups: the first ranksCount groups fly to their winners' avatars and the rest
     * go to vPlayer. Each chip is detached when its flight ends, and the round closes one second
     * later.
     */
    public void onWinnerChips() {
        onLoadHistroy();
        loadTZJLData(1);
        if (getType() != null) {
            // The non-short-circuit | operators only combine the string tests: types "6", "10",
            // "11", "28", "29" and "30" use loadKJZLData(0), and every other type, or a null type,
            // uses loadKJZLData("4", 0).
            if ((getType().equals("10") | getType().equals("28")) |
                    getType().equals("29") | getType().equals("30") |
                    (getType().equals("6") | getType().equals("11"))) {
                loadKJZLData(0);
            } else {
                loadKJZLData("4", 0);
            }
        } else {
            loadKJZLData("4", 0);
        }

        loadTop5Users();
        int ranksCount = winUsersArray.size();
        // Example: 10 chips and 2 winners give eachCount 3, so chips 0 to 2 go to the first
        // winner, 3 to 5 to the second, and 6 to 9 to vPlayer. With no winners, eachCount equals
        // the chip count and every chip goes to vPlayer.
        int eachCount = chipViews.size() / (ranksCount + 1);

        int j = 0;
        int a = 0;
        for (final View chip : chipViews) {
            if (a == eachCount) {
                j++;
                a = 0;
            }
            View end = vPlayer;
            if (j < ranksCount) {
                JSONObject object = winUsersArray.get(j);
                String uid = object.getString("uid");
                int index = top5IDArray.indexOf(uid);
                // A winner whose uid is not in top5IDArray gets index -1, so their share goes to
                // vPlayer like the rest.
                switch (index) {
                    case 0:
                        end = vTop1;
                        break;
                    case 1:
                        end = vTop2;
                        break;
                    case 2:
                        end = vTop3;
                        break;
                    case 3:
                        end = vTop4;
                        break;
                    case 4:
                        end = vTop5;
                        break;
                    default:
                        break;
                }
            }

            int[] startView = new int[2];
            chip.getLocationOnScreen(startView);

            int[] endView = new int[2];
            end.getLocationOnScreen(endView);
            float tranX = (endView[0] - startView[0]);
            float tranY = (endView[1] - startView[1]);
            final int finalA = a;
            chip.animate().translationXBy(tranX).translationYBy(tranY).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    //播放收筹码音乐
                    if (gamemusic && finalA == eachCount - 1) {
                        mSoundPool.play(soundID.get(2), 1, 1, 0, 0, 1);
                    }
                    try {
                        if (chip != null) {
                            chip.setVisibility(View.GONE);
                            if ((ViewGroup) chip.getParent() != null) {
                                ((ViewGroup) chip.getParent()).removeView(chip);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();

            a++;
        }

        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN, 1000);
        }


    }

    /**
     * Spreads the chips collected in loGu over the winning areas, choosing a random winning title
     * for each chip. An area whose chip counter is 0 is skipped, so collected chips never land on
     * an empty winning area. Every landing calls onMoneyChange with the balance that
     * loadBalanceData has fetched by then.
     */
    public void onWinnerChipsToWinArea(ArrayList<String> winArea) {
        int places = winArea.size();
        Random random = new Random();
        int index = 0;
        for (final View chip : chipViews) {
            // Only collected chips are moved; chips already on winning areas keep their area tag
            // and stay where they are for onWinnerChips.
            if (chip.getTag().equals("loGu")) {
                String area = winArea.get(random.nextInt(places));
                View end = loBet1;
                switch (area) {
                    case "特码A_大":
                        end = loBet1;
                        break;
                    case "特码A_小":
                        end = loBet2;
                        break;
                    case "特码A_单":
                        end = loBet3;
                        break;
                    case "特码A_双":
                        end = loBet4;
                        break;
                    case "特码A_红波":
                        end = loBet5;
                        break;
                    case "特码A_绿波":
                        end = loBet7;
                        break;
                    case "特码A_蓝波":
                        end = loBet6;
                        break;
                    case "特肖_鼠":
                    case "特肖_牛":
                    case "特肖_虎":
                    case "特肖_兔":
                    case "特肖_龙":
                    case "特肖_蛇":
                    case "特肖_马":
                    case "特肖_羊":
                    case "特肖_猴":
                    case "特肖_鸡":
                    case "特肖_狗":
                    case "特肖_猪":
                        end = mLobetViewsShengXiao.get(area);
                        break;
                    default:
                        break;
                }

                Integer endTag = (Integer) end.getTag();
                if (endTag == null) {
                    endTag = 0;
                }
                if (endTag == 0) {
                    continue;
                }


                int[] startView = new int[2];
                end.getLocationOnScreen(startView);

                int[] endView = new int[2];

                chip.getLocationOnScreen(endView);
                float tranX = (startView[0] - endView[0]);
                float tranY = (startView[1] - endView[1]);

                try {
                    // Same 24dp margin as in addChipView: the random offset keeps the chip inside
                    // the area, and an area that is too small throws, which skips this chip.
                    int left = random.nextInt(end.getWidth() - DpUtil.dp2px(24));
                    int top = random.nextInt(end.getHeight() - DpUtil.dp2px(24));
                    final int finalIndex = index;
                    chip.animate().translationXBy(tranX + left).translationYBy(tranY + top).setDuration(500).setInterpolator(new AccelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            chip.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (gamemusic && finalIndex == chipViews.size() - 1) {
                                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                            }
                            onMoneyChange(balance);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
                } catch (Exception e) {

                }
            }

            index++;
        }
    }

    /**
     * Bet-area taps count only while betting is open. The first manual tap of a round clears the
     * previous round's rebet list, unless a rebet is replaying. The stake is the amount of the
     * chip currently selected in the bar. The other ids open or close related windows, and the
     * arrows scroll the chip bar one item at a time.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.betBolder1 || id == R.id.betBolder2 || id == R.id.betBolder3 || id == R.id.betBolder4
                || id == R.id.betBolder5 || id == R.id.betBolder6 || id == R.id.betBolder7 || id == R.id.betBolder8
                || id == R.id.betBolder9 || id == R.id.betBolder10 || id == R.id.betBolder11
                || id == R.id.betBolder12 || id == R.id.betBolder13 || id == R.id.betBolder14
                || id == R.id.betBolder15 || id == R.id.betBolder16 || id == R.id.betBolder17
                || id == R.id.betBolder18 || id == R.id.betBolder19) {
            if (gameStatus != GAMESTATUS_PLAYING) {
                return;
            }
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
            final Animation animation = new AlphaAnimation(1, 0);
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
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(lastVisibleItemPosition + 1);
            } catch (Exception ex) {

            }
        } else if (id == R.id.ivLeftChip) {
            try {
                LinearLayoutManager layoutManagerLeft = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int firstVisibleItemPosition = layoutManagerLeft.findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(firstVisibleItemPosition - 1);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 刷新确认框金额，金额为0时返回该确认框，否则返回null
     */
    public View setupConfirmView(View view) {
        // Sums the pending and confirmed amounts for the bubble's area and shows the converted
        // total. The view must be stored in confirmViews, because its key is found by reverse
        // lookup. Example: pending 10+10 with 100 confirmed shows 120 and returns null; with
        // nothing left it returns the view so the caller can remove it.
        TextView moneyText = view.findViewById(R.id.tvMoney);
        int bingoId = confirmViews.keyAt(confirmViews.indexOfValue(view));

        ArrayList<LotteryOptionBean> bett = betPreOrderList.get(bingoId);
        ArrayList<LotteryOptionBean> betted = betOrderList.get(bingoId);

        int totalMoney = 0;
        if (bett != null) {
            for (LotteryOptionBean item : bett) {
                totalMoney += item.getAmount();
            }
        }

        if (betted != null) {
            for (LotteryOptionBean item : betted) {
                totalMoney += item.getAmount();
            }

        }
        moneyText.setText(AppConfig.getInstance().exchangeLocalMoney(String.valueOf(totalMoney)));
        return totalMoney != 0 ? null : view;
    }


    /**
     * Drops all confirmed stakes and removes every bubble at the end of a round; pending stakes
     * are handled separately by onBetClear.
     */
    public void clearAllConfirm() {
        betOrderList.clear();
        int size = confirmViews.size();
        ArrayList<View> views = new ArrayList<View>();
        for (int i = 0; i < size; i++) {
            View view = confirmViews.valueAt(i);
            views.add(view);
        }

        for (View view : views) {
            loContent.removeView(view);
        }

        confirmViews.clear();
    }

    /**
     * Handles one tap on an area. It rejects amounts above the displayed balance and areas without
     * an option tag. Then it clones the option, adds the clone to that area's pending list, sets
     * its amount, shows the area's bubble with the new total and echoes the chip through onBet.
     */
    public void onBetClick(View v, float totalMoney) {
        if (mData == null) {
            return;
        }
        if (Float.parseFloat(balance) < totalMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        //打开按钮
        setReBetStatus(true);

        LotteryOptionBean bingo = null;
        try {
            bingo = v.getTag() != null ? ((LotteryOptionBean) v.getTag()).clone() : null;
        } catch (CloneNotSupportedException e) {

        }
        if (bingo == null) {
            return;
        }
        ArrayList<LotteryOptionBean> betItems = betPreOrderList.get(v.getId());
        if (betItems == null) {
            betItems = new ArrayList<>();
        }
        betItems.add(bingo);
        betPreOrderList.put(v.getId(), betItems);

        // The clone is already in the pending list by reference, so setting its amount here still
        // counts it when setupConfirmView sums the list on the next line.
        bingo.setAmount((int) totalMoney);
        View view = makeConfirmView(v);

        setupConfirmView(view);
        onBet(bingo, totalMoney);

    }

    /**
     * Stores the amount as "current_betmoney", so the next chip bar starts with it. It then builds
     * a local packet with the same keys that onLotteryBetCach reads. "way" is the JSON text of a
     * one-item title array, which onLotteryBetCach matches by substring.
     */
    public void onBet(LotteryOptionBean bingo, float totalMoney) {
        JSONArray amounts = new JSONArray();
        JSONArray bingos = new JSONArray();
        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            amounts.add(totalMoney);
        }
        if (mWay != null && (!mWay.contains("连肖") && !mWay.contains("连尾") && !mWay.contains("不中") && !mWay.contains("特码连肖") && !mWay.contains("连码"))) {
            amounts.add(totalMoney);
        }
        bingos.add(String.format(Locale.ENGLISH, "%s", bingo.getTitle()));

        SpUtil.getInstance().setIntValue("current_betmoney", (int) totalMoney);

        JSONObject data = new JSONObject();
        data.put("way", bingos.toString());
        data.put("totalMoney", totalMoney);
        data.put("lotteryType", getType());
        data.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(data);
    }

    /**
     * Rebet is enabled only when betting is not sealed, the caller asks for it, previous bets
     * exist, no replay is running and the last successful push was not for this issue. Missing
     * data or any exception leaves the button disabled.
     */
    public void setReBetStatus(boolean status) {
        try {
            if (getData() != null) {
                String issue = getData().getString("issue");
                if (!isFinance && status && !bets.isEmpty() && !betAgain && !issueBet.equals(issue)) {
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
     * Submits all pending stakes in one request. isCallback blocks a second submit until the
     * response arrives. The pending lists are flattened, taps on the same title are merged and the
     * total is compared with the locally stored coin value before sending.
     */
    public void onBetPush() {

        if (isCallback) {
            return;
        }
        List<LotteryOptionBean> mBetList = new ArrayList<>();
        for (int i = 0; i < betPreOrderList.size(); i++) {
            mBetList.addAll(betPreOrderList.valueAt(i));
        }
        if (mBetList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        // The user bean keeps the raw coin value, so it is divided by 10 here. Example: coin
        // "5000" gives 500.0, and pending stakes of 200+400=600 are rejected.
        double balance = AppConfig.getInstance().getUserBean() != null ? Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0 : 0;
        float totalMoney = 0;
        JSONArray amounts = new JSONArray();
        JSONArray bingos = new JSONArray();
        // Example: two taps of 10 on the same title become one entry of 20, so the request carries
        // one amount per title.
        Map<String, Float> betArry = new HashMap<>();
        for (LotteryOptionBean bean : mBetList) {
            totalMoney += bean.getAmount();
            Float betAmount = (float) bean.getAmount();
            String desc = bean.getTitle();
            if (betArry.get(desc) != null) {
                betAmount += betArry.get(desc);
            }
            betArry.put(desc, betAmount);
        }


        // HashMap order is unspecified, but amounts and bingos are filled in the same loop, so their
        // entries stay paired.
        Set<String> keys = betArry.keySet();
        for (String string : keys) {
            amounts.add(betArry.get(string));
            bingos.add(String.format(Locale.ENGLISH, "%s", string));

        }

        if (balance < totalMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }

        // roomUid stays "0" when the dialog is not hosted by a live room activity.
        String roomUid = "0";
        if (mContext instanceof LiveAudienceActivity) {
            roomUid = ((LiveAudienceActivity) mContext).getLiveUid();
        } else if (mContext instanceof LiveAnchorActivity) {
            roomUid = ((LiveAnchorActivity) mContext).getLiveUid();
        }


        final String lotteryType;
        final String lotteryIssue;
        // Inside the lottery screen, type and issue come from that activity; otherwise they come
        // from this round's loaded data.
        if (mContext instanceof LotteryActivity) {
            lotteryType = ((LotteryActivity) mContext).getLotteryType();
            lotteryIssue = ((LotteryActivity) mContext).getLotteryIssue();
        } else {
            lotteryType = getType();
            lotteryIssue = getData().getString("issue");
        }

        isCallback = true;
        HttpUtil.Betting(lotteryType, amounts.toString(), bingos.toString(), System.currentTimeMillis() / 1000, lotteryIssue, mWay, roomUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                isCallback = false;
                if (code == 0) {
                    // The pending chips and chip views are cleared before onBetClear runs, so it
                    // neither lowers the area counters nor removes the chips, which stay as placed
                    // bets. It still clears the pending stakes, hides the buttons and removes
                    // bubbles that have no confirmed amount.
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    int size = betPreOrderList.size();
                    for (int i = 0; i < size; i++) {
                        int tmp = betPreOrderList.keyAt(i);
                        ArrayList<LotteryOptionBean> betItems = betOrderList.get(tmp);
                        if (betItems == null) {
                            betItems = new ArrayList<>();
                        }
                        betItems.addAll(betPreOrderList.get(tmp));
                        betOrderList.put(tmp, betItems);
                    }
                    chipViewsPreOrder.clear();
                    onBetClear();
                    mBetList.clear();
                    issueBet = lotteryIssue;
                    ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                    JSONObject obj = JSON.parseObject(info[0]);
                    String leftcoin = obj.getString("left_coin");
                    // If the server reports more coin than the local value, the local balance and
                    // its display are left unchanged.
                    if (Float.parseFloat(leftcoin) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) {
                        return;
                    }

                    AppConfig.getInstance().getUserBean().setCoin(leftcoin);
                    // Example: left_coin "4400" is stored raw and displayed as "440.00".
                    String money = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(leftcoin) / 10.0);
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(money);
                    } else {
                        onMoneyChange(money);
                    }

                } else {
                    ToastUtils.show(msg);
                    // A rejected or failed submit discards every pending stake and its chips.
                    onBetClear();

                }
            }

            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);

                isCallback = false;
                String message = response.message();
                onBetClear();
            }
        });


    }

    /**
     * Undoes all unsubmitted taps. It lowers each pending chip's area counter, hides and forgets
     * the active bubble's buttons and clears the pending stakes. Bubbles that still show a
     * confirmed amount are kept and the rest are removed, as are the pending chip views.
     */
    public void onBetClear() {
        Iterator<GameChipBean> it = betsPreOrder.iterator();
        while (it.hasNext()) {
            GameChipBean item = it.next();
            View iv = loBet1;
            switch (item.getArea()) {
                case "特码A_大":
                    iv = loBet1;
                    break;
                case "特码A_小":
                    iv = loBet2;
                    break;
                case "特码A_单":
                    iv = loBet3;
                    break;
                case "特码A_双":
                    iv = loBet4;
                    break;
                case "特码A_红波":
                    iv = loBet5;
                    break;
                case "特码A_绿波":
                    iv = loBet7;
                    break;
                case "特码A_蓝波":
                    iv = loBet6;
                    break;
                case "特肖_鼠":
                case "特肖_牛":
                case "特肖_虎":
                case "特肖_兔":
                case "特肖_龙":
                case "特肖_蛇":
                case "特肖_马":
                case "特肖_羊":
                case "特肖_猴":
                case "特肖_鸡":
                case "特肖_狗":
                case "特肖_猪":
                    iv = mLobetViewsShengXiao.get(item.getArea());
                    break;
                default:
                    break;
            }

            try {
                // The counter tag is null until a chip has landed there, so the cast fails and the
                // exception is swallowed, leaving the counter unset.
                iv.setTag((int) iv.getTag() - 1);
            } catch (Exception e) {

            }
        }
        betsPreOrder.clear();

        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }

        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        ivConfirmCancel = null;
        ivConfirmSure = null;
        betPreOrderList.clear();
        int size = confirmViews.size();
        ArrayList<View> views = new ArrayList<View>();
        for (int i = 0; i < size; i++) {
            View view = confirmViews.valueAt(i);
            // The pending list was cleared just before, so the recomputed total covers confirmed
            // stakes only; a zero total returns the view for removal. Removal happens after this
            // loop because removing inside it would shift the indices being walked.
            view = setupConfirmView(view);
            if (view != null) {
                views.add(view);
            }

        }


        for (View view : views) {
            loContent.removeView(view);
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(view)));
        }

        Iterator<View> itChip = chipViewsPreOrder.iterator();
        while (itChip.hasNext()) {
            View v = itChip.next();
            loGameRoot.removeView(v);
            chipViews.remove(v);
        }
        chipViewsPreOrder.clear();
    }

    /**
     * Inflates one chip view without a parent, labelled with the converted amount; its background
     * comes from the bean's getResId2.
     */
    public View makeChipLayout(GameChipBean item) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // 动态布局
        View chipLayout = mInflater.inflate(R.layout.layoutchip2, null);
        TextView tv_amount = chipLayout.findViewById(R.id.tv_amount);
        tv_amount.setText(getCoin(String.valueOf(item.getAmount())));
        chipLayout.setBackgroundResource(item.getResId2());
        return chipLayout;
    }

    /**
     * Returns the area's bubble, creating and placing it above the area on first use. The bubble's
     * cancel and submit buttons become the active pair, and those of the previous active bubble
     * are hidden, so at most one bubble shows working buttons at a time.
     */
    public View makeConfirmView(View start) {
        View confirmView = confirmViews.get(start.getId());
        if (confirmView == null) {
            LayoutInflater mInflater = LayoutInflater.from(mContext);
            // 动态布局
            confirmView = mInflater.inflate(R.layout.layoutliveconfirm, null);
            confirmViews.put(start.getId(), confirmView);

            int[] location = new int[2];
            start.getLocationInWindow(location);

            // Near the right edge (position plus 65dp wider than the screen) a fixed dx replaces
            // the centred one. Example: an 80dp-wide area gives dx = -40dp+21dp = -19dp, so
            // leftMargin = x+19dp-8dp = x+11dp.
            int dx = -start.getWidth() / 2 + DpUtil.dp2px(21);
            if (location[0] + DpUtil.dp2px(65) > DisplayHelper.getScreenWidthPix(mContext)) {
                dx = DpUtil.dp2px(8);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = location[1] + start.getHeight() / 2 - DpUtil.dp2px(110) - loRecorddheight;
            params.leftMargin = location[0] - dx - DpUtil.dp2px(8);
            confirmView.setLayoutParams(params);
            loContent.addView(confirmView);
        }

        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);

        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }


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
     * Tears down in an order that makes late callbacks harmless. Pending messages are removed and
     * the handler is set to null, so posters skip it; the timer is cancelled; sounds are turned
     * off before the pool is released; the pending round request is cancelled and the open bet
     * fragment is dismissed. Finally, when hidenWindowNotification is set, BetStatus "1" is
     * posted.
     */
    @Override
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        gamemusic = false;
        mSoundPool.autoPause();
        mSoundPool.release();
        mSoundPool = null;
        HttpUtil.cancel("getBetViewInfo");
        FragmentManager manager = null;
        if (mContext instanceof LiveAudienceActivity) {
            manager = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            manager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        if (manager != null) {
            LotteryBetFragment fragment = (LotteryBetFragment) manager.findFragmentByTag("LotteryBetFragment");
            if (fragment != null) {
                fragment.dismiss();
            }
        }
        if (hidenWindowNotification) {
            betStatus.setStatus("1");
            EventBus.getDefault().post(betStatus);
        }
        super.onDestroy();
    }


    /**
     * Replays a list of bets while betting is open. Each entry is mapped to its betBolder and
     * re-tapped through onBetClick with its amount. betAgain keeps onClick from clearing bets. An
     * area outside the known titles hands the whole list to onLotteryReBetFromOldVersionDialog and
     * stops, after any earlier entries have already been re-tapped.
     */
    @Override
    public void onLotteryRebet(List<GameChipBean> bets) {
        if (gameStatus != GAMESTATUS_PLAYING) {
            return;
        }
        betAgain = true;
        this.bets.clear();
        Iterator<GameChipBean> it = bets.iterator();
        while (it.hasNext()) {
            GameChipBean bet = it.next();
            View v = betBolder3;
            switch (bet.getArea()) {
                case "特码A_单":
                    v = betBolder3;
                    break;
                case "特码A_双":
                    v = betBolder4;
                    break;
                case "特码A_大":
                    v = betBolder1;
                    break;
                case "特码A_小":
                    v = betBolder2;
                    break;
                case "特码A_红波":
                    v = betBolder5;
                    break;
                case "特码A_绿波":
                    v = betBolder7;
                    break;
                case "特码A_蓝波":
                    v = betBolder6;
                    break;
                case "特肖_鼠":
                case "特肖_牛":
                case "特肖_虎":
                case "特肖_兔":
                case "特肖_龙":
                case "特肖_蛇":
                case "特肖_马":
                case "特肖_羊":
                case "特肖_猴":
                case "特肖_鸡":
                case "特肖_狗":
                case "特肖_猪":
                    v = mBetBolderViewsShengXiao.get(bet.getArea());

                    break;
                default:
                    onLotteryReBetFromOldVersionDialog(bets);
                    return;
            }
            onBetClick(v, bet.getAmount());
        }
    }

    /**
     * Returns the round data last loaded; it is null until the first successful load, which
     * setReBetStatus and onLotteryBet check against.
     */
    @Override
    public JSONObject getData() {
        return mData;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * Shows the dialog as a full-width 405dp panel at the bottom. FLAG_NOT_TOUCH_MODAL lets
     * touches outside the panel reach the activity behind it.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        params.flags |=
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Takes a balance already in display units, shows it and reloads the bet records.
     */
    @Override
    public void onMoneyChange(String money) {
        balance = money;
        setCoin(money);
        loadTZJLData(1);
    }

    /**
     * Takes a raw coin value, stores it in the user bean and shows it divided by 10. Example:
     * "1234" is shown as "123.40".
     */
    public void onMoneyChangePB(String money) {
        AppConfig.getInstance().getUserBean().setCoin(money);
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(money) / 10.0));
    }

    /**
     * Has an empty body, so calls to it change nothing.
     */
    public void UpdateShowInfo(String resultStr) {
    }


    /**
     * Re-syncs the round deadline from a socket packet of the same type. The running timer is not
     * restarted; its next tick reads the new mFinishTime and mSealingTim.
     */
    public void onLotterySync(JSONObject packet) {
        JSONObject lotteryInfo = packet.getJSONObject("lotteryInfo");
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

    /**
     * Returns "" instead of null for a missing object or key, so mWay can be tested with contains
     * without a null check.
     */
    private String parseKey(JSONObject obj, String key) {
        if (obj == null) {
            return "";
        }
        return obj.containsKey(key) ? obj.getString(key) : "";
    }

    /**
     * Loads up to five top bettors. The uid list is cleared and refilled in rank order, and an
     * avatar is loaded only for photo strings longer than 3 characters while the activity is
     * alive. Avatars at positions not refilled keep their previous images.
     */
    private void loadTop5Users() {
        HttpUtil.getBetTop5Info(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info != null && info.length > 0) {
                        top5IDArray.clear();
                        for (int i = 0; i < info.length; i++) {
                            if (i < 5 && i < info.length) {
                                JSONObject obj = JSON.parseObject(info[i]);
                                String uid = String.valueOf(obj.getLongValue("uid"));
                                top5IDArray.add(uid);
                                String avatar = obj.getString("photo");
                                CircleImageView mImageView = topImgViews.get(i);
                                if (avatar != null && avatar.length() > 3) {
                                    if (mContext != null && getActivity() != null && !getActivity().isDestroyed()) {
                                        ImgLoader.displayAvatar(avatar, mImageView);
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
     * True while a bet submission is waiting for its response; both the success and error
     * callbacks set it back to false.
     */
    private boolean isCallback = false;

    /**
     * Fetches the latest balance at the start of a payout, but only stores it. It is shown later
     * by onMoneyChange when winning chips land, or by the closed state.
     */
    private void loadBalanceData() {
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    Float chatCoins = obj.getFloat("left_coin");
                    balance = String.format(Locale.ENGLISH, "%.2f", chatCoins / 10.0);
                }

            }
        });
    }

    /**
     * Retry counter for onOpenAward; it is static, so it is shared by every instance of this
     * dialog.
     */
    static int repeatCount = 0;

    /**
     * Runs on every timer tick. Below the sealing time it starts the drawing state; before sealing
     * it shakes the countdown once on entering the last five seconds. If the round is already in
     * finance while the countdown tips are visible, it closes the round. Example with sealing 10:
     * at 14 seconds the countdown shows 4 and shakes, and at 9 seconds drawing begins with 0
     * shown.
     */
    private void updateTimeUI() {
        long now = System.currentTimeMillis() / 1000;
        long time = mFinishTime - now;


        if (time < mSealingTim) {
            last5 = false;
            begainAnimationShaigu();
        } else if (!isFinance) {
            if (time < mSealingTim + 5) {
                if (!last5) {
                    CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6F, 1.0F, 16.0F, 2000L, 1);

                }
                last5 = true;
            }
        } else if (loStartGameTips.getVisibility() == View.VISIBLE) {
            closeAndReadyToBegain();
        }

        tvStartGameCountDown.setText(Math.max((time - mSealingTim), 0) + "");
    }

    /**
     * Saves the new custom amount under "amount" and writes it into the editable chip, so
     * getChipList shows it next time too.
     */
    private void modifyLastChip(int amount) {
        SpUtil.getInstance().setIntValue("amount", amount);
        List<ChipBean> list = chipAdapter.getData();
        list.get(editAmoutPos).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the amount dialog as a child fragment; confirming passes the entered amount to
     * modifyLastChip, and cancelling changes nothing.
     */
    public void showAmountDialog() {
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

}
