/*
 * Drives an older-style betting game screen: it fetches the game's bet view state over HTTP,
 * publishes the pieces through LiveData, and runs a countdown from the server's seconds-to-draw
 * and sealing length. Call setTypeAndLiveID before loadData, because the request type and the
 * history and trend choices all read mType. The first full-screen load with init set also opens a
 * socket to the returned lobby server. When that socket reports a draw, onLotteryOpenAward reloads
 * the view, rebuilds the trend grid and refreshes the bet and draw records. Subclasses fill in the
 * game-specific content through initGameContentData.
 */
package com.albetix.phone.gamecenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.BetRecordWithDetailBean;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.LiveBuyGuardMsgBean;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.bean.LiveDanMuBean;
import com.albetix.phone.bean.LiveEnterRoomBean;
import com.albetix.phone.bean.LiveReceiveGiftBean;
import com.albetix.phone.bean.LiveUserGiftBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryRecordDetailPageBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.TrendBean;
import com.albetix.phone.bean.UserBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.socket.SocketChatUtil;
import com.albetix.phone.socket.SocketClient;
import com.albetix.phone.socket.SocketMessageListener;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.TimeUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.functions.Function2;

public abstract class BaseGameCenterOldStyleViewModel extends ViewModel implements SocketMessageListener {
    /**
     * Receives every timer tick, with the game data and time text, and the timer's finish; it may
     * be null, in which case ticks only update LiveData.
     */
    private Callback mCallback;
    private String mLiveUid;
    private String mType;
    private SocketClient mSocketClient;
    private CountDownTimer mTimer;
    /**
     * Read before sync requests are sent past the draw, and set back to false on every tick after
     * the draw.
     */
    private boolean mSynced;
    /**
     * Remembered by loadData so that onLotteryOpenAward reloads through the same endpoint the
     * screen first used.
     */
    private boolean mIsFullScreenGame;

    public MutableLiveData<List<ChipBean>> chipListData = new MutableLiveData<>();
    public MutableLiveData<String> timeViewData = new MutableLiveData<>();
    public MutableLiveData<GameInfoBean> gameInfoData = new MutableLiveData<>();
    public MutableLiveData<List<LotteryResBean>> historyListData = new MutableLiveData<>();
    public MutableLiveData<LotteryResBean> normalLotteryResData = new MutableLiveData<>();
    public MutableLiveData<List<LotteryOptionBean>> lotteryOptionsData = new MutableLiveData<>();
    public MutableLiveData<JSONObject> mDataData = new MutableLiveData<>();
    /**
     * Index of the custom-amount chip in the chip list, or 0 when the custom amount equals the
     * saved bet and so sits first.
     */
    public int editAmoutPos = 0;
    /**
     * Set only by the full-screen load, from the response's "issue" field; the room load leaves it
     * unchanged.
     */
    public String mCurrentIssue;

    public MutableLiveData<List<TrendBean>> trendData = new MutableLiveData<>();
    public MutableLiveData<List<BetRecordWithDetailBean>> betRecordData = new MutableLiveData<>();
    public MutableLiveData<List<LotteryResBean>> lotteryRecordData = new MutableLiveData<>();
    public MutableLiveData<List<JSONObject>> niuniuData = new MutableLiveData<>();

    private static final int TYPE_SIZE = 1;
    private static final int TYPE_SINGLE_DOUBLE = 2;
    private static final int TYPE_COLOUR = 3;
    /**
     * Picks which property the trend grid shows: size, odd/even, or colour. It is read only by
     * getTrendBeanFromResult, so changing it takes effect on the next initTrendData call.
     */
    private int typeSelect = TYPE_SIZE;

    /**
     * The chip list is posted as soon as the ViewModel is built, before any type or room is set.
     */
    public BaseGameCenterOldStyleViewModel() {
        initData();
    }

    /**
     * Builds the chip list with the saved bet first (if it is positive), then the fixed amounts 2,
     * 10, 100, 200, 500 and 1000, then the stored custom amount (default 5000). Any amount equal
     * to the saved bet is skipped so it is not listed twice. Example: a saved bet of 100 gives
     * [100, 2, 10, 200, 500, 1000, 5000] with editAmoutPos 6. A saved bet of 0 gives [2, 10, 100,
     * 200, 500, 1000, 5000], also with editAmoutPos 6.
     */
    private List<ChipBean> getChipList() {
        int currentBetMoney = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> chipList = new ArrayList<>();
        if (currentBetMoney > 0) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(currentBetMoney);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 10) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(10);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 100) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(100);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 200) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(200);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 500) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(500);
            chipList.add(chipBean);
        }
        if (currentBetMoney != 1000) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(1000);
            chipList.add(chipBean);
        }
        //自定義籌碼
        int amount = SpUtil.getInstance().getIntValue("amount", 5000);
        // When the saved bet equals the custom amount, that amount is already at index 0. Example:
        // saved 5000 gives [5000, 2, 10, 100, 200, 500, 1000] and editAmoutPos 0.
        if (currentBetMoney != amount) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(amount);
            chipList.add(chipBean);
            editAmoutPos = chipList.size() - 1;
        } else {
            editAmoutPos = 0;
        }

        // The list can never be empty, since a single saved value can equal at most one of the
        // fixed amounts. This makes index 0 valid, and the first chip is preselected.
        chipList.get(0).setSelect(true);
        return chipList;
    }


    /**
     * Subclasses can override this to read their own result format; the base version maps the
     * whole lastResult object onto a LotteryResBean.
     */
    protected void parseLastResult(JSONObject lastResultObj) {
        LotteryResBean bean = JSON.toJavaObject(lastResultObj, LotteryResBean.class);
        normalLotteryResData.postValue(bean);
    }

    /**
     * Called from showView only when the load asks to initialise game content, that is on the
     * first load and not on reloads after a draw.
     */
    protected abstract void initGameContentData(JSONObject data);

    private void initData() {
        List<ChipBean> chipList = getChipList();
        chipListData.postValue(chipList);
    }

    /**
     * Must run before loadData; a null mType would fail the type checks in showView and
     * initTrendData.
     */
    public void setTypeAndLiveID(String type, String liveUid) {
        mType = type;
        mLiveUid = liveUid;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Lets the screen react to every tick and to the end of the countdown, which comes sealingTim
     * seconds after the draw.
     */
    public interface Callback {
        void onTimer(JSONObject data, String timeView);

        void onCountdownFinish();
    }

    public String getCurrentIssue() {
        return mCurrentIssue;
    }

    /**
     * The callback receives the success flag and the server message once the request answers; its
     * Boolean return value is ignored here.
     */
    public void loadData(boolean isFullScreenGame, boolean init, Function2<Boolean, String, Boolean> callback) {
        this.mIsFullScreenGame = isFullScreenGame;
        if (isFullScreenGame) {
            loadDataByFullScreenGame(init, callback);
        } else {
            loadData(init, callback);
        }
    }

    /*
     * 是否初始化相关的玩法内容
     */
    private void loadData(boolean init, Function2<Boolean, String, Boolean> callback) {

        // The room variant passes the live uid and neither opens a socket nor records the issue
        // number. A non-zero code shows the server message as a toast and reports failure.
        HttpUtil.getBetViewInfo(mType, mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    showView(init, obj);
                    callback.invoke(true, msg);
                } else {
                    ToastUtils.show(msg);
                    callback.invoke(false, msg);
                }
            }
        });
    }


    /*
     * 是否初始化相关的玩法内容
     */
    private void loadDataByFullScreenGame(boolean init, Function2<Boolean, String, Boolean> callback) {

        // The full-screen variant queries by game type only.
        HttpUtil.getHomeBetViewInfo(mType, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    // The socket is opened only on an initialising load with a non-empty
                    // lobbyServer. Reloads after a draw pass init false, so they keep the existing
                    // connection.
                    if (init) {
                        String lobbyServer = obj.getString("lobbyServer");
                        if (!TextUtils.isEmpty(lobbyServer)) {
                            requestSocketOpen(lobbyServer);
                        }
                    }
                    // The issue is stored before showView so that it is already current when the
                    // LiveData observers and the subclass hook run.
                    mCurrentIssue = obj.getString("issue");
                    showView(init, obj);
                    callback.invoke(true, msg);
                } else {
                    ToastUtils.show(msg);
                    callback.invoke(false, msg);
                }
            }
        });
    }

    /**
     * Posts the raw data first, outside the try, so observers of mDataData get it even if a later
     * field is missing. The rest builds the header bean, restarts the timer, loads history and, on
     * init, sets up game content.
     */
    public void showView(boolean initGameContent, JSONObject data) {
        mDataData.postValue(data); //更新
        // Any exception here silently skips every later step, including the gameInfoData post and
        // the history load. For example, a missing "sealingTim" or "time" makes getInteger return
        // null, and unboxing it to int throws.
        try {
            GameInfoBean bean = new GameInfoBean();
            bean.logo = parseKey(data, "logo");
            bean.gameName = parseKey(data, "name");
            // This is the number of seconds between betting closing and the draw; the countdown
            // runs that many seconds past the draw.
            int sealingTim = data.getInteger("sealingTim");
            //距离开奖的秒数
            int sealingDuration = data.getInteger("time");
            //开奖时的时间戳
            long sealingTime = System.currentTimeMillis() / 1000 + sealingDuration;
            // The previous timer is cancelled first, so each load leaves only one timer ticking
            // and old ticks cannot overwrite the new time text.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            // Each tick computes remaining time from the wall clock against sealingTime, not from
            // the tick argument, so late ticks do not add up to drift. Example: time 60,
            // sealingTim 10 gives 50 s to close, then betEnd(9) ... betEnd(0), then ticks past the
            // draw for another sealingTim seconds (opened text, sync requests) unless a reload
            // after the draw replaces this timer first.
            mTimer = new CountDownTimer((sealingDuration + sealingTim) * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // sealingTime and sealingTim are captured from this load, so each timer counts
                    // toward its own draw.
                    long nowSeconds = System.currentTimeMillis() / 1000;
                    //距离结束时间
                    long endSpace = sealingTime - nowSeconds;
                    //距离封盘还剩多少秒
                    long spaceSecond = endSpace - sealingTim;
                    String timeView = TimeUtil.secToTime((int) spaceSecond);
                    //封盘后
                    if (endSpace < sealingTim) {
                        timeView = String.format(Locale.ENGLISH, "%s(%s)",
                                WordUtil.getString(R.string.LobbyLotteryVC_betEnd), endSpace);
                    }
                    // The optional "lotteryType" field is read on every tick. When it equals "40",
                    // the time text is never posted to timeViewData, though the callback still
                    // receives it.
                    String lotteryType = "";
                    try {
                        lotteryType = data.getString("lotteryType");
                    } catch (Exception ignored) {
                    }
                    if (!"40".equals(lotteryType)) {
                        timeViewData.postValue(timeView);
                    }
                    //如果开奖了
                    if (endSpace <= 0) {
                        if (!"40".equals(lotteryType)) {
                            timeViewData.postValue(WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                        }
                        // Past the draw, timeView becomes the seconds until the timer finishes.
                        // Example: sealingTim 10 and endSpace -3 give "7".
                        timeView = String.valueOf(endSpace + sealingTim);
                        // This sends a sync keyed by lotteryType once endSpace reaches -5 and then
                        // on every multiple of 4: -8, -12 and so on. In Java, -6 % 4 is -2, so odd
                        // steps are skipped.
                        if (endSpace <= -5 && endSpace % 4 == 0) {
                            if (!mSynced) {
                                SocketChatUtil.sendLotterySync(mSocketClient, lotteryType);
                            }
                        }
                        mSynced = false;
                    }
                    // Ticks after the draw reach the callback with the countdown to finish rather
                    // than the time text.
                    if (mCallback != null) {
                        mCallback.onTimer(data, timeView);
                    }
                    if (endSpace <= 0) {
                        // This second sync is keyed by mType and fires on every even second from
                        // -2 onward, so at -8 both requests go out on the same tick.
                        if (endSpace <= -1 && endSpace % 2 == 0 && !mSynced) {
                            SocketChatUtil.sendLotterySync(mSocketClient, mType);
                        }
                        mSynced = false;
                    }
                }

                // onFinish fires once, sealingTim seconds after the draw, unless a reload has
                // cancelled this timer first.
                @Override
                public void onFinish() {
                    if (mCallback != null) {
                        mCallback.onCountdownFinish();
                    }
                }
            };
            mTimer.start();

            // A missing lastResult gives a null object; parseKey then yields an empty issue, and
            // the null reaches parseLastResult.
            JSONObject lotteryObj = data.getJSONObject("lastResult");
            bean.lastResult = WordUtil.getString(R.string.OpenHistory_DateNow, parseKey(lotteryObj, "issue"));

            parseLastResult(lotteryObj);

            //余额
            try {
                // The raw coin value is divided by 10 for display and the undivided value is saved
                // on the user bean. Example: left_coin 12345 shows "1234.50" and stores "12345.0".
                // A missing value makes getFloat return null, and the inner catch leaves the
                // balance blank.
                double balance = data.getFloat("left_coin");
                bean.balance = String.format(Locale.ENGLISH, "%.2f", (balance / 10));
                //保存余额
                AppConfig.getInstance().getUserBean().setCoin(balance + "");
            } catch (Exception ignored) {
            }

            // Next, the history source is chosen by game type. The three-number, baccarat, jinhua,
            // dragon-tiger and "14" games use the open-history endpoint; every other type uses the
            // award list with "4" as its count argument. Both paths feed the trend grid.
            gameInfoData.postValue(bean);

            //历史
            if (mType.equals(GameType.SHISHI.type) || mType.equals(GameType.SHISHI_THREE.type)
                    || mType.equals("14")
                    || mType.equals(GameType.BACAARAT.type) || mType.equals(GameType.JINHUA.type) || mType.equals(GameType.DRAGON_TIGER.type)) {
                onLoadHistroy2();
            } else {
                onLoadHistory();
            }

            // On an initialising load, the subclass content is built and the time text is reset to
            // "--" until the first tick.
            if (initGameContent) {
                initGameContentData(data);
            }
            if (initGameContent) {
                timeViewData.postValue("--");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns "" both for a null object and for an absent key, so callers never receive null from
     * this helper.
     */
    protected String parseKey(JSONObject obj, String key) {
        return obj == null ? "" : (obj.containsKey(key) ? obj.getString(key) : "");
    }

    /**
     * Only stores the choice; call initTrendData afterwards to redraw the grid.
     */
    public void setTypeSelect(int typeSelect) {
        this.typeSelect = typeSelect;
    }

    //历史開獎
    public void onLoadHistroy2() {
        // Page 0 is requested. On any parse failure, historyListData and the trend keep their
        // previous values.
        HttpUtil.getOpenHistory(mType, 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] resBeans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        // setValue is used here, unlike the postValue calls elsewhere, so the new
                        // history is readable right away when initTrendData falls back to
                        // historyListData.
                        List<LotteryResBean> list = Arrays.asList(resBeans);
                        historyListData.setValue(list);
                        initTrendData(list);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    //历史开奖
    public void onLoadHistory() {
        HttpUtil.getOpenAwardList(mType, "4", 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {

                if (info != null && info.length > 0) {

                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] resBeans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        List<LotteryResBean> list = Arrays.asList(resBeans);
                        historyListData.setValue(list);
                        initTrendData(list);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Lays out the results as a bead road: a grid with 6 rows per column, where a change of
     * outcome starts a new column and a repeat goes down the current one. The grid is flattened
     * column by column, nulls included, and posted.
     */
    public void initTrendData(List<LotteryResBean> listBeans) {
        List<LotteryResBean> list = historyListData.getValue();
        // A non-null argument wins. With null, as onLotteryOpenAward passes, it redraws from the
        // stored history, which may not yet reflect the draw that just arrived.
        if (null != listBeans) list = listBeans;
        if (list == null || list.isEmpty()) {
            return;
        }
        // 走勢图
        int trendSize = list.size();
        // Columns = 51 for up to 50 results, else size + 1, so a new column always fits. Example:
        // 30 results give 51 × 6 = 306 posted cells; 80 results give 81 × 6 = 486.
        int dataNew = 1;
        if (trendSize > 50) {
            dataNew += trendSize;
        } else dataNew = 51;
        // Row 5 is the last row, which is why placement checks twoY + 1 <= 5.
        TrendBean[][] newArry = new TrendBean[dataNew][6];
        TrendBean lastTrendBean = null;
        int oneX = 0;
        int twoY = 0;
        // 列已满时向右延伸的偏移量，换到下一格后重置为1
        int number = 1;
        // The list is walked from its last index to index 0, and the result at index 0 is flagged
        // to animate.
        for (int i = trendSize - 1; i >= 0; i--) {
            LotteryResBean lottery = list.get(i);
            List<String> lotteryResultBeans = new ArrayList<>();
            // Each game type stores its result differently, so the text is normalised to a list of
            // tokens first; getTrendBeanFromResult tests those tokens with exact equality.
            if (mType.equals(GameType.SIC_BO.type) || mType.equals(GameType.SIC_BO_THREE.type)) {
                JSONArray jsonArray = JSON.parseArray(lottery.getResults_data_zh());
                if (null != jsonArray) {
                    for (Object obj : jsonArray) {
                        lotteryResultBeans.add(String.valueOf(obj));
                    }
                }
                lotteryResultBeans.add(lottery.getOpen_result());
            } else if (mType.equals("14")) {
                // Type "14" keeps the cleaned string whole, commas included. Example:
                // ["1","1","1"] becomes the single token "1,1,1", which the triple check later
                // matches.
                String re = lottery.getSpare_2().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "");
                lotteryResultBeans.addAll(Arrays.asList(re));
            } else if (mType.equals(GameType.SHISHI_THREE.type) || mType.equals(GameType.SHISHI.type)) {
                String re = lottery.getSpare_2().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "");
                lotteryResultBeans.addAll(Arrays.asList(re.split(",")));
            } else if (mType.equals(GameType.MARK_SIX.type) || mType.equals(GameType.MARK_SIX_HK.type) || mType.equals(GameType.MARK_SIX_MC.type)) {
                //顯示號碼
                lotteryResultBeans.addAll(Arrays.asList(lottery.getOpen_result().split(",")));
            } else if (mType.equals(GameType.NIUNIU.type)) {
                // The niuniu result loses spaces, quotes and "(" but keeps ")" before the comma
                // split.
                String re = lottery.getOpen_result().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\(", "");
                lotteryResultBeans.addAll(Arrays.asList(re.split(",")));
            } else if (!TextUtils.isEmpty(lottery.getOpen_result_zh())) {
                //顯示號碼
                lotteryResultBeans.addAll(Arrays.asList(lottery.getOpen_result_zh().split(",")));
            } else {
                lotteryResultBeans.addAll(Arrays.asList(lottery.getOpen_result().split(",")));
            }
            // Types missing from getTrendBeanFromResult's switch always come back as a tie. Ties
            // never take a cell, so for those types the grid stays all null.
            TrendBean trendBean = getTrendBeanFromResult(lotteryResultBeans);
            if (i == 0) {
                trendBean.setAnimate(true);
            }
            //开奖结果为和
            if (trendBean.getResId() == R.mipmap.zs_he) {
                if (null != lastTrendBean) {
                    lastTrendBean.setHe(true);
                    lastTrendBean.setNum(trendBean.getNum());
                }
                continue;
            }
            // An empty cursor cell happens only for the first bead, which lands at [0][0].
            if (null != newArry[oneX][twoY]) {
                if (trendBean.getResId() != lastTrendBean.getResId()) {
                    newArry[oneX + 1][0] = trendBean;
                    oneX = oneX + 1;
                    twoY = 0;
                } else {
                    // A repeat goes down while rows remain. Once the column is full, it extends
                    // right along the same row, and number counts how far. Example: seven wins in
                    // a row fill [0][0] to [0][5], and the seventh goes to [1][5] with number 2.
                    if (twoY + 1 <= 5 && newArry[oneX][twoY + 1] == null) {
                        newArry[oneX][twoY + 1] = trendBean;
                        twoY = twoY + 1;
                        number = 1;
                    } else {
                        // When extending right, oneX and twoY stay put, so lastTrendBean is still
                        // the bottom bead. It has the same resId, so the next comparison is
                        // unaffected.
                        newArry[oneX + number][twoY] = trendBean;
                        number++;
                    }
                }
            } else {
                newArry[oneX][twoY] = trendBean;
            }
            lastTrendBean = newArry[oneX][twoY];
        }
        // Flattening goes column by column, 6 entries each, so index = column × 6 + row for the
        // view.
        List<TrendBean> lastList = new ArrayList<>();
        for (TrendBean[] arry : newArry) {
            lastList.addAll(Arrays.asList(arry));
        }
        trendData.postValue(lastList);
    }

    /**
     * Maps one result's tokens to a marker image. zs_he is the starting value and marks a tie;
     * zs_04 and zs_08 are the two main sides and zs_06 the third where there is one.
     */
    private TrendBean getTrendBeanFromResult(List<String> lotteryResultBeans) {
        TrendBean trendBean = new TrendBean();
        int resId = R.mipmap.zs_he;//默认和
        // Cases are raw type codes; a type code not listed here leaves the default tie.
        switch (mType) {
            case "6":
            case "10":
            case "11":
            case "14":
            case "26":
            case "27":
                // Under size, one of the listed big tokens gives zs_04, and anything else gives
                // zs_08. Any other selection uses the odd tokens. After that, a token of exactly
                // "1,1,1" or "6,6,6" overrides the result as a tie numbered 1 or 6.
                if (typeSelect == TYPE_SIZE) {
                    if (lotteryResultBeans.contains("大")
                        || lotteryResultBeans.contains("开奖记录_大")
                        || lotteryResultBeans.contains("大双")
                        || lotteryResultBeans.contains("大单")
                        || lotteryResultBeans.contains("红方胜")
                    ) {
                        resId = R.mipmap.zs_04; //大
                    } else {
                        resId = R.mipmap.zs_08; //小
                    }
                } else {
                    if (lotteryResultBeans.contains("单")
                        || lotteryResultBeans.contains("开奖记录_单")
                        || lotteryResultBeans.contains("小单")
                        || lotteryResultBeans.contains("大单")
                    ) {
                        resId = R.mipmap.zs_04;
                    } else {
                        resId = R.mipmap.zs_08; //双
                    }
                }
                //--收集和
                if (lotteryResultBeans.contains("1,1,1")) {
                    trendBean.setNum("1");
                    resId = R.mipmap.zs_he;
                } else if (lotteryResultBeans.contains("6,6,6")) {
                    trendBean.setNum("6");
                    resId = R.mipmap.zs_he;
                } else {
                    trendBean.setNum("");
                }
                break;
            case "7":
            case "8":
            case "32":
                // The last token is parsed as the drawn number. A non-numeric token throws
                // NumberFormatException out of this method and out of initTrendData.
                int numResult = Integer.parseInt(lotteryResultBeans.get(lotteryResultBeans.size() - 1));
                if (typeSelect == TYPE_SIZE) {
                    // Example: 24 is small (zs_08) and 25 is big (zs_04).
                    if (numResult <= 24) {
                        resId = R.mipmap.zs_08; //小
                    } else {
                        //大
                        resId = R.mipmap.zs_04;
                    }
                } else if (typeSelect == TYPE_SINGLE_DOUBLE) {
                    if (numResult % 2 == 0) {
                        resId = R.mipmap.zs_08; //双
                    } else {
                        //单
                        resId = R.mipmap.zs_04;
                    }
                } else if (typeSelect == TYPE_COLOUR) {
                    // A number in none of the three colour sets, such as 0 or 50, keeps the tie
                    // marker.
                    if (numResult == 1 || numResult == 2 || numResult == 7 || numResult == 8
                        || numResult == 12 || numResult == 13 || numResult == 18 || numResult == 19
                        || numResult == 23 || numResult == 24 || numResult == 29 || numResult == 30
                        || numResult == 34 || numResult == 35 || numResult == 40 || numResult == 45
                        || numResult == 46) {
                        resId = R.mipmap.zs_04; //红
                    } else if (numResult == 3 || numResult == 4 || numResult == 9 || numResult == 10
                        || numResult == 14 || numResult == 15 || numResult == 20 || numResult == 25
                        || numResult == 26 || numResult == 31 || numResult == 36 || numResult == 37
                        || numResult == 41 || numResult == 42 || numResult == 47 || numResult == 48) {
                        resId = R.mipmap.zs_08; //蓝
                    } else if (numResult == 5 || numResult == 6 || numResult == 11 || numResult == 16
                        || numResult == 17 || numResult == 21 || numResult == 22 || numResult == 27
                        || numResult == 28 || numResult == 32 || numResult == 33 || numResult == 38
                        || numResult == 39 || numResult == 43 || numResult == 44 || numResult == 49) {
                        resId = R.mipmap.zs_06; //绿
                    }
                }
                break;
            // When neither side's token is present, the result stays a tie.
            case "28":
                if (lotteryResultBeans.contains("闲胜")
                    || lotteryResultBeans.contains("开奖记录_闲胜")) {
                    resId = R.mipmap.zs_08; //闲
                } else if (lotteryResultBeans.contains("庄胜")
                    || lotteryResultBeans.contains("开奖记录_庄胜")) {
                    resId = R.mipmap.zs_04; //庄
                }
                break;
            case "29":
                if (lotteryResultBeans.contains("玩家一")
                    || lotteryResultBeans.contains("开奖记录_玩家一")) {
                    resId = R.mipmap.zs_08; //蓝方
                } else if (lotteryResultBeans.contains("玩家二")
                    || lotteryResultBeans.contains("开奖记录_玩家二")) {
                    resId = R.mipmap.zs_06; //绿方
                } else {
                    // Unlike the other cases, no match falls through to zs_04 rather than a tie.
                    resId = R.mipmap.zs_04; //红方
                }
                break;
            case "30":
                try {
                    int result = Integer.valueOf(lotteryResultBeans.get(0));
                    if (typeSelect == TYPE_SIZE) {
                        // Under TYPE_SIZE a result of 0 matches neither branch and stays zs_he. Any
                        // parse failure is swallowed and also leaves zs_he.
                        if (result > 0 && result < 19) {
                            // 小
                            resId = R.mipmap.zs_08;

                        } else if (result > 18) {
                            //大
                            resId = R.mipmap.zs_04;
                        }
                    } else if (typeSelect == TYPE_SINGLE_DOUBLE) {
                        if (result == 0) {
                            resId = R.mipmap.zs_he;
                        } else if (result == 1 || result == 3 || result == 4
                            || result == 5 || result == 7 || result == 9
                            || result == 12 || result == 14 || result == 16
                            || result == 18 || result == 21 || result == 23
                            || result == 25 || result == 27 || result == 30
                            || result == 32 || result == 34 || result == 36) {
                            resId = R.mipmap.zs_04; //红
                        } else {
                            //蓝
                            resId = R.mipmap.zs_08;
                        }
                    } else if (typeSelect == TYPE_COLOUR) {
                        if (result == 0) {
                            resId = R.mipmap.zs_he;
                        } else if (result >= 1 && result <= 12) {
                            resId = R.mipmap.zs_08; //1 st dozen
                        } else if (result >= 13 && result <= 24) {
                            resId = R.mipmap.zs_06; //2 nd dozen
                        } else if (result >= 25 && result <= 36) {
                            resId = R.mipmap.zs_04; //3 rd dozen
                        }
                    }
                } catch (Exception exception) {
                }
                break;
            // When neither token is present, the result stays a tie.
            case "31":
                if (lotteryResultBeans.contains("龙")
                    || lotteryResultBeans.contains("开奖记录_龙")) {
                    // 龙
                    resId = R.mipmap.zs_08;
                } else if (lotteryResultBeans.contains("虎")
                    || lotteryResultBeans.contains("开奖记录_虎")) {
                    resId = R.mipmap.zs_04;
                }
                break;
        }
        // The mapping keeps one Integer per trend bead; initTrendData compares these IDs to decide
        // whether a run continues.
        trendBean.setResId(resId);
        return trendBean;
    }

    //开奖
    @Override
    public void onLotteryOpenAward(JSONObject obj) {
        //投注信息
        loadData(mIsFullScreenGame, false, (success, msg) -> true);
        // The reload above passes init false, so no new socket is opened and game content is not
        // rebuilt, and its callback always returns true. The trend is redrawn at once from stored
        // history, and the record lists are reset to page 1 and page 0, since neither page is
        // above 1.
        initTrendData(null);
        getBettingRecord(1);
        getLotteryRecord(0);
    }

    /**
     * The old connection is dropped before a new one is made, so this ViewModel holds only one
     * socket, with itself as the listener.
     */
    public void requestSocketOpen(String host) {
        if (mSocketClient != null) {
            mSocketClient.disConnect();
        }
        mSocketClient = new SocketClient(host, this);
        mSocketClient.connect();
    }

    /**
     * Cancelling both here stops ticks and socket callbacks from touching this ViewModel after it
     * is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mSocketClient != null) {
            mSocketClient.disConnect();
            mSocketClient = null;
        }
    }


    /**
     * Fetches bets from the last 24 hours up to now. 1000 × 60 × 60 × 24 = 86,400,000 ms, which
     * fits in an int. Page 1 or lower replaces the list; a higher page appends to it.
     */
    public void getBettingRecord(int page) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        long startTime = start.getTimeInMillis() - 1000 * 60 * 60 * 24;
        long endTime = end.getTimeInMillis();
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        List<BetRecordWithDetailBean> list = JSON.parseObject(info[0], LotteryRecordDetailPageBean.class).getList();
                        List<BetRecordWithDetailBean> saveList = new ArrayList<>();
                        // Appending depends on the earlier page already being in betRecordData; a
                        // failed or empty earlier load means the new page simply becomes the list.
                        if (page > 1) {
                            List<BetRecordWithDetailBean> saveListOld = betRecordData.getValue();
                            if (saveListOld != null) {
                                saveList.addAll(saveListOld);
                            }
                        }
                        saveList.addAll(list);
                        betRecordData.postValue(saveList);
                    } catch (Exception ignored) {
                    }
                }
            }

            // Errors and parse failures leave the current list unchanged.
            @Override
            public void onError() {
            }
        };
        HttpUtil.getBetList3(mType, "-1", startTime, endTime, page, callback);
    }

    /**
     * Niuniu records stay as raw JSON objects in niuniuData; other types become LotteryResBean in
     * lotteryRecordData. Both paths append only when page is above 1.
     */
    public void getLotteryRecord(int page) {
        HttpUtil.getOpenHistory(mType, page, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        if (mType != null && mType.equals(GameType.NIUNIU.type)) {
                            JSONArray niuResArray = obj.getJSONArray("list");
                            List<JSONObject> saveList = new ArrayList<>();
                            if (page > 1) {
                                List<JSONObject> saveListOld = niuniuData.getValue();
                                if (saveListOld != null) {
                                    saveList.addAll(saveListOld);
                                }
                            }
                            List<JSONObject> list = new ArrayList<>();
                            for (int i = 0; i < niuResArray.size(); i++) {
                                JSONObject niuRes = (JSONObject) niuResArray.get(i);
                                list.add(niuRes);
                            }
                            // De-duplication runs on this page alone, before the merge, so an
                            // issue already held from an earlier page can appear twice.
                            list = removeDupliByJsonIssue(list);
                            saveList.addAll(list);
                            niuniuData.postValue(saveList);
                        } else {
                            LotteryResBean[] resBeans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                            List<LotteryResBean> saveList = new ArrayList<>();
                            if (page > 1) {
                                List<LotteryResBean> saveListOld = lotteryRecordData.getValue();
                                if (saveListOld != null) {
                                    saveList.addAll(saveListOld);
                                }
                            }
                            List<LotteryResBean> list = Arrays.asList(resBeans);
                            list = removeDupliByIssue(list);
                            saveList.addAll(list);
                            lotteryRecordData.postValue(saveList);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }


    /**
     * Uses a TreeSet keyed on issue in descending string order. Equal issues keep the first seen,
     * and the list comes back re-sorted. Example: issues "10", "9", "10" give ["9", "10"], since
     * strings compare character by character. A null issue throws, and the callers' try blocks
     * catch it.
     */
    public List removeDupliByIssue(List<LotteryResBean> list) {
        Set<LotteryResBean> set = new TreeSet<LotteryResBean>(
                (first, second) -> second.getIssue().compareTo(first.getIssue()));
        set.addAll(list);
        return new ArrayList<LotteryResBean>(set);
    }

    /**
     * Has the same shape as the Function2 callback that onLotteryOpenAward passes as a lambda.
     */
    static Boolean alwaysTrue(Boolean success, String msg) {
        return true;
    }

    /**
     * Gives the same descending issue order as the comparator in removeDupliByIssue.
     */
    static int compareIssueDesc(LotteryResBean first, LotteryResBean second) {
        return second.getIssue().compareTo(first.getIssue());
    }

    static int compareJsonIssueDesc(JSONObject first, JSONObject second) {
        return second.getString("issue").compareTo(first.getString("issue"));
    }

    /**
     * Works like removeDupliByIssue but reads "issue" from raw JSON objects.
     */
    private List removeDupliByJsonIssue(List<JSONObject> list) {
        Set<JSONObject> set = new TreeSet<JSONObject>(
                (first, second) -> second.getString("issue").compareTo(first.getString("issue")));
        set.addAll(list);
        return new ArrayList<JSONObject>(set);
    }

    /**
     * Of the listener callbacks below, only onLotteryOpenAward acts in this class; the rest have
     * empty bodies.
     */
    @Override
    public void onConnect(boolean success) {
    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onChat(LiveChatBean bean) {

    }

    @Override
    public void onEnterRoom(LiveEnterRoomBean bean) {

    }

    @Override
    public void onLeaveRoom(UserBean u) {


    }

    @Override
    public void onSendGift(LiveReceiveGiftBean bean) {

    }

    @Override
    public void addFakeFans(List<LiveUserGiftBean> users) {

    }

    @Override
    public void onSendDanMu(LiveDanMuBean danMuBean) {

    }

    @Override
    public void onRedPack(LiveChatBean bean) {

    }

    @Override
    public void onBuyGuard(LiveBuyGuardMsgBean buyGuardMsgBean) {

    }

    @Override
    public void onKick(String touid) {

    }

    @Override
    public void onShutUp(String touid, String content) {


    }

    @Override
    public void onSetAdmin(String touid, int isAdmin) {
    }

    @Override
    public void onLight() {
    }

    @Override
    public void onSendCommandOrToy(LiveReceiveGiftBean msgBean) {
    }

    @Override
    public void onUpdateVotes(String votestotal, String lianmaiVotes, int type) {
    }

    @Override
    public void onLinkMicAnchorApply(UserBean u, String tokenUrl) {
    }

    @Override
    public void onAudienceLinkMicExitRoom(String touid) {
    }

    @Override
    public void onAnchorAcceptLinkMic() {
    }

    @Override
    public void onAnchorNotResponse() {
    }

    @Override
    public void onAnchorBusy() {
    }

    @Override
    public void onAnchorRefuseLinkMic() {
    }

    @Override
    public void onAudienceSendLinkMicUrl(String touid, String payUrl, String tokenUrl) {
    }

    @Override
    public void onAudienceCloseLinkMic(String touid, String nameCH) {
    }

    @Override
    public void onAnchorCloseLinkMic(String touid, String nameCH) {
    }

    @Override
    public void onAudienceApplyLinkMic(UserBean u) {
    }

    @Override
    public void onChangeTimeCharge(float curCoin, int second) {
    }

    @Override
    public void onSendGiftPk(long votes, long pkVotes) {
    }

    @Override
    public void onLinkMicAnchorClose() {
    }

    @Override
    public void onLinkMicAnchorNotResponse() {
    }

    @Override
    public void onLinkMicAnchorBusy() {
    }

    @Override
    public void onLinkMicAnchorRefuse() {
    }

    @Override
    public void onLinkMicPkApply(UserBean fromUser, String toUid) {
    }

    @Override
    public void onLinkMicPkNotResponse() {
    }

    @Override
    public void onLinkMicPkBusy() {
    }

    @Override
    public void onLinkMicPkRefuse() {
    }

    @Override
    public void onLinkMicPkClose() {
    }

    @Override
    public void onLinkMicPkStart(String pkUid) {
    }

    @Override
    public void onLinkMicPkEnd(String winUid) {
    }

    @Override
    public void onLinkMicAnchorPlayUrl(String playUrl, String tokenUrl) {
    }

    @Override
    public void onLiveEnd() {
    }

    @Override
    public void onSuperCloseLive() {
    }

    @Override
    public void onContactInfo(String info) {
    }

    @Override
    public void onShowBarrage(int action, String content, int duration, String giftImg) {
    }

    @Override
    public void onTranslateMsg(String source, String target) {
    }

    @Override
    public void onLotteryBet(JSONObject data) {

    }

    @Override
    public void onLotteryDividend(JSONObject data) {

    }

    @Override
    public void onLotteryMoneyChange(JSONObject data) {

    }

    @Override
    public void onLotteryProfit(JSONObject data) {

    }

    /**
     * Sync messages from the socket are ignored here even though the timer sends sync requests;
     * handling them is left to subclasses that override this.
     */
    @Override
    public void onLotterySync(JSONObject data) {

    }

    @Override
    public void onplatGameMsg(JSONObject data) {

    }

    @Override
    public void onLotteryAward(String data) {

    }

    @Override
    public void onKyGameMsg(JSONObject object) {

    }
}
