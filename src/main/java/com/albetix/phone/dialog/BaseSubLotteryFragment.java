/*
 * Drives the bottom-sheet lottery dialog of a live room: it wires the shared buttons and three
 * toggleable tabs (trend grid, bet records, draw records), and leaves the game-specific betting to
 * the abstract subclass through onLotteryRebet. The game type set by setTypeAndLiveID must be in
 * place before onActivityCreated, because almost every branch reads getType() to pick layouts,
 * adapters and endpoints. Draw history arrives through onLoadHistroy or onLoadHistroy2 into
 * histroyList, getTrendBeanFromResult classifies each draw, and onSortRes lays the results out as
 * a six-row grid. toggleTools keeps at most one tab open and resizes the window and the record
 * area. A BetStatus is posted on EventBus with "0" at start and "1" on destroy unless
 * hidenWindowNotification was cleared.
 */
package com.albetix.phone.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.albetix.phone.AppConfig;
import com.albetix.phone.HtmlConfig;
import com.albetix.phone.R;
import com.albetix.phone.activity.LiveActivity;
import com.albetix.phone.activity.LiveAnchorActivity;
import com.albetix.phone.activity.LiveAudienceActivity;
import com.albetix.phone.adapter.LotteryNiuParentAdapter;
import com.albetix.phone.adapter.LotteryResultAdapter;
import com.albetix.phone.adapter.LotteryResultBaiJiaLeAdapter;
import com.albetix.phone.adapter.LotteryResultKuaiSanAdapter;
import com.albetix.phone.adapter.LotteryResultLongHuAdapter;
import com.albetix.phone.adapter.LotteryResultZhaJinHuaAdapter;
import com.albetix.phone.bean.BetRecordWithDetailBean;
import com.albetix.phone.bean.BetRecordDetailBean;
import com.albetix.phone.bean.BetStatus;
import com.albetix.phone.bean.GameChipBean;
import com.albetix.phone.bean.LotteryInfoBean;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.bean.LotteryRecordDetailPageBean;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.bean.LotteryStatusInfoBean;
import com.albetix.phone.bean.ToogleToolsToChatSizeEvent;
import com.albetix.phone.bean.TrendBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.CommonUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.math.BigDecimal;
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

// 新彩票开奖结果
public abstract class BaseSubLotteryFragment extends AbsDialogFragment implements SubLotteryInterface {
    /**
     * Uid of the live room's host; when it equals the signed-in user's uid, the game-center, gift
     * and red-packet buttons are hidden in onActivityCreated.
     */
    public String mLiveUid;
    public TextView mBtn_chat;
    public ImageView mBtn_red_pack;
    public ImageView mBtn_gift;
    public ImageView mBtn_close;
    public String mType;         //彩种类型
    /** Bet confirmation sheet, shared with the subclasses' timers. */
    protected BettingConfirmFragment bettingConfirmFragment;
    /**
     * Used as both the title and the "st" title of the confirm sheet in
     * onLotteryReBetFromOldVersionDialog.
     */
    public String mWay;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<TrendBean, BaseViewHolder> adapter;
    /**
     * Dialog root height used as the base when toggleTools grows the window; it may still be 0
     * right after onActivityCreated, so toggleTools re-reads it while it is 0.
     */
    private int windowDefaultHeight = 0;
    /**
     * Open state of the trend, bet-record and draw-record tabs; toggleTools keeps at most one of
     * them true.
     */
    public boolean zst_on = false;
    public boolean tzjl_on = false;
    public boolean kjjl_on = false;
    /**
     * Trend classification selector read by getTrendBeanFromResult: 1 for the size split, 2 for
     * the parity split, 3 for the colour groups; onTrendCondition sets it from the tapped view's
     * tag.
     */
    public int typeSelect = 1;
    /**
     * Created in onActivityCreated and reused in onDestroy, so onDestroy relies on
     * onActivityCreated having run.
     */
    public BetStatus betStatus;
    /**
     * Draw results for the trend grid; index 0 holds the latest entry added by addHistroyItem, and
     * onSortRes reads the list from the end back to index 0.
     */
    public ArrayList<LotteryResBean> histroyList = new ArrayList<>();
    /**
     * Height in pixels of the record area, posted in ToogleToolsToChatSizeEvent: 105dp while any
     * tab is open, 0 once all are closed.
     */
    public int loRecorddheight = 0;
    public TextView tvTrendCondition1;
    public TextView tvTrendCondition2;
    public RecyclerView cvTZJL;
    public BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder> adapterTZJL;
    /**
     * Endless-scroll listener of the bet-record list; loadTZJLData clears it when page 1 is
     * requested so paging starts over.
     */
    EndLessOnScrollListener ObserList;
    public RecyclerView cvKJJL;
    public BaseQuickAdapter adapterKJZL;
    /**
     * Endless-scroll listener of the draw-record list; both loadKJZLData variants clear it when
     * page 0 is requested.
     */
    EndLessOnScrollListener ObserListKJJL;
    /**
     * Guard against overlapping draw-record requests; set before the request and reset in both
     * onSuccess and onError.
     */
    boolean loadingKJZL = false;
    private String mTZJLType = "0";
    /**
     * Status filter sent with every bet-record request in loadTZJLData.
     */
    private String mTZJLStatus = "-1";
    /**
     * Time range of the bet-record query; toggleTools floors cStart to a whole UTC day and sets
     * cEnd to now each time the bet-record tab opens.
     */
    final Calendar cStart = Calendar.getInstance();
    final Calendar cEnd = Calendar.getInstance();
    private List<LotteryInfoBean> mTypeList;
    private List<LotteryStatusInfoBean> mStatusList;

    /**
     * Static, so every instance shares it; onDestroy posts status "1" only while it is true, and
     * the back-to-old-lottery button clears it so that post is skipped.
     */
    public static boolean hidenWindowNotification = true;
    public ViewGroup loZST;
    public ViewGroup loKJJL;
    public ViewGroup loTZJL;
    public ViewGroup loLSTZ;
    public ImageView gameCenter;

    /**
     * Picks the row adapter for the draw-record list by game type, returning null when no type is
     * set; types "10", "28", "29", "31" and "26"/"27" get dedicated adapter classes, a few get
     * inline adapters and every other type falls to the generic two-list row at the end.
     */
    private BaseQuickAdapter getAdapterByGameType() {
        if(getType() == null){
            return null;
        }
        // Type "30" rows colour only the first result number (the loop runs once) by its
        // membership in three dash-separated lists; a number found in none keeps tmp at 0, and
        // setBackgroundResource(0) removes the background.
        if (getType() != null && getType().equals("30")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lp) {

                @Override
                protected void convert(BaseViewHolder helper,LotteryResBean item) {
                    String[] open_result = item.getOpen_result().split(",");
                    String green = "0";
                    String red = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3";
                    String black = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26";

                    String[] green_array = green.split("-");
                    String[] red_array = red.split("-");
                    String[] black_array = black.split("-");

                    for (int i = 0; i < 1; i++) {
                        int tmp = 0;
                        if (Arrays.asList(green_array).contains(open_result[i])) {
                            tmp = R.drawable.circle_green;
                        } else if (Arrays.asList(red_array).contains(open_result[i])) {
                            tmp = R.drawable.circle_red;
                        }else if (Arrays.asList(black_array).contains(open_result[i])) {
                            tmp = R.drawable.circle_black;
                        }

                        // The row layout must contain TextViews tagged "tvBall0", "tvBall1" and so
                        // on; a missing tag gives null and the next call throws.
                        TextView tvBall = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(open_result[i]);
                        tvBall.setBackgroundResource(tmp);
                    }
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string
                            .OpenHistory_DateNow, item.getIssue()));
                }
            };
        }
        // Rows for type "10" are fed raw JSONObjects, deduplicated by "issue", by
        // loadKJZLData(int), not LotteryResBean objects.
        if (getType().equals("10")) {
            return new LotteryNiuParentAdapter();
        }
        if (getType().equals("11") || getType().equals("6")) {
            // Rows for types "11" and "6" need at least five comma-separated integers in
            // open_result; fewer entries or a non-numeric one throws inside convert.
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_ssc) {

                @Override
                protected void convert(BaseViewHolder helper,LotteryResBean item) {
                    String[] open_result = item.getOpen_result().split(",");

                    // Sum of the five numbers drives the size and parity labels; for "3,5,7,2,8"
                    // the total is 25, which is above 22 and odd, so the row shows big and single.
                    int totalScore = Integer.parseInt(open_result[0]) + Integer.parseInt
                            (open_result[1]) + Integer.parseInt(open_result[2]) + Integer
                            .parseInt(open_result[3]) + Integer.parseInt(open_result[4]);
                    int youxiaoimgNum2 = 0;
                    int We = 0;
                    // First number against fifth: greater picks the Dragon string with kj_red,
                    // equal picks the he string with kj_blue, smaller picks Tiger with kj_green;
                    // for "3,5,7,2,8" it is 3 < 8, so Tiger.
                    if (Integer.parseInt(open_result[0]) > Integer.parseInt(open_result[4])) {
                        We = R.string.Dragon;
                        youxiaoimgNum2 = R.drawable.kj_red;
                    } else if (Integer.parseInt(open_result[0]) == Integer.parseInt
                            (open_result[4])) {
                        We = R.string.he;
                        youxiaoimgNum2 = R.drawable.kj_blue;
                    } else {
                        We = R.string.Tiger;
                        youxiaoimgNum2 = R.drawable.kj_green;
                    }
                    String Total = String.valueOf(totalScore);
                    // Totals up to and including 22 count as small; the badge colours follow the
                    // label: small and odd are green, big and even are red.
                    String Big = totalScore <= 22 ? WordUtil.getString(R.string.betsamll) :
                            WordUtil.getString(R.string.betbig);
                    String Single = totalScore % 2 == 0 ? WordUtil.getString(R.string.betdouble)
                            : WordUtil.getString(R.string.betsingle);
                    helper.setBackgroundRes(R.id.tvTxt2, totalScore <= 22 ? R.drawable.kj_green :
                            R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, totalScore % 2 == 0 ? R.drawable.kj_red
                            : R.drawable.kj_green);

                    // Order here matches tvTxt1 to tvTxt4: total, size, parity, then the
                    // first-versus-fifth label.
                    String[] tmpArr = {Total, Big, Single, WordUtil.getString(We)};
                    for (int i = 0; i < 5; i++) {
                        // A ball number absent from all three lists keeps this ball_red default.
                        int tmp = R.mipmap.ball_red;
                        String s_Green = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49";
                        String s_Blue = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48";
                        String s_Red = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46";
                        String[] green_array = s_Green.split("-");
                        String[] red_array = s_Red.split("-");
                        String[] blue_array = s_Blue.split("-");
                        if (Arrays.asList(green_array).contains(open_result[i])) {
                            tmp = R.mipmap.ball_green;
                        } else if (Arrays.asList(blue_array).contains(open_result[i])) {
                            tmp = R.mipmap.ball_blue;
                        } else if (Arrays.asList(red_array).contains(open_result[i])) {
                            tmp = R.mipmap.ball_red;
                        }

                        // Ball views are looked up by the tags "tvBall0" to "tvBall4", one per
                        // drawn number.
                        TextView tvBall = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(open_result[i]);
                        tvBall.setBackgroundResource(tmp);
                    }
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string
                            .OpenHistory_DateNow, item.getIssue()));
                    helper.setText(R.id.tvTxt1, tmpArr[0]);
                    helper.setText(R.id.tvTxt2, tmpArr[1]);
                    helper.setText(R.id.tvTxt3, tmpArr[2]);
                    helper.setText(R.id.tvTxt4, tmpArr[3]);
                    helper.setBackgroundRes(R.id.tvTxt4, youxiaoimgNum2);
                }
            };
        }
        // Rows for types "8", "7" and "32" need at least seven numbers in open_result and seven
        // entries in spare_2; the seventh number drives every badge.
        if (getType().equals("8") || getType().equals("7") || getType().equals("32")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout
                    .item_lottery_kjzl_lhc) {

                @Override
                protected void convert(BaseViewHolder helper,LotteryResBean item) {
                    String[] open_result = item.getOpen_result().split(",");

                    int imgNum = R.drawable.kj_blue;
                    String s_Green = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49";
                    String srTextValue = WordUtil.getString(R.string.green);
                    String s_Blue = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48";
                    String sbTextValue = WordUtil.getString(R.string.blue);
                    String s_Red = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46";
                    String srReTextValue = WordUtil.getString(R.string.red);
                    String[] green_array = s_Green.split("-");
                    String[] red_array = s_Red.split("-");
                    String[] blue_array = s_Blue.split("-");

                    // Each matching ball overwrites the colour label and badge, so after the loop
                    // they hold the values of the last ball that matched a list, normally the
                    // seventh.
                    String textHeColor = "";
                    for (int i = 0; i < 7; i++) {
                        // A number in none of the lists leaves tmp at 0, which clears that ball's
                        // background.
                        int tmp = 0;
                        if (Arrays.asList(green_array).contains(open_result[i])) {
                            tmp = R.mipmap.circle_green;
                            textHeColor = srTextValue;
                            imgNum = R.drawable.kj_green;
                        } else if (Arrays.asList(blue_array).contains(open_result[i])) {
                            tmp = R.mipmap.circle_blue;
                            textHeColor = sbTextValue;
                            imgNum = R.drawable.kj_blue;
                        } else if (Arrays.asList(red_array).contains(open_result[i])) {
                            tmp = R.mipmap.circle_red;
                            textHeColor = srReTextValue;
                            imgNum = R.drawable.kj_red;
                        }

                        TextView tvBall = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(open_result[i]);
                        tvBall.setBackgroundResource(tmp);
                    }
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string
                            .OpenHistory_DateNow, item.getIssue()));
                    // Seventh number, classified like the trend grid does for type "8": up to 24
                    // is small and above is big; for 25 the row shows big and single.
                    int riscore = Integer.parseInt(open_result[6]);
                    helper.setText(R.id.tvTxt1, "" + riscore);
                    String big = (riscore <= 24 ? WordUtil.getString(R.string.betsamll) : WordUtil
                            .getString(R.string.betbig));
                    String single = (riscore % 2 == 0 ? WordUtil.getString(R.string.betdouble) :
                            WordUtil.getString(R.string.betsingle));
                    helper.setText(R.id.tvTxt2, big);
                    helper.setText(R.id.tvTxt3, single);

                    helper.setBackgroundRes(R.id.tvTxt2, riscore <= 24 ? R.drawable.kj_green :
                            R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, riscore % 2 == 0 ? R.drawable.kj_red :
                            R.drawable.kj_green);

                    helper.setText(R.id.tvTxt4, textHeColor);
                    helper.setBackgroundRes(R.id.tvTxt4, imgNum);

                    // Brackets are stripped and the seventh comma-separated entry is shown without
                    // its quotes; for ["a","b","c","d","e","f","g"] tvTxt5 shows g.
                    String[] spare2 = item.getSpare_2().replaceAll("\\[", "").replaceAll("\\]",
                            "").split(",");
                    helper.setText(R.id.tvTxt5, spare2[6].replaceAll("\"", ""));
                }
            };
        }
        // Rows for types "9" and "14" need ten numbers; values "1" to "10" get their own icon and
        // anything else falls to icon_sc_11.
        if (getType().equals("9") || getType().equals("14")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout
                    .item_lottery_kjzl_sc) {

                @Override
                protected void convert(BaseViewHolder helper,LotteryResBean item) {
                    String[] open_result = item.getOpen_result().split(",");

                    int youxiaoimgNum2 = 0;
                    for (int i = 0; i < 10; i++) {
                        int tmp = 0;
                        switch (open_result[i]) {
                            case "1":
                                tmp = R.mipmap.icon_sc_1;
                                break;
                            case "2":
                                tmp = R.mipmap.icon_sc_2;
                                break;
                            case "3":
                                tmp = R.mipmap.icon_sc_3;
                                break;
                            case "4":
                                tmp = R.mipmap.icon_sc_4;
                                break;
                            case "5":
                                tmp = R.mipmap.icon_sc_5;
                                break;
                            case "6":
                                tmp = R.drawable.icon_sc_6;
                                break;
                            case "7":
                                tmp = R.mipmap.icon_sc_7;
                                break;
                            case "8":
                                tmp = R.mipmap.icon_sc_8;
                                break;
                            case "9":
                                tmp = R.mipmap.icon_sc_9;
                                break;
                            case "10":
                                tmp = R.mipmap.icon_sc_10;
                                break;
                            default:
                                tmp = R.mipmap.icon_sc_11;
                                break;
                        }
                        // The first ball's icon is kept to reuse as the background of tvTxt1,
                        // which shows that same first number.
                        if (i == 0) {
                            youxiaoimgNum2 = tmp;
                        }

                        TextView tvBall = (TextView) helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(open_result[i]);
                        tvBall.setBackgroundResource(tmp);
                    }
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string
                            .OpenHistory_DateNow, item.getIssue()));
                    // All three labels come from the first number alone: above 5 is big, even is
                    // double; for first number 7 the row shows big and single.
                    int kjYValue = 0;
                    int kjTxt1 = 0;
                    int kjTxt2 = 0;
                    kjYValue = Integer.parseInt(open_result[0]);
                    kjTxt1 = R.id.tvTxt1;
                    String tvTxt1000 = open_result[0];
                    helper.setText(kjTxt1, tvTxt1000);
                    helper.setBackgroundRes(kjTxt1, youxiaoimgNum2);
                    // kjTxt1 is reassigned to tvTxt2 here, so the later background call on kjTxt1
                    // colours the size label, not tvTxt1.
                    kjTxt1 = R.id.tvTxt2;
                    String textKObj = WordUtil.getString(kjYValue > 5 ? R.string.betbig : R
                            .string.betsamll);
                    helper.setText(kjTxt1, textKObj);
                    kjTxt2 = R.id.tvTxt3;
                    String textSObj = WordUtil.getString(kjYValue % 2 == 0 ? R.string.betdouble
                            : R.string.betsingle);
                    helper.setText(kjTxt2, textSObj);
                    // Size badge is green for small (up to 5) and red for big; the parity badge is
                    // red for even and green for odd.
                    helper.setBackgroundRes(kjTxt1, kjYValue <= 5 ? R.drawable.kj_green : R
                            .drawable.kj_red);
                    helper.setBackgroundRes(kjTxt2, kjYValue % 2 == 0 ? R.drawable.kj_red : R
                            .drawable.kj_green);
                }
            };
        }
        if (getType().equals("29")) {
            return new LotteryResultZhaJinHuaAdapter(R.layout.item_lottery_kjzl_zhajinhua, false);
        }
        if (getType().equals("31")) {
            return new LotteryResultLongHuAdapter(R.layout.item_lottery_kjzl_longhu, false);
        }
        if (getType().equals("28")) {
            return new LotteryResultBaiJiaLeAdapter(R.layout.item_lottery_kjzl_bjl, false);
        }

        if (getType().equals("26") || getType().equals("27")) {
            return new LotteryResultKuaiSanAdapter(R.layout.item_lottery_kjzl_kuaisan,false);
        }

        // Generic row: open_result numbers go into one horizontal list, and the results_data JSON
        // array, turned into strings with null elements skipped, goes into a second list rendered
        // with the "other" type.
        return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout
                .item_lottery_kjzl) {

            @Override
            protected void convert(BaseViewHolder helper,LotteryResBean item) {

                helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string
                        .OpenHistory_DateNow, item.getIssue()));

                RecyclerView cvKJZLResult1 = helper.itemView.findViewById(R.id.cvKJZLResult1);
                RecyclerView cvKJZLResult2 = helper.itemView.findViewById(R.id.cvKJZLResult2);

                // open_result is split on commas; each piece becomes one entry passed to
                // LotteryResultAdapter together with the game type.
                List<String> openNumbers = Arrays.asList(item.getOpen_result().split(","));
                List<String> resultItems = new ArrayList<String>();
                if(item.getResults_data() != null){
                    JSONArray jsonObjs = JSON.parseArray(item.getResults_data());
                    if (jsonObjs != null) {
                        for (Object jsonObj : jsonObjs) {
                            if (jsonObj != null) {
                                resultItems.add(String.valueOf(jsonObj));
                            }
                        }
                    }
                }

                cvKJZLResult1.setHasFixedSize(true);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext,
                        LinearLayoutManager.HORIZONTAL, false);
                cvKJZLResult1.setLayoutManager(layoutManager1);
                if(openNumbers != null && openNumbers.size() > 0){
                    cvKJZLResult1.setAdapter(new LotteryResultAdapter(mContext,getType(),openNumbers));
                }

                cvKJZLResult2.setHasFixedSize(true);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext,
                        LinearLayoutManager.HORIZONTAL, false);
                cvKJZLResult2.setLayoutManager(layoutManager2);

                // The second list only receives an adapter when results_data yielded at least one
                // entry.
                if(resultItems.size() > 0){
                    cvKJZLResult2.setAdapter(new LotteryResultAdapter(mContext,"other",resultItems));
                }
            }
        };
    }

    /**
     * Maps one draw's result tokens to a trend cell: resId is zs_04, zs_08, zs_06 or zs_he, and
     * num is set for the triple cases; any type without a case returns zs_he, which onSortRes
     * never places in a cell.
     */
    private TrendBean getTrendBeanFromResult(List<String> result) {
        TrendBean trendBean = new TrendBean();
        int resId = R.mipmap.zs_he;
        switch (getType()) {
            case "8":
                // Type "8" classifies the last token; with typeSelect 1 a value up to 24 gives
                // zs_08 and above gives zs_04, with 2 even gives zs_08, and with 3 the colour
                // group decides; 30 gives zs_04, zs_08 and zs_04 respectively.
                int riscore = Integer.parseInt(result.get(result.size() - 1));
                if (typeSelect == 1) {
                    // 大小
                    resId = riscore <= 24 ? R.mipmap.zs_08 : R.mipmap.zs_04;
                } else if (typeSelect == 2) {
                    // 单双
                    resId = riscore % 2 == 0 ? R.mipmap.zs_08 : R.mipmap.zs_04;
                } else if (typeSelect == 3) {
                    // 色波
//                    红：01、02、07、08、12、13、18、19、23、24、
//                            29、30、34、35、40、45、46
//                    蓝：03、04、09、10、14、15、20、25、26、
//                            31、36、37、41、42、47、48
//                    绿：05、06、11、16、17、21、22、27、28、
//                            32、33、38、39、43、44、49
                    if (riscore == 1 || riscore == 2 || riscore == 7 || riscore == 8 || riscore
                            == 12 || riscore == 13 || riscore == 18 || riscore == 19 || riscore
                            == 23 || riscore == 24 || riscore == 29 || riscore == 30 || riscore
                            == 34 || riscore == 35 || riscore == 40 || riscore == 45 || riscore
                            == 46) {
                        //红色
                        resId = R.mipmap.zs_04;
                    } else if (riscore == 3 || riscore == 4 || riscore == 9 || riscore == 10 ||
                            riscore == 14 || riscore == 15 || riscore == 20 || riscore == 25 ||
                            riscore == 26 || riscore == 31 || riscore == 36 || riscore == 37 ||
                            riscore == 41 || riscore == 42 || riscore == 47 || riscore == 48) {
                        //蓝色
                        resId = R.mipmap.zs_08;
                    } else if (riscore == 5 || riscore == 6 || riscore == 11 || riscore == 16 ||
                            riscore == 17 || riscore == 21 || riscore == 22 || riscore == 27 ||
                            riscore == 28 || riscore == 32 || riscore == 33 || riscore == 38 ||
                            riscore == 39 || riscore == 43 || riscore == 44 || riscore == 49) {
                        //绿色
                        resId = R.mipmap.zs_06;
                    }
                }
                break;
            // List.contains compares whole tokens with equals, so a token must equal one of the
            // escaped labels exactly, bare or in its prefixed form; a token matching neither side
            // gives zs_he.
            case "31":
                // 龙 虎
                resId = result.contains("\u9f99") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u9f99") ? R.mipmap.zs_08 :
                        (result.contains("\u864e") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u864e") ? R.mipmap
                                .zs_04 : R.mipmap.zs_he);
                break;
            // Type "30" classifies the first token; a non-numeric token throws inside the try and
            // leaves resId at zs_he, and 0 stays zs_he for every selector.
            case "30":
                //色波0，1~12  ,13~24,,25~36
                try {
                    int sscore = Integer.valueOf(result.get(0));
                    // Size split: 1 to 18 gives zs_08 and 19 upward gives zs_04; for 19 the three
                    // selectors give zs_04, zs_08 (19 is not in the parity list) and zs_06 (13 to
                    // 24).
                    if (typeSelect == 1) {
                        // 大小
                        if (sscore > 0 && sscore < 19) {
                            resId = R.mipmap.zs_08;
                        } else if (sscore > 18) {
                            resId = R.mipmap.zs_04;
                        }
                    } else if (typeSelect == 2) {
                        // 单双
                        if (sscore == 0) {
                            resId = R.mipmap.zs_he;
                        } else {
                            if (sscore == 1 || sscore == 3 || sscore == 4 || sscore == 5 ||
                                    sscore == 7 || sscore == 9 || sscore == 12 || sscore == 14 ||
                                    sscore == 16 || sscore == 18 || sscore == 21 || sscore == 23 ||
                                    sscore == 25 || sscore == 27 || sscore == 30 || sscore == 32 ||
                                    sscore == 34 || sscore == 36) {
                                resId = R.mipmap.zs_04;
                            } else {
                                resId = R.mipmap.zs_08;
                            }
                        }
                    } else if (typeSelect == 3) {
                        // 色波
                        if (sscore == 0) {
                            resId = R.mipmap.zs_he;
                        } else {
                            if (sscore >= 1 && sscore <= 12) {
                                resId = R.mipmap.zs_08;
                            } else if (sscore >= 13 && sscore <= 24) {
                                resId = R.mipmap.zs_06;
                            } else if (sscore >= 25 && sscore <= 36) {
                                resId = R.mipmap.zs_04;
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            // typeSelect 1 checks the size labels; any other selector, including 3, checks the
            // parity labels, and no label match gives zs_08.
            case "10":
            case "11":
            case "6": {
                // 1,1,1 和 6,6,6 按合处理
                int sizeResId = typeSelect == 1 ? (result.contains("\u5927") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u5927")
                        || result.contains("\u5927\u53cc") || result.contains("\u5927\u5355") || result.contains
                        ("\u7ea2\u65b9\u80dc") ? R.mipmap.zs_04 : R.mipmap.zs_08) :
                        (result.contains("\u5355") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u5355") || result.contains
                                ("\u5c0f\u5355") || result.contains("\u5927\u5355") ? R.mipmap.zs_04 : R.mipmap
                                .zs_08);
                // A token equal to "1,1,1" or "6,6,6" leaves resId at zs_he with num "1" or "6",
                // so onSortRes writes that number onto the previous cell instead of placing a new
                // one.
                if (result.contains("1,1,1")) {
                    trendBean.setNum("1");
                } else if (result.contains("6,6,6")) {
                    trendBean.setNum("6");
                } else {
                    trendBean.setNum("");
                    resId = sizeResId;
                }
                break;
            }
            // For types "26" and "27", onSortRes appends the unsplit open_result as the last
            // token, which is how a token can equal "1,1,1".
            case "14":
            case "26":
            case "27": {
                // 1,1,1 和 6,6,6 按合处理
                int sizeResId = typeSelect == 1 ? (result.contains("\u5927") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u5927")
                        || result.contains("\u5927\u53cc") || result.contains("\u5927\u5355") || result.contains
                        ("\u7ea2\u65b9\u80dc") ? R.mipmap.zs_04 : R.mipmap.zs_08) :
                        (result.contains("\u5355") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u5355") || result.contains
                                ("\u5c0f\u5355") || result.contains("\u5927\u5355") ? R.mipmap.zs_04 : R.mipmap
                                .zs_08);
                if (result.contains("1,1,1")) {
                    trendBean.setNum("1");
                } else if (result.contains("6,6,6")) {
                    trendBean.setNum("6");
                } else {
                    trendBean.setNum("");
                    resId = sizeResId;
                }
                break;
            }
            // Three outcomes: the first label set gives zs_08, the second gives zs_06, and
            // anything else gives zs_04, so no result here is treated as he.
            case "29":
                resId = result.contains("\u73a9\u5bb6\u4e00") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u73a9\u5bb6\u4e00") ? R.mipmap.zs_08 :
                        result.contains("\u73a9\u5bb6\u4e8c") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u73a9\u5bb6\u4e8c") ? R
                                .mipmap.zs_06 : R.mipmap.zs_04;
                break;
            // Two labels decide between zs_08 and zs_04; any other result is zs_he and gets merged
            // into the previous cell.
            case "28":
                resId = result.contains("\u95f2\u80dc") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u95f2\u80dc") ? R.mipmap.zs_08 :
                        result.contains("\u5e84\u80dc") || result.contains("\u5f00\u5956\u8bb0\u5f55_\u5e84\u80dc") ? R
                                .mipmap.zs_04 : R.mipmap.zs_he;
                break;
        }

        trendBean.setResId(resId);
        return trendBean;
    }

    /**
     * Rebuilds the trend grid from histroyList: trends[r][c] is column r, row c, because the grid
     * below is horizontal with six spans, so each run of six flattened items forms one column; a
     * repeated result moves down, a new result starts a new column.
     */
    public void onSortRes(boolean animate) {
        if (histroyList.isEmpty()) {
            return;
        }
        int size = histroyList.size();
        int count;
        // At least 51 columns are allocated, and size + 1 when there are more than 50 results; 80
        // results give an 81 by 6 array.
        if (size > 50) {
            count = size + 1;
        } else {
            count = 51;
        }

        TrendBean[][] trends = new TrendBean[count][6];
        int currentRow = 0;
        int currentCol = 0;
        // 当前元素{处理中...}
        TrendBean current = null;
        //如果有同一种结果展示到新的一列，但列数要小于新列数
        int newCol = 1;
        // 历史结果循环，最新的结果展示到第一列
        for (int i = size - 1; i >= 0; i--) {
            LotteryResBean histroy = histroyList.get(i);
            List<String> result = new ArrayList<>();
            // Token sources by type: "26"/"27" use the results_data_zh array plus the raw
            // open_result, "14", "11" and "6" use the cleaned spare_2 list, "8" and "10" split
            // open_result, and other types prefer open_result_zh when present.
            if (getType().equals("26") || getType().equals("27")) {
                JSONArray openOdds = JSON.parseArray(histroy.getResults_data_zh());
                for(Object openOdd : openOdds){
                    result.add(String.valueOf(openOdd));
                }
                result.add(histroy.getOpen_result());
            }else if (getType().equals("14")) {
                result.addAll(Arrays.asList(histroy.getSpare_2().replaceAll(" ", "").replaceAll
                        ("\"", "").replaceAll("\\[", "").replaceAll("\\]", "").split(",")));
            } else if (getType().equals("11") || getType().equals("6")) {
                result.addAll(Arrays.asList(histroy.getSpare_2().replaceAll(" ", "").replaceAll
                        ("\"", "").replaceAll("\\[", "").replaceAll("\\]", "").split(",")));
            } else if (getType().equals("8")) {
                result.addAll(Arrays.asList(histroy.getOpen_result().split(",")));
            } else if (getType().equals("10")) {
                result.addAll(Arrays.asList(histroy.getOpen_result().replaceAll(" ", "").replaceAll
                        ("\"", "").replaceAll("\\(", "").split(",")));
            } else if (!TextUtils.isEmpty(histroy.getOpen_result_zh())) {
                result.addAll(Arrays.asList(histroy.getOpen_result_zh().split(",")));
            } else {
                result.addAll(Arrays.asList(histroy.getOpen_result().split(",")));
            }

            TrendBean newTrend = getTrendBeanFromResult(result);
            if (animate) {
                if (i == 0) {
                    newTrend.setAnimate(true);
                }
            }
            // 如果是合，在上一个展示合的个数
            if (newTrend.getResId() == R.mipmap.zs_he) {
                if (current != null) {
                    current.setHe(true);
                    current.setNum(newTrend.getNum());
                }
                continue;
            }
            // 第一个位置、换列、超出列数
            if (current == null) {
                trends[currentRow][currentCol] = newTrend;
            } else {
                // A repeat drops one row within the current column; for A, A, B the cells are
                // [0][0], [0][1] and then [1][0].
                if (newTrend.getResId() == current.getResId()) {
                    // 当前列换位置
                    currentCol++;
                    //如果当前列上有值了，或者列超出界限就新的一列
                    if (currentCol > 5 || trends[currentRow][currentCol] != null) {
                        trends[currentRow + newCol][currentCol - 1] = newTrend;
                        newCol++;
                        currentCol--;
                    } else {
                        trends[currentRow][currentCol] = newTrend;
                        newCol = 1;
                    }
                } else {
                    // 当前行换列
                    currentRow++;
                    currentCol = 0;
                    trends[currentRow][currentCol] = newTrend;
                }
            }
            // 指向最新的
            current = trends[currentRow][currentCol];
        }

        // Flattening keeps the null cells, which the grid adapter draws as transparent gaps to
        // hold the column layout.
        List<TrendBean> collect = new ArrayList<>();
        for (TrendBean[] trend : trends) {
            collect.addAll(Arrays.asList(trend));
        }

        adapter.setNewData(collect);
        // Only scrolls once the latest cell lies beyond the first 20 columns (index over 120);
        // index 150 scrolls to 157, seven cells on, to bring the next column into view.
        int index = collect.indexOf(current);
        int currentIndex = index + 7;
        if (index > 20 * 6 && currentIndex < collect.size()) {
            recyclerView.scrollToPosition(currentIndex);
        }
    }

    /**
     * Fetches draws through getOpenAwardList with count "4" and page 0; the first response fills
     * histroyList and redraws without animation, later responses add only their first entry and
     * redraw with the blink; parse errors leave the grid unchanged.
     */
    public void onLoadHistroy() {
        HttpUtil.getOpenAwardList(getType(), "4", 0, new
                HttpCallback() {

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info != null && info.length > 0) {
                            try {
                                JSONObject obj = JSON.parseObject(info[0]);
                                LotteryResBean[] array = JSON.parseObject(obj.getString
                                        ("list"), LotteryResBean[].class);
                                if (getHistroyList().isEmpty()) {
                                    setHistroyList(array);
                                    onSortRes(false);
                                } else {
                                    addHistroyItem(array);
                                    onSortRes(true);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                });
    }
    
    /**
     * Same flow as onLoadHistroy but through getOpenHistory; both call onSortRes, so they need the
     * grid adapter created in onActivityCreated.
     */
    public void onLoadHistroy2() {
        HttpUtil.getOpenHistory(getType(),0, new
                HttpCallback() {

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info != null && info.length > 0) {
                            try {
                                JSONObject obj = JSON.parseObject(info[0]);
                                LotteryResBean[] array = JSON.parseObject(obj.getString
                                        ("list"), LotteryResBean[].class);
                                if (getHistroyList().isEmpty()) {
                                    setHistroyList(array);
                                    onSortRes(false);
                                } else {
                                    addHistroyItem(array);
                                    onSortRes(true);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style comes from the subclass's getDialogStyle, the same style onCreateDialog passes to
        // the Dialog.
        setStyle(STYLE_NORMAL, getDialogStyle());
    }

    /**
     * Receives the chips of a past bet so the subclass can place it again.
     */
    public abstract void onLotteryRebet(List<GameChipBean> chipBeans);

    /**
     * Pairs money[i] with way[i] by index, so way must have at least as many entries as money;
     * amounts are parsed as BigDecimal and truncated, so "12.5" becomes 12.
     */
    private void onRebetFromTZJL(BetRecordDetailBean detail) {
        List<String> moneyList = detail.getMoney();
        List<String> wayList = detail.getWay();
        ArrayList<GameChipBean> areaAmountBeans = new ArrayList<>();
        for (int i = 0; i < moneyList.size(); i++) {
            GameChipBean chip = new GameChipBean();
            chip.setArea(wayList.get(i));
            chip.setAmount(new BigDecimal(moneyList.get(i)).intValue());
            chip.setUid(AppConfig.getInstance().getUid());
            areaAmountBeans.add(chip);
        }

        onLotteryRebet(areaAmountBeans);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The language is switched before inflating so the layout's strings resolve in the chosen
        // language; mRootView is the only view tree every later lookup uses.
        mContext = getActivity();
        AppConfig.getInstance().switchLanguage(mContext);
        mRootView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        Dialog dialog = new Dialog(mContext, getDialogStyle());
        dialog.setContentView(mRootView);
        // The same canCancel flag controls both back-press and outside-touch cancelling.
        dialog.setCancelable(canCancel());
        dialog.setCanceledOnTouchOutside(canCancel());
        fullScreen(dialog.getWindow());
        setWindowAttributes(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the shared flag for this instance and posts status "0"; onDestroy later posts
        // status "1" on the same BetStatus object.
        hidenWindowNotification = true;
        betStatus = new BetStatus();
        betStatus.setStatus("0");
        EventBus.getDefault().post(betStatus);

        mBtn_chat = mRootView.findViewById(R.id.btn_chat);
        mBtn_gift = mRootView.findViewById(R.id.btn_gift);
        mBtn_red_pack = mRootView.findViewById(R.id.btn_red_pack);
        mBtn_close = mRootView.findViewById(R.id.btn_close);

        // Fades the root out over 200 ms, hides it after 100 ms and asks the host to open chat;
        // the dialog is hidden, not dismissed, so onDestroy does not run here.
        mBtn_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                mRootView.startAnimation(alphaAnimation);

                // 淡出后延迟打开聊天窗口
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRootView.setVisibility(View.GONE);
                        // 点击后,切换一隐藏的布局
                        ((LiveActivity) mContext).openChatWindow();
                    }
                }, 100);
            }
        });
        // The gift button casts to LiveAudienceActivity, so it only works in audience rooms; for
        // the host it is hidden below.
        mBtn_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveAudienceActivity) mContext).openGiftWindow();
            }
        });

        mBtn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss leads to onDestroy, which posts status "1" while the shared flag is
                // still true.
                dismiss();
            }
        });

        mBtn_red_pack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LiveActivity) mContext).openRedPackSendWindow();
                // Dismisses after opening the red-packet window, so the lottery sheet closes
                // behind it.
                dismiss();
            }
        });

        gameCenter = mRootView.findViewById(R.id.game_center);
        // The host of the room sees neither the game-center shortcut nor the gift and red-packet
        // buttons.
        if (mLiveUid != null && mLiveUid.equals(AppConfig.getInstance().getUid())) {
            gameCenter.setVisibility(View.GONE);
            mBtn_gift.setVisibility(View.GONE);
            mBtn_red_pack.setVisibility(View.GONE);
        }
        gameCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails outside an audience activity; the exception is ignored and the
                // dialog is still dismissed.
                try {
                    ((LiveAudienceActivity) mContext).openLotteryWindow();
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        CommonUtil.startShakeByPropertyAnim(gameCenter, 0.8f, 1f, 15, 1500, -1);
        CommonUtil.startShakeByPropertyAnim(mBtn_gift, 0.8f, 1f, 15, 1500, -1);

        mRootView.findViewById(R.id.loWFSM).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rules page URL: the article base plus the current language server, then
                // lotteryType, uid and token as query values; Locale.ENGLISH keeps the formatting
                // independent of the device locale.
                String url = String.format(Locale.ENGLISH, "%s&lotteryType=%s&uid=%s&token=%s",
                        HtmlConfig.LOTTERY_ARTICLE + AppConfig.currentLanguageServer, getType(),
                        AppConfig.getInstance().getUid(), AppConfig.getInstance().getToken());

                WebFragment2 webFragment = new WebFragment2();
                Bundle bundle = new Bundle();
                bundle.putString("web_url", url);
                bundle.putBoolean("web_title_hide", false);
                webFragment.setArguments(bundle);
                // Shown through the host activity's fragment manager; any other host type shows
                // nothing.
                if (mContext instanceof LiveAudienceActivity) {
                    webFragment.show(((LiveAudienceActivity) mContext).getSupportFragmentManager(),
                            "WebFragment");
                }else if (mContext instanceof LiveAnchorActivity) {
                    webFragment.show(((LiveAnchorActivity) mContext).getSupportFragmentManager(),
                            "WebFragment");
                }
            }
        });

        View backtoOld = mRootView.findViewById(R.id.backtoOld);
        // The back-to-old button is shown for every set type except "40", and hidden when the type
        // is null.
        if(getType() != null && !getType().equals("40")){
            backtoOld.setVisibility(View.VISIBLE);
        } else {
            backtoOld.setVisibility(View.GONE);
        }

        backtoOld.setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any host other than LiveAnchorActivity is cast to LiveAudienceActivity.
                if(mContext instanceof LiveAnchorActivity){
                    ((LiveAnchorActivity)mContext).openOldLottery(getType());
                } else {
                    ((LiveAudienceActivity)mContext).openOldLottery(getType());
                }
                // Clearing the shared flag before dismiss makes onDestroy skip the status "1"
                // post.
                hidenWindowNotification = false;
                dismiss();
            }
        });

        // The trend tab is visible only for the listed types; of those, "28", "29", "30" and "31"
        // get the grid without the condition switch.
        loZST = mRootView.findViewById(R.id.loZST);
        if (getType() != null && (getType().equals("26") || getType().equals("27") || getType()
                .equals("28") || getType().equals("30") || getType().equals("31") || getType()
                .equals("29") || getType().equals("14") || getType().equals("6") || getType()
                .equals("11") || getType().equals("8") || getType().equals("10"))) {
            loZST.setVisibility(View.VISIBLE);
            mRootView.findViewById(R.id.tvTrend).setVisibility((getType().equals("26") || getType()
                    .equals("27") || getType().equals("14") || getType().equals("6") || getType
                    ().equals("11") || getType().equals("8") || getType().equals("10")) ? View
                    .VISIBLE : View.GONE);

            if (getType().equals("26") || getType().equals("27") || getType().equals("14") || getType()
                    .equals("6") || getType().equals("8") || getType().equals("11") || getType()
                    .equals("10")) {
                //大小   单双   色波 开关
                mRootView.findViewById(R.id.tvTrend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendCondition(v);
                    }
                });
            }

            // Only type "8" shows the third condition, which selects the colour classification
            // through its tag.
            if (getType().equals("8")) {
                mRootView.findViewById(R.id.tvTrendCondition3).setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.tvTrendCondition3).setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTrendCondition(v);
                    }
                });
            }
        }

        loTZJL = mRootView.findViewById(R.id.loTZJL);
        loKJJL = mRootView.findViewById(R.id.loKJJL);
        loLSTZ = mRootView.findViewById(R.id.loLSTZ);

        // Type "40" has no draw-record tab.
        if (getType() != null && getType().equals("40")) {
            loKJJL.setVisibility(View.GONE);
        }

        tvTrendCondition1 = mRootView.findViewById(R.id.tvTrendCondition1);
        tvTrendCondition2 = mRootView.findViewById(R.id.tvTrendCondition2);


        cvTZJL = mRootView.findViewById(R.id.cvTZJL);
        cvTZJL.setHasFixedSize(true);
        LinearLayoutManager layoutManagertzjl = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        cvTZJL.setLayoutManager(layoutManagertzjl);
        adapterTZJL = new BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder>(R.layout
                .item_lottery_betrecord_yfks) {
            @Override
            protected void convert(BaseViewHolder helper,BetRecordWithDetailBean item) {
                helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string
                        .OpenHistory_DateNow, item.getIssue()));
                // getState must be numeric; state 0 shows the stake and the pending label with the
                // rebet action hidden, any other state shows stake and profit with rebet visible.
                if (Integer.parseInt(item.getState()) == 0) {  //未开奖
                    helper.setText(R.id.tvMoney, "-" + item.getTotal_money());
                    helper.setText(R.id.tvProfit, WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                    helper.setVisible(R.id.tvReBet,false);
                }else {
                    helper.setText(R.id.tvMoney,"-" + item.getTotal_money());
                    helper.setText(R.id.tvProfit,"+" + item.getTotal_profit());
                    helper.setVisible(R.id.tvReBet,true);
                }
                // Taps on loReBet reach the item-child listener below.
                helper.addOnClickListener(R.id.loReBet);
            }
        };
        adapterTZJL.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record's detail is turned into chips and handed to the subclass
                // through onLotteryRebet.
                BetRecordDetailBean betRecordBeanDetail = adapterTZJL.getItem(position).getDetail();
                onRebetFromTZJL(betRecordBeanDetail);
            }
        });

        adapterTZJL.isUseEmpty(true);
        View emptyView=LayoutInflater.from(mContext).inflate(R.layout
                .empty_tzjl,null);
        adapterTZJL.setEmptyView(emptyView);
        cvTZJL.setAdapter(adapterTZJL);

        // Pages are fetched through loadTZJLData, which treats page 1 as a fresh list.
        ObserList = new EndLessOnScrollListener(layoutManagertzjl) {
            @Override
            public void onLoadMore(int currentPage) {
                loadTZJLData(currentPage);
            }
        };
        cvTZJL.addOnScrollListener(ObserList);

        // 开奖记录
        cvKJJL = mRootView.findViewById(R.id.cvKJZL);
        cvKJJL.setHasFixedSize(true);
        LinearLayoutManager layoutManagerkjzl = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        cvKJJL.setLayoutManager(layoutManagerkjzl);
        // May be null when no type is set; in that case the list gets no adapter.
        adapterKJZL =getAdapterByGameType();
        if(getType() != null){
            cvKJJL.setAdapter(adapterKJZL);
        }

        ObserListKJJL = new EndLessOnScrollListener(layoutManagerkjzl) {
            @Override
            public void onLoadMore(int currentPage) {
                // Types "10", "28", "29", "30" and "31" page through getOpenHistory; all others
                // page through getOpenAwardList with count "4".
                if(getType() != null && getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31")){
                    loadKJZLData(currentPage);
                } else {
                    loadKJZLData("4", currentPage);
                }
            }
        };
        cvKJJL.addOnScrollListener(ObserListKJJL);

        // All three tabs route through toggleTools, which closes the others and resizes the
        // window.
        loZST.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTools(v);
            }
        });

        loTZJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTools(v);
            }
        });

        loKJJL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTools(v);
            }
        });

        loLSTZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Past bets open in a separate MyBetFragment shown on the host activity's fragment
                // manager.
                if (mContext instanceof LiveAudienceActivity) {
                    new MyBetFragment().show(((LiveAudienceActivity) mContext)
                            .getSupportFragmentManager(), "MyBetFragment");
                }else if (mContext instanceof LiveAnchorActivity) {
                    new MyBetFragment().show(((LiveAnchorActivity) mContext)
                            .getSupportFragmentManager(), "MyBetFragment");
                }
            }
        });

        tvTrendCondition1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTrendCondition(v);
            }
        });


        tvTrendCondition2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTrendCondition(v);
            }
        });

        recyclerView = mRootView.findViewById(R.id.recyclerView);
        // Six spans in a horizontal grid make each run of six consecutive items one column,
        // matching the six-row arrays built by onSortRes.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6, LinearLayoutManager
                .HORIZONTAL, false));

        // 六行、六列、扩列
        adapter = new BaseQuickAdapter<TrendBean, BaseViewHolder>(R.layout
                .item_centerlotterytrend2) {
            @Override
            protected void convert(BaseViewHolder helper,TrendBean item) {
                // Cleared first because holders are recycled and the number would otherwise carry
                // over to a cell without one.
                helper.setText(R.id.tvNum, "");
                // Null cells are the empty padding cells from onSortRes, drawn transparent.
                if (item == null) {
                    helper.setImageResource(R.id.ivCircle, R.color.transparent);
                    helper.setVisible(R.id.ivHe, false);
                    return;
                }

                helper.setImageResource(R.id.ivCircle, item.getResId());
                helper.setVisible(R.id.ivHe, item.isHe());
                // A triple number replaces the he icon in the cell.
                if (!TextUtils.isEmpty(item.getNum())) {
                    helper.setVisible(R.id.ivHe, false);
                    helper.setText(R.id.tvNum, item.getNum());
                }
                // One second per pass repeated 8 times in reverse mode gives nine passes, ending
                // fully visible.
                if (item.isAnimate()) {
                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(1000);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setRepeatCount(8);
                    animation.setRepeatMode(Animation.REVERSE);
                    helper.itemView.startAnimation(animation);
                }
            }
        };

        recyclerView.setAdapter(adapter);

        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getContext())
                .drawInsideEachOfItem(true)
                .columnDivider(new ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                .rowDivider(new ColorDivider(ContextCompat.getColor(getContext(), R.color.white)))
                .build();

        recyclerView.addItemDecoration(itemDecoration);

        // Pins the dialog to the bottom of the screen; toggleTools sets the same gravity again
        // whenever it resizes.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            window.setAttributes(windowParams);
        }

        // The root may not be laid out yet, in which case this is 0 and toggleTools reads the
        // height later.
        windowDefaultHeight = mRootView.getHeight();
    }

    /**
     * Backed by mType, set only through setTypeAndLiveID.
     */
    @Override
    public String getType() {
        return mType;
    }

    /**
     * Must be called before the dialog is shown, because onActivityCreated uses the type to build
     * tabs and adapters.
     */
    public void setTypeAndLiveID(String mType, String mLiveUid) {
        this.mType = mType;
        this.mLiveUid = mLiveUid;
    }

    /**
     * The tvTrend button only opens or closes the condition panel; any other condition view resets
     * all text children to black, reads typeSelect from its tag, highlights itself and redraws the
     * grid.
     */
    public void onTrendCondition(View v) {
        ViewGroup loTrendCondition = mRootView.findViewById(R.id.loTrendCondition);
        int i = v.getId();
        if (i != R.id.tvTrend) {
            for (int index = 0; index < loTrendCondition.getChildCount(); index++) {
                View child = loTrendCondition.getChildAt(index);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(ContextCompat.getColor(getContext(), R.color
                            .black));
                }
            }
            // The tag must be a numeric String; any other tag throws here.
            typeSelect = Integer.parseInt((String) v.getTag());
            ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.pk_blue));
            onSortRes(false);
        }
        // Runs on every tap, so picking a condition also closes the panel it was chosen from.
        loTrendCondition.setVisibility(loTrendCondition.getVisibility() == View.VISIBLE ? View
                .GONE : View.VISIBLE);
    }

    /**
     * The tapped tab flips its state and every other tab is forced off; each tab's title,
     * background and detail panel follow its flag, then the window and record area are resized.
     */
    private void toggleTools(View v) {
        if (v.getId() != R.id.loZST) {
            zst_on = false;
            mRootView.findViewById(R.id.tvZST).setVisibility(zst_on ? View.VISIBLE : View.GONE);
            loZST.setBackgroundResource(zst_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            mRootView.findViewById(R.id.loTrend).setVisibility(zst_on ? View.VISIBLE : View.GONE);
        } else {
            zst_on = !zst_on;
            mRootView.findViewById(R.id.tvZST).setVisibility(zst_on ? View.VISIBLE : View.GONE);
            loZST.setBackgroundResource(zst_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            mRootView.findViewById(R.id.loTrend).setVisibility(zst_on ? View.VISIBLE : View.GONE);
        }
        if (v.getId() != R.id.loTZJL) {
            tzjl_on = false;
            mRootView.findViewById(R.id.tvTZJL).setVisibility(tzjl_on ? View.VISIBLE : View.GONE);
            loTZJL.setBackgroundResource(tzjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            mRootView.findViewById(R.id.loTZJLDetail).setVisibility(tzjl_on ? View.VISIBLE : View
                    .GONE);
        } else {
            tzjl_on = !tzjl_on;
            mRootView.findViewById(R.id.tvTZJL).setVisibility(tzjl_on ? View.VISIBLE : View.GONE);
            loTZJL.setBackgroundResource(tzjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            mRootView.findViewById(R.id.loTZJLDetail).setVisibility(tzjl_on ? View.VISIBLE : View
                    .GONE);
            if (tzjl_on) {
                // Floors to a whole UTC day by integer division: 1,700,000,123,456 ms becomes
                // 19,675 days, giving 1,699,920,000,000 ms; because cStart is floored from its own
                // value, it stays at the day it was created.
                Date time = new Date(cStart.getTime().getTime() / (24 * 60 * 60 * 1000) * (24 *
                        60 * 60 * 1000));
                // 获取起始时间
                cStart.setTime(time);    // 设置Calendar起始时间
                cEnd.setTime(new Date());
            }
        }
        if (v.getId() != R.id.loKJJL) {
            kjjl_on = false;
            mRootView.findViewById(R.id.tvKJJL).setVisibility(kjjl_on ? View.VISIBLE : View.GONE);
            loKJJL.setBackgroundResource(kjjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);
            mRootView.findViewById(R.id.loKJJLDetail).setVisibility(kjjl_on ? View.VISIBLE : View
                    .GONE);
        } else {
            kjjl_on = !kjjl_on;
            mRootView.findViewById(R.id.tvKJJL).setVisibility(kjjl_on ? View.VISIBLE : View.GONE);
            loKJJL.setBackgroundResource(kjjl_on ? R.mipmap.yfks_anniu2 : R.mipmap.yfks_game_di);

            mRootView.findViewById(R.id.loKJJLDetail).setVisibility(kjjl_on ? View.VISIBLE : View
                    .GONE);
            // Opening the draw-record tab reloads page 0 with the same type split used by the
            // scroll listener.
            if (kjjl_on) {
                if(getType() != null && getType().equals("10") | getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31")){
                    loadKJZLData(0);
                } else {
                    loadKJZLData("4", 0);
                }
            }
        }
        // With every tab closed, the window shrinks by 105dp (133 - 28), the record area collapses
        // to 0 and the chat layout is told the height is 0.
        if (!zst_on && !tzjl_on && !tzjl_on && !kjjl_on) {
            loRecorddheight = 0;
            int hei = DpUtil.dip2px(mContext, 133 - 28);
            WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
            if (getDialog().getWindow() != null) {
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.height = mRootView.getHeight() - hei;
                getDialog().getWindow().setAttributes(windowParams);
            }

            View loRecord = mRootView.findViewById(R.id.loRecord);
            loRecord.getLayoutParams().height = 0;
            loRecord.requestLayout();

            EventBus.getDefault().post(new ToogleToolsToChatSizeEvent(loRecorddheight));
            return;
        }

        // Any open tab gives the record area 105dp; on a density-2 screen that is 210 px.
        loRecorddheight = DpUtil.dip2px(mContext, 133 - 28);
        View loRecord = mRootView.findViewById(R.id.loRecord);
        int height = loRecord.getHeight();
        if (windowDefaultHeight == 0) {
            windowDefaultHeight = mRootView.getHeight();
        }

        // Only when the record area is still collapsed: the window grows by 105dp over its default
        // height and the root starts with a 105dp top margin that the animation then eats up.
        if (getDialog().getWindow() != null && height <= 0) {
            WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.height = windowDefaultHeight + loRecorddheight;
            getDialog().getWindow().setAttributes(windowParams);

            FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) mRootView
                    .getLayoutParams();
            rootParams.topMargin = loRecorddheight;
            mRootView.setLayoutParams(rootParams);
        }

        final int finalHeight = loRecorddheight;
        // Animates the record area from its current height to 105dp; when switching between open
        // tabs, the height is already 105dp and nothing moves.
        ValueAnimator va = ValueAnimator.ofInt(height, DpUtil.dip2px(mContext, 133 - 28)).setDuration
                (300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                View loRecord = mRootView.findViewById(R.id.loRecord);
                loRecord.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                loRecord.requestLayout();

                FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) mRootView
                        .getLayoutParams();
                // Margin and record height always add up to 105dp; with 210 px halfway at 105 px,
                // the margin is 105 px, so the content appears to grow upward.
                rootParams.topMargin = finalHeight - (Integer) animation.getAnimatedValue();
                mRootView.setLayoutParams(rootParams);
            }
        });

        va.setInterpolator(new AccelerateDecelerateInterpolator());// 设置方式：先加速后减速
        va.start();

        // Tells the chat area the new record height so it can resize to match.
        EventBus.getDefault().post(new ToogleToolsToChatSizeEvent(loRecorddheight));
    }

    /**
     * Page 1 clears the scroll listener and replaces the list; later pages append only non-empty
     * results; errors and parse failures leave the list unchanged.
     */
    public void loadTZJLData(final int currentPage) {
        if (currentPage == 1) {
            ObserList.clearAll();
        }
        // Queried with the type, the status filter and the cStart to cEnd range in epoch
        // milliseconds.
        HttpUtil.getBetList3(getType(), mTZJLStatus, cStart.getTimeInMillis(), cEnd
                .getTimeInMillis(), currentPage, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        LotteryRecordDetailPageBean recordPageBean = JSON.parseObject
                                (info[0], LotteryRecordDetailPageBean.class);

                        if (currentPage == 1) {
                            adapterTZJL.setNewData(recordPageBean.getList());
                        } else {
                            if (recordPageBean.getList() != null && !recordPageBean
                                    .getList().isEmpty()) {
                                adapterTZJL.addData(recordPageBean.getList());
                            }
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

    /**
     * Draw records through getOpenHistory; page 0 clears the listener and the adapter first, and a
     * request already running makes this call do nothing.
     */
    public void loadKJZLData(int currentPage) {
        if (loadingKJZL == true) {
            return;
        }
        loadingKJZL = true;
        if (currentPage == 0) {
            ObserListKJJL.clearAll();
            adapterKJZL.setNewData(null);
        }

        HttpUtil.getOpenHistory(getType(),currentPage, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        // Type "10" keeps the raw JSONObjects, deduplicated and sorted by their
                        // "issue" string, because its adapter reads them directly.
                        if (getType() != null
                                && getType().equals("10")) {
                            JSONArray array = obj.getJSONArray(
                                    "list");
                            List<JSONObject> beanList = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                beanList.add(
                                        (JSONObject) array.get(i));
                            }
                            beanList = removeDupliByJsonIssue(beanList);
                            if (currentPage == 0) {
                                adapterKJZL.setNewData(beanList);
                            } else {
                                adapterKJZL
                                        .addData(beanList);
                            }
                        } else {

                            LotteryResBean[] array = JSON.parseObject(obj.getString
                                    ("list"), LotteryResBean[].class);
                            // Entries are deduplicated by issue and sorted newest first before
                            // being shown or appended.
                            List<LotteryResBean> beanList = removeDupliByIssue(Arrays.asList(array));
                            if (currentPage == 0) {
                                adapterKJZL.setNewData(beanList);
                            } else {
                                adapterKJZL.addData(beanList);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Reset after the try, so a parse failure or an empty response still frees the
                // guard.
                loadingKJZL = false;
            }

            @Override
            public void onError() {
                loadingKJZL = false;
            }
        });
    }


    /**
     * Same paging and guard as the other overload, but through getOpenAwardList with the given
     * item count.
     */
    public void loadKJZLData(String itemCount, int currentPage) {
        if (loadingKJZL == true) {
            return;
        }
        loadingKJZL = true;
        if (currentPage == 0) {
            ObserListKJJL.clearAll();
            adapterKJZL.setNewData(null);
        }
        System.out.println("kjzl============="+System.currentTimeMillis());

        HttpUtil.getOpenAwardList(getType(), itemCount, currentPage, new
                HttpCallback() {

                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (info != null && info.length > 0) {
                            try {
                                System.out.println("kjzl====fanhui========="+System.currentTimeMillis());

                                JSONObject obj = JSON.parseObject(info[0]);
                                LotteryResBean[] array = JSON.parseObject(obj.getString
                                        ("list"), LotteryResBean[].class);
                                List<LotteryResBean> beanList = removeDupliByIssue(Arrays.asList(array));
                                if (currentPage == 0) {
                                    adapterKJZL.setNewData(beanList);
                                } else {
                                    adapterKJZL.addData(beanList);
                                }
                            } catch (Exception e) {
                            }
                        }
                        loadingKJZL = false;
                    }

                    @Override
                    public void onError() {
                        loadingKJZL = false;
                    }
                });
    }

    /**
     * Reopens the confirm sheet for chips coming from the older lottery dialog: each chip's area
     * becomes an option title and st, with amounts matched by index.
     */
    public void onLotteryReBetFromOldVersionDialog(List<GameChipBean> chipBeans){
        List<LotteryOptionBean> optionBeans = new ArrayList<>();
        for (GameChipBean chipBean : chipBeans) {
            LotteryOptionBean bean = new LotteryOptionBean();
            bean.setTitle(chipBean.getArea());
            bean.setSt(chipBean.getArea());
            optionBeans.add(bean);
        }
        // Taken from the host activity; a host of any other type leaves it null, and the lookup by
        // tag then throws.
        FragmentManager fragmentManager = null;
            if (mContext instanceof LiveAudienceActivity) {
            fragmentManager = ((LiveAudienceActivity) mContext)
                    .getSupportFragmentManager();
            }else if (mContext instanceof LiveAnchorActivity) {
            fragmentManager = ((LiveAnchorActivity) mContext).getSupportFragmentManager();
            }
        // Reuses the cached sheet, then one already registered under "BettingConfirm", and only
        // creates a new one when neither exists.
        if (bettingConfirmFragment == null) {
            bettingConfirmFragment = (BettingConfirmFragment) fragmentManager
                    .findFragmentByTag("BettingConfirm");
            if (bettingConfirmFragment == null) {
                bettingConfirmFragment = new BettingConfirmFragment();
            }
        }
        bettingConfirmFragment
                .setSubLotteryInterface(this);

        // The interface is attached before this check, so even an empty list leaves the sheet
        // pointing at this fragment; the warning toast is the only output.
        if (optionBeans.size() == 0) {
            ToastUtils.show(WordUtil.getString(R.string
                    .LobbyBet_selecte_Warning));
            return;
        }
        bettingConfirmFragment.setTitle(mWay);

        bettingConfirmFragment.setTitleSt(mWay);
        // 设置余额
        String balance = String.format(Locale.ENGLISH, "%.2f",
                Float.parseFloat(AppConfig.getInstance()
                        .getUserBean().getCoin()) / 10.0);
        bettingConfirmFragment.setBalance(balance);
        // 设置金额列表
        ArrayList<Integer> amountList = new ArrayList<>();
        // optionBeans was built one per chip, so index i matches chipBeans.get(i).
        for (int i = 0; i < optionBeans.size(); i++) {
            amountList.add(chipBeans.get(i).getAmount());

        }
        bettingConfirmFragment.setAmount(amountList);
        bettingConfirmFragment.setList(optionBeans);

        // Shown directly when the sheet is neither added nor registered by tag; otherwise a
        // transaction removes any copy held by this fragment's child manager and adds the sheet to
        // the activity's manager if needed.
        if (bettingConfirmFragment == null || !bettingConfirmFragment
                .isAdded() && fragmentManager.findFragmentByTag
                ("BettingConfirm") == null) {
            bettingConfirmFragment.show(fragmentManager, "BettingConfirm");
        } else {

            FragmentTransaction transaction = fragmentManager
                    .beginTransaction();

            Fragment prev = getChildFragmentManager()
                    .findFragmentByTag("BettingConfirm");
            if (prev != null) {
                transaction.remove(prev);
            }

            if (!bettingConfirmFragment.isAdded()) {
                transaction.add(bettingConfirmFragment,
                        "BettingConfirm");
            }

            transaction.commit();
        }

    }
    /**
     * Posts status "1" unless the back-to-old button cleared the shared flag; it relies on
     * betStatus from onActivityCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hidenWindowNotification) {
            betStatus.setStatus("1");
            EventBus.getDefault().post(betStatus);
        }
    }

    /**
     * TreeSet with a reversed comparator sorts by issue string in descending order, and an entry
     * whose issue is already present is dropped, keeping the first one added; strings compare by
     * character, so "99" comes before "100".
     */
    public List removeDupliByIssue(List<LotteryResBean> list) {
        // 按期号降序去重
        Set<LotteryResBean> set = new TreeSet<LotteryResBean>((o1, o2) -> o2.getIssue().compareTo(o1.getIssue()));
        set.addAll(list);
        return new ArrayList<LotteryResBean>(set);
    }

    /**
     * Same ordering and dropping rule as removeDupliByIssue, applied to the "issue" value of raw
     * JSON objects.
     */
    public List removeDupliByJsonIssue(List<JSONObject> list) {
        // 按期号降序去重
        Set<JSONObject> set = new TreeSet<JSONObject>((o1, o2) -> o2.getString("issue").compareTo(o1.getString("issue")));
        set.addAll(list);
        return new ArrayList<JSONObject>(set);
    }

    /**
     * Only the first element of the array is inserted, at the front, and skipped when contains
     * finds an equal one by LotteryResBean's equals; an empty array throws here, which the load
     * callbacks catch.
     */
    public void addHistroyItem(LotteryResBean[] array) {
        if (array != null && !histroyList.contains(array[0])) {
            histroyList.add(0, array[0]);
        }
    }

    public ArrayList<LotteryResBean> getHistroyList() {
        return histroyList;
    }

    /**
     * Appends all entries in the order the server sent them; called only when the list is empty.
     */
    public void setHistroyList(LotteryResBean[] array) {
        histroyList.addAll(Arrays.asList(array));
    }

    /**
     * Same descending issue order as the comparator inside removeDupliByIssue.
     */
    static int compareIssue(LotteryResBean o1, LotteryResBean o2) {
        return o2.getIssue().compareTo(o1.getIssue());
    }

    /**
     * Same descending order for raw JSON objects, comparing their "issue" strings.
     */
    static int compareJsonIssue(JSONObject o1, JSONObject o2) {
        return o2.getString("issue").compareTo(o1.getString("issue"));
    }
}
