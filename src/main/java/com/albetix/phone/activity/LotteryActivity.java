/*
 * Shows one lottery game's betting screen: it loads the game's state from the server, shows the
 * last draw and the current issue, and counts down to the next draw. main() binds the views and
 * calls loadData(true), whose success callback fills mLotteryInfo and mLotteryFinishTime. A
 * Handler loop reads those two fields once a second to show the countdown, and it calls
 * loadData(false) once the draw time is reached. Buttons open rules, history, recharge and bet
 * dialogs, or tell the pager adapter to pick or clear selections. reloadLotteryData lets other
 * code switch the game type, which rebuilds the bet pager.
 */
package com.albetix.phone.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.czy1121.view.CornerLabelView;
import com.hjq.toast.ToastUtils;
import com.ryan.chatlib.SimpleChatView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryChatMsgAdapter;
import com.albetix.phone.adapter.LotteryWayPagerAdapter;
import com.albetix.phone.adapter.LotteryOpenResultAdapter;
import com.albetix.phone.adapter.LotteryResultNiuniuAdapter;
import com.albetix.phone.bean.LiveChatBean;
import com.albetix.phone.dialog.LotteryResHistoryFragment;
import com.albetix.phone.dialog.MyBetFragment;
import com.albetix.phone.dialog.WebFragment2;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.NoScrollViewPager;
import com.albetix.phone.utils.StringUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * Screen host for a single lottery type. Its views are bound in main() and kept in fields, because
 * the async load callback and the countdown loop both update them later.
 */
public class LotteryActivity extends AbsActivity implements View.OnClickListener {
    SimpleChatView<LiveChatBean, LotteryChatMsgAdapter> mRecyclerView;
    private Handler mHandler;
    private TextView mCurDateView;
    private TextView mLeftTimeView;
    private TextView mMoneyView;
    private TextView mLastDateView;
    private RecyclerView mLastRecyclerView;
    private VerticalTabLayout mTabLayout;
    private NoScrollViewPager mViewPager;

    /**
     * The last successfully parsed server response. The countdown reads "sealingTim" from it on
     * every tick.
     */
    private JSONObject mLotteryInfo;
    /**
     * Draw time of the current issue in epoch seconds. While it is zero the countdown loop leaves
     * the timer text unchanged.
     */
    private long mLotteryFinishTime;
    /**
     * Current issue number. It is only updated when the response contains a lastResult object.
     */
    private String mCurIssue;
    /**
     * Game type from the "lottery_type" intent extra or from reloadLotteryData. While it is null,
     * loadData refuses to request anything.
     */
    private String mLotteryType;
    private ImageView lotteryicon;

    /**
     * Converts density-independent pixels to pixels and truncates the result, so 40dp at density
     * 2.0 gives 80px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public String getLotteryIssue() {
        return mCurIssue;
    }

    public String getLotteryType() {
        return mLotteryType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lottery;
    }

    /**
     * Fetches the game's bet view info and refreshes the header, the last-draw area and the timer.
     * Only when first is true does it also rebuild the bet pager and the tab listener, so periodic
     * refreshes keep the user's current selections.
     */
    public void loadData(boolean first) {
        if (mLotteryType == null) {
            ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            return;
        }


        // The callback runs later, so every field it sets stays stale until the response arrives.
        HttpUtil.getHomeBetViewInfo(mLotteryType, new HttpCallback() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onSuccess(int code, String msg, String[] info) {
                // Code 0 means success. Any other code shows the server's message as a toast.
                if (code == 0) {
                    try {
                        // An empty info array leaves every view unchanged.
                        if (info.length <= 0)
                            return;
                        mLotteryInfo = JSON.parseObject(info[0]);

                        //设置游戏类型logo
                        String logo = mLotteryInfo.getString("logo");

                        ImgLoader.display(logo, lotteryicon, R.mipmap.game_center_small_placeholder);
                        //设置游戏标题
                        setTitle(String.format("%s", mLotteryInfo.getString("name")));

                        //上期开奖

                        JSONObject lastResult = mLotteryInfo.getJSONObject("lastResult");
                        // 显示上期开奖结果
                        if (lastResult != null) {
                            // The localized templates carry a "{0}" placeholder that is replaced
                            // with the issue number and then rendered as HTML.
                            String desResText = WordUtil.getString(R.string.LotteryActivity_lastDateInfo);
                            desResText = desResText.replace("{0}", lastResult.getString("issue"));
                            mLastDateView.setText(Html.fromHtml(desResText));

                            // 显示当前街机当前一期的进度
                            mCurIssue = mLotteryInfo.getString("issue");
                            String desText = WordUtil.getString(R.string.LotteryActivity_currently);
                            desText = desText.replace("{0}", mCurIssue);

                            //当前期号

                            mCurDateView.setText(Html.fromHtml(desText));
                            // "time" is the number of seconds left in the issue, so it is added to
                            // the current epoch second: 90 seconds left at second 1000 gives a
                            // finish time of 1090. The money line below divides "left_coin" by 10,
                            // so 12345 is shown as ¥ 1234.50.
                            mLotteryFinishTime = mLotteryInfo.getInteger("time") + System.currentTimeMillis() / 1000;

                            //设置当前球币数
                            mMoneyView.setText(String.format("¥ %.2f", mLotteryInfo.getInteger("left_coin") / 10.0));

                            // Type "10" gets the two-sided layout, with a blue and a red hand of
                            // cards and their results, instead of the plain list of drawn numbers.
                            if (mLotteryType.equals("10")) {
                                mLastNiuNiuView.setVisibility(View.VISIBLE);
                                mLastRecyclerView.setVisibility(View.GONE);

                                // These chained lookups assume lastResult.vs.red and
                                // lastResult.vs.blue exist. If either is missing, the exception is
                                // caught and logged below.
                                JSONObject redResult = mLotteryInfo.getJSONObject("lastResult").getJSONObject("vs").getJSONObject("red");
                                JSONObject blueResult = mLotteryInfo.getJSONObject("lastResult").getJSONObject("vs").getJSONObject("blue");

                                String redNiu = redResult.getString("niu");
                                String blueNiu = blueResult.getString("niu");

                                // Blue is consistently shown on side 1 (win_t1, list 1, label 1)
                                // and red on side 2.
                                win_t1.setText(blueNiu);
                                win_t2.setText(redNiu);


                                lastRecyclerViewniu1.setVisibility(View.VISIBLE);
                                lastRecyclerViewniu2.setVisibility(View.VISIBLE);
                                lastRecyclerViewniu1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                                lastRecyclerViewniu2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                                JSONArray bluePai = blueResult.getJSONArray("pai");
                                JSONArray redPai = redResult.getJSONArray("pai");

                                List<String> bluePaiList = new ArrayList<>();
                                List<String> redPaiList = new ArrayList<>();
                                // The card entries are cast to String, so a non-string element
                                // throws and ends the whole update.
                                for (Object pai : bluePai) {
                                    bluePaiList.add((String) pai);
                                }
                                for (Object pai : redPai) {
                                    redPaiList.add((String) pai);
                                }

                                String board_results = mLotteryInfo.getJSONObject("lastResult").getString("open_result_another");
                                // Only the first character of "open_result_another" is compared
                                // with the localized blue label. A match marks blue as the winner,
                                // and anything else marks red.
                                if (board_results.substring(0, 1).contains(WordUtil.getString(R.string.OpenAward_NiuNiu_Blue))){
                                    image_win_i1.setVisibility(View.VISIBLE);
                                    image_win_i2.setVisibility(View.GONE);
                                }else { image_win_i1.setVisibility(View.GONE);
                                    image_win_i2.setVisibility(View.VISIBLE);}

                                // Fresh adapters are built on every load, so each refresh replaces
                                // the cards shown for the previous draw.
                                LotteryResultNiuniuAdapter blueAdapter = new LotteryResultNiuniuAdapter(bluePaiList, R.layout.item_niu);
                                lastRecyclerViewniu1.setAdapter(blueAdapter);

                                LotteryResultNiuniuAdapter redAdapter = new LotteryResultNiuniuAdapter(redPaiList, R.layout.item_niu);
                                lastRecyclerViewniu2.setAdapter(redAdapter);


                            }else{
                                mLastNiuNiuView.setVisibility(View.GONE);
                                mLastRecyclerView.setVisibility(View.VISIBLE);
                                // 显示上次开奖列表
                                mLastRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                                LotteryOpenResultAdapter lastAdapter = new LotteryOpenResultAdapter(mContext, mLotteryType, lastResult);
                                mLastRecyclerView.setAdapter(lastAdapter);
                            }
                        }

                        // The pager and tabs are built only on a full load. That way periodic
                        // refreshes after each draw do not reset what the user is betting on.
                        if (first) {
                            LotteryWayPagerAdapter opAdapter = new LotteryWayPagerAdapter(mContext, mLotteryInfo);
                            mViewPager.setAdapter(opAdapter);

                            mTabLayout.setupWithViewPager(mViewPager);
                            // The old listener is removed first, because reloadLotteryData can
                            // trigger another full load. Otherwise listeners bound to older
                            // adapters would keep firing on each tab selection.
                            if (mTabSelectedListener != null) {
                                mTabLayout.removeOnTabSelectedListener(mTabSelectedListener);
                            }
                            mTabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabReselected(TabView tab, int position) {
                                }

                                @Override
                                public void onTabSelected(TabView tab, int position) {
                                    opAdapter.onTabSelected(position);
                                }
                            };
                            mTabLayout.addOnTabSelectedListener(mTabSelectedListener);
                        }

                    } catch (Exception e) {
                        // A parse failure, such as a missing key or a bad cast, is only logged.
                        // Views updated before the failure keep their new values.
                        Log.e("LotteryActivity", "getHomeBetViewInfo parse failed", e);
                    }
                } else {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    private RecyclerView lastRecyclerViewniu1;
    private RecyclerView lastRecyclerViewniu2;
    private CornerLabelView image_win_i1;
    private CornerLabelView image_win_i2;
    private View mLastNiuNiuView;
    private TextView win_t1;
    private TextView win_t2;
    private View optionLayoutView;
    /**
     * Held as a field so the next full load can unregister it.
     */
    private VerticalTabLayout.OnTabSelectedListener mTabSelectedListener;
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void main() {

        // This may be null, and loadData then shows a warning toast and stops.
        mLotteryType = getIntent().getStringExtra("lottery_type");
        mCurDateView = (TextView) findViewById(R.id.curDateDes);
        mLeftTimeView = (TextView) findViewById(R.id.leftTime);
        mMoneyView = (TextView) findViewById(R.id.money);

        mLastDateView = (TextView) findViewById(R.id.lastDateDes);
        mLastRecyclerView = (RecyclerView) findViewById(R.id.lastRecyclerView);

        mTabLayout = (VerticalTabLayout) findViewById(R.id.tablayout);
        lotteryicon= (ImageView) findViewById( R.id.lotteryicon);
        mViewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        optionLayoutView = findViewById(R.id.optionLayout);

        // The tab layout is the only way to change pages.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch event stops swipes from moving the pager.
                return true;
            }
        });

        findViewById(R.id.btnMore).setOnClickListener(this);
        mMoneyView.setOnClickListener(this);
        findViewById(R.id.lastLayout).setOnClickListener(this);
        findViewById(R.id.btnDes).setOnClickListener(this);
        findViewById(R.id.btnMyBetAuto).setOnClickListener(this);
        findViewById(R.id.btnMyBetClear).setOnClickListener(this);
        findViewById(R.id.btnMyBet).setOnClickListener(this);
        findViewById(R.id.btnMyBetMore).setOnClickListener(this);



        mLastNiuNiuView = findViewById(R.id.lastNiuNiu);
        lastRecyclerViewniu1 = (RecyclerView) findViewById(R.id.lastRecyclerViewniu1);
        lastRecyclerViewniu2 = (RecyclerView) findViewById(R.id.lastRecyclerViewniu2);

        win_t1 = (TextView) findViewById(R.id.win_t1);
        win_t2 = (TextView) findViewById(R.id.win_t2);
        image_win_i1=(CornerLabelView) findViewById(R.id.image_win_i1);
        image_win_i2=(CornerLabelView) findViewById(R.id.image_win_i2);
        // 设置数据
        loadData(true);

        // The countdown stays idle while this is zero. The success callback of loadData sets it to
        // a real finish time.
        mLotteryFinishTime = 0;
        mHandler = new Handler();
        // Starts a one-second tick loop on the main thread, which keeps running until onDestroy
        // clears the Handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself first, so it ticks again whatever branch the body
                // below takes.
                mHandler.postDelayed(this, 1000);
                // 更新倒计时
                if (mLotteryFinishTime > 0) {
                    // Remaining time is computed in whole seconds, the same unit as
                    // mLotteryFinishTime.
                    long time = System.currentTimeMillis() / 1000;
                    //当前期倒计时
                    long leftTime = mLotteryFinishTime - time;
                    //封盘时间
                    long stopTime = mLotteryInfo.getInteger("sealingTim");
                    String timeDes;
                    // Inside the sealing window the remaining seconds are shown raw after the "bet
                    // end" text. For example, 25 left with sealingTim 30 gives that text followed
                    // by ":25".
                    if (leftTime <= stopTime) {
                        timeDes = WordUtil.getString(R.string.LobbyLotteryVC_betEnd);
                        timeDes = String.format(timeDes + ":%s", leftTime);
                        mLeftTimeView.setTextColor(Color.parseColor("#ec7345"));
                    } else {
                        // Outside the window the time until sealing is shown, so 100 seconds left
                        // with sealingTim 30 formats 70 seconds.
                        timeDes = StringUtil.getTimeString((int) (leftTime - stopTime));
                    }
                    // 开奖时间到，重新获取数据
                    if (leftTime <= 0) {
                        //开奖
                        timeDes = WordUtil.getString(R.string.LobbyLotteryVC_betOpen);
                        // At zero or below, the "open" text and its colour replace the sealing
                        // text set just above.
                        mLeftTimeView.setTextColor(Color.parseColor("#ec4e4f"));
                        // The one-shot Timer runs on its own thread, so the colour reset is posted
                        // back with runOnUiThread after one second.
                        new Timer().schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mLeftTimeView.setTextColor(Color.parseColor("#646464"));
                                            }
                                        });
                                    }
                                },
                                1000
                        );
                        // This refreshes without rebuilding the pager. The tick keeps taking this
                        // branch until a response moves mLotteryFinishTime forward.
                        loadData(false);
                    }
                    // The text is applied on every active tick, after whichever branch chose it.
                    mLeftTimeView.setText(timeDes);
                }
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Clicks that canClick() rejects are dropped before any id is checked.
        if (!canClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnDes) {
            if (mLotteryType == null) {
                return;
            }
            // The rules page URL passes the game type, user id and token as query parameters, and
            // it is shown in a WebFragment2 with its title visible.
            String gameRuleURL = String.format("%s&lotteryType=%s&uid=%s&token=%s", HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, mLotteryType, AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken());
            WebFragment2 webFragment = new WebFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("web_url", gameRuleURL);
            bundle.putBoolean("web_title_hide", false);
            webFragment.setArguments(bundle);
            webFragment.show(((LotteryActivity) mContext).getSupportFragmentManager(), "WebFragment");
        } else if (id == R.id.titlebar) {
            if (mLotteryType == null) {
                return;
            }
            // 游戏玩法规则介绍
            String webURL = String.format("%s&lotteryType=%s&uid=%s&token=%s", HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, mLotteryType, AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken());
            WebFragment2 webFragment = new WebFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("web_url", webURL);
            bundle.putBoolean("web_title_hide", false);
            webFragment.setArguments(bundle);
            webFragment.show(((LotteryActivity) mContext).getSupportFragmentManager(), "WebFragment");
        } else if (id == R.id.lastLayout || id == R.id.btnMore) {
            // 游戏历史开奖趋势图
            LotteryResHistoryFragment lotteryResHistoryFragment = new LotteryResHistoryFragment();
            lotteryResHistoryFragment.setType(mLotteryType);
            lotteryResHistoryFragment.show(((LotteryActivity) mContext).getSupportFragmentManager(), "LotteryResHistory");
        } else if (id == R.id.money) {
            // Tapping the balance opens the recharge screen.
            ChargeActivity.forward(mContext);
        } else if (id == R.id.btnMyBetAuto) {
            // Before the first full load there is no adapter, so requireNonNull throws, the
            // exception is ignored, and the tap does nothing.
            try {
                LotteryWayPagerAdapter adapter = (LotteryWayPagerAdapter) mViewPager.getAdapter();
                Objects.requireNonNull(adapter).randomSelecte();
            } catch (Exception ignored) {
            }
        } else if (id == R.id.btnMyBetClear) {
            try {
                LotteryWayPagerAdapter adapter = (LotteryWayPagerAdapter) mViewPager.getAdapter();
                Objects.requireNonNull(adapter).clearAllSelected();
            } catch (Exception ignored) {
            }
        } else if (id == R.id.btnMyBet) {//我的注单
            MyBetFragment myBetFragment = new MyBetFragment();
            myBetFragment.show(((LotteryActivity) mContext).getSupportFragmentManager(), "MyBetFragment");
        }
    }


    @Override
    protected void onDestroy() {
        // Asks HttpUtil to cancel the pending bet info request before the views go away.
        HttpUtil.cancel("getHomeBetViewInfo");
        if (mHandler != null) {
            // Removing every posted callback stops the self-reposting countdown tick. Otherwise it
            // would keep rescheduling itself after the screen is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    public void reloadLotteryData(String type) {
        // Selecting the same type again does nothing. A new type triggers a full load, which also
        // rebuilds the bet pager.
        if (!Objects.equals(mLotteryType, type)) {
            mLotteryType = type;
            loadData(true);
        }
    }

    /**
     * Sets the options area's bottom margin to 140dp when more is true and 40dp otherwise. This
     * assumes its parent is a LinearLayout.
     */
    public void resetViewFrame(Boolean more) {
        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) optionLayoutView.getLayoutParams();
        params.bottomMargin = dp2px(this, more ? 140 : 40);
        optionLayoutView.setLayoutParams(params);
    }

    /**
     * The given string is shown as is after the currency sign. Unlike loadData, no division by 10
     * is applied.
     */
    public void setMoney(String money) {
        mMoneyView.setText(String.format("¥ %s", money));
    }
}
