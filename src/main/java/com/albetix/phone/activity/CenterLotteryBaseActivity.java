/*
 * Base screen for a live, round-based betting game. It fetches the round's settings over HTTP,
 * opens a socket to the lobby server, and runs a one-second countdown whose ticks call
 * updateTimeUI, which moves the round from betting into the draw through the subclass's
 * setGameStatus. Taps on betting areas are staged as cloned options in betPreOrderList, keyed by
 * the tapped view's id and summed in one confirm bubble per area; onBetPush submits the aggregated
 * totals and, on success, moves them into betOrderList. Draw history feeds a six-row trend grid
 * built by onSortRes, while bet and draw records reach their lists through MutableLiveData.
 * Handlers pace the queued win dialogs, the chat lines and the winning-area flash, and subclasses
 * supply the round visuals, result handling and mHandler.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.albetix.phone.AppConfig;
import com.albetix.phone.MyApplicationAssistant;
import com.albetix.phone.R;
import com.albetix.phone.adapter.GameChipAdapter;
import com.albetix.phone.bean.BetRecordWithDetailBean;
import com.albetix.phone.bean.BetRecordDetailBean;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryRecordDetailPageBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.TrendBean;
import com.albetix.phone.bean.ViewBgBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.custom.VerticalImageSpan;
import com.albetix.phone.dialog.BettingConfirmFragment;
import com.albetix.phone.dialog.GameCenterLotteryFragment;
import com.albetix.phone.dialog.LotteryAwardCenterDialog;
import com.albetix.phone.dialog.LotteryResHistoryFragment;
import com.albetix.phone.dialog.NewBetDialog;
import com.albetix.phone.dialog.SubLotteryInterface;
import com.albetix.phone.gamecenter.BettingRecordRecyclerView;
import com.albetix.phone.gamecenter.LotteryResultRecyclerView;
import com.albetix.phone.gamecenter.newui.GameCenterTitleBarNewUI;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.http.JsonBean;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.socket.SocketLotteryMessageListener;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.WordUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

import me.dkzwm.widget.decoration.GridItemDecoration;
import me.dkzwm.widget.decoration.divider.ColorDivider;

/**
 * 视讯_游戏中心基类
 */
public abstract class CenterLotteryBaseActivity extends AbsActivity implements SocketLotteryMessageListener, View.OnClickListener, SubLotteryInterface {
    /**
     * Round phases stored in gameStatus; betting taps in onClick are accepted only while the value
     * is GAMESTATUS_PLAYING.
     */
    public static final int GAMESTATUS_PLAYING = 0;//播放中，可押注
    public static final int GAMESTATUS_DRAWING = 2;//摇盅动画播放中

    public static final int GAMESTATUS_DRAWED = 3;//出结果了，可拖筹码

    public static final int GAMESTATUS_CLOSE = 4;//摇盅结束
    //消息
    public static final int MESSAGE_WHAT_ADDCHIP = 1;
    /**
     * Message codes for mHandler; in this class only addChip posts one (MESSAGE_WHAT_ADDCHIP), and
     * the handling lives in whatever callback a subclass installs.
     */
    public static final int MESSAGE_WHAT_ONLOTTERYBET = 2;
    //摇盅结束准备开始
    public static final int MESSAGE_WHAT_CLOSEANDREADYTOBEGAIN = 3;

    public static final int MESSAGE_WHAT_ONWINNERCHIPSTOWINAREA = 4;
    public static final int MESSAGE_WHAT_ONWINNERCHIPS = 5;
    public static final int MESSAGE_WHAT_SHOWRESULTTIPS = 6;

    public static final int MESSAGE_WHAT_ONLOSERCLEARCHIPS = 7;
    public static final int MESSAGE_WHAT_REMOVEPAI = 8;
    public static final int MESSAGE_WHAT_UPDATERESULT = 9;//更新游戏结果标志
    public static final int MESSAGE_WHAT_HidenResult = 10;
    public static final int MESSAGE_WHAT_REMOVEFAILCHIP = 11;
    public RelativeLayout loContent;
    public RelativeLayout loGameRoot;
    public TextView mMoneyView;
    public View vPlayer;
    public View loGu;
    public View loStartGameTips;
    public View loResultTips;
    public View loToStartGameTips;
    public TextView tvToStartGameCountDown;
    public TextView tvResultTipsArea;
    public TextView tvStartGameCountDown;
    public TextView tvResultTipsNum;
    public TextView tvTrendCondition1;
    public TextView tvTrendCondition2;
    public RecyclerView rvChat;
    public BaseQuickAdapter adapterChat;
    /**
     * mHandler is not created here, yet addChip and onDestroy dereference it, so a subclass must
     * assign it before either runs.
     */
    public Handler.Callback mCallback;
    public Handler mHandler;
    public ImageView ivLeftChip, ivRightChip;
    public GameCenterLotteryFragment mGameCenterLotteryFragment;
    public JSONObject mData;
    public String mType;
    public String mWay;
    public String mLobbyServer;
    public SocketClient mSocketClient;
    /**
     * Staged orders that the server has not yet accepted, keyed by the id of the area view that
     * was tapped; each tap appends one cloned option that carries its chip amount.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betPreOrderList = new SparseArray<>();//订单
    /**
     * Orders the server has accepted this round, with the same keys as betPreOrderList;
     * setupConfirmView adds both lists so a bubble shows staged plus accepted totals, and
     * clearAllConfirm empties this one.
     */
    public SparseArray<ArrayList<LotteryOptionBean>> betOrderList = new SparseArray<>();//订单
    /**
     * One confirm bubble per area view id; the bubble views are children of loContent, so removing
     * an entry here must go together with loContent.removeView.
     */
    public SparseArray<View> confirmViews = new SparseArray<>();//提交投注确认按钮
    public ImageView ivConfirmCancel;
    public ImageView ivConfirmSure;
    /**
     * Set by begainAnimationShaigu when the draw starts; while true, win dialogs are deferred,
     * rebet is disabled and updateTimeUI stops shaking the countdown.
     */
    public boolean isFinance = false;//摇骰子动画中
    /**
     * bets holds chips of submitted rounds and feeds the rebet button state; betsPreOrder is moved
     * into it when a push succeeds, and onBetClear empties betsPreOrder.
     */
    public ArrayList<GameChipBean> bets = new ArrayList<>();
    public ArrayList<GameChipBean> betsPreOrder = new ArrayList<>();
    public boolean gamemusic;
    public RecyclerView cvKJJL, cvTZJL;
    /**
     * Read from preferences in main: 0 lets music start, any value below 1 lets the first load
     * fetch the track, and 2 leaves gamemusic false.
     */
    public int gamemusicControl;
    public String balance;
    public boolean betAgain = false;
    public boolean betClear = false;
    /**
     * Issue of the last successful push; setReBetStatus disables rebet while it equals the current
     * issue.
     */
    public String issueBet = "";
    public BettingConfirmFragment bettingConfirmFragment;
    /**
     * Chip views of the staged bet placed on loGameRoot; they are also in chipViews, so onBetClear
     * removes them from both the layout and that list.
     */
    public ArrayList<View> chipViewsPreOrder = new ArrayList<>();
    public SoundPool mSoundPool = null;
    public HashMap<Integer, Integer> soundID = new HashMap<>();
    /**
     * Written from socket and timer callbacks and read in click handling, hence volatile.
     */
    public volatile int gameStatus = GAMESTATUS_PLAYING;
    public TextView tvReBet;
    /**
     * Seconds left in the round as reported by the server, set from the initial load and from
     * onLotterySync.
     */
    public int betLeftTime;
    /**
     * Epoch second at which the round ends; the countdown shown is this minus now minus
     * mSealingTim.
     */
    public long mFinishTime;
    public BaseQuickAdapter adapterKJZL;
    public CountDownTimer mTimer;
    /**
     * Number of seconds before mFinishTime at which betting closes and the draw starts.
     */
    public int mSealingTim;
    ArrayList<View> chipViews = new ArrayList<>();
    /**
     * Index in the chip list of the chip whose amount the user can edit; getChipList sets it, and
     * it must be read only after that call.
     */
    public int editAmoutPos = 0;//最后一个位置
    public HashMap<String, String> waysLanguageMap = new HashMap<>();
    public boolean mineWin = false;
    //视讯走势
    public int typeSelect = 1;

    private RecyclerView recyclerViewChip;
    private ImageView vMusic;
    private RecyclerView recyclerView;
    /**
     * Adapter of the trend grid; onSortRes feeds it a flattened list of grid cells in which null
     * marks an empty slot.
     */
    private BaseQuickAdapter<TrendBean, BaseViewHolder> testtestadapter;
    Window window;
    MediaPlayer mPlayer;
    String musicUrlStr;

    /**
     * Draw history with the most recent draw at index 0, because addHistroyItem inserts there and
     * onSortRes animates index 0 as the newest.
     */
    public ArrayList<LotteryResBean> histroyList = new ArrayList<>();//历史开奖
    /**
     * Start and end of the betting-record query; getBettingRecord truncates cStart to a day
     * boundary and moves cEnd to now on every call.
     */
    final Calendar cStart = Calendar.getInstance();
    final Calendar cEnd = Calendar.getInstance();
    /**
     * Status filter sent with every betting-record request.
     */
    private String mTZJLStatus = "-1";
    /**
     * Endless-scroll listeners of the two record lists; clearAll on them resets paging when the
     * first page is requested.
     */
    EndLessOnScrollListener ObserList, ObserListKJJL;
    public BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder> adapterTZJL;
    /**
     * Paged record lists; requests build a new list (old pages plus the new page) and post it, and
     * observers registered in initLotteryResult and initRecordView redraw from the value.
     */
    public MutableLiveData<List<LotteryResBean>> lotteryRecordData = new MutableLiveData<>();
    public MutableLiveData<List<JSONObject>> niuniuData = new MutableLiveData<>();
    public MutableLiveData<List<BetRecordWithDetailBean>> betRecordData = new MutableLiveData<>();


    /**
     * True while a bet push request is in flight, so a second tap on the confirm button is ignored
     * until onSuccess or onError resets it.
     */
    private boolean isCallback = false;


    /**
     * Looks up the platform's status-bar height resource by name and returns it in pixels;
     * makeConfirmView uses it on API 22 and below.
     */
    private int getStatusBarHeight() {

        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Starts from the platform's config_showNavigationBar flag, then lets the qemu.hw.mainkeys
     * system property override it: "1" gives false, "0" gives true. Any other value, or a failure
     * of the reflective call, keeps the resource value.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            // 系统属性可覆盖导航栏配置
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) getMethod.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                return false;
            }
            if ("0".equals(navBarOverride)) {
                return true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    private int viewId;

    /**
     * Returns 0 here; subclasses that draw numbered results override it.
     */
    public int getNumberResID(Integer n) {
        return 0;
    }

    public abstract void setGameStatus(int gameStatus);

    /**
     * 更新UI
     */

    public void loadData(final boolean first) {
        // Every call resets the countdown, balance and mData from a fresh response; only the call
        // with first true also opens the socket and starts music, and showView(first) runs after
        // both.
        HttpUtil.getHomeBetViewInfo(getType(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    // mData replaces the previous round data; getData, setReBetStatus and
                    // onBetPush read its "issue" from here.
                    mData = JSON.parseObject(info[0]);
                    // 游戏名称
                    mWay = parseKey(mData, "name");
                    setGameName(mWay);
                    // onDisConnect calls loadData(false), so a reload after a socket drop
                    // refreshes the timer without building a second SocketClient; the null check
                    // also stops a second first load from doing so.
                    if (first) {
                        mLobbyServer = mData.getString("lobbyServer");
                        if (mSocketClient == null) {
                            if (!TextUtils.isEmpty(mLobbyServer)) {
                                //connect socket
                                mSocketClient = new SocketClient(mLobbyServer, CenterLotteryBaseActivity.this);
                                mSocketClient.connect();
                            }
                        }
                    }
                    //游戏音乐
                    musicUrlStr = mData.getString("music");
                    // Music is fetched only on the first load, only with a non-empty URL and only
                    // when gamemusicControl is 0 or below.
                    if (first && !TextUtils.isEmpty(musicUrlStr) && gamemusicControl < 1) playMusicWithUrl(musicUrlStr);

                    try {
                        // getInteger returns a boxed value; if sealingTim or time is missing,
                        // unboxing throws and the catch skips the timer and balance, while
                        // showView still runs below.
                        mSealingTim = mData.getInteger("sealingTim");
                        betLeftTime = mData.getInteger("time");
                        // Converted to seconds so it can be compared with the socket's
                        // second-based time in updateTimeUI.
                        mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;
                        // The old timer is cancelled so that only one countdown ever calls
                        // updateTimeUI.
                        if (mTimer != null) mTimer.cancel();
                        // The timer only paces the ticks: onFinish calls start(), which reruns it
                        // for the same length, and each tick recomputes from mFinishTime, so a
                        // later onLotterySync shifts the display without a new timer.
                        mTimer = new CountDownTimer(betLeftTime * 1000, 1000) {

                            @Override
                            public void onTick(long millisUntilFinished) {

                                updateTimeUI();

                            }

                            @Override
                            public void onFinish() {
                                updateTimeUI();
                                start();
                            }

                        };
                        mTimer.start();
                        double coin = mData.getFloat("left_coin");

                        // The server value is ten times the shown amount: left_coin 12345 becomes
                        // "1234.50", while the raw value is kept in the user bean for later
                        // pushes.
                        balance = String.format(Locale.ENGLISH, "%.2f", coin / 10.0);
                        setCoin(balance);
                        AppConfig.getInstance().getUserBean().setCoin(String.valueOf(coin));
                    } catch (Exception e) {
                    }

                    showView(first);
                } else {
                    ToastUtils.show(msg);
                    ToastUtils.show(msg);
                }
            }
        });
    }

    public void loadBalanceData() {
        // Refreshes only the balance string from the same endpoint; the money view is not updated
        // here.
        HttpUtil.getHomeBetViewInfo(getType(), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    double coin = JSON.parseObject(info[0]).getFloat("left_coin");
                    balance = String.format(Locale.ENGLISH, "%.2f", coin / 10.0);
                }
            }
        });
    }


    public abstract void closeAndReadyToBegain();

    public abstract void showView(boolean sync);

    /**
     * Creates one looping player whose source is the HttpProxyCacheServer URL, so the track is
     * cached to disk; later calls only resume the existing player and only when gamemusicControl
     * is 0.
     */
    final void playMusicWithUrl(String url) {
        if (mPlayer == null) {
            try {
                HttpProxyCacheServer proxy = getProxy();
                String proxyUrl = proxy.getProxyUrl(url);
                mPlayer = new MediaPlayer();

                mPlayer.setLooping(true);

                // 设置播放的一些属性
                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    mPlayer.setDataSource(proxyUrl);
                } catch (IOException e) {
                }
                // Preparation is asynchronous, so playback starts in onPrepared, and only if music
                // is still enabled by then.
                mPlayer.prepareAsync();
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        if (gamemusicControl == 0) mPlayer.start();
                    }
                });
            } catch (Exception e) {
            }
        } else if (gamemusicControl == 0) {
            mPlayer.start();
        }
    }

    public abstract void initMusic();

    @Override
    protected void main() {
        super.main();
        // Starts the chat ticker; its handler reschedules itself every 500 ms until onDestroy
        // removes its messages.
        queueBarrageHandler.sendEmptyMessageDelayed(0, 1000);

        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // The lottery type from the intent is what getType returns, so every request and trend
        // rule in this class keys off it.
        mType = getIntent().getStringExtra("lottery_type");
        loContent = findViewById(R.id.loContent);
        tvReBet = findViewById(R.id.tvReBet);
        mMoneyView = findViewById(R.id.money);
        loStartGameTips = findViewById(R.id.loStartGameTips);
        loResultTips = findViewById(R.id.loResultTips);
        loToStartGameTips = findViewById(R.id.loToStartGameTips);
        tvToStartGameCountDown = findViewById(R.id.tvToStartGameCountDown);
        tvResultTipsArea = findViewById(R.id.tvResultTipsArea);
        tvStartGameCountDown = findViewById(R.id.tvStartGameCountDown);
        tvResultTipsNum = findViewById(R.id.tvResultTipsNum);
        ivLeftChip = findViewById(R.id.ivLeftChip);
        ivRightChip = findViewById(R.id.ivRightChip);
        ivLeftChip.setOnClickListener(this);
        ivRightChip.setOnClickListener(this);
        findViewById(R.id.loCharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChargeActivity.forward(mContext);
            }

        });

        initMusic();
        gamemusicControl = SpUtil.getInstance().getIntValue("gamemusicControl", 0);
        // Any stored value other than 2 counts as music on.
        if (gamemusicControl != 2) {
            gamemusic = true;
        }

        vPlayer = findViewById(R.id.loBottomChipArea);
        loGameRoot = findViewById(R.id.loGameRoot);
        loGu = findViewById(R.id.loGu);
        recyclerViewChip = findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // getChipList sets editAmoutPos as a side effect, so the adapter must be built before
        // setEditAmoutPos reads that field.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The first tap on the editable chip only selects it; a second tap while it is
                // selected opens the amount dialog.
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
            }
        });

        rvChat = findViewById(R.id.rvChat);
        // The chat list is fixed and stacks from the end, so new lines appear at the bottom and
        // the user cannot scroll it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(linearLayoutManager);
        adapterChat = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_centerchat) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String message) {
                TextView view = baseViewHolder.getView(R.id.tvChat);
                AppConfig.getInstance().switchLanguage(MyApplicationAssistant.getInstance().getApplication());
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                // The first character is a placeholder that the image span replaces (range 0 to
                // 1); the two spaces after it pad the icon away from the message text.
                spannableString.append(" ");

                Drawable drawable = ContextCompat.getDrawable(MyApplicationAssistant.getInstance().getApplication(), R.mipmap.danmu_zhongjiang);
                if (drawable != null) {
                    spannableString.append("  ");
                    drawable.setBounds(0, 0, DpUtil.dp2px(28), DpUtil.dp2px(14));
                    VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableString.append(Html.fromHtml(message));
                view.setText(spannableString);

                // The newest line is fully opaque, the one before it 0.6 and older ones 0.3;
                // queueBarrageHandler keeps at most three lines, so each level applies to one
                // line.
                if (baseViewHolder.getAbsoluteAdapterPosition() == adapterChat.getItemCount() - 1) {
                    baseViewHolder.setAlpha(R.id.tvChat, 1.0f);
                } else if (baseViewHolder.getAbsoluteAdapterPosition() == adapterChat.getItemCount() - 2) {
                    baseViewHolder.setAlpha(R.id.tvChat, 0.6f);
                } else {
                    baseViewHolder.setAlpha(R.id.tvChat, 0.3f);
                }

            }
        };
        rvChat.setAdapter(adapterChat);

        recyclerView = findViewById(R.id.recyclerView);
        // Six rows with horizontal orientation fill each visual column top to bottom, so every
        // six-cell TrendBean row built by onSortRes shows as one column of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        testtestadapter = new BaseQuickAdapter<TrendBean, BaseViewHolder>(R.layout.item_centerlotterytrend) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TrendBean trendBean) {
                // Views are recycled, so the number text is reset before every bind.
                baseViewHolder.setText(R.id.tvNum, "");
                // Null cells are empty grid slots and show as transparent.
                if (trendBean == null) {
                    baseViewHolder.setImageResource(R.id.ivCircle, R.color.transparent);
                    baseViewHolder.setVisible(R.id.ivHe, false);
                    return;
                }
                baseViewHolder.setImageResource(R.id.ivCircle, trendBean.getResId());
                baseViewHolder.setVisible(R.id.ivHe, trendBean.isHe());
                // A cell with a number shows the number in place of the tie marker.
                if (!TextUtils.isEmpty(trendBean.getNum())) {
                    baseViewHolder.setVisible(R.id.ivHe, false);
                    baseViewHolder.setText(R.id.tvNum, trendBean.getNum());
                }
                if (trendBean.isAnimate()) {
                    AlphaAnimation blink = new AlphaAnimation(0.0f, 1.0f);
                    blink.setDuration(1000);
                    blink.setInterpolator(new LinearInterpolator());
                    // Eight reverse repeats after the first pass give nine one-second fades, so
                    // the newest cell blinks for about nine seconds.
                    blink.setRepeatCount(8);
                    blink.setRepeatMode(Animation.REVERSE);
                    baseViewHolder.itemView.startAnimation(blink);
                }
            }
        };
        recyclerView.setAdapter(testtestadapter);

        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .drawInsideEachOfItem(true)
                .columnDivider(new ColorDivider(ContextCompat.getColor(this, R.color.zstgreen)))
                .rowDivider(new ColorDivider(ContextCompat.getColor(this, R.color.zstgreen)))
                .build();
        recyclerView.addItemDecoration(decoration);

        // Runs after the adapters exist; the title bar callback and the record views may call back
        // into methods that use them.
        initTitleBar();

        initLotteryResult();

        initRecordView();
    }

    /**
     * Applies the stored music setting to the title bar and hands its button events to
     * CenterLotteryTitleBarCallback.
     */
    private void initTitleBar() {
        GameCenterTitleBarNewUI titleBar = findViewById(R.id.titleBar);
        titleBar.musicToggle(gamemusicControl);
        titleBar.openZst();
        titleBar.mCallback = new CenterLotteryTitleBarCallback(this, titleBar);
    }

    @Override
    protected void onStop() {
        // Music is stopped rather than paused here, and any win dialog is dismissed so it does not
        // remain over the screen.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        DialogFragment frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
        if (frag != null) {
            frag.dismiss();
            //处理重叠弹窗
            frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
            if (frag != null) frag.dismiss();
        }
        super.onStop();
    }

    public List<ChipBean> getChipList() {
        // The last chip used goes first; fixed chips 2, 10, 100, 200, 500 and 1000 follow,
        // skipping the one equal to it, and the stored custom amount (default 5000) goes last as
        // the editable chip. Saved 100 gives [100, 2, 10, 200, 500, 1000, 5000] with editAmoutPos
        // 6; saved 5000 gives [5000, 2, 10, 100, 200, 500, 1000] with editAmoutPos 0.
        int current_betmoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> chipBeanList = new ArrayList<>();
        if (current_betmoney > 0) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(current_betmoney);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 10) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(10);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 100) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(100);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 200) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(200);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 500) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(500);
            chipBeanList.add(chipBean);
        }
        if (current_betmoney != 1000) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(1000);
            chipBeanList.add(chipBean);
        }
        int price = SpUtil.getInstance().getIntValue("amount", 5000);
        if (current_betmoney != price) {
            ChipBean chipBeanAmount = new ChipBean();
            chipBeanAmount.setAmount(price);
            chipBeanList.add(chipBeanAmount);
            editAmoutPos = chipBeanList.size() - 1;
        } else {
            editAmoutPos = 0;
        }

        return chipBeanList;
    }

    @Override
    public void onLotteryProfit(JSONObject data) {
    }

    @Override
    public void onLotteryMsg(JSONObject data) {
    }

    @Override
    public void onLotteryMsgNew(JSONObject data) {
    }

    /**
     * 中奖弹窗排队显示
     */
    @Override
    public void onLotteryAward(String awardCenterDialog) {

        // Win amounts are queued and shown one at a time; the delayed message gives the draw time
        // to start before showLotteryAward checks isFinance.
        queueAwardCenterDialog.offer(awardCenterDialog);

        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * 出结果，开奖
     */
    @Override
    public void onLotteryOpenAward(JSONObject data) {

        // Result handling is left to the subclass.
        onOpenAward(data);
    }

    public abstract void onOpenAward(JSONObject data);

    /**
     * 同步倒计时
     */
    @Override
    public void onLotterySync(JSONObject data) {
        // Sync messages for other lottery types are ignored; a match moves only mFinishTime and
        // the sealing time, and the running timer picks them up on its next tick.
        JSONObject lotteryInfo = data.getJSONObject("lotteryInfo");
        if (lotteryInfo == null) {
            return;
        }
        if (lotteryInfo.getString("lotteryType").equals(mType)) {
            betLeftTime = lotteryInfo.getInteger("time");
            mSealingTim = lotteryInfo.getInteger("sealingTim");
            mFinishTime = System.currentTimeMillis() / 1000 + betLeftTime;
        }
    }

    /**
     * 余额
     */
    @Override
    public void onLotteryMoneyChange(JSONObject data) {
        // Uses the same divide-by-ten scale as loadData; the money view is not refreshed here.
        balance = String.format(Locale.ENGLISH, "%.2f", data.getFloat("money") / 10.0);
    }

    /**
     * 弹幕
     */
    @Override
    public void onShowBarrage(int uid, String nickName, int vip_num, String present_text) {
        // Barrage texts are buffered and drained one per 500 ms by queueBarrageHandler; beyond 100
        // queued texts the oldest is dropped.
        queueBarrage.offer(present_text);
        if (queueBarrage.size() > 100) {
            queueBarrage.poll();
        }
    }

    @Override
    public void onMoneyChange(String money) {
        // Takes an already scaled amount; onMoneyChangePB is the entry point for raw values.
        balance = money;
        setCoin(money);
    }

    public void onMoneyChangePB(String money) {
        // The raw amount is stored as is, and the shown one is divided by ten, e.g. "2500" is
        // shown as "250.00".
        AppConfig.getInstance().getUserBean().setCoin(money);
        float v = Float.parseFloat(money);
        String res = String.format(Locale.ENGLISH, "%.2f", v / 10.0);
        onMoneyChange(res);
    }

    @Override
    public void onConnect(boolean success) {
    }

    /**
     * 缓存单笔投注
     */
    public void onBet(LotteryOptionBean preOrder, float money) {
        // Records the chip as current_betmoney so getChipList lists it first next time, then hands
        // a single-entry record of way, amount, type and uid to the subclass cache.
        JSONArray dataArray = new JSONArray();
        JSONArray nameArray = new JSONArray();
        if (mWay != null && (mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            dataArray.add(money);
        }
        if (mWay != null && !(mWay.contains("连肖") || mWay.contains("连尾") || mWay.contains("不中") || mWay.contains("特码连肖") || mWay.contains("连码"))) {
            dataArray.add(money);
        }
        nameArray.add(String.format(Locale.ENGLISH, "%s", preOrder.getTitle()));
        SpUtil.getInstance().setIntValue("current_betmoney", (int) money);
        JSONObject jSONObject = new JSONObject();
        // The title is serialized as a JSON array, and its brackets and quotes are stripped, so a
        // title X becomes the plain string X.
        jSONObject.put("way", nameArray.toString().replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", ""));
        jSONObject.put("totalMoney", money);
        jSONObject.put("lotteryType", mType);
        jSONObject.put("uid", AppConfig.getInstance().getUid());
        onLotteryBetCach(jSONObject);


    }

    public abstract void onLotteryBetCach(JSONObject jSONObject);

    /**
     * 添加筹码到投注区
     */
    public void addChip(GameChipBean v) {
        // Chip placement is posted to mHandler so the subclass callback handles it on the
        // handler's thread in message order.
        Message msg = Message.obtain();
        msg.obj = v;
        msg.what = MESSAGE_WHAT_ADDCHIP;
        mHandler.sendMessage(msg);
    }

    public void onBetClick(View listener, float money) {
        // Taps before the round data has loaded are ignored.
        if (null == mData) {
            return;
        }
        setReBetStatus(true);
        LotteryOptionBean preOrder = null;
        try {
            if (null != ((LotteryOptionBean) listener.getTag())) {
                // The area's option is cloned so that setting the amount below does not change the
                // option stored on the view's tag.
                preOrder = ((LotteryOptionBean) listener.getTag()).clone();
            }
        } catch (CloneNotSupportedException e) {

        }
        if (preOrder == null) {
            return;
        }
        ArrayList<LotteryOptionBean> orders = betPreOrderList.get(listener.getId());
        if (orders == null) {
            orders = new ArrayList<>();
        }
        // The same reference is stored before setAmount, so the listed option ends up with the
        // amount; a fractional chip value is truncated to int.
        orders.add(preOrder);
        betPreOrderList.put(listener.getId(), orders);
        preOrder.setAmount((int) money);
        // makeConfirmView creates or reuses the area's bubble and registers it in confirmViews,
        // which setupConfirmView needs to find its key; the bubble then shows staged plus accepted
        // totals.
        setupConfirmView(makeConfirmView(listener));
        onBet(preOrder, money);
    }

    /**
     * 全部押注
     */
    public void onBetPush() {

        // Blocks a second submit while a push request is still pending.
        if (isCallback) {
            return;
        }

        // 筹码押注
        List<LotteryOptionBean> mBetList = new ArrayList<>();
        // All staged taps from every area are flattened into one list before totals are built.
        for (int i = 0; i < betPreOrderList.size(); i++) {
            ArrayList<LotteryOptionBean> orders = betPreOrderList.valueAt(i);
            mBetList.addAll(orders);
        }
        if (mBetList.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }

        // The stored coin is the raw server value, so it is divided by ten before comparing it
        // with chip totals.
        double leftCoin;
        if (AppConfig.getInstance().getUserBean() != null) {
            float coin = Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin());
            leftCoin = coin / 10.0;
        } else {
            leftCoin = 0;
        }
        JSONArray dataArray = new JSONArray();
        JSONArray nameArray = new JSONArray();
        Map<String, Float> betMapSubType = new HashMap<String, Float>();
        float totalMoney = 0;
        // Amounts are summed per option title: two 10 chips on A and one 100 on B give {A: 20, B:
        // 100} and a total of 120.
        for (LotteryOptionBean p : mBetList) {
            totalMoney += p.getAmount();
            Float money = 0f;
            money += p.getAmount();
            String subName = p.getTitle();
            Float d = betMapSubType.get(subName);
            if (d != null) {
                money += d;
                betMapSubType.put(subName, money);
            } else {
                betMapSubType.put(subName, money);
            }
        }
        // Both arrays are filled from one pass over the same key set, so index i of the money
        // array matches index i of the name array.
        for (String key : betMapSubType.keySet()) {
            dataArray.add(betMapSubType.get(key));
            nameArray.add(String.format(Locale.ENGLISH, "%s", key));
        }
        // A total above the scaled balance is refused before any request is sent.
        if (leftCoin < totalMoney) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyLotteryVC_NoBalance));
            return;
        }
        final String type;
        final String issue;
        Context mContext = this.mContext;
        // Inside LotteryActivity the type and issue come from that host; otherwise they come from
        // this screen's type and the round data.
        if (mContext instanceof LotteryActivity) {
            type = ((LotteryActivity) mContext).getLotteryType();
            issue = ((LotteryActivity) this.mContext).getLotteryIssue();
        } else {
            type = getType();
            issue = getData().getString("issue");
        }

        // Set only after all local checks have passed, so an early return never leaves submits
        // blocked.
        isCallback = true;

        HttpUtil.Betting(type, dataArray.toString(), nameArray.toString(), System.currentTimeMillis() / 1000, issue, mWay, "0", new HttpCallback() {


            @Override
            public void onError(Response<JsonBean> response) {
                super.onError(response);
                // A failed request unblocks submits and discards the staged bet.
                isCallback = false;
                response.message();
                onBetClear();
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                isCallback = false;
                if (code == 0) {
                    // Staged chips and orders become accepted ones; this merge has to run before
                    // onBetClear, which empties betPreOrderList.
                    bets.addAll(betsPreOrder);
                    betsPreOrder.clear();
                    for (int j = 0; j < betPreOrderList.size(); j++) {
                        int viewId = betPreOrderList.keyAt(j);
                        ArrayList<LotteryOptionBean> preOrders = betOrderList.get(viewId);
                        if (preOrders == null) {
                            preOrders = new ArrayList<>();
                        }
                        preOrders.addAll(betPreOrderList.get(viewId));
                        betOrderList.put(viewId, preOrders);
                    }
                    chipViewsPreOrder.clear();
                    // After the merge the accepted totals are non-zero, so onBetClear keeps these
                    // bubbles and only refreshes their text.
                    onBetClear();
                    mBetList.clear();
                    // Marks this issue as bet, which disables rebet for the rest of the round.
                    issueBet = issue;
                    ToastUtils.show(WordUtil.getString(R.string.BetSuccessAlert));
                    JSONObject jSONObject = JSON.parseObject(info[0]);
                    String left_coin = jSONObject.getString("left_coin");
                    // A returned balance higher than the stored one is not applied; the stored
                    // value and the display stay as they are.
                    if (Float.parseFloat(left_coin) > Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin())) return;
                    AppConfig.getInstance().getUserBean().setCoin(left_coin);
                    float v = Float.parseFloat(left_coin);
                    String res = String.format(Locale.ENGLISH, "%.2f", v / 10.0);
                    // The scaled balance goes to the host activity when one is present, otherwise
                    // to this screen's money view.
                    if (mContext instanceof LotteryActivity) {
                        ((LotteryActivity) mContext).setMoney(res);
                    } else {
                        onMoneyChange(res);
                    }
                } else {
                    ToastUtils.show(msg);
                    onBetClear();
                }
            }
        });
    }

    /**
     * Inflates a chip view that shows the chip amount on the chip's background image.
     */
    public View makeChipLayout(GameChipBean chip) {
        View chipView = LayoutInflater.from(mContext).inflate(R.layout.layoutchip, null);
        ((TextView) chipView.findViewById(R.id.tv_amount)).setText("" + chip.getAmount());
        chipView.setBackgroundResource(chip.getResId());
        return chipView;
    }

    public View makeConfirmView(View originView) {
        // At most one bubble exists per area; a second tap on the same area reuses it instead of
        // adding another view.
        View confirmView = confirmViews.get(originView.getId());
        if (confirmView == null) {
            confirmView = LayoutInflater.from(mContext).inflate(R.layout.layoutconfirm, null);

            confirmViews.put(originView.getId(), confirmView);

            int[] points = new int[2];
            originView.getLocationOnScreen(points);
            // The bubble is centred on the area and shifted left by 35 dp: an area at x = 100 px
            // and 200 px wide gives leftMargin = 200 px minus dp2px(35).
            int WW = -originView.getWidth() / 2 + DpUtil.dp2px(35);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int h = 0;
            // The vertical offset uses the status bar height on API 22 and below and a fixed 30
            // otherwise; in both cases half of it is passed to dp2px.
            if (Build.VERSION.SDK_INT <= 22) {
                h = getStatusBarHeight();

            } else h = 30;

            // Screen coordinates are turned into loContent coordinates by subtracting the
            // container offsets and adding the scroll of the scrolling ancestor.
            layoutParams.topMargin = points[1] - loContent.getTop() - ((View) loContent.getParent()).getTop() + ((View) loGameRoot.getParent().getParent()).getScrollY() - DpUtil.dp2px(h / 2);
            layoutParams.leftMargin = points[0] - WW;
            confirmView.setLayoutParams(layoutParams);
            loContent.addView(confirmView);
        }
        // Only the latest tapped bubble shows its cancel and confirm buttons, so the previous pair
        // is hidden first.
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        ImageView ivConfirmCancel = confirmView.findViewById(R.id.ivCancel);
        ImageView ivConfirmSure = confirmView.findViewById(R.id.ivSure);
        // The fields now point at this bubble's buttons, which onBetClear later hides and
        // releases.
        this.ivConfirmCancel = ivConfirmCancel;
        this.ivConfirmSure = ivConfirmSure;
        ivConfirmCancel.setVisibility(View.VISIBLE);
        ivConfirmSure.setVisibility(View.VISIBLE);

        ivConfirmCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel discards every staged tap on every area, not only this one.
                onBetClear();
            }
        });
        ivConfirmSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm submits the staged taps of all areas together.
                onBetPush();
            }
        });
        return confirmView;
    }

    /**
     * 清理所有订单
     */
    public void clearAllConfirm() {
        // Removes every bubble and forgets accepted orders and the win flag; staged orders in
        // betPreOrderList are left untouched.
        int size = confirmViews.size();
        // Views are copied out first so that loContent is changed outside the iteration over
        // confirmViews.
        ArrayList<View> confirmRemovedViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            confirmRemovedViews.add(confirmViews.valueAt(i));
        }
        for (View rv : confirmRemovedViews) {
            loContent.removeView(rv);
        }
        confirmViews.clear();
        betOrderList.clear();
        mineWin = false;
    }

    public void closeShaiguBoxAnimation() {
        // Only moves the round to GAMESTATUS_CLOSE; the subclass reacts in setGameStatus.
        setGameStatus(GAMESTATUS_CLOSE);
    }

    public void onBetClear() {

        // Stops highlighting any areas listed for the win flash.
        bgViews.clear();

        for (View v : chipViewsPreOrder) {
            loGameRoot.removeView(v);
        }
        // Staged chips are removed from the full chip list as well, so hasChipsInArea no longer
        // counts them.
        chipViews.removeAll(chipViewsPreOrder);
        chipViewsPreOrder.clear();
        betsPreOrder.clear();
        if (ivConfirmCancel != null) {
            ivConfirmCancel.setVisibility(View.INVISIBLE);
        }
        if (ivConfirmSure != null) {
            ivConfirmSure.setVisibility(View.INVISIBLE);
        }
        // The button references are dropped, so the next makeConfirmView has nothing left to hide.
        ivConfirmCancel = null;
        ivConfirmSure = null;
        betPreOrderList.clear();
        // Each bubble's total is recomputed without the staged orders; setupConfirmView returns
        // the view only when its total is now zero, and only those bubbles are removed.
        int size = confirmViews.size();
        ArrayList<View> confirmRemovedViews = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            View confirmView = confirmViews.valueAt(i);
            confirmView = setupConfirmView(confirmView);
            if (confirmView != null) {
                confirmRemovedViews.add(confirmView);
            }
        }
        for (View rv : confirmRemovedViews) {
            loContent.removeView(rv);
            // SparseArray.indexOfValue compares with ==, which finds exactly this view's key.
            confirmViews.remove(confirmViews.keyAt(confirmViews.indexOfValue(rv)));
        }
    }

    public View setupConfirmView(View v) {
        // v must already be a value in confirmViews; its key there is the area id used to look up
        // both order lists.
        TextView tvMoney = v.findViewById(R.id.tvMoney);
        int key = confirmViews.keyAt(confirmViews.indexOfValue(v));
        ArrayList<LotteryOptionBean> preOrderListFromPosition = betPreOrderList.get(key);
        ArrayList<LotteryOptionBean> orderListFromPosition = betOrderList.get(key);
        int money = 0;
        if (preOrderListFromPosition != null) {
            for (LotteryOptionBean p : preOrderListFromPosition) {
                money += p.getAmount();
            }
        }
        if (orderListFromPosition != null) {
            for (LotteryOptionBean o : orderListFromPosition) {
                money += o.getAmount();
            }
        }
        // The sum is converted by exchangeLocalMoney; a result above 1000 is shown in thousands
        // with one decimal.
        String amount = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(money));
        try {
            BigDecimal big = new BigDecimal(amount);
            if (big.doubleValue() > 1000) {
                // Rounding mode 1 is ROUND_DOWN, so 2560 shows as 2.5K, and exactly 1000 stays
                // 1000.
                amount = big.divide(new BigDecimal(1000), 1, 1).toString() + "K";
            }
        } catch (Exception e) {
        }
        tvMoney.setText(amount);
        // Returns null for a bubble that still holds money and the view itself when its total is
        // zero, which onBetClear uses to choose the bubbles to remove.
        if (0 != money) {
            v = null;
        }
        return v;
    }

    private GameChipAdapter chipAdapter;

    @Override
    public void onClick(View v) {
        // The arrows scroll one chip beyond the last or first visible chip; a missing layout
        // manager is swallowed by the catch.
        if (v.getId() == R.id.ivRightChip) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int lastItemIndex = layoutManager.findLastVisibleItemPosition();
                recyclerViewChip.scrollToPosition(lastItemIndex + 1);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.ivLeftChip) {
            try {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerViewChip.getLayoutManager();
                int firstItemIndex = layoutManager.findFirstVisibleItemPosition();
                recyclerViewChip.scrollToPosition(firstItemIndex - 1);
            } catch (Exception e) {
            }
        } else if (v.getId() == R.id.game_center) {
            try {
                // The game picker is created once and reused; choosing another game finishes this
                // screen.
                if (mGameCenterLotteryFragment == null) {
                    mGameCenterLotteryFragment = new GameCenterLotteryFragment();
                    mGameCenterLotteryFragment.setType(getType());
                    mGameCenterLotteryFragment.setListener(new GameCenterLotteryFragment.GameCenterGameChangeListener() {
                        @Override
                        public void onGameFinish() {
                            CenterLotteryBaseActivity.this.finish();
                        }
                    });
                }
                mGameCenterLotteryFragment.show(getSupportFragmentManager(), "GameCenterLotteryFragment");
            } catch (Exception e) {
            }
        } else {
            // 是否是购买时间
            if (gameStatus != CenterLotteryBaseActivity.GAMESTATUS_PLAYING) {
                return;
            }
            // The first tap of a fresh round, when no rebet or clear has happened, drops the chips
            // kept from earlier rounds, and betClear prevents this on later taps.
            if (!betAgain && !betClear) {
                bets.clear();
                betClear = true;
            }

            // The amount comes from the chip currently selected in the chip bar.
            onBetClick(v, chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount());
        }
    }

    @Override
    public JSONObject getData() {
        return mData;
    }

    protected void setCoin(String money) {
        // If currency conversion throws, the raw string is shown.
        try {
            mMoneyView.setText(AppConfig.getInstance().exchangeLocalMoney(money, true));
        } catch (Exception e) {
            mMoneyView.setText(money);
        }
    }

    protected void setGameName(String gameName) {
        TextView mGameNameView = findViewById(R.id.tvGameName);
        if (mGameNameView != null) {
            mGameNameView.setText(gameName);
        }
    }

    public String parseKey(JSONObject data, String key) {
        // Returns an empty string for a null object or a missing key, never null from these
        // checks.
        if (data == null) {
            return "";
        }
        if (data.containsKey(key)) {
            return data.getString(key);
        }
        return "";
    }

    private HttpProxyCacheServer newProxy() {
        // The cache keeps at most 20 files.
        return new HttpProxyCacheServer.Builder(this)
                //设置缓存的数量
                .maxCacheFilesCount(20)
                //构建
                .build();
    }

    public HttpProxyCacheServer getProxy() {
        // Created lazily on first use and shut down in onDestroy.
        return proxy == null ? (proxy = newProxy()) : proxy;
    }

    private HttpProxyCacheServer proxy;

    @Override
    protected void onDestroy() {

        // The socket and timer are stopped before the handlers are cleared, so no new tick or
        // message lands after teardown.
        if (mSocketClient != null) mSocketClient.disConnect();
        if (mTimer != null) mTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        bgHandler.removeCallbacksAndMessages(null);
        // Without this, the chat ticker would keep rescheduling itself after the screen is gone.
        queueBarrageHandler.removeCallbacksAndMessages(null);

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (proxy != null) {
            proxy.shutdown();
            proxy = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDisConnect() {

        // Called when the socket drops; reloading with first false refreshes the countdown and
        // balance without starting music or a new socket.
        loadData(false);
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    protected void onPause() {
        // Music is paused and any win dialog closed while the screen is in the background.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
        DialogFragment frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
        if (frag != null) {
            frag.dismiss();
            //处理重叠弹窗
            frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
            if (frag != null) frag.dismiss();
        }
        super.onPause();
    }


    public void onLoadHistroy() {
        // The first response fills the empty history and draws the grid without animation; later
        // responses add only the newest draw and redraw with it blinking.
        HttpUtil.getOpenAwardList(getType(), "4", 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] kjArray = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        if (getHistroyList().isEmpty()) {
                            setHistroyList(kjArray);
                            //第一次进入时的走势
                            onSortRes(false);
                        } else {
                            addHistroyItem(kjArray);
                            //收到开奖信号时的走势
                            onSortRes(true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void onLoadHistroy2() {
        // Same flow as onLoadHistroy, using the open-history endpoint.
        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] kjArray = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        if (getHistroyList().isEmpty()) {
                            setHistroyList(kjArray);
                            //第一次进入时的走势
                            onSortRes(false);
                        } else {
                            addHistroyItem(kjArray);
                            //收到开奖信号时的走势
                            onSortRes(true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void onSortRes(boolean reLoad) {
        // The grid is laid out oldest to newest: a result equal to the previous cell goes down the
        // same column, a different one starts a new column, and tie results take no cell but mark
        // the previous cell. Example: B, B, S puts B at [0][0], B at [0][1] and S at [1][0].
        if (histroyList.isEmpty()) return;
        int size = histroyList.size();
        // At least 51 columns of six cells; each result raises line or sameCount by at most one,
        // so no index used below can exceed size.
        int row = size > 50 ? size + 1 : 50 + 1;
        TrendBean[][] trendBeans = new TrendBean[row][6];
        int line = 0;
        int column = 0;
        int sameCount = 1;
        TrendBean temp = null;
        for (int i = size - 1; i >= 0; i--) {
            LotteryResBean bean = histroyList.get(i);
            List<String> results = new ArrayList<>();
            // Result text is pulled from different fields and formats depending on the lottery
            // type before it is classified; for type 14 the cleaned string is kept as one element.
            if (getType().equals("26") || getType().equals("27")) {
                JSONArray array = JSON.parseArray(bean.getResults_data_zh());
                for (Object o : array) {
                    results.add(String.valueOf(o));
                }
                results.add(bean.getOpen_result());
            } else if (getType().equals("14")) {
                String open_result = bean.getSpare_2().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "");
                results.addAll(Arrays.asList(open_result));
            } else if (getType().equals("11") || getType().equals("6")) {
                String open_result = bean.getSpare_2().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "");
                results.addAll(Arrays.asList(open_result.split(",")));
            } else if (getType().equals("8")) {
                results.addAll(Arrays.asList(bean.getOpen_result().split(",")));
            } else if (getType().equals("10")) {
                String replace = bean.getOpen_result().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\(", "");
                results.addAll(Arrays.asList(replace.split(",")));
            } else {
                //优先使用中文开奖结果计算走势
                if (!TextUtils.isEmpty(bean.getOpen_result_zh())) {
                    results.addAll(Arrays.asList(bean.getOpen_result_zh().split(",")));
                } else {
                    results.addAll(Arrays.asList(bean.getOpen_result().split(",")));
                }
            }

            TrendBean trendBean = getTrendBeanFromResult(results);
            // When redrawing after a new draw, the newest result, at index 0, blinks.
            if (reLoad && i == 0) {
                //第一条路数据添加动画效果
                trendBean.setAnimate(true);
            }

            int resId = trendBean.getResId();

            // A tie result marks the previous cell and copies its number there; ties that come
            // before any other result are dropped.
            if (resId == R.mipmap.zs_he) {
                if (temp != null) {
                    temp.setHe(true);
                    temp.setNum(trendBean.getNum());
                }
            } else {
                if (temp == null) {
                    trendBeans[line][column] = trendBean;
                } else {
                    if (trendBean.getResId() == temp.getResId()) {//同花色（相同）
                        column++;
                        // A cell below that is free in the same column takes the result, and
                        // sameCount goes back to one.
                        if (column <= 5 && trendBeans[line][column] == null) {
                            trendBeans[line][column] = trendBean;
                            sameCount = 1;
                        } else {
                            // 向下放不下时向右拐
                            column--;
                            trendBeans[line + sameCount][column] = trendBean;
                            sameCount++;
                        }
                    } else {
                        // A different result starts a new column at its top.
                        line += 1;
                        column = 0;
                        trendBeans[line][column] = trendBean;

                    }
                }
                // The last placed cell is the reference for the next comparison and for the tie
                // marker.
                temp = trendBeans[line][column];
            }
        }

        List<TrendBean> newbeans = new ArrayList<>();
        for (TrendBean[] beans : trendBeans) {
            newbeans.addAll(Arrays.asList(beans));
        }

        testtestadapter.setNewData(newbeans);
        int lastShowIndex = newbeans.indexOf(temp);
        // The grid scrolls only when the newest cell lies beyond the first 20 columns (120 cells)
        // and seven cells exist after it.
        if (lastShowIndex + 7 < newbeans.size() && lastShowIndex > 20 * 6) {

            recyclerView.scrollToPosition(lastShowIndex + 7);//滚动到最新位置
        }


    }

    private TrendBean getTrendBeanFromResult(List<String> str) {

        TrendBean trendBean = new TrendBean();
        // Any result no branch recognises keeps the tie image, so onSortRes treats it as a tie and
        // gives it no cell.
        int resId = R.mipmap.zs_he;

        switch (getType()) {
            case "6":
            case "10":
            case "11":
            case "14":
            case "26":
            case "27":
                int sideResId;
                // With criterion 1 one group of labels maps to zs_04_center; with any other
                // criterion a different group does, and everything else maps to zs_08_center.
                if (typeSelect == 1) {
                    sideResId = str.contains("大") || str.contains("开奖记录_大") || str.contains("大双") || str.contains("大单") || str.contains("红方胜")
                            ? R.mipmap.zs_04_center : R.mipmap.zs_08_center;
                } else {
                    sideResId = str.contains("单") || str.contains("开奖记录_单") || str.contains("小单") || str.contains("大单") ? R.mipmap.zs_04_center : R.mipmap.zs_08_center;
                }
                // 豹子按和局处理
                if (str.contains("1,1,1")) {
                    trendBean.setNum("1");
                } else if (str.contains("6,6,6")) {
                    trendBean.setNum("6");
                } else {
                    trendBean.setNum("");
                    resId = sideResId;
                }
                break;
            case "28":
                // Results matching neither label stay ties.
                if (str.contains("闲胜") || str.contains("开奖记录_闲胜")) {
                    resId = R.mipmap.zs_08_center;
                } else if (str.contains("庄胜") || str.contains("开奖记录_庄胜")) {
                    resId = R.mipmap.zs_04_center;
                }
                break;
            case "29":
                resId = str.contains("玩家一") || str.contains("开奖记录_玩家一") ? R.mipmap.zs_08_center : str.contains("玩家二") || str.contains("开奖记录_玩家二") ? R.mipmap.zs_06 : R.mipmap.zs_04_center;
                break;
            case "30":
                try {
                    // The first element is read as a number; if it cannot be parsed, the catch
                    // leaves the tie image.
                    int v = Integer.valueOf(str.get(0));
                    if (typeSelect == 1) {
                        // Criterion 1: 1 to 18 give zs_08_center, above 18 give zs_04_center, and
                        // 0 stays a tie.
                        if (v > 0 && v < 19) resId = R.mipmap.zs_08_center;
                        else if (v > 18) resId = R.mipmap.zs_04_center;
                    } else if (typeSelect == 2) {
                        resId = (v == 0) ? R.mipmap.zs_he : (v == 1 || v == 3 || v == 4 || v == 5 || v == 7 || v == 9 || v == 12 || v == 14 || v == 16 || v == 18 || v == 21 || v == 23 || v == 25 || v == 27 || v == 30 || v == 32 || v == 34 || v == 36 ? R.mipmap.zs_04_center : R.mipmap.zs_08_center);
                    } else if (typeSelect == 3) {
                        // Criterion 3 splits 1 to 36 into three ranges of twelve; 0 or any value
                        // outside 1 to 36 stays a tie.
                        resId = (v == 0) ? R.mipmap.zs_he : (v >= 1 && v <= 12) ? R.mipmap.zs_08_center : (v >= 13 && v <= 24) ? R.mipmap.zs_06 : (v >= 25 && v <= 36 ? R.mipmap.zs_04_center : R.mipmap.zs_he);
                    }
                } catch (Exception e) {
                }
                break;
            case "31":
                //龙虎斗
                resId = str.contains("龙") || str.contains("开奖记录_龙") ? R.mipmap.zs_08_center : str.contains("虎") || str.contains("开奖记录_虎") ? R.mipmap.zs_04_center : R.mipmap.zs_he;
                break;
            case "8":
                // The last element is the number classified; criterion 1 splits at 24 (24 goes to
                // zs_08_center), criterion 2 gives even numbers zs_08_center, and criterion 3 uses
                // three fixed lists.
                int v = Integer.parseInt(str.get(str.size() - 1));
                if (typeSelect == 1) {
                    resId = v <= 24 ? R.mipmap.zs_08_center : R.mipmap.zs_04_center;
                } else if (typeSelect == 2) {
                    resId = v % 2 == 0 ? R.mipmap.zs_08_center : R.mipmap.zs_04_center;
                } else if (typeSelect == 3) {
                    // Numbers in none of the three lists keep the tie image.
                    if (v == 1 || v == 2 || v == 7 || v == 8 || v == 12 || v == 13 || v == 18 || v == 19 || v == 23 || v == 24 || v == 29 || v == 30 || v == 34 || v == 35 || v == 40 || v == 45 || v == 46) {
                        resId = R.mipmap.zs_04_center;
                    } else if (v == 3 || v == 4 || v == 9 || v == 10 || v == 14 || v == 15 || v == 20 || v == 25 || v == 26 || v == 31 || v == 36 || v == 37 || v == 41 || v == 42 || v == 47 || v == 48) {
                        resId = R.mipmap.zs_08_center;
                    } else if (v == 5 || v == 6 || v == 11 || v == 16 || v == 17 || v == 21 || v == 22 || v == 27 || v == 28 || v == 32 || v == 33 || v == 38 || v == 39 || v == 43 || v == 44 || v == 49) {
                        resId = R.mipmap.zs_06;
                    }
                }
                break;
        }
        trendBean.setResId(resId);
        return trendBean;
    }

    public void onTrendCondition(View view) {
        ViewGroup conditionGroup = findViewById(R.id.loTrendCondition);
        // The trend button only toggles the panel; any other condition view also sets typeSelect
        // from its tag, highlights itself, redraws the grid and then toggles the panel.
        if (view.getId() != R.id.tvTrend) {
            for (int i = 0; i < conditionGroup.getChildCount(); i++) {
                View child = conditionGroup.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(ContextCompat.getColor(this, R.color.black));
                }
            }
            // The tag must be a string holding an integer, or parseInt throws.
            typeSelect = Integer.parseInt((String) view.getTag());
            ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.pk_blue));
            onSortRes(false);
        }
        if (conditionGroup != null) {
            conditionGroup.setVisibility(conditionGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void HistoryBet() {
        // Opens the draw-history dialog for this lottery type.
        LotteryResHistoryFragment frag = new LotteryResHistoryFragment();
        frag.setType(getType());
        frag.show(getSupportFragmentManager(), "LotteryResHistory");
    }

    private void modifyLastChip(int amount) {
        // The amount is saved under "amount" so that getChipList rebuilds the editable chip with
        // it next time.
        SpUtil.getInstance().setIntValue("amount", amount);
        ((ChipBean) chipAdapter.getData().get(editAmoutPos)).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    public void showAmountDialog() {//新版弹窗
        // A confirmed amount replaces the editable chip's value; cancel changes nothing.
        NewBetDialog.showDialog(new NewBetDialog.ClickCallback() {
            @Override
            public void onConfirm(int amount) {
                modifyLastChip(amount);
            }

            @Override
            public void onCancel() {

            }
        }, getSupportFragmentManager());
    }

    public void setReBetStatus(boolean canOperate) {
        try {
            if (getData() != null) {

                String issue = getData().getString("issue");
                // Rebet stays off during the draw, when the caller says no, with no earlier chips,
                // during a rebet, or once this issue has been bet; any exception also disables it.
                if (isFinance || !canOperate || bets.isEmpty() || betAgain || issueBet.equals(issue)) {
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

    private void onRebetFromTZJL(BetRecordDetailBean detail) {
        // Money and way entries are paired by index, so the way list must be at least as long as
        // the money list.
        List<String> moneyList = detail.getMoney();
        List<String> moneyWayList = detail.getWay();

        ArrayList<GameChipBean> betList = new ArrayList<>();
        for (int i = 0; i < moneyList.size(); i++) {
            GameChipBean betMapHot = new GameChipBean();
            betMapHot.setArea(moneyWayList.get(i));
            // Amounts go through BigDecimal and are truncated, e.g. "12.9" becomes 12.
            betMapHot.setAmount(new BigDecimal(moneyList.get(i)).intValue());
            betMapHot.setUid(AppConfig.getInstance().getUid());
            betList.add(betMapHot);
        }
        onLotteryRebet(betList);
    }

    /**
     * Does nothing here; subclasses that support rebet override it.
     */
    public void onLotteryRebet(List<GameChipBean> list) {
    }

    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> list) {
        // Each chip becomes an option titled with its area; the amounts are taken from the same
        // list in the same order.
        List<LotteryOptionBean> options = new ArrayList<>();
        for (GameChipBean chip : list) {
            LotteryOptionBean option = new LotteryOptionBean();
            option.setTitle(chip.getArea());
            option.setSt(chip.getArea());
            options.add(option);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (bettingConfirmFragment == null) {
            // A fragment already registered under the tag is reused so that two confirm dialogs
            // are not created.
            bettingConfirmFragment = (BettingConfirmFragment) fragmentManager.findFragmentByTag("BettingConfirm");
            if (bettingConfirmFragment == null) {
                bettingConfirmFragment = new BettingConfirmFragment();
            }
        }
        bettingConfirmFragment.setSubLotteryInterface(this);
        if (options.size() != 0) {
            bettingConfirmFragment.setTitle(mWay);
            bettingConfirmFragment.setTitleSt(mWay);
            // The raw stored balance is divided by ten for display, as elsewhere.
            String coin = String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(AppConfig.getInstance().getUserBean().getCoin()) / 10.0);
            bettingConfirmFragment.setBalance(coin);
            ArrayList<Integer> amounts = new ArrayList<>();
            for (int i = 0; i < options.size(); i++) {
                amounts.add(list.get(i).getAmount());
            }
            bettingConfirmFragment.setAmount(amounts);
            bettingConfirmFragment.setList(options);
            // A fragment not yet added is attached through a plain transaction and the method
            // returns; only a fragment that is already known goes through show.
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

    public void startWinBackground() {
        // Resets the flash counter and starts with the win background; bgHandler then alternates
        // for ten messages.
        bgCount = 0;
        bgHandler.sendEmptyMessage(1);
    }

    private void initLotteryResult() {
        LotteryResultRecyclerView rv = findViewById(R.id.rvLotteryResult);
        // The draw-record view is optional in the layout; without it no observers are registered.
        if (rv == null) return;
        rv.setType(getType());
        //加载监听
        ObserListKJJL = rv.getEndLessOnScrollListener();
        // The list requests pages through getLotteryRecord, and both observers redraw it when
        // their LiveData changes.
        rv.setCallback((page, msg) -> getLotteryRecord(page));
        lotteryRecordData.observe(this, new LotteryResultDataObserver(rv));
        niuniuData.observe(this, new NiuNiuDataObserver(rv));
    }

    private void initRecordView() {

        // Unlike the draw list, the betting-record view is required by this code; a missing view
        // would throw here.
        BettingRecordRecyclerView rv = findViewById(R.id.rvBettingRecord);
        rv.setType(getType());
        ObserList = rv.getEndLessOnScrollListener();
        rv.setCallback((page, msg) -> getBettingRecord(page));
        betRecordData.observe(this, new BettingRecordDataObserver(rv));
        rv.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // Tapping a record's child view replays that record's areas and amounts through
                // onLotteryRebet.
                BetRecordDetailBean bean = ((BetRecordWithDetailBean) baseQuickAdapter.getItem(pos)).getDetail();
                CenterLotteryBaseActivity.this.onRebetFromTZJL(bean);
            }
        });
    }

    private List removeDupliByIssue(List<LotteryResBean> list) {
        // Items with equal issue strings count as one, so only the first one added is kept, and
        // the output is in descending string order of issue (so "99" comes before "100").
        Set set = new TreeSet<>(new Comparator<LotteryResBean>() {
            @Override
            public int compare(LotteryResBean item1, LotteryResBean item2) {
                return item2.getIssue().compareTo(item1.getIssue());
            }
        });

        set.addAll(list);
        return new ArrayList<LotteryResBean>(set);
    }

    private List removeDupliByJsonIssue(List<JSONObject> list) {
        // Same de-duplication and ordering as removeDupliByIssue, reading "issue" from each JSON
        // object.
        Set set = new TreeSet<>(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject item1, JSONObject item2) {
                return item2.getString("issue").compareTo(item1.getString("issue"));
            }
        });

        set.addAll(list);
        return new ArrayList<JSONObject>(set);
    }

    /**
     * Forwards only the page number to getBettingRecord.
     */
    static void requestBettingRecordPage(CenterLotteryBaseActivity activity, int page, String limit) {
        activity.getBettingRecord(page);
    }

    /**
     * Forwards only the page number to getLotteryRecord.
     */
    static void requestLotteryRecordPage(CenterLotteryBaseActivity activity, int page, String limit) {
        activity.getLotteryRecord(page);
    }

    /**
     * Descending by issue string, the same order removeDupliByIssue uses.
     */
    static int compareLotteryIssueDesc(LotteryResBean item1, LotteryResBean item2) {
        return item2.getIssue().compareTo(item1.getIssue());
    }

    static int compareJsonIssueDesc(JSONObject item1, JSONObject item2) {
        return item2.getString("issue").compareTo(item1.getString("issue"));
    }

    protected void getBettingRecord(final int page) {
        // Page 1 is the first page here, and requesting it resets the scroll listener's paging
        // state.
        if (page == 1) {
            ObserList.clearAll();
        }
        // Integer division by 86400000 ms moves cStart back to the start of its UTC day, so
        // records are queried from that midnight up to now.
        Date cTStart = new Date(cStart.getTime().getTime() / 86400000l * 86400000l);
        cStart.setTime(cTStart);
        cEnd.setTime(new Date());
        HttpUtil.getBetList3(
                mType,
                mTZJLStatus,
                cStart.getTimeInMillis(),
                cEnd.getTimeInMillis(),
                page,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info != null && info.length > 0) {
                            try {
                                LotteryRecordDetailPageBean lotteryRecordPageBean = JSON.parseObject(info[0], LotteryRecordDetailPageBean.class);
                                final List<BetRecordWithDetailBean> dataList = lotteryRecordPageBean.getList();
                                ArrayList<BetRecordWithDetailBean> list = new ArrayList<>();
                                // Later pages are appended to the current list; page 1 replaces
                                // it.
                                if (page > 1) {
                                    List<BetRecordWithDetailBean> value = betRecordData.getValue();
                                    if (value != null) list.addAll(value);
                                }
                                list.addAll(dataList);

                                // postValue is used so the update is delivered to observers on the
                                // main thread.
                                betRecordData.postValue(list);
                            } catch (Exception e) {
                            }
                        }

                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    protected void getLotteryRecord(final int page) {
        // Type 10 keeps each row as raw JSON in niuniuData; every other type parses rows into
        // LotteryResBean for lotteryRecordData.
        HttpUtil.getOpenHistory(mType, page, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject jSONObject = JSON.parseObject(info[0]);
                        if (mType != null && mType.equals("10")) {
                            JSONArray array = jSONObject.getJSONArray("list");
                            List<JSONObject> jsonObjectList = new ArrayList<>();
                            if (page > 1) {
                                List<JSONObject> value = niuniuData.getValue();
                                if (value != null) jsonObjectList.addAll(value);
                            }

                            List<JSONObject> dataList = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                dataList.add((JSONObject) array.get(i));
                            }
                            // Duplicates are removed only within the new page, not against pages
                            // already loaded.
                            jsonObjectList.addAll(removeDupliByJsonIssue(dataList));
                            niuniuData.postValue(jsonObjectList);
                        } else {

                            final LotteryResBean[] dataList = JSON.parseObject(jSONObject.getString("list"), LotteryResBean[].class);
                            ArrayList<LotteryResBean> list = new ArrayList<>();
                            if (page > 1) {
                                List<LotteryResBean> value = lotteryRecordData.getValue();
                                if (value != null) {
                                    list.addAll(value);
                                }
                            }
                            list.addAll(removeDupliByIssue(Arrays.asList(dataList)));
                            lotteryRecordData.postValue(list);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void begainAnimationShaigu() {
        // The draw does not start while waysLanguageMap is empty.
        if (waysLanguageMap.size() < 1) return;
        isFinance = true;
        setGameStatus(GAMESTATUS_DRAWING);
    }

    public ArrayList<LotteryResBean> getHistroyList() {
        return histroyList;
    }

    public void addHistroyItem(LotteryResBean[] result) {
        if (result == null) return;
        // Only the first element of the response is added, and not when the list already holds an
        // equal entry.
        if (histroyList.contains(result[0])) return;
        histroyList.add(0, result[0]);
    }

    public void setHistroyList(LotteryResBean[] result) {

        // Appends in response order; onLoadHistroy calls this only while the list is empty.
        histroyList.addAll(Arrays.asList(result));
    }

    protected void getLotteryRecord2(final String type, final int page) {
        // This endpoint counts pages from 0, so page 0 resets paging here.
        if (page == 0) {
            ObserListKJJL.clearAll();
        }
        HttpUtil.getOpenAwardList(mType, type, page, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject jSONObject = JSON.parseObject(info[0]);
                        final LotteryResBean[] dataList = JSON.parseObject(jSONObject.getString("list"), LotteryResBean[].class);
                        removeDupliByIssue(Arrays.asList(dataList));
                        ArrayList<LotteryResBean> list = new ArrayList<>();
                        if (page > 0) {
                            List<LotteryResBean> value = lotteryRecordData.getValue();
                            if (value != null) list.addAll(value);
                        }
                        list.addAll(removeDupliByIssue(Arrays.asList(dataList)));
                        lotteryRecordData.postValue(list);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void updateTimeUI() {

        // over is the number of seconds until the round ends; the shown number is max(over -
        // mSealingTim, 0). Example: 40 s left with sealing 10 shows 30; at 14 s left the countdown
        // shakes once, and below 10 s the draw starts.
        long now = System.currentTimeMillis() / 1000;
        long over = mFinishTime - now;
        // Past the sealing point the draw starts, unless the result is already shown.
        if (over < mSealingTim) {
            last5 = false;
            if (gameStatus != GAMESTATUS_DRAWED) {
                begainAnimationShaigu();
            }
        } else {
            if (!isFinance) {
                if (over < mSealingTim + 5) {
                    // last5 makes the shake fire once per round; it resets once the sealing point
                    // is passed.
                    if (!last5) {
                        CommonUtil.startShakeByPropertyAnim(tvStartGameCountDown, 0.6f, 1f, 16, 2000, 1);
                    }
                    last5 = true;
                }
            } else if (loStartGameTips.getVisibility() == View.VISIBLE) {
                closeAndReadyToBegain();
            }
        }
        tvStartGameCountDown.setText(Math.max(over - mSealingTim, 0) + "");
    }

    /**
     * Whether the shake for the final five seconds has already run this round.
     */
    boolean last5 = false;


    /**
     * Win amounts waiting for their dialog, in arrival order.
     */
    private Queue<String> queueAwardCenterDialog = new LinkedList<>();

    /**
     * True from showing a win dialog until it is dismissed, so only one is shown at a time.
     */
    private boolean isAwardCenterDialogShowing = false;

    /**
     * Every message, whatever its code, tries to show the next queued win.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            showLotteryAward();
        }
    };

    private void showLotteryAward() {

        if (!isFinance) {
            // Repeated delayed messages do nothing while a dialog is up; its dismiss listener
            // pulls the next one.
            if (isAwardCenterDialogShowing) return;
            isAwardCenterDialogShowing = true;
            String money = queueAwardCenterDialog.poll();
            if (TextUtils.isEmpty(money)) {
                // An empty queue, or an empty amount, ends the chain and clears the flag.
                isAwardCenterDialogShowing = false;
                return;
            }
            LotteryAwardCenterDialog dialog = new LotteryAwardCenterDialog();
            dialog.setMoney(money);
            dialog.show(getSupportFragmentManager(), "LotteryAwardCenterDialog");
            // Dismissing the dialog shows the next queued amount right away.
            dialog.setOnDismissListener(new LotteryAwardCenterDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isAwardCenterDialogShowing = false;
                    showLotteryAward();
                }
            });
        } else {
            // While a draw is running, no dialog is shown. It is tried again 200 ms later.
            if (null != handler) handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    @Override
    protected void onResume() {
        // Music resumes only when it is enabled, any stale win dialog is closed, and the socket
        // reconnects when one exists.
        if (mPlayer != null && gamemusicControl == 0) {
            mPlayer.start();
        }
        DialogFragment frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
        if (frag != null) {
            frag.dismiss();
            //处理重叠弹窗
            frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
            if (frag != null) frag.dismiss();
        }
        if (mSocketClient != null) mSocketClient.reconnect();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // Same music and dialog handling as onResume, without the reconnect.
        if (mPlayer != null && gamemusicControl == 0) {
            mPlayer.start();
        }
        DialogFragment frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
        if (frag != null) {
            frag.dismiss();
            //处理重叠弹窗
            frag = (LotteryAwardCenterDialog) getSupportFragmentManager().findFragmentByTag("LotteryAwardCenterDialog");
            if (frag != null) frag.dismiss();
        }
        super.onRestart();
    }


    /**
     * Areas to flash after a win, each with its original background for restoring; onBetClear
     * empties it.
     */
    public ArrayList<ViewBgBean> bgViews = new ArrayList<>();
    /**
     * Counts handled flash messages; startWinBackground resets it.
     */
    public int bgCount = 0;
    Handler bgHandler = new Handler(Looper.getMainLooper()) {


        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            // The eleventh message stops the loop; the tenth is a restore, so the areas end on
            // their original backgrounds after about five seconds.
            bgCount++;
            if (bgCount > 10) {
                return;

            }
            switch (msg.what) {

                case 1:

                    for (ViewBgBean view : bgViews) {
                        // Message 1 shows the win background, and message 2, 500 ms later,
                        // restores each saved background.
                        view.getView().setBackgroundResource(R.mipmap.bg_centerlottery_tzx_win);

                    }
                    bgHandler.sendEmptyMessageDelayed(2, 500);

                    break;
                case 2:
                    for (ViewBgBean view : bgViews) {
                        view.getView().setBackground(view.getBg());
                    }
                    bgHandler.sendEmptyMessageDelayed(1, 500);

                    break;
            }

        }
    };
    /**
     * Barrage texts waiting to be shown, capped at 100 by onShowBarrage.
     */
    Queue<String> queueBarrage = new LinkedList<>();
    Handler queueBarrageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // One text is taken every 500 ms, and the list keeps only the three newest lines.
            String poll = queueBarrage.poll();
            if (!TextUtils.isEmpty(poll)) {

                adapterChat.addData(poll);
                if (adapterChat.getItemCount() > 3) {
                    adapterChat.remove(0);
                }
                adapterChat.notifyDataSetChanged();
            }
            // The ticker reschedules itself even when the queue is empty.
            queueBarrageHandler.sendEmptyMessageDelayed(0, 500);
        }
    };

    /**
     * Flag for draw-record loading.
     */
    boolean loadingKJZL = false;


    /**
     * Whether a chip still tagged with this area lies on the table.
     */
    boolean hasChipsInArea(String area) {
        // Compares each chip view's tag with the area name using equals.
        for (View chip : chipViews) {
            if (area.equals(chip.getTag())) {
                return true;
            }
        }
        return false;
    }
}
