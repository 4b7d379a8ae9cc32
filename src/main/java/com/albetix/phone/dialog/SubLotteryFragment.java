/*
 * Runs a bottom-anchored lottery betting dialog over a live room. onActivityCreated binds views,
 * list adapters and the chip row, then loadData(true) stores the server response in mData.
 * showView renders that data and starts a one-second countdown, which updates the label, feeds
 * BettingConfirmFragment and, past the draw time, sends socket sync requests until onOpenAward
 * reloads. Three tool buttons open one panel at a time: a trend grid built by onSortRes from
 * histroyList, paged bet records and paged draw records. btnMyBet passes the current page's
 * selected options and chip amount to BettingConfirmFragment. setTypeAndLiveID must run before the
 * dialog is shown, since most steps read getType().
 */
package com.albetix.phone.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.ChargeActivity;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.GameChipAdapter;
import com.albetix.phone.adapter.LotteryNiuParentAdapter;
import com.albetix.phone.adapter.LotteryOptionPagerAdapter;
import com.albetix.phone.adapter.LotteryResultAdapter;
import com.albetix.phone.adapter.LotteryResultBaiJiaLeAdapter;
import com.albetix.phone.adapter.LotteryResultBetAdapter;
import com.albetix.phone.adapter.LotteryResultKuaiSanAdapter;
import com.albetix.phone.adapter.LotteryResultLongHuAdapter;
import com.albetix.phone.adapter.LotteryResultNiuniuAdapter;
import com.albetix.phone.adapter.LotteryResultZhaJinHuaAdapter;
import com.albetix.phone.bean.BetRecordWithDetailBean;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.bean.LotteryInfoBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryRecordDetailPageBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.LotteryStatusInfoBean;
import com.albetix.phone.bean.ToogleToolsToChatSizeEvent;
import com.albetix.phone.bean.TrendBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.socket.SocketChatUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DisplayHelper;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.SpUtil;
import com.albetix.phone.utils.TimeUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import me.dkzwm.widget.decoration.GridItemDecoration;
import me.dkzwm.widget.decoration.divider.ColorDivider;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the SubLotteryInterface the host reads type, data and balance changes through. It is
 * also the single click listener for the tool strip, chat, gift, close, game-center, new-game,
 * rules and bet buttons, all routed by view ID in onClick.
 */
public class SubLotteryFragment extends AbsDialogFragment implements SubLotteryInterface, View.OnClickListener {
    /**
     * Orders JSON draw records newest issue first by comparing the issue strings in reverse. Equal
     * issues compare as 0, which is what lets removeDupliByJsonIssue's TreeSet drop duplicates.
     * The order is by characters, not numeric value: with issues "99" and "100", "99" sorts first
     * because '9' is greater than '1'. Each object needs a non-null issue.
     */
    public static int compareJsonByIssue(JSONObject t1, JSONObject t2) {
        return t2.getString("issue").compareTo(t1.getString("issue"));
    }

    /**
     * Same reverse issue-string order for LotteryResBean, used by removeDupliByIssue. For issues
     * "1002" and "1001", "1002" comes first, and two beans with the same issue count as one.
     */
    public static int compareResByIssue(LotteryResBean t1, LotteryResBean t2) {
        return t2.getIssue().compareTo(t1.getIssue());
    }

    /**
     * Fades a panel in or out over 100 ms. Visibility changes only in onAnimationEnd, so a GONE
     * view being shown stays hidden during the fade and appears at full alpha when it ends. A view
     * being hidden fades first and leaves the layout afterwards. toggleTools calls this for
     * already closed panels too, which replays the fade-out and leaves them GONE.
     */
    private void animationWithView(final View subV, final boolean enable) {
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(subV, "alpha", enable ? 0 : 1, enable ? 1 : 0);
        fadeAnim.setDuration(100);
        fadeAnim.setStartDelay(0);
        fadeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                subV.setVisibility(enable ? View.VISIBLE : View.GONE);
            }
        });
        fadeAnim.start();
    }

    /**
     * Builds the chip amounts for the chip row in three steps. First comes the last bet amount
     * from "current_betmoney" when positive. Then the fixed amounts 2, 10, 100, 200, 500 and 1000,
     * minus any equal to that last bet. Last comes the user-set amount from "amount" (default
     * 5000). editAmoutPos records which chip modifyLastChip edits. Example: last bet 100 and
     * amount 5000 give 100, 2, 10, 200, 500, 1000, 5000 with editAmoutPos 6.
     */
    private List<ChipBean> getChipList() {
        int lastBetAmount = SpUtil.getInstance().getIntValue("current_betmoney", 0);
        List<ChipBean> list = new ArrayList<>();
        if (lastBetAmount > 0) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(lastBetAmount);
            list.add(chipBean);
        }
        // Each fixed amount is skipped when it equals the last bet so that value is not listed
        // twice; with a last bet of 0 all six are kept.
        if (lastBetAmount != 2) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(2);
            list.add(chipBean);
        }
        if (lastBetAmount != 10) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(10);
            list.add(chipBean);
        }
        if (lastBetAmount != 100) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(100);
            list.add(chipBean);
        }
        if (lastBetAmount != 200) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(200);
            list.add(chipBean);
        }
        if (lastBetAmount != 500) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(500);
            list.add(chipBean);
        }
        if (lastBetAmount != 1000) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(1000);
            list.add(chipBean);
        }
        // When the stored amount equals the last bet it is not added again, and editAmoutPos
        // points at the first chip instead. Editing the amount then changes the last-bet chip.
        // Example: last bet 5000 and amount 5000 give 5000, 2, 10, 100, 200, 500, 1000 with
        // editAmoutPos 0.
        int lastAmount = SpUtil.getInstance().getIntValue("amount", 5000);
        if (lastBetAmount != lastAmount) {
            ChipBean chipBean = new ChipBean();
            chipBean.setAmount(lastAmount);
            list.add(chipBean);
            editAmoutPos = list.size() - 1;
        } else {
            editAmoutPos = 0;
        }
        return list;
    }

    /**
     * Static, so every instance shares it. onActivityCreated resets it to true, and the new-game
     * button clears it so onDestroy skips posting the closed BetStatus.
     */
    private static boolean hidenWindowNotification = true;
    /**
     * Confirm sheet reused from the host activity's fragment manager under tag "BettingConfirm"
     * when present, otherwise created in onActivityCreated. The timer feeds it countdown text on
     * each tick.
     */
    private BettingConfirmFragment bettingConfirmFragment;
    /**
     * Trend grid adapter; it receives the flattened cell list from onSortRes, where empty cells
     * are null.
     */
    private BaseQuickAdapter<TrendBean, BaseViewHolder> adapter;
    private boolean isOpening = false;
    /**
     * Open flags for the trend, bet record and draw record panels; toggleTools keeps at most one
     * of them true.
     */
    private boolean zst_on = false;
    private boolean tzjl_on = false;
    private boolean kjjl_on = false;
    private ViewGroup loWFSM;
    private ViewGroup loLSTZ;
    private String mType;
    private String mLiveUid;
    private ImageView mLogoView;
    private RecyclerView recyclerViewChip;
    private RecyclerView recyclerView;
    private List<LotteryInfoBean> mTypeList;
    private List<LotteryStatusInfoBean> mStatusList;
    private CountDownTimer mTimer;
    private JSONObject mData;
    private TextView mTimeView;
    private TextView mMoneyView;
    private LinearLayout llContainer;
    private ViewPager mViewPager;
    private LotteryOptionPagerAdapter opAdapter;
    private String balance;
    private String title;
    private TextView tvName;
    private TextView win_t1;
    private TextView win_t2;
    private TextView image_win_i1;
    private TextView image_win_i2;
    private TextView tvIssue;
    private TextView tvTZJLNoData;
    private GameChipAdapter chipAdapter;
    public ImageView mBtn_gift;
    public ImageView mBtn_red_pack;
    public ImageView mBtn_close;
    public ImageView gameCenter;
    public TextView mBtn_chat;
    public ImageView openNewgame;
    /**
     * Index of the selected pager page; btnMyBet reads the selected options and titles of this
     * page.
     */
    private int currentPos;
    /**
     * Draw time in epoch seconds: the current time plus the server's "time" value, set in
     * showView.
     */
    private long mFinishTime;
    /**
     * Seconds before the draw when betting closes, from "sealingTim". The countdown shows the time
     * left minus this value, and the timer runs this long past the draw.
     */
    private int mSealingTime;
    /**
     * Trend condition chosen in onTrendCondition, parsed from the option's tag;
     * getTrendBeanFromResult branches on 1, 2 and 3 for some types.
     */
    public int typeSelect = 1;
    /**
     * Draw history for the trend grid, newest result at index 0. addHistroyItem inserts at the
     * front and onSortRes walks from the last index back to 0.
     */
    public ArrayList<LotteryResBean> histroyList = new ArrayList<>();
    private BetStatus betStatus;
    /**
     * Root height captured at the end of initTabView; toggleTools adds the record strip height to
     * it the first time a panel opens.
     */
    private int windowDefaultHeight = 0;
    /**
     * Tab views in page order, used to highlight the tab matching the pager. Empty when there is a
     * single way; set to null in onDestroy.
     */
    private List<TextView> list = new ArrayList<>();
    /**
     * Index in the chip list of the user-editable amount, set by getChipList and read when a chip
     * is tapped or edited.
     */
    private int editAmoutPos = 0;
    private RecyclerView mLastResultView;
    private ViewGroup loTZJL, loKJJL, loZST;
    private TextView tvTrendCondition1;
    private TextView tvTrendCondition2;
    private String mTZJLType = "0";
    /**
     * Status filter sent with every bet record request.
     */
    private String mTZJLStatus = "-1";
    private BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder> adapterTZJL;
    private RecyclerView cvTZJL;
    private BaseQuickAdapter<LotteryResBean, BaseViewHolder> adapterKJZL;
    private RecyclerView cvKJJL;
    /**
     * Start and end of the bet record time range. Both begin at this instance's creation time, and
     * toggleTools resets them when the bet record panel opens.
     */
    final Calendar cStart = Calendar.getInstance();
    final Calendar cEnd = Calendar.getInstance();
    private View last_root;
    private RecyclerView lastRecyclerViewniu1;
    private RecyclerView lastRecyclerViewniu2;
    /**
     * Endless-scroll listeners for the bet record and draw record lists. Each calls the matching
     * loader with the page it reports, and loaders that restart from the first page call clearAll
     * on them first.
     */
    EndLessOnScrollListener ObserList;
    EndLessOnScrollListener ObserListKJJL;

    /**
     * Returns the game type string set by setTypeAndLiveID, or null before that call; almost every
     * branch in this class keys off it.
     */
    @Override
    public String getType() {
        return mType;
    }

    /**
     * Last bet view response stored by loadData; null until the first successful load.
     */
    @Override
    public JSONObject getData() {
        return mData;
    }

    /**
     * Opens the clicked tool panel and closes the other two, so at most one of trend, bet records
     * and draw records is open; clicking an open panel's button closes it. Each panel's label,
     * button background and detail view follow its flag. Opening bet records reloads them from
     * page 1, and opening draw records loads page 0. Afterwards the window and record strip are
     * resized to match whether any panel is open.
     */
    private void toggleTools(View view) {
        int bpId = view.getId();
        if (bpId != R.id.loZST) {
            zst_on = false;
            mRootView.findViewById(R.id.tvZST).setVisibility(zst_on ? View.VISIBLE : View.GONE);
            loZST.setBackgroundResource(zst_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loTrend), zst_on);
        }
        if (bpId == R.id.loZST) {
            zst_on = !zst_on;
            mRootView.findViewById(R.id.tvZST).setVisibility(zst_on ? View.VISIBLE : View.GONE);
            loZST.setBackgroundResource(zst_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loTrend), zst_on);
        }

        if (bpId != R.id.loTZJL) {
            tzjl_on = false;
            mRootView.findViewById(R.id.tvTZJL).setVisibility(tzjl_on ? View.VISIBLE : View.GONE);
            loTZJL.setBackgroundResource(tzjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loTZJLDetail), tzjl_on);
        }
        if (bpId == R.id.loTZJL) {
            tzjl_on = !tzjl_on;
            mRootView.findViewById(R.id.tvTZJL).setVisibility(tzjl_on ? View.VISIBLE : View.GONE);
            loTZJL.setBackgroundResource(tzjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loTZJLDetail), tzjl_on);
            if (tzjl_on) {
                // Rounds cStart down to a whole multiple of 86,400,000 ms, the start of its day in
                // UTC rather than local time, and sets cEnd to now. Example: 1,000,000,000 ms
                // becomes 11 × 86,400,000 = 950,400,000. The value is already rounded on later
                // opens, so it stays on the day cStart was created.
                cStart.setTime(new Date(cStart.getTime().getTime() / (24 * 3600 * 1000) * (24 * 3600 * 1000)));
                cEnd.setTime(new Date());
                loadTZJLData(1);
            }
        }
        if (bpId != R.id.loKJJL) {
            kjjl_on = false;
            mRootView.findViewById(R.id.tvKJJL).setVisibility(kjjl_on ? View.VISIBLE : View.GONE);
            loKJJL.setBackgroundResource(kjjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loKJJLDetail), kjjl_on);
        }
        if (bpId == R.id.loKJJL) {
            kjjl_on = !kjjl_on;
            mRootView.findViewById(R.id.tvKJJL).setVisibility(kjjl_on ? View.VISIBLE : View.GONE);
            loKJJL.setBackgroundResource(kjjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            animationWithView(mRootView.findViewById(R.id.loKJJLDetail), kjjl_on);
            if (kjjl_on) {
                // Types 10, 28, 29, 30 and 31 page through getOpenHistory; every other type uses
                // getOpenAwardList with "4" as the extra argument. The single | operators evaluate
                // every equals call but give the same result as ||.
                if (getType() != null && (getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31"))) {
                    loadKJZLData(0);
                } else {
                    loadKJZLData("4", 0);
                }

            }
        }
        // With all panels closed, the window shrinks by the strip height, the record strip
        // collapses to 0 and listeners are told the tools take 0 px.
        if (!zst_on && !tzjl_on && !kjjl_on) {
            int stripHeight = DpUtil.dip2px(mContext, 105);
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (getDialog().getWindow() != null) {
                params.gravity = Gravity.BOTTOM;

                params.height = mRootView.getHeight() - stripHeight;
                getDialog().getWindow().setAttributes(params);

            }
            View recordStrip = mRootView.findViewById(R.id.loRecord);
            recordStrip.getLayoutParams().height = 0;
            recordStrip.requestLayout();
            EventBus.getDefault().post(new ToogleToolsToChatSizeEvent(0));
        } else {
            // At least one panel is open, so the record strip grows to the strip height.
            int stripHeight = DpUtil.dip2px(mContext, 105);
            int recordHeight = mRootView.findViewById(R.id.loRecord).getHeight();
            // First expansion only, while the strip is still 0 high. The window grows to
            // windowDefaultHeight plus the strip, and the root gets a top margin of the full strip
            // so it keeps its place while the strip animates in.
            if (getDialog().getWindow() != null && recordHeight <= 0) {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;

                params.height = windowDefaultHeight + stripHeight;
                getDialog().getWindow().setAttributes(params);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
                lp.topMargin = stripHeight;
                mRootView.setLayoutParams(lp);
            }

            // Animates the strip from its current height to the strip height over 300 ms while
            // shrinking the root's top margin by the same amount. With a 315 px strip, an animated
            // value of 100 gives the strip 100 px and a margin of 215 px, so the two always add up
            // to 315. If the strip is already full height, the animation starts and ends at the
            // same value and changes nothing.
            ValueAnimator animator = ValueAnimator.ofInt(recordHeight, DpUtil.dip2px(mContext, 105)).setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    View recordStrip = mRootView.findViewById(R.id.loRecord);
                    recordStrip.getLayoutParams().height = (int) animation.getAnimatedValue();
                    recordStrip.requestLayout();
                    final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
                    lp.topMargin = stripHeight - (int) animation.getAnimatedValue();
                    mRootView.setLayoutParams(lp);
                }
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
            // Posts the strip height in pixels as the new tools size for EventBus subscribers.
            EventBus.getDefault().post(new ToogleToolsToChatSizeEvent(DpUtil.dp2px(105)));
        }


    }

    /**
     * Builds one tab per entry of mData's "ways" array, using each way's "st" text. It then binds
     * LotteryOptionPagerAdapter to the pager with the same data, so tab index and page index
     * match. Must run after mData is set.
     */
    private void initTabView() {
        list.clear();//清空TAB列表
        List<String> tabItems = new ArrayList<>();
        JSONArray ways = mData.getJSONArray("ways");//所有玩法
        for (JSONObject way : (List<JSONObject>) (List) ways) {
            String title = way.getString("st");
            tabItems.add(title);
        }
        int size = tabItems.size();
        for (int i = 0; i < tabItems.size(); i++) {
            String text = tabItems.get(i);
            TextView textView = new AppCompatTextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setMaxLines(2);
            textView.setTextSize(DisplayHelper.px2sp(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.button_text_size)));
            // The view ID encodes the page: the click handler subtracts 1000, so tab ID 1002
            // selects page 2.
            textView.setId(1000 + i);
            textView.setTextColor(Color.WHITE);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 2, 14, 2, 2);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int key = v.getId();
                    int pageIndex = key - 1000;
                    mViewPager.setCurrentItem(pageIndex);
                }
            });

            // Only the first tab starts highlighted, matching the pager's initial page 0.
            if (i == 0) {
                textView.setBackgroundResource(R.mipmap.yfks_anniu2);
            } else {
                textView.setBackground(null);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // With a single way no tab row is shown. The per-tab params with height 0 are applied
            // to llContainer itself and the view is never added, so list stays empty and the page
            // listener highlights nothing.
            if (size == 1) {
                params.height = 0;
                params.topMargin = 0;
                llContainer.setLayoutParams(params);
                list.clear();
            } else if (size == 2) {
                textView.setSingleLine();
                llContainer.addView(textView, params);

                list.add(textView);
            } else {
                // With three or more ways, titles longer than 7 characters get two lines; shorter
                // ones keep the two-line maximum set above.
                if (text.length() > 7) {
                    textView.setLines(2);
                }
                llContainer.addView(textView, params);
                list.add(textView);
            }
        }
        // The pager adapter reads the same mData, so page i holds the options of way i.
        opAdapter = new LotteryOptionPagerAdapter(mContext, mData);
        mViewPager.setAdapter(opAdapter);
        opAdapter.setActionListener(new LotteryOptionPagerAdapter.ActionListener() {
            @Override
            public void onItemClick(LotteryOptionBean bean) {
            }
        });
        // The tab highlight follows onPageScrolled, whose position is the page at the left edge
        // while dragging, so the highlight can move before a page settles. The selected tab's
        // background is drawn at alpha 178 of 255.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setBackgroundResource(R.mipmap.yfks_anniu2);
                        list.get(i).getBackground().setAlpha(178);
                    } else {
                        list.get(i).setBackground(null);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Ignores re-selection of the current page. Moving to another page clears
                // opAdapter's selections, so a bet only carries options picked on the page it is
                // sent from.
                if (currentPos == position) {
                    return;
                }
                currentPos = position;
                opAdapter.clearmSelectedOptionMap();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        windowDefaultHeight = mRootView.getHeight();
    }

    /**
     * Returns the value of key as a string, or "" when data is null or lacks the key. This lets
     * showView read optional fields such as "logo" and "name" without null checks.
     */
    private String parseKey(JSONObject data, String key) {
        if (data != null && data.containsKey(key)) {
            return data.getString(key);
        }
        return "";
    }

    /**
     * Renders mData: logo, name, countdown timer, last draw, balance and draw history, plus tabs
     * when initTabs is true. Everything runs inside one try block, so a missing or malformed field
     * stops rendering at that point with no message. For example, a missing "sealingTim" unboxes
     * null and skips the timer and everything after it.
     */
    @SuppressLint("DefaultLocale")
    private void showView(boolean initTabs) {
        try {
            final JSONObject data = mData;
            ImgLoader.display(parseKey(data, "logo"), mLogoView, R.mipmap.game_center_small_placeholder);
            int currentAmount = SpUtil.getInstance().getIntValue("current_amount", 2);
            int currentResId = SpUtil.getInstance().getIntValue("current_resid", R.mipmap.ic_chip_1);
            title = parseKey(data, "name");
            tvName.setText(title);

            mSealingTime = data.getInteger("sealingTim");
            int lastSeconds = data.getInteger("time");
            // Converts the server's remaining seconds into an absolute draw time so each tick can
            // recompute the remainder from the clock.
            mFinishTime = System.currentTimeMillis() / 1000 + lastSeconds;
            // An earlier timer is cancelled first so two timers never write the same label after a
            // reload. It ticks past the draw for another sealingTim seconds (opened text, sync
            // requests) unless a reload after the draw replaces it first.
            if (mTimer != null) mTimer.cancel();
            // Runs for the betting time plus sealingTim, so it ticks through the post-draw phase.
            // Example: time 45 and sealingTim 10 give a draw 45 s from now and a 55 s timer. After
            // 20 s diff is 25 and the label shows 15 s; at diff 7 it shows the bet-closed text
            // with 7; from diff 0 down it shows the opening text.
            mTimer = new CountDownTimer((lastSeconds + mSealingTime) * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Seconds to the draw come from the wall clock rather than
                    // millisUntilFinished, so missed or late ticks do not accumulate error.
                    long diff = mFinishTime - System.currentTimeMillis() / 1000;
                    String timeText = TimeUtil.secToTime((int) (diff - mSealingTime));

                    // Inside the sealing window, the remaining time is replaced by the bet-closed
                    // text with the seconds left to the draw.
                    if (diff < mSealingTime) {
                        timeText = String.format(Locale.ENGLISH, "%s(%s)", WordUtil.getString(R.string.LobbyLotteryVC_betEnd), diff);
                    }
                    String gameId = "";
                    try {
                        // Game ID from the response; for lotteryType "40" the label is never
                        // written in this tick.
                        gameId = mData.getString("lotteryType");
                    } catch (Exception e) {

                    }
                    if (mTimeView != null && mData != null && gameId != null && !gameId.equals("40")) {
                        mTimeView.setText(timeText);
                    }
                    // Once the draw time is reached, the label shows the opening text. The confirm
                    // sheet instead gets lastDiff, the seconds left in the post-draw phase; with
                    // sealingTim 10 and diff -3 that is "7".
                    if (diff <= 0) {
                        if (mTimeView != null && mData != null && gameId != null && !gameId.equals("40")) {
                            mTimeView.setText(WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                        }
                        int lastDiff = mSealingTime + (int) diff;
                        timeText = lastDiff + "";
                        // First sync channel: from 5 s after the draw, every tick where diff is a
                        // multiple of 4 (-8, -12, -16 …) sends a sync for the game ID in mData. It
                        // is skipped if onOpenAward set mSynced since the last tick.
                        if (diff <= -5 && diff % 4 == 0) {
                            if (!mSynced) {
                                Context hostContext = SubLotteryFragment.this.mContext;
                                if (hostContext instanceof LiveAudienceActivity) {
                                    LiveAudienceActivity context = (LiveAudienceActivity) hostContext;
                                    SocketChatUtil.sendLotterySync(context.getSocketClient(), gameId);
                                } else if (hostContext instanceof LiveAnchorActivity) {
                                    LiveAnchorActivity context = (LiveAnchorActivity) hostContext;
                                    SocketChatUtil.sendLotterySync(context.getSocketClient(), gameId);
                                }
                            }
                        }
                    }
                    // Looks up the host's fragment manager on each tick to check whether the
                    // confirm sheet is still registered; the host is one of the two live
                    // activities.
                    FragmentManager fm = null;
                    Context hostContext = SubLotteryFragment.this.mContext;
                    if (hostContext instanceof LiveAudienceActivity) {
                        LiveAudienceActivity context = (LiveAudienceActivity) hostContext;
                        fm = context.getSupportFragmentManager();
                    } else if (hostContext instanceof LiveAnchorActivity) {
                        LiveAnchorActivity context = (LiveAnchorActivity) hostContext;
                        fm = context.getSupportFragmentManager();
                    }

                    if (bettingConfirmFragment != null) {
                        final String finalTimeText = timeText;
                        // Only a confirm sheet that is both added and registered under
                        // "BettingConfirm" receives the text.
                        if (bettingConfirmFragment.isAdded() && fm.findFragmentByTag("BettingConfirm") != null) {
                            bettingConfirmFragment.onTimer(mData, finalTimeText);
                        }
                    }
                    if (diff <= 0) {
                        // Second sync channel: from 1 s after the draw, every even diff (-2, -4,
                        // …) sends a sync for getType(). At diff -8 both channels fire in the same
                        // tick.
                        if (diff <= -1 && diff % 2 == 0) {
                            if (!mSynced) {
                                if (hostContext instanceof LiveAudienceActivity) {
                                    LiveAudienceActivity context = (LiveAudienceActivity) hostContext;
                                    SocketChatUtil.sendLotterySync(context.getSocketClient(), getType());
                                } else if (hostContext instanceof LiveAnchorActivity) {
                                    LiveAnchorActivity context = (LiveAnchorActivity) hostContext;
                                    SocketChatUtil.sendLotterySync(context.getSocketClient(), getType());
                                }
                            }
                        }
                        // Clears the flag at the end of every post-draw tick, so a result
                        // delivered through onOpenAward suppresses the requests of one tick only.
                        // The reload that onOpenAward starts replaces this timer when it succeeds.
                        mSynced = false;
                    }
                }

                @Override
                public void onFinish() {
                    if (bettingConfirmFragment != null) {
                        bettingConfirmFragment.onFinish();
                    }
                }
            };
            mTimer.start();

            // The last draw comes from "lastResult"; its open_result is split on commas for the
            // default result row further down.
            String openResult = parseKey(data.getJSONObject("lastResult"), "open_result");
            tvIssue.setText(WordUtil.getString(R.string.OpenHistory_DateNow, parseKey(data.getJSONObject("lastResult"), "issue")));
            List<String> openStr = Arrays.asList(openResult.split(","));
            // Type 10 shows two card rows from lastResult.vs and hides the single result row. Blue
            // cards and niu label go to the first row and win_t1; red go to the second row and
            // win_t2.
            if (getType().equals("10")) {
                last_root.setVisibility(View.VISIBLE);
                last_root.setOnClickListener(v -> onClick(v));
                JSONObject redobj = data.getJSONObject("lastResult").getJSONObject("vs").getJSONObject("red");
                JSONObject blueobj = data.getJSONObject("lastResult").getJSONObject("vs").getJSONObject("blue");
                String redNN = parseKey(redobj, "niu");
                String blueNN = parseKey(blueobj, "niu");
                win_t1.setText(blueNN);
                win_t2.setText(redNN);
                mLastResultView.setVisibility(View.GONE);
                lastRecyclerViewniu1.setVisibility(View.VISIBLE);
                lastRecyclerViewniu2.setVisibility(View.VISIBLE);
                lastRecyclerViewniu1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                lastRecyclerViewniu2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                JSONArray blueCards = blueobj.getJSONArray("pai");
                JSONArray redCards = redobj.getJSONArray("pai");
                List<String> lb = new ArrayList<>();
                List<String> lr = new ArrayList<>();
                // Copies the JSON card arrays into string lists for LotteryResultNiuniuAdapter,
                // casting each element to String.
                for (String bt : (List<String>) (List) blueCards) {
                    lb.add(bt);
                }
                for (String br : (List<String>) (List) redCards) {
                    lr.add(br);
                }
                String win = parseKey(data.getJSONObject("lastResult"), "open_result_another");
                // Only the first character of open_result_another is checked. If it contains the
                // localized blue string the first winner mark shows, otherwise the second.
                if (win.substring(0, 1).contains(WordUtil.getString(R.string.OpenAward_NiuNiu_Blue))) {
                    image_win_i1.setVisibility(View.VISIBLE);
                    image_win_i2.setVisibility(View.GONE);
                } else {
                    image_win_i1.setVisibility(View.GONE);
                    image_win_i2.setVisibility(View.VISIBLE);
                }
                int itemLayout = R.layout.item_niu;
                LotteryResultNiuniuAdapter blueAdapter = new LotteryResultNiuniuAdapter(lb, itemLayout);

                lastRecyclerViewniu1.setAdapter(blueAdapter);
                LotteryResultNiuniuAdapter redAdapter = new LotteryResultNiuniuAdapter(lr, itemLayout);
                lastRecyclerViewniu2.setAdapter(redAdapter);
            } else if (
                    getType().equals("30") | getType().equals("29") |
                            getType().equals("31") |
                            getType().equals("28") |
                            getType().equals("9") | getType().equals("14")
                            | getType().equals("11") | getType().equals("6") |
                            getType().equals("8") | getType().equals("7") | getType().equals("32")) {

                // These types show the last draw through the same binder family as the history
                // list, fed one LotteryResBean built from lastResult.
                last_root.setVisibility(View.GONE);
                mLastResultView.setVisibility(View.VISIBLE);
                mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                BaseQuickAdapter<LotteryResBean, BaseViewHolder> adapter;
                adapter = getResultAdapterByGameType(getType());
                mLastResultView.setAdapter(adapter);
                LotteryResBean obj = JSON.toJavaObject(data.getJSONObject("lastResult"), LotteryResBean.class);

                // Adds a single row; a fresh adapter is built on every showView, so rows from an
                // earlier draw never remain.
                adapter.addData(obj);
                lastRecyclerViewniu1.setVisibility(View.GONE);
                lastRecyclerViewniu2.setVisibility(View.GONE);
            } else {
                // Any other type shows the split open_result through LotteryResultBetAdapter.
                last_root.setVisibility(View.GONE);
                mLastResultView.setVisibility(View.VISIBLE);
                mLastResultView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                LotteryResultBetAdapter adapter = new LotteryResultBetAdapter(mContext, getType(), openStr, R.layout.item_lottery_bet_res2);
                mLastResultView.setAdapter(adapter);
                lastRecyclerViewniu1.setVisibility(View.GONE);
                lastRecyclerViewniu2.setVisibility(View.GONE);
            }
            try {
                // left_coin is divided by 10 and shown with two decimals, so 12345 becomes
                // "1234.50"; the undivided value is stored on the user bean. If the field is
                // missing, the exception is swallowed and the old balance stays.
                double coinm = data.getFloat("left_coin");
                String balanceText = String.format(Locale.ENGLISH, "%.2f", coinm / 10.0);
                setCoin(balance = balanceText);
                AppConfig.getInstance().getUserBean().setCoin(coinm + "");

            } catch (Exception e) {

            }

            // Types 6, 11, 14, 28, 29 and 31 fetch trend history through getOpenHistory, the rest
            // through getOpenAwardList. Both callbacks feed histroyList and redraw the grid.
            if (getType().equals("6") | getType().equals("11") | getType().equals("14") | getType().equals("28") | getType().equals("29") | getType().equals("31")) {
                onLoadHistroy2();
            } else {
                onLoadHistroy();
            }
            // Tabs are built only on the first load; reloads from onOpenAward keep the existing
            // tabs and pager adapter.
            if (initTabs) {
                initTabView();
            }

            // On the first load the label reads "--" until the timer's next tick overwrites it.
            if (initTabs) {
                mTimeView.setText("--");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Converts the amount for local currency display through exchangeLocalMoney; if that throws,
     * the unconverted string is shown.
     */
    private void setCoin(String coin) {
        try {
            coin = AppConfig.getInstance().exchangeLocalMoney(coin, true);
        } catch (Exception e) {
        }
        mMoneyView.setText(coin);
    }

    /**
     * Set by onOpenAward and cleared at the end of each post-draw timer tick; while set, that tick
     * sends no sync requests.
     */
    private boolean mSynced;

    /**
     * Stores the new balance for the next confirm sheet, shows it, and reloads bet records from
     * page 1 so a new bet appears.
     */
    @Override
    public void onMoneyChange(String balance) {
        this.balance = balance;
        setCoin(balance);
        loadTZJLData(1);
    }

    /**
     * Takes the raw coin value, stores it on the user bean and shows it divided by 10, so "2500"
     * is shown as "250.00". A non-numeric value throws NumberFormatException to the caller.
     */
    public void onMoneyChangePB(String betResp) {
        AppConfig.getInstance().getUserBean().setCoin(betResp);
        onMoneyChange(String.format(Locale.ENGLISH, "%.2f", Float.parseFloat(betResp) / 10.0));
    }

    /**
     * Handles a pushed draw result, using it only when its lotteryType matches this dialog's type.
     * It reloads mData without rebuilding tabs, which restarts the timer and pulls the newest
     * history entry. It then refreshes the draw records through getOpenHistory page 0 and the bet
     * records from page 1.
     */
    public void onOpenAward(JSONObject awardObj) {
        if (awardObj.getString("lotteryType").equals(getType())) {
            loadData(false);
            mSynced = true;
            loadKJZLData(0);
            loadTZJLData(1);
        }
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }

    /**
     * Back presses and outside taps never dismiss the dialog; it closes through btn_close or
     * actions that call dismiss.
     */
    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sub_lottery2;
    }

    /**
     * Builds the dialog by hand. The language is switched before inflating so strings resolve in
     * the chosen locale. setContentView places the root in the window's content FrameLayout, which
     * is why toggleTools can cast the root's layout params to FrameLayout.LayoutParams.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        fullScreen(dialog.getWindow());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    /**
     * The window starts full width and 405 dp tall at the bottom. FLAG_NOT_TOUCH_MODAL passes
     * touches outside the window to the live activity behind it, and FLAG_LAYOUT_NO_LIMITS lets it
     * extend past the screen edges. Assigning flags replaces any already set. The soft keyboard
     * stays hidden and pans instead of resizing.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(405);
        params.gravity = Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 历史开奖记录
     */
    public void onLoadHistroy() {
        // Fetches draw history for the trend grid via getOpenAwardList page 0. On the first load
        // all returned results fill histroyList. Later, only the first returned result is added,
        // if it is new, and the grid is redrawn with the newest cell blinking. Parse errors are
        // ignored.
        HttpUtil.getOpenAwardList(getType(), "4", 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] resBeans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);

                        if (getHistroyList().isEmpty()) {
                            setHistroyList(resBeans);
                            onSortRes(false);
                        } else {
                            addHistroyItem(resBeans);
                            onSortRes(true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public void onLoadHistroy2() {
        // Same as onLoadHistroy but through getOpenHistory, for the types showView routes here.
        HttpUtil.getOpenHistory(getType(), 0, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);

                        LotteryResBean[] resBeans = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        if (getHistroyList().isEmpty()) {
                            setHistroyList(resBeans);
                            onSortRes(false);
                        } else {
                            addHistroyItem(resBeans);
                            onSortRes(true);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    //从开奖结果中获取走势
    private TrendBean getTrendBeanFromResult(List<String> openStr) {
        // Maps one draw's result tokens to a trend marker for the current type and typeSelect.
        // zs_he is the default and gets no column placement: onSortRes attaches it to the previous
        // cell instead. Any type or token set not matched below yields that marker.
        TrendBean trendBean = new TrendBean();
        int resId = R.mipmap.zs_he;
        String gameId = getType();
        switch (gameId) {
            case "6":
            case "10":
            case "11":
            case "14":
            case "26":
            case "27": {
                // For types 6, 10, 11, 14, 26 and 27, typeSelect 1 picks zs_04 when any token of
                // the first set appears and zs_08 otherwise. Any other typeSelect checks the
                // second token set the same way. Tokens must match whole list elements, not
                // substrings.
                int bigOrSingleResId = this.typeSelect == 1
                        ? (!openStr.contains("大") &&
                        !openStr.contains("开奖记录_大") &&
                        !openStr.contains("大双") &&
                        !openStr.contains("大单") &&
                        !openStr.contains("红方胜") ? R.mipmap.zs_08 : R.mipmap.zs_04)
                        : (!openStr.contains("单") &&
                        !openStr.contains("开奖记录_单") &&
                        !openStr.contains("小单") &&
                        !openStr.contains("大单")
                        ? R.mipmap.zs_08 : R.mipmap.zs_04);
                // A whole element "1,1,1" or "6,6,6" keeps zs_he and records 1 or 6 as the cell's
                // number. Such an element only exists for types 26 and 27, whose list also holds
                // the unsplit open_result.
                if (openStr.contains("1,1,1")) {
                    trendBean.setNum("1");
                } else if (openStr.contains("6,6,6")) {
                    trendBean.setNum("6");
                } else {
                    trendBean.setNum("");
                    resId = bigOrSingleResId;
                }
                break;
            }
            case "8": {
                // Type 8 classifies by the last number of open_result. typeSelect 1 gives zs_08 up
                // to 24 and zs_04 above; 2 gives zs_08 for even and zs_04 for odd; 3 maps each of
                // three fixed number sets to its own marker. A number outside every set keeps
                // zs_he. Example 30: zs_04 under 1, zs_08 under 2, zs_04 under 3.
                int f1 = Integer.parseInt(openStr.get(openStr.size() - 1));
                if (typeSelect == 1) {
                    resId = (f1 <= 24 ? R.mipmap.zs_08 : R.mipmap.zs_04);
                } else if (typeSelect == 2) {

                    resId = (f1 % 2 == 0 ? R.mipmap.zs_08 : R.mipmap.zs_04);
                } else if (typeSelect == 3) {
                    if (f1 == 1 || f1 == 2 || f1 == 7 || f1 == 8 || f1 == 12 || f1 == 13 ||
                            f1 == 18 || f1 == 19 || f1 == 23 || f1 == 24 || f1 == 29 || f1 == 30 ||
                            f1 == 34 || f1 == 35 || f1 == 40 || f1 == 45 || f1 == 46) {//红色
                        resId = (R.mipmap.zs_04);
                    } else if (f1 == 3 || f1 == 4 || f1 == 9 || f1 == 10 || f1 == 14 || f1 == 15 ||
                            f1 == 20 || f1 == 25 || f1 == 26 || f1 == 31 || f1 == 36 || f1 == 37 || f1 == 41
                            || f1 == 42 || f1 == 47 || f1 == 48) {
                        resId = (R.mipmap.zs_08);
                    } else if (f1 == 5 || f1 == 6 || f1 == 11 || f1 == 16 || f1 == 17 || f1 == 21 || f1 == 22 || f1 == 27
                            || f1 == 28 || f1 == 32 || f1 == 33 || f1 == 38 || f1 == 39 || f1 == 43 || f1 == 44 || f1 == 49) {
                        resId = (R.mipmap.zs_06);
                    }
                }
                break;
            }
            case "28":
                // Type 28 puts one named result on zs_08 and the other on zs_04; a draw with
                // neither keeps zs_he.
                if (openStr.contains("闲胜") || openStr.contains("开奖记录_闲胜")) {
                    resId = R.mipmap.zs_08;
                } else if (openStr.contains("庄胜") || openStr.contains("开奖记录_庄胜")) {
                    resId = R.mipmap.zs_04;
                }
                break;
            case "29":
                // Type 29 never yields zs_he: the two named results get zs_08 and zs_06,
                // everything else zs_04.
                if (openStr.contains("玩家一") || openStr.contains("开奖记录_玩家一")) {
                    resId = R.mipmap.zs_08;
                } else if (openStr.contains("玩家二") || openStr.contains("开奖记录_玩家二")) {
                    resId = R.mipmap.zs_06;
                } else {
                    resId = R.mipmap.zs_04;
                }
                break;
            case "30":
                try {
                    // Type 30 reads the first number; a 0 or a token that fails to parse keeps
                    // zs_he. typeSelect 1: 1–18 give zs_08, 19 and up zs_04. typeSelect 2: numbers
                    // in the listed set give zs_04, other non-zero numbers zs_08. typeSelect 3:
                    // 1–12 zs_08, 13–24 zs_06, 25–36 zs_04. Example 14: zs_08, zs_04 and zs_06 for
                    // conditions 1, 2 and 3.
                    int lpReNum = Integer.valueOf(openStr.get(0));
                    if (typeSelect == 1) {
                        if (lpReNum > 0 && lpReNum < 19) {
                            resId = R.mipmap.zs_08;
                        } else if (lpReNum > 18) {
                            resId = R.mipmap.zs_04;
                        }
                    } else if (typeSelect == 2) {
                        if (lpReNum != 0) {
                            if (lpReNum != 1 && lpReNum != 3 && lpReNum != 4 && lpReNum != 5 && lpReNum != 7 && lpReNum != 9 && lpReNum != 12 && lpReNum != 14 && lpReNum != 16 && lpReNum != 18 && lpReNum != 21 && lpReNum != 23 && lpReNum != 25 && lpReNum != 27 && lpReNum != 30 && lpReNum != 32 && lpReNum != 34 && lpReNum != 36) {
                                resId = R.mipmap.zs_08;
                            } else {
                                resId = R.mipmap.zs_04;
                            }
                        }
                    } else if (typeSelect == 3 && lpReNum != 0) {
                        if (lpReNum >= 1 && lpReNum <= 12) {
                            resId = R.mipmap.zs_08;
                        } else if (lpReNum >= 13 && lpReNum <= 24) {
                            resId = R.mipmap.zs_06;
                        } else if (lpReNum >= 25 && lpReNum <= 36) {
                            resId = R.mipmap.zs_04;
                        }

                    }
                } catch (Exception e) {

                }
                break;
            case "31":
                // Type 31 maps its two named results to zs_08 and zs_04; anything else keeps
                // zs_he.
                if (openStr.contains("龙") || openStr.contains("开奖记录_龙")) {
                    resId = R.mipmap.zs_08;
                } else if (openStr.contains("虎") || openStr.contains("开奖记录_虎")) {
                    resId = R.mipmap.zs_04;
                }
                break;
            default:
                break;
        }
        trendBean.setResId(resId);
        return trendBean;
    }

    /**
     * 设置历史结果
     *
     * @param objs
     */
    public void setHistroyList(LotteryResBean[] objs) {
        // Appends every result in server order. Callers use it only while histroyList is empty, so
        // the list ends up in response order.
        ArrayList<LotteryResBean> all = new ArrayList<>();
        all.addAll(Arrays.asList(objs));
        histroyList.addAll(all);
    }

    /**
     * 排序和重绘走势图
     *
     * @param isAdd
     */
    public void onSortRes(boolean isAdd) {
        // Lays histroyList out as columns six cells high, oldest draw first: equal markers run
        // down a column, a new marker starts the next column, and ties mark the previous cell
        // instead of taking one. The grid is flattened column by column to match the horizontal
        // six-row GridLayoutManager. With isAdd true the newest result, index 0, blinks. An empty
        // history leaves the grid as it was.
        if (histroyList.isEmpty())
            return;
        int size = histroyList.size();
        // At least 51 columns, or one more than the number of results when that is larger.
        // Example: 30 results give 51 × 6 cells, 80 give 81 × 6.
        int inv = size > 50 ? size + 1 : 51;
        TrendBean[][] sortRess = new TrendBean[inv][6];
        int nextPos = 0;
        int wasPos = 0;
        TrendBean lastRes = null;
        int step = 1;
        // Walks from the last index to 0, so the oldest result is placed first and the newest
        // last.
        for (int i = size - 1; i >= 0; i--) {
            LotteryResBean resBean = histroyList.get(i);
            List<String> openStr = new ArrayList<>();
            // Builds openStr per type so it matches what getTrendBeanFromResult tests. 26 and 27
            // use the results_data_zh entries plus the whole open_result. 14 uses spare_2 with
            // spaces, quotes and brackets stripped, split on commas. 6 and 11 strip
            // spare_2 the same way and split it on commas too. 8 splits open_result. 10 splits
            // open_result after removing spaces, quotes and opening parentheses. All other types
            // prefer open_result_zh when it is non-empty.
            if (getType().equals("26") || getType().equals("27")) {
                JSONArray result_data = JSON.parseArray(resBean.getResults_data_zh());
                for (Object o : result_data) {
                    openStr.add(String.valueOf(o));
                }
                openStr.add(resBean.getOpen_result());
            } else if (getType().equals("14")) {
                openStr.addAll(Arrays.asList(resBean.getSpare_2().replaceAll(" ", "")
                        .replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "").split(",")));
            } else if (getType().equals("11") || getType().equals("6")) {
                openStr.addAll(Arrays.asList(resBean.getSpare_2().replaceAll(" ", "").replaceAll("\"", "")
                        .replaceAll("\\[", "").replaceAll("\\]", "").split(",")));
            } else if (getType().equals("8")) {
                openStr.addAll(Arrays.asList(resBean.getOpen_result().split(",")));
            } else if (getType().equals("10")) {
                openStr.addAll(Arrays.asList(resBean.getOpen_result().replaceAll(" ", "")
                        .replaceAll("\"", "").replaceAll("\\(", "")
                        .split(",")));
            } else if (!TextUtils.isEmpty(resBean.getOpen_result_zh())) {
                openStr.addAll(Arrays.asList(resBean.getOpen_result_zh().split(",")));
            } else {
                openStr.addAll(Arrays.asList(resBean.getOpen_result().split(",")));
            }
            TrendBean trendBean = getTrendBeanFromResult(openStr);
            // Only the newest result blinks, and only when a result was just added.
            if (isAdd && i == 0) {
                trendBean.setAnimate(true);
            }
            // A zs_he marker takes no cell: it marks the last placed cell as a tie and copies its
            // number, such as 1 or 6. A tie before any cell is placed is dropped.
            if (trendBean.getResId() == R.mipmap.zs_he) {
                if (lastRes != null) {
                    lastRes.setHe(true);
                    lastRes.setNum(trendBean.getNum());
                }
            } else {
                if (lastRes == null) {
                    sortRess[nextPos][wasPos] = trendBean;
                } else if (trendBean.getResId() == lastRes.getResId()) {
                    wasPos += 1;
                    if (wasPos > 5 || sortRess[nextPos][wasPos] != null) {
                        sortRess[nextPos + step][wasPos - 1] = trendBean;
                        wasPos = wasPos - 1;
                        step++;
                    } else {
                        sortRess[nextPos][wasPos] = trendBean;
                        step = 1;
                    }
                } else {
                    // A different marker opens column nextPos + 1 at row 0. Example: A, A, B place
                    // A at column 0 rows 0 and 1, then B at column 1 row 0.
                    nextPos += 1;
                    sortRess[nextPos][0] = trendBean;
                    wasPos = 0;
                }
                // lastRes is read back from nextPos and wasPos. After a tail these still point at
                // the cell the tail branched from, so a following tie marks that cell.
                lastRes = sortRess[nextPos][wasPos];
            }
        }
        // Flattens columns in order, six entries each including nulls, so the cell at column c and
        // row r lands at index c × 6 + r; column 1 row 2 is index 8.
        List<TrendBean[]> dates = new ArrayList<>();
        List<TrendBean> lastDst = new ArrayList<>();
        for (TrendBean[] de : sortRess) {
            dates.add(de);
        }
        for (TrendBean[] re : dates) {
            lastDst.addAll(Arrays.asList(re));
        }
        adapter.setNewData(lastDst);
        // Scrolls only when the latest anchor cell lies past index 120, and then to the index
        // seven beyond it if that index exists.
        int x = lastDst.indexOf(lastRes) + 7;
        if (lastDst.indexOf(lastRes) > 120 && x < lastDst.size()) {
            recyclerView.scrollToPosition(x);
        }
    }

    /**
     * 走势条件
     *
     * @param view
     */
    public void onTrendCondition(View view) {
        // Handles the trend condition controls. tvTrend only toggles the condition panel; any
        // other view is an option whose String tag becomes typeSelect. All TextView children turn
        // black, the chosen one turns blue and the grid is redrawn without animation. The panel's
        // visibility flips in both cases, so choosing an option also closes an open panel.
        ViewGroup loTrendCondition = mRootView.findViewById(R.id.loTrendCondition);
        if (view.getId() != R.id.tvTrend) {
            for (int i = 0; i < loTrendCondition.getChildCount(); i++) {
                View child = loTrendCondition.getChildAt(i);
                if (child instanceof TextView) {

                    ((TextView) child).setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }

            }

            // The tag must be a numeric String; any other tag throws from the cast or parseInt.
            typeSelect = Integer.parseInt((String) view.getTag());
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), R.color.pk_blue));
            onSortRes(false);
        }
        loTrendCondition.setVisibility(loTrendCondition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

    }

    public ArrayList<LotteryResBean> getHistroyList() {
        return histroyList;
    }

    /**
     * 添加记录
     *
     * @param objs
     */
    public void addHistroyItem(LotteryResBean[] objs) {
        // Only the first element of the response is considered, and it goes to the front to keep
        // the newest at index 0. Whether it is already present is decided by LotteryResBean.equals
        // through List.contains.
        if (objs != null && !histroyList.contains(objs[0])) {
            histroyList.add(0, objs[0]);
        }

    }

    public void setTypeAndLiveID(String type, String liveID) {
        // Called before the dialog is shown; these values drive the type-dependent setup in
        // onActivityCreated and every request.
        mType = type;
        mLiveUid = liveID;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Wires the whole panel once the view exists: open-state event, tool buttons by type, both
        // record lists, the chip row, the confirm sheet and the trend grid. The first load comes
        // last because its callback uses all of these views.
        super.onActivityCreated(savedInstanceState);
        hidenWindowNotification = true;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        // Posts BetStatus "0" when opened; onDestroy posts the same object with "1" unless a new
        // game was opened.
        EventBus.getDefault().post(betStatus);
        mLogoView = mRootView.findViewById(R.id.logo);
        loZST = mRootView.findViewById(R.id.loZST);

        // The trend button shows only for types with trend logic in getTrendBeanFromResult. Of
        // those, 28, 29, 30 and 31 hide the condition button, and only type 8 gets the third
        // condition option.
        if ((getType() != null) &&
                (getType().equals("26") || getType().equals("27") ||
                        getType().equals("28") || getType().equals("30") ||
                        getType().equals("31") || getType().equals("29") ||
                        getType().equals("14") || getType().equals("6") ||
                        getType().equals("11") || getType().equals("10") ||
                        getType().equals("8"))) {
            loZST.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.tvTrend).setVisibility(getType().equals("26") | getType().equals("27") |
                    getType().equals("14") | getType().equals("6")
                    | getType().equals("11") | getType().equals("10")
                    | getType().equals("8") ?
                    View.VISIBLE : View.GONE);
            if ((getType().equals("26") || getType().equals("27")
                    || getType().equals("14") || getType().equals("6") ||
                    getType().equals("8") || getType().equals("11") || getType().equals("10")))
                mRootView.findViewById(R.id.tvTrend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendCondition(v);
                    }
                });

            if (getType().equals("8")) {
                mRootView.findViewById(R.id.tvTrendCondition3).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.tvTrendCondition3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendCondition(v);
                    }
                });
            }
        }
        loTZJL = mRootView.findViewById(R.id.loTZJL);
        loKJJL = mRootView.findViewById(R.id.loKJJL);
        loWFSM = mRootView.findViewById(R.id.loWFSM);
        loLSTZ = mRootView.findViewById(R.id.loLSTZ);
        mBtn_chat = mRootView.findViewById(R.id.btn_chat);
        tvIssue = mRootView.findViewById(R.id.tvIssue);
        mBtn_gift = mRootView.findViewById(R.id.btn_gift);
        mBtn_red_pack = mRootView.findViewById(R.id.btn_red_pack);
        mBtn_close = mRootView.findViewById(R.id.btn_close);
        gameCenter = mRootView.findViewById(R.id.game_center);
        openNewgame = mRootView.findViewById(R.id.openNewgame);
        tvTrendCondition1 = mRootView.findViewById(R.id.tvTrendCondition1);
        tvTrendCondition2 = mRootView.findViewById(R.id.tvTrendCondition2);

        cvTZJL = mRootView.findViewById(R.id.cvTZJL);
        cvTZJL.setHasFixedSize(true);
        LinearLayoutManager llmTzjl = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        cvTZJL.setLayoutManager(llmTzjl);
        // Bet record rows always show the stake. State 0 shows the opening text in place of
        // profit; other states show the profit. State must be a numeric string.
        adapterTZJL = new BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder>(R.layout.item_lottery_betrecord_yfks2) {
            @Override
            protected void convert(BaseViewHolder helper, BetRecordWithDetailBean betrecord) {
                helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, betrecord.getIssue()));
                if (Integer.parseInt(betrecord.getState()) == 0) {
                    helper.setText(R.id.tvMoney, "-" + betrecord.getTotal_money());
                    helper.setText(R.id.tvProfit, WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                } else {
                    helper.setText(R.id.tvMoney, "-" + betrecord.getTotal_money());
                    helper.setText(R.id.tvProfit, "+" + betrecord.getTotal_profit());
                }

            }
        };
        adapterTZJL.isUseEmpty(true);

        // Shown when the bet record list is empty, including right after a page-1 reset.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_tzjl, null);
        adapterTZJL.setEmptyView(empty);
        cvTZJL.setAdapter(adapterTZJL);
        ObserList = new EndLessOnScrollListener(llmTzjl) {
            @Override
            public void onLoadMore(int currentPage) {
                loadTZJLData(currentPage);


            }
        };
        cvTZJL.addOnScrollListener(ObserList);
        cvKJJL = mRootView.findViewById(R.id.cvKJZL);
        cvKJJL.setHasFixedSize(true);
        LinearLayoutManager llmKjjl = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        cvKJJL.setLayoutManager(llmKjjl);
        // adapterKJZL is always built from the type, but type 10 shows draw records through
        // mNiuAdapter, which loadKJZLData(int) fills for that type.
        adapterKJZL = getAdapterByGameType();
        if (getType() != null && getType().equals("10")) {
            mNiuAdapter = new LotteryNiuParentAdapter();
            cvKJJL.setAdapter(mNiuAdapter);
        } else {
            cvKJJL.setAdapter(adapterKJZL);
        }
        // Further draw pages follow the same type split as toggleTools.
        ObserListKJJL = new EndLessOnScrollListener(llmKjjl) {
            @Override
            public void onLoadMore(int currentPage) {
                if (getType() != null && (getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31"))) {
                    loadKJZLData(currentPage);
                } else {
                    loadKJZLData("4", currentPage);
                }

            }
        };
        cvKJJL.addOnScrollListener(ObserListKJJL);

        if (getType() != null && (getType().equals("26") || getType().equals("27") || getType().equals("28")
                || getType().equals("29")) || getType().equals("30") || getType().equals("31") || getType().equals("40")
                || getType().equals("10") || getType().equals("11") || getType().equals("6") || getType().equals("9")
                || getType().equals("14") || getType().equals("8") || getType().equals("7")
                || getType().equals("32") && AppConfig.currentLanguageServer.equals("zh-cn")) {
            openNewgame.setVisibility(View.VISIBLE);
        } else {
            openNewgame.setVisibility(View.GONE);
        }

        loZST.setOnClickListener(this);
        loTZJL.setOnClickListener(this);
        loKJJL.setOnClickListener(this);
        loWFSM.setOnClickListener(this);
        loLSTZ.setOnClickListener(this);
        tvTrendCondition1.setOnClickListener(this);
        tvTrendCondition2.setOnClickListener(this);
        openNewgame.setOnClickListener(this);
        mBtn_close.setOnClickListener(this);
        mBtn_red_pack.setOnClickListener(this);
        mBtn_chat.setOnClickListener(this);
        recyclerViewChip = mRootView.findViewById(R.id.recyclerViewChip);
        recyclerViewChip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // getChipList sets editAmoutPos while building the list, so the adapter receives the right
        // index on the next call.
        chipAdapter = new GameChipAdapter(0, getChipList());
        chipAdapter.setEditAmoutPos(editAmoutPos);
        recyclerViewChip.setAdapter(chipAdapter);
        chipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the editable chip while it is already selected opens the amount dialog;
                // the first tap only selects it. Selection updates after the check, so the check
                // sees the previous selection.
                if (position == editAmoutPos && chipAdapter.getCurrentPos() == editAmoutPos) {
                    showAmountDialog();
                }
                chipAdapter.setCurrentPos(position);
            }
        });
        // When the room belongs to the current user (the live UID equals the user's UID), game
        // center and gift are hidden.
        if (mLiveUid != null && mLiveUid.equals(AppConfig.getInstance().getUid())) {
            gameCenter.setVisibility(View.GONE);
            mBtn_gift.setVisibility(View.GONE);
        }
        mBtn_gift.setOnClickListener(this);
        gameCenter.setOnClickListener(this);

        CommonUtil.startShakeByPropertyAnim(gameCenter, 0.8f, 1.0f, 15, 1500, -1);
        CommonUtil.startShakeByPropertyAnim(mBtn_gift, 0.8f, 1.0f, 15, 1500, -1);
        mTimeView = mRootView.findViewById(R.id.tv_time);
        tvName = mRootView.findViewById(R.id.tv_name);
        llContainer = mRootView.findViewById(R.id.linearlayout);
        mViewPager = mRootView.findViewById(R.id.viewpager);
        TextView btnMyBet = mRootView.findViewById(R.id.btnMyBet);
        mMoneyView = mRootView.findViewById(R.id.money);
        win_t1 = mRootView.findViewById(R.id.win_t1);
        win_t2 = mRootView.findViewById(R.id.win_t2);
        image_win_i1 = mRootView.findViewById(R.id.image_win_i1);
        image_win_i2 = mRootView.findViewById(R.id.image_win_i2);
        mLastResultView = mRootView.findViewById(R.id.lastRecyclerView);
        lastRecyclerViewniu1 = mRootView.findViewById(R.id.lastRecyclerViewniu1);
        lastRecyclerViewniu2 = mRootView.findViewById(R.id.lastRecyclerViewniu2);
        last_root = mRootView.findViewById(R.id.last_root);

        btnMyBet.setOnClickListener(this);
        // Reuses a confirm sheet already registered in the host activity, so reopening this dialog
        // keeps talking to the same instance. The host must be one of the two live activities.
        FragmentManager confirmFm = null;
        if (mContext instanceof LiveAudienceActivity) {
            confirmFm = ((LiveAudienceActivity) mContext).getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            confirmFm = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
        }
        bettingConfirmFragment = (BettingConfirmFragment) confirmFm.findFragmentByTag("BettingConfirm");
        if (bettingConfirmFragment == null) {
            bettingConfirmFragment = new BettingConfirmFragment();
        }
        // Zero until the first response sets it.
        mSealingTime = 0;
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        // Horizontal grid with 6 rows, so consecutive items fill a column top to bottom before
        // moving right, matching onSortRes's column-major list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6, RecyclerView.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<TrendBean, BaseViewHolder>(R.layout.item_centerlotterytrend2) {
            @Override
            protected void convert(BaseViewHolder helper, TrendBean item) {
                // The number is cleared first because rows are recycled. Null cells draw a
                // transparent circle and no tie mark.
                helper.setText(R.id.tvNum, "");
                if (item == null) {
                    helper.setImageResource(R.id.ivCircle, R.color.transparent);
                    helper.setVisible(R.id.ivHe, false);
                    return;
                }
                helper.setImageResource(R.id.ivCircle, item.getResId());
                helper.setVisible(R.id.ivHe, item.isHe());
                // A number takes the place of the tie mark.
                if (!TextUtils.isEmpty(item.getNum())) {
                    helper.setVisible(R.id.ivHe, false);
                    helper.setText(R.id.tvNum, item.getNum());
                }

                // Blinks a newly added cell: a 1 s fade-in repeated 8 more times in reverse, nine
                // passes ending fully opaque.
                if (item.isAnimate()) {
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(1000);//设置动画持续时间
                    animation.setInterpolator(new LinearInterpolator());//不停顿
                    animation.setRepeatCount(8);//重复的次数
                    animation.setRepeatMode(Animation.REVERSE);//反方向执行
                    helper.itemView.startAnimation(animation);
                }
            }
        };

        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .drawInsideEachOfItem(true)
                .columnDivider(new ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                .rowDivider(new ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        // First load with tab construction; showView runs in its callback.
        loadData(true);
    }

    public void UpdateShowInfo(String text) {
        mTimeView.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The last result row, history views and the bet history button all open MyBetFragment on
        // the host activity.
        if (id == R.id.last_root | id == R.id.historyLayout | id == R.id.tv_history_records | id == R.id.loLSTZ) {
            if (mContext instanceof LiveAudienceActivity) {
                new MyBetFragment().show(((LiveAudienceActivity) mContext).getSupportFragmentManager(),
                        "MyBetFragment");
            } else if (mContext instanceof LiveAnchorActivity) {
                new MyBetFragment().show(((LiveAnchorActivity) mContext).getSupportFragmentManager(),
                        "MyBetFragment");
            }
        } else if (id == R.id.loCharge) {
            ChargeActivity.forward(mContext);
        } else if (id == R.id.btnMyBet) {
            // There is no pager adapter before the first load, so the bet button does nothing
            // until then.
            if (opAdapter == null) return;
            List<LotteryOptionBean> beans = opAdapter.getList(currentPos);
            FragmentManager fm = null;
            if (mContext instanceof LiveAudienceActivity) {
                LiveAudienceActivity context = (LiveAudienceActivity) mContext;
                fm = context.getSupportFragmentManager();
            } else if (mContext instanceof LiveAnchorActivity) {
                LiveAnchorActivity context = (LiveAnchorActivity) mContext;
                fm = context.getSupportFragmentManager();
            }
            // A bet needs at least one selected option on the current page; otherwise a warning
            // toast is shown.
            if (beans != null && beans.size() != 0) {
                if (mContext instanceof LiveAudienceActivity) {
                    // The title joins the game name with the page title. Every option gets the
                    // same stake, the selected chip's amount: three options with the 100 chip give
                    // amounts 100, 100, 100.
                    bettingConfirmFragment.setTitle(title + "-" + opAdapter.getTitle(currentPos));
                    bettingConfirmFragment.setTitleSt(title + "-" + opAdapter.getTitleSt(currentPos));
                    bettingConfirmFragment.setBalance(balance);
                    int currentAmount = chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount();
                    ArrayList<Integer> amounts = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        amounts.add(currentAmount);
                    }
                    bettingConfirmFragment.setAmount(amounts);
                    bettingConfirmFragment.setList(beans);
                    // Adds the sheet through a transaction when it is neither added nor registered
                    // under "BettingConfirm"; otherwise show is called.
                    if (bettingConfirmFragment != null && !bettingConfirmFragment.isAdded()
                            && fm.findFragmentByTag("BettingConfirm") == null) {
                        FragmentTransaction transaction = ((LiveAudienceActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment prev = this.getChildFragmentManager().findFragmentByTag("BettingConfirm");
                        if (prev != null) {
                            transaction.remove(prev);
                        }
                        if (!bettingConfirmFragment.isAdded()) {
                            transaction.add(bettingConfirmFragment, "BettingConfirm");
                        }
                        transaction.commit();
                    } else {
                        bettingConfirmFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(), "BettingConfirm");
                    }
                } else if (mContext instanceof LiveAnchorActivity) {
                    // Same steps when the host is the anchor's activity.
                    bettingConfirmFragment.setTitle(title + "-" + opAdapter.getTitle(currentPos));
                    bettingConfirmFragment.setTitleSt(title + "-" + opAdapter.getTitleSt(currentPos));
                    bettingConfirmFragment.setBalance(balance);
                    int currentAmount = chipAdapter.getItem(chipAdapter.getCurrentPos()).getAmount();
                    ArrayList<Integer> amounts = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        amounts.add(currentAmount);
                    }
                    bettingConfirmFragment.setAmount(amounts);
                    bettingConfirmFragment.setList(beans);
                    if (bettingConfirmFragment != null && !bettingConfirmFragment.isAdded()
                            && fm.findFragmentByTag("BettingConfirm") == null) {

                        FragmentTransaction transaction = ((LiveAnchorActivity) mContext).getSupportFragmentManager().beginTransaction();
                        Fragment prev = this.getChildFragmentManager().findFragmentByTag("BettingConfirm");
                        if (prev != null) {
                            transaction.remove(prev);
                        }
                        if (!bettingConfirmFragment.isAdded()) {
                            transaction.add(bettingConfirmFragment, "BettingConfirm");
                        }
                        transaction.commit();
                    } else {
                        bettingConfirmFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(), "BettingConfirm");
                    }
                }

            } else {
                ToastUtils.show(WordUtil.getString(R.string.LobbyBet_selecte_Warning));
            }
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
            // Fades the root out over 200 ms but hides it after 100 ms and asks the host to open
            // the chat window; the dialog itself stays attached.
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setDuration(200);
            mRootView.startAnimation(fadeOut);
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRootView.setVisibility(View.GONE);
                    ((LiveActivity) mContext).openChatWindow();
                }
            }, 100);
        } else if (id == R.id.openNewgame) {
            if (mContext instanceof LiveAnchorActivity) {
                ((LiveAnchorActivity) mContext).openNewLottery(getType());
            } else {
                ((LiveAudienceActivity) mContext).openNewLottery(getType());
            }
            // Clearing the static flag keeps onDestroy from posting the closed status while a new
            // game is being opened.
            hidenWindowNotification = false;

            dismiss();
        } else if (id == R.id.loZST || id == R.id.loTZJL || id == R.id.loKJJL) {
            toggleTools(v);

        } else if (id == R.id.loWFSM) {
            // The rules page URL is the article address for the current server language, with
            // lotteryType, uid and token appended as query parameters. It is shown in WebFragment2
            // with its title visible.
            String url = String.format(Locale.ENGLISH, "%s&lotteryType=%s&uid=%s&token=%s", HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, getType(), AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken());

            WebFragment2 extended = new WebFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putBoolean("web_title_hide", false);
            extended.setArguments(bundle);
            if (mContext instanceof LiveAnchorActivity) {
                extended.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(),
                        "WebFragment");
            } else {
                extended.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(),
                        "WebFragment");
            }
        } else if (id == R.id.tvTrendCondition1 || id == R.id.tvTrendCondition2) {
            onTrendCondition(v);
        }
    }

    public void showAmountDialog() {
        // Opens NewBetDialog in the child fragment manager; only a confirmed amount changes the
        // chip.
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

    private void modifyLastChip(int amount) {
        // Saves the custom amount under "amount", which getChipList reads next time, and updates
        // the chip at editAmoutPos in place. When that index is 0 because the custom amount
        // matched the last bet, the first chip changes.
        SpUtil.getInstance().setIntValue("amount", amount);
        chipAdapter.getData().get(editAmoutPos).setAmount(amount);
        chipAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it no longer touches views and cancels a pending bet view request.
        // Dismisses LotteryBetFragment if the host still holds one, and posts BetStatus "1" unless
        // a new game was opened.
        list.clear();
        list = null;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        HttpUtil.cancel("getBetViewInfo");
        final FragmentManager fm;
        if (mContext instanceof LiveAudienceActivity) {
            LiveAudienceActivity context = (LiveAudienceActivity) mContext;
            fm = context.getSupportFragmentManager();
        } else if (mContext instanceof LiveAnchorActivity) {
            LiveAnchorActivity context = (LiveAnchorActivity) mContext;
            fm = context.getSupportFragmentManager();
        } else {
            fm = null;
        }
        if (fm != null) {
            LotteryBetFragment extended = (LotteryBetFragment) fm.findFragmentByTag("LotteryBetFragment");
            if (extended != null) {
                extended.dismiss();
            }
        }
        if (hidenWindowNotification) {
            betStatus.setStatus("1");
            EventBus.getDefault().post(betStatus);
        }
        super.onDestroy();
    }

    public void loadData(final boolean initTabs) {
        // Fetches the bet view for this type and room. On code 0 the first info string becomes
        // mData and showView renders it, building tabs when initTabs is true. Any other code shows
        // the server message and leaves mData and the view unchanged.
        HttpUtil.getBetViewInfo(getType(), mLiveUid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    mData = JSON.parseObject(info[0]);
                    showView(initTabs);
                } else {
                    ToastUtils.show(msg);
                    FragmentManager fm = null;
                    Context hostContext = SubLotteryFragment.this.mContext;
                    if (hostContext instanceof LiveAudienceActivity) {
                        LiveAudienceActivity context = (LiveAudienceActivity) hostContext;
                        fm = context.getSupportFragmentManager();
                    } else if (hostContext instanceof LiveAnchorActivity) {
                        LiveAnchorActivity context = (LiveAnchorActivity) hostContext;
                        fm = context.getSupportFragmentManager();
                    }
                    if (fm != null) {
                        try {
                            getActivity();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }

    //MY TZJL
    private void loadTZJLData(int currentPage) {
        // Loads one page of the user's bet records for this type between cStart and cEnd, in epoch
        // milliseconds. Page 1 resets the scroll listener and empties the list before the request,
        // and its response replaces the list. Later pages are appended only when non-empty. Errors
        // and parse failures leave the list unchanged.
        if (currentPage == 1) {
            ObserList.clearAll();
            adapterTZJL.setNewData(null);
        }
        HttpUtil.getBetList3(getType(), mTZJLStatus, cStart.getTimeInMillis(), cEnd.getTimeInMillis(), currentPage, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {

                        LotteryRecordDetailPageBean listPageBean = JSON.parseObject(info[0], LotteryRecordDetailPageBean.class);
                        if (currentPage == 1) {
                            adapterTZJL.setNewData(listPageBean.getList());
                        } else if (listPageBean.getList() != null && !listPageBean.getList().isEmpty()) {
                            adapterTZJL.addData(listPageBean.getList());
                        }

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    private void loadKJZLData(int currentPage) {
        // Loads draw records through getOpenHistory. Type 10 keeps raw JSON objects for
        // mNiuAdapter; other types parse LotteryResBean for adapterKJZL. Page 0 replaces the list,
        // later pages append. Unlike the other overload, it does not reset the scroll listener.
        HttpUtil.getOpenHistory(this.getType(), currentPage, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info == null || info.length <= 0) {
                    return;
                }
                try {

                    JSONObject jsonResult = JSON.parseObject(info[0]);
                    //牛牛
                    if (SubLotteryFragment.this.getType() != null && SubLotteryFragment.this.getType().equals("10")) {
                        JSONArray jsonArray = jsonResult.getJSONArray("list");
                        List<JSONObject> it = new ArrayList();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            it.add((JSONObject) jsonArray.get(i));
                        }
                        // De-duplicates by issue and sorts newest first within this page only; an
                        // issue repeated across pages stays repeated.
                        it = removeDupliByJsonIssue(it);
                        if (currentPage == 0) {
                            mNiuAdapter.setNewData(it);
                        } else {
                            mNiuAdapter.addData(it);
                        }
                    } else {
                        String listStr = jsonResult.getString("list");
                        LotteryResBean[] listPageBean = JSON.parseObject(listStr, LotteryResBean[].class);

                        List<LotteryResBean> it = new ArrayList<>(Arrays.asList(listPageBean));
                        it = removeDupliByIssue(it);
                        if (currentPage == 0) {
                            adapterKJZL.setNewData(it);
                        } else {
                            adapterKJZL.addData(it);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    private void loadKJZLData(String type, int currentPage) {
        // Loads draw records through getOpenAwardList, passing type as its extra argument. Page 0
        // resets the scroll listener and empties adapterKJZL before the request. Each page is then
        // de-duplicated and sorted newest first before it replaces or extends the list.
        if (currentPage == 0) {
            ObserListKJJL.clearAll();
            adapterKJZL.setNewData(null);
        }
        HttpUtil.getOpenAwardList(getType(), type, currentPage, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info == null || info.length <= 0) {
                    return;
                }
                try {

                    JSONObject jsonResult = JSON.parseObject(info[0]);
                    String listStr = jsonResult.getString("list");
                    LotteryResBean[] listPageBean = JSON.parseObject(listStr, LotteryResBean[].class);

                    List<LotteryResBean> it = new ArrayList<>(Arrays.asList(listPageBean));
                    it = removeDupliByIssue(it);
                    if (currentPage == 0) {
                        adapterKJZL.setNewData(it);
                    } else {
                        adapterKJZL.addData(it);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    LotteryNiuParentAdapter mNiuAdapter;


    private BaseQuickAdapter<LotteryResBean, BaseViewHolder> getAdapterByGameType() {
        // Chooses the row binder for the draw record list by type; a null type gives null. Most
        // binders fill views tagged "tvBall0", "tvBall1" and so on. Each layout must hold a tagged
        // view for every index the loop reaches, and each open_result must have at least that many
        // comma-separated numbers.
        if (getType() == null)
            return null;
        if (getType().equals("30")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lp) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    // Type 30 draws only the first number, with a background from one of three
                    // fixed number sets. A number in none of them gets resource 0, which removes
                    // the background.
                    String[] ball0 = "0".split("-");
                    String[] redBall = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3".split("-");
                    String[] heiBall = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26".split("-");
                    int resId = 0;
                    if (Arrays.asList(ball0).contains(res[0])) {
                        resId = R.drawable.circle_green;
                    } else if (Arrays.asList(redBall).contains(res[0])) {
                        resId = R.drawable.circle_red;

                    } else if (Arrays.asList(heiBall).contains(res[0])) {
                        resId = R.drawable.circle_black;
                    }

                    TextView ball = holder.itemView.findViewWithTag("tvBall" + 0);
                    ball.setText(res[0]);
                    ball.setBackgroundResource(resId);
                    holder.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));
                    // The ball is resized to 25 dp square on every bind.
                    ViewGroup.LayoutParams params = ball.getLayoutParams();
                    params.width = DisplayHelper.dip2px(mContext, 25);
                    params.height = DisplayHelper.dip2px(mContext, 25);
                    ball.setLayoutParams(params);

                }
            };
        }
        if (getType().equals("8") || getType().equals("7") || getType().equals("32")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lhc) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");

                    String colorStr = "";
                    // Types 8, 7 and 32: each of seven numbers gets a background by set
                    // membership. colorStr is overwritten each time, so the colour text ends as
                    // that of the last matched number, normally the seventh.
                    for (int i = 0; i < 7; i++) {
                        String[] ball1 = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] ball2 = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] ball3 = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");

                        int resId = 0;
                        if (Arrays.asList(ball1).contains(res[i])) {
                            resId = R.mipmap.circle_green;
                            colorStr = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(ball2).contains(res[i])) {
                            resId = R.mipmap.circle_blue;
                            colorStr = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(ball3).contains(res[i])) {
                            resId = R.mipmap.circle_red;
                            colorStr = WordUtil.getString(R.string.red);
                        }

                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    holder.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));
                    // The summary comes from the seventh number: up to 24 is small, above is big,
                    // then parity. The fifth column is the seventh entry of spare_2 with brackets
                    // and quotes removed. Example: 37 gives "37", big and the odd label.
                    int xg = Integer.parseInt(res[6]);
                    holder.setText(R.id.tvTxt1, xg + "");
                    String betSample = (xg <= 24 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig));
                    holder.setText(R.id.tvTxt2, betSample);
                    String betOddEven = (xg % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                    holder.setText(R.id.tvTxt3, betOddEven);
                    holder.setText(R.id.tvTxt4, colorStr);
                    //Sum, small, odd, tiger, animals
                    String[] sxs = resBean.getSpare_2().replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    holder.setText(R.id.tvTxt5, sxs[6].replaceAll("\"", ""));
                }
            };
        }
        if (getType().equals("9") || getType().equals("14")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_sc) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    // Types 9 and 14: each of ten numbers from 1 to 10 maps to its own icon; any
                    // other token gets the fallback icon.
                    for (int i = 0; i < 10; i++) {

                        int resId = 0;
                        switch (res[i]) {
                            case "1":
                                resId = R.mipmap.icon_sc_1;
                                break;
                            case "2":
                                resId = R.mipmap.icon_sc_2;
                                break;
                            case "3":
                                resId = R.mipmap.icon_sc_3;
                                break;
                            case "4":
                                resId = R.mipmap.icon_sc_4;
                                break;
                            case "5":
                                resId = R.mipmap.icon_sc_5;
                                break;
                            case "6":
                                resId = R.drawable.icon_sc_6;
                                break;
                            case "7":
                                resId = R.mipmap.icon_sc_7;

                                break;
                            case "8":
                                resId = R.mipmap.icon_sc_8;

                                break;
                            case "9":
                                resId = R.mipmap.icon_sc_9;

                                break;
                            case "10":
                                resId = R.mipmap.icon_sc_10;

                                break;
                            default:
                                resId = R.mipmap.icon_sc_11;
                                break;
                        }

                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    holder.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));
                    // The summary comes from the first number: up to 5 is small, above is big,
                    // then parity; 7 gives big and the odd label.
                    holder.setText(R.id.tvTxt1, res[0]);
                    int xg = Integer.parseInt(res[0]);
                    String betSample = (xg <= 5 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig));
                    holder.setText(R.id.tvTxt2, betSample);
                    String betOddEven = (xg % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                    holder.setText(R.id.tvTxt3, betOddEven);
                }
            };
        }


        if (getType().equals("11") || getType().equals("6")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_ssc) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    // Types 11 and 6 sum the first five numbers: small up to 22, big above, then
                    // the sum's parity. They also compare the first number with the fifth: greater
                    // gives Dragon, equal gives he, smaller gives Tiger. Example 3, 5, 8, 1, 9:
                    // sum 26, big, even, Tiger.
                    int totalNum = Integer.parseInt(res[0]) + Integer.parseInt(res[1]) + Integer.parseInt(res[2]) + Integer.parseInt(res[3]) + Integer.parseInt(res[4]);
                    String loogOrDragon = Integer.parseInt(res[0]) > Integer.parseInt(res[4]) ? WordUtil.getString(R.string.Dragon) : (Integer.parseInt(res[0]) == Integer.parseInt(res[4])) ? WordUtil.getString(R.string.he) : WordUtil.getString(R.string.Tiger);
                    String[] resSp = new String[]{totalNum + "", (totalNum <= 22 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig)), totalNum % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle), loogOrDragon};
                    for (int i = 0; i < 5; i++) {
                        // Each ball starts red and changes only when its number is in one of the
                        // three sets.
                        int resId = R.mipmap.ball_red;
                        String[] ball1 = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] ball2 = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] ball3 = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                        String ballStr = "";
                        if (Arrays.asList(ball1).contains(res[i])) {
                            resId = R.mipmap.ball_green;
                            ballStr = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(ball2).contains(res[i])) {
                            resId = R.mipmap.ball_blue;
                            ballStr = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(ball3).contains(res[i])) {
                            resId = R.mipmap.ball_red;
                            ballStr = WordUtil.getString(R.string.red);
                        }


                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    holder.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));
                    holder.setText(R.id.tvTxt1, resSp[0]);
                    holder.setText(R.id.tvTxt2, resSp[1]);
                    holder.setText(R.id.tvTxt3, resSp[2]);
                    holder.setText(R.id.tvTxt4, resSp[3]);
                }
            };
        }
        // Card-style types use dedicated adapters built with false; getResultAdapterByGameType
        // builds the same classes with true.
        if (getType().equals("29")) {
            return new LotteryResultZhaJinHuaAdapter(R.layout.item_lottery_kjzl_zhajinhua, false);
        } else if (getType().equals("31")) {
            return new LotteryResultLongHuAdapter(R.layout.item_lottery_kjzl_longhu, false);
        } else if (getType().equals("28")) {
            return new LotteryResultBaiJiaLeAdapter(R.layout.item_lottery_kjzl_bjl, false);
        } else if (getType().equals("26") || getType().equals("27")) {
            return new LotteryResultKuaiSanAdapter(R.layout.item_lottery_kjzl_kuaisan, false);
        } else {

            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    // Fallback row: the issue label, the open numbers in one horizontal list, and
                    // results_data in a second list. results_data is parsed as a JSON array with
                    // nulls skipped, and each nested adapter is set only when it has items.
                    holder.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));

                    RecyclerView cvKJZLResult1 = holder.itemView.findViewById(R.id.cvKJZLResult1);
                    RecyclerView cvKJZLResult2 = holder.itemView.findViewById(R.id.cvKJZLResult2);
                    List<String> openNumbers = Arrays.asList(resBean.getOpen_result().split(","));
                    List<String> resultItems = new ArrayList<>();
                    if (resBean.getResults_data() != null) {
                        JSONArray result_data = JSON.parseArray(resBean.getResults_data());
                        if (result_data != null) {
                            for (Object o : result_data) {
                                if (o != null) {
                                    resultItems.add(String.valueOf(o));
                                }
                            }
                        }
                    }

                    cvKJZLResult1.setHasFixedSize(true);
                    cvKJZLResult1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    if (openNumbers != null && openNumbers.size() > 0) {
                        LotteryResultAdapter adapter1 = new LotteryResultAdapter(mContext, SubLotteryFragment.this.getType(), openNumbers);
                        cvKJZLResult1.setAdapter(adapter1);
                    }

                    cvKJZLResult2.setHasFixedSize(true);
                    cvKJZLResult2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    if (resultItems.size() > 0) {
                        LotteryResultAdapter adapter2 = new LotteryResultAdapter(mContext, "other", resultItems);
                        cvKJZLResult2.setAdapter(adapter2);
                    }

                }
            };
        }
    }

    public static BaseQuickAdapter<LotteryResBean, BaseViewHolder> getResultAdapterByGameType(String type) {
        // Static counterpart for the single last-draw row in showView, using the same number rules
        // with the "2" layouts. Inside these anonymous adapters mContext is BaseQuickAdapter's own
        // field, which is how the static method can size views and build nested adapters.
        if (type.equals("30")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lp2) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    String[] ball0 = "0".split("-");
                    String[] redBall = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3".split("-");
                    String[] heiBall = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26".split("-");
                    int resId = 0;
                    if (Arrays.asList(ball0).contains(res[0])) {
                        resId = R.drawable.circle_green;
                    } else if (Arrays.asList(redBall).contains(res[0])) {
                        resId = R.drawable.circle_red;

                    } else if (Arrays.asList(heiBall).contains(res[0])) {
                        resId = R.drawable.circle_black;
                    }

                    TextView ball = holder.itemView.findViewWithTag("tvBall" + 0);
                    ball.setText(res[0]);
                    ball.setBackgroundResource(resId);
                    ViewGroup.LayoutParams params = ball.getLayoutParams();
                    params.width = DisplayHelper.dip2px(mContext, 25);
                    params.height = DisplayHelper.dip2px(mContext, 25);
                    ball.setLayoutParams(params);

                }
            };
        }
        if (type.equals("8") | type.equals("7") | type.equals("32")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lhc2) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");

                    String colorStr = "";
                    for (int i = 0; i < 7; i++) {
                        String[] ball1 = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] ball2 = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] ball3 = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");

                        int resId = 0;
                        if (Arrays.asList(ball1).contains(res[i])) {
                            resId = R.mipmap.circle_green;
                            colorStr = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(ball2).contains(res[i])) {
                            resId = R.mipmap.circle_blue;
                            colorStr = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(ball3).contains(res[i])) {
                            resId = R.mipmap.circle_red;
                            colorStr = WordUtil.getString(R.string.red);
                        }

                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    int xg = Integer.parseInt(res[6]);
                    holder.setText(R.id.tvTxt1, xg + "");
                    String betSample = (xg <= 24 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig));
                    holder.setText(R.id.tvTxt2, betSample);
                    String betOddEven = (xg % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                    holder.setText(R.id.tvTxt3, betOddEven);
                    holder.setText(R.id.tvTxt4, colorStr);
                    //Sum, small, odd, tiger, animals
                    String[] sxs = resBean.getSpare_2().replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    holder.setText(R.id.tvTxt5, sxs[6].replaceAll("\"", ""));
                }
            };
        }
        if (type.equals("11") | type.equals("6")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_ssc2) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    int totalNum = Integer.parseInt(res[0]) + Integer.parseInt(res[1]) + Integer.parseInt(res[2]) + Integer.parseInt(res[3]) + Integer.parseInt(res[4]);
                    String loogOrDragon = Integer.parseInt(res[0]) > Integer.parseInt(res[4]) ? WordUtil.getString(R.string.Dragon) : (Integer.parseInt(res[0]) == Integer.parseInt(res[4])) ? WordUtil.getString(R.string.he) : WordUtil.getString(R.string.Tiger);
                    String[] resSp = new String[]{totalNum + "", (totalNum <= 22 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig)), totalNum % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle), loogOrDragon};
                    // Summary backgrounds: small uses kj_green and big kj_red, while even uses
                    // kj_red and odd kj_green.
                    holder.setBackgroundRes(R.id.tvTxt2, totalNum <= 22 ? R.drawable.kj_green : R.drawable.kj_red);
                    holder.setBackgroundRes(R.id.tvTxt3, totalNum % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                    for (int i = 0; i < 5; i++) {
                        int resId = R.mipmap.ball_red;
                        String[] ball1 = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] ball2 = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] ball3 = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");

                        String ballStr = "";
                        if (Arrays.asList(ball1).contains(res[i])) {
                            resId = R.mipmap.ball_green;
                            ballStr = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(ball2).contains(res[i])) {
                            resId = R.mipmap.ball_blue;
                            ballStr = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(ball3).contains(res[i])) {
                            resId = R.mipmap.ball_red;
                            ballStr = WordUtil.getString(R.string.red);
                        }
                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    holder.setText(R.id.tvTxt1, resSp[0]);
                    holder.setText(R.id.tvTxt2, resSp[1]);
                    holder.setText(R.id.tvTxt3, resSp[2]);
                    holder.setText(R.id.tvTxt4, resSp[3]);
                }
            };
        }
        if (type.equals("9") || type.equals("14")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_sc2) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    String openResult = resBean.getOpen_result();
                    String[] res = openResult.split(",");
                    for (int i = 0; i < 10; i++) {

                        int resId = 0;
                        switch (res[i]) {
                            case "1":
                                resId = R.mipmap.icon_sc_1;
                                break;
                            case "2":
                                resId = R.mipmap.icon_sc_2;
                                break;
                            case "3":
                                resId = R.mipmap.icon_sc_3;
                                break;
                            case "4":
                                resId = R.mipmap.icon_sc_4;
                                break;
                            case "5":
                                resId = R.mipmap.icon_sc_5;
                                break;
                            case "6":
                                resId = R.drawable.icon_sc_6;
                                break;
                            case "7":
                                resId = R.mipmap.icon_sc_7;

                                break;
                            case "8":
                                resId = R.mipmap.icon_sc_8;

                                break;
                            case "9":
                                resId = R.mipmap.icon_sc_9;

                                break;
                            case "10":
                                resId = R.mipmap.icon_sc_10;

                                break;
                            default:
                                resId = R.mipmap.icon_sc_11;
                                break;
                        }

                        TextView ball = holder.itemView.findViewWithTag("tvBall" + i);
                        ball.setText(res[i]);
                        ball.setBackgroundResource(resId);
                    }
                    holder.setText(R.id.tvTxt1, res[0]);
                    int xg = Integer.parseInt(res[0]);
                    String betSample = (xg <= 5 ? WordUtil.getString(R.string.betsamll) : WordUtil.getString(R.string.betbig));
                    holder.setText(R.id.tvTxt2, betSample);
                    String betOddEven = (xg % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                    holder.setText(R.id.tvTxt3, betOddEven);
                }
            };
        }
        // Card-style types use the shared adapters with true here and with false in the record
        // list.
        if (type.equals("26") || type.equals("27")) {
            return new LotteryResultKuaiSanAdapter(R.layout.item_lottery_kjzl_kuaisan, true);
        } else if (type.equals("28")) {
            return new LotteryResultBaiJiaLeAdapter(R.layout.item_lottery_kjzl_bjl, true);
        } else if (type.equals("29")) {
            return new LotteryResultZhaJinHuaAdapter(R.layout.item_lottery_kjzl_zhajinhua, true);
        } else if (type.equals("31")) {
            return new LotteryResultLongHuAdapter(R.layout.item_lottery_kjzl_longhu, true);
        } else {
            BaseQuickAdapter<LotteryResBean, BaseViewHolder> adapter = new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl) {
                @Override
                protected void convert(BaseViewHolder holder, LotteryResBean resBean) {
                    holder.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, resBean.getIssue()));

                    RecyclerView cvKJZLResult1 = holder.itemView.findViewById(R.id.cvKJZLResult1);
                    RecyclerView cvKJZLResult2 = holder.itemView.findViewById(R.id.cvKJZLResult2);
                    List<String> openNumbers = Arrays.asList(resBean.getOpen_result().split(","));
                    List<String> resultItems = new ArrayList<>();
                    if (resBean.getResults_data() != null) {
                        JSONArray result_data = JSON.parseArray(resBean.getResults_data());
                        if (result_data != null) {
                            for (Object o : result_data) {
                                if (o != null) {
                                    resultItems.add(String.valueOf(o));
                                }
                            }
                        }
                    }

                    cvKJZLResult1.setHasFixedSize(true);
                    cvKJZLResult1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    if (openNumbers != null && openNumbers.size() > 0) {
                        // The open-numbers adapter receives the type passed in, while the second
                        // list always uses "other".
                        LotteryResultAdapter adapter1 = new LotteryResultAdapter(mContext, type, openNumbers);
                        cvKJZLResult1.setAdapter(adapter1);
                    }

                    cvKJZLResult2.setHasFixedSize(true);
                    cvKJZLResult2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    if (resultItems.size() > 0) {
                        LotteryResultAdapter adapter2 = new LotteryResultAdapter(mContext, "other", resultItems);
                        cvKJZLResult2.setAdapter(adapter2);
                    }

                }
            };

            return adapter;

        }
    }

    public List removeDupliByIssue(List<LotteryResBean> list) {
        // Removes draws with equal issue strings, keeping the first bean seen for each issue, and
        // returns them newest first by compareResByIssue. Example: issues "105", "103", "105" give
        // "105", "103".
        Set<LotteryResBean> set = new TreeSet<LotteryResBean>(SubLotteryFragment::compareResByIssue);
        set.addAll(list);
        return new ArrayList<LotteryResBean>(set);
    }

    public List removeDupliByJsonIssue(List<JSONObject> list) {
        // Same as removeDupliByIssue for raw JSON objects, comparing their "issue" strings.
        Set<JSONObject> set = new TreeSet<>(SubLotteryFragment::compareJsonByIssue);
        set.addAll(list);
        return new ArrayList<JSONObject>(set);
    }
}
