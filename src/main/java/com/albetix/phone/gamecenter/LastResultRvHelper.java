/*
 * Turns draw results (LotteryResBean rows) into RecyclerView adapters, picking a row layout and
 * binding logic from the live game type string. getResultAdapterByGameType returns the variants
 * that use layouts whose names end in 2, and passes true to the dedicated adapters.
 * getLotteryRecordAdapterByType returns variants that also write the issue label, and passes false
 * to those same dedicated adapters. Each inline adapter's convert splits open_result on commas and
 * writes the values into TextViews found by the tags "tvBall0", "tvBall1" and so on. When no game
 * type matches, the row nests two horizontal lists, one fed by open_result and one by the JSON
 * array in results_data.
 */
package com.albetix.phone.gamecenter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryResultAdapter;
import com.albetix.phone.adapter.LotteryResultBaiJiaLeAdapter;
import com.albetix.phone.adapter.LotteryResultKuaiSanAdapter;
import com.albetix.phone.adapter.LotteryResultLongHuAdapter;
import com.albetix.phone.adapter.LotteryResultZhaJinHuaAdapter;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.utils.DisplayHelper;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only the two static factories and keeps no state, so each call builds a fresh adapter that
 * the caller fills with data.
 */
public class LastResultRvHelper {
    /**
     * The type string is compared with the GameType type values in a fixed order, and the first
     * branch that matches wins. A null liveGameType throws NullPointerException at the first
     * equals call. The literal "14" is routed to the same branch as ONE_CAR.
     */
    public static BaseQuickAdapter<LotteryResBean, BaseViewHolder> getResultAdapterByGameType(String liveGameType) {
        if (liveGameType.equals(GameType.MARK_SIX.type) || liveGameType.equals(GameType.MARK_SIX_HK.type) || liveGameType.equals(GameType.MARK_SIX_MC.type)) { //六合彩
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lhc2) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // This branch reads seven values, so open_result needs at least seven
                    // comma-separated entries or results[i] throws ArrayIndexOutOfBoundsException.
                    // Matching is by exact string, so text such as "05" or " 5" is in none of the
                    // lists.
                    String[] results = item.getOpen_result().split(",");
                    //号码颜色数据
                    int bgRes = R.drawable.kj_blue;
                    // bgRes and ballIconName are only written when a ball matches a list, so their
                    // values carry over between passes. After the loop they hold the last matching
                    // ball's colour, which is the seventh ball unless that one matched none.
                    // Example: if the seventh value is "49", it is in the green list, so tvTxt4
                    // shows the green label on kj_green.
                    String ballIconName = "";
                    for (int i = 0; i < 7; i++) {
                        // The three lists are rebuilt on every pass. A value found in none of them
                        // leaves ballBg at 0, and setBackgroundResource(0) removes the ball's
                        // background.
                        String[] greenArray = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] blueArray = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] redArray = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                        int ballBg = 0;
                        if (Arrays.asList(greenArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_green; //绿背景球
                            ballIconName = WordUtil.getString(R.string.green);
                            bgRes = R.drawable.kj_green;//绿背景
                        } else if (Arrays.asList(blueArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_blue; //蓝背景球
                            ballIconName = WordUtil.getString(R.string.blue);
                            bgRes = R.drawable.kj_blue;//蓝背景
                        } else if (Arrays.asList(redArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_red; //红背景球
                            ballIconName = WordUtil.getString(R.string.red);
                            bgRes = R.drawable.kj_red;//红背景
                        }
                        // The lookup is by tag inside this row only, so the layout must tag its
                        // ball views tvBall0 to tvBall6. A missing tag returns null, and setText
                        // then throws.
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(results[i]);
                        tvBall.setBackgroundResource(ballBg);
                    }
                    //号码开奖结果  大小 单双信息
                    int lastNo = Integer.parseInt(results[6]);
                    helper.setText(R.id.tvTxt1, lastNo + "");
                    // The cut-off is 24. For example, 24 gives the small label on kj_green and
                    // even (betdouble) on kj_red, while 25 gives the big label on kj_red and odd
                    // (betsingle) on kj_green.
                    helper.setText(R.id.tvTxt2, WordUtil.getString(lastNo <= 24 ? R.string.betsamll : R.string.betbig));
                    helper.setText(R.id.tvTxt3, WordUtil.getString(lastNo % 2 == 0 ? R.string.betdouble : R.string.betsingle));
                    helper.setBackgroundRes(R.id.tvTxt2, lastNo <= 24 ? R.drawable.kj_green : R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, lastNo % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                    helper.setText(R.id.tvTxt4, ballIconName);
                    helper.setBackgroundRes(R.id.tvTxt4, bgRes);
                    //spare_2 中第七项
                    String[] names = item.getSpare_2().replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    String last_name = names[6].replaceAll("\"", "");
                    helper.setText(R.id.tvTxt5, last_name);
                }
            };
        } else if (liveGameType.equals(GameType.ONE_CAR.type) || liveGameType.equals("14")) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_sc2) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Ten values are read, so open_result needs at least ten entries.
                    String[] myArray = item.getOpen_result().split(",");
                    // bgRes is reassigned on every pass. The switch maps the exact text "1" to
                    // "10" onto icon_sc_1 to icon_sc_10, and any other text, such as "0" or "01",
                    // onto icon_sc_11.
                    int bgRes = 0;
                    for (int i = 0; i < 10; i++) {
                        //数字每个数字对应的图标
                        switch (myArray[i]) {
                            case "1":
                                bgRes = R.mipmap.icon_sc_1;
                                break;
                            case "2":
                                bgRes = R.mipmap.icon_sc_2;
                                break;
                            case "3":
                                bgRes = R.mipmap.icon_sc_3;
                                break;
                            case "4":
                                bgRes = R.mipmap.icon_sc_4;
                                break;
                            case "5":
                                bgRes = R.mipmap.icon_sc_5;
                                break;
                            case "6":
                                bgRes = R.drawable.icon_sc_6;
                                break;
                            case "7":
                                bgRes = R.mipmap.icon_sc_7;
                                break;
                            case "8":
                                bgRes = R.mipmap.icon_sc_8;
                                break;
                            case "9":
                                bgRes = R.mipmap.icon_sc_9;
                                break;
                            case "10":
                                bgRes = R.mipmap.icon_sc_10;
                                break;
                            default:
                                bgRes = R.mipmap.icon_sc_11;
                                break;
                        }
                        // The first value's icon is also used as the tvTxt1 background, and tvTxt1
                        // later gets that same value as its text.
                        if (i == 0) {
                            helper.setBackgroundRes(R.id.tvTxt1, bgRes);
                        }
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(myArray[i]);
                        tvBall.setBackgroundResource(bgRes);
                    }
                    //冠军的大小，单双
                    helper.setText(R.id.tvTxt1, myArray[0]);
                    // Only the first value is judged, with 5 as the cut-off: 5 is small on
                    // kj_green and 6 is big on kj_red. Parsing happens after the ball loop, so a
                    // non-numeric first value first gets the default icon and then throws
                    // NumberFormatException here.
                    int gjLastNo = Integer.parseInt(myArray[0]);
                    helper.setText(R.id.tvTxt2, WordUtil.getString(gjLastNo <= 5 ? R.string.betsamll : R.string.betbig));
                    helper.setText(R.id.tvTxt3, WordUtil.getString(gjLastNo % 2 == 0 ? R.string.betdouble : R.string.betsingle));
                    helper.setBackgroundRes(R.id.tvTxt2, gjLastNo <= 5 ? R.drawable.kj_green : R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, gjLastNo % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                }
            };
        } else if (liveGameType.equals(GameType.SHISHI_THREE.type) || liveGameType.equals(GameType.SHISHI.type)) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_ssc2) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Five values are read from open_result.
                    String[] results = item.getOpen_result().split(",");
                    // Spaces, quotes and brackets are all removed before splitting, so [ "x", "y",
                    // "z" ] becomes x, y and z. At least three entries must remain for the labels
                    // set below.
                    String[] spare2 = item.getSpare_2().replaceAll(" ", "").replaceAll("\"", "").replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    //结果的球的颜色和图标
                    for (int i = 0; i < 5; i++) {
                        int bgRes = R.mipmap.ball_red;
                        String[] greenArray = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] blueArray = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] redArray = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                        if (Arrays.asList(greenArray).contains(results[i])) {
                            bgRes = R.mipmap.ball_green; //绿背景球
                            String name = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(blueArray).contains(results[i])) {
                            bgRes = R.mipmap.ball_blue; //蓝背景球
                            String name = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(redArray).contains(results[i])) {
                            String name = WordUtil.getString(R.string.red);
                        }
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(results[i]);
                        tvBall.setBackgroundResource(bgRes);
                    }
                    //设置 spare_2 中的前三项
                    helper.setText(R.id.tvTxt1, spare2[0]);
                    helper.setText(R.id.tvTxt2, spare2[1]);
                    helper.setText(R.id.tvTxt3, spare2[2]);
                }
            };
        } else if (liveGameType.equals(GameType.SIC_BO.type) || liveGameType.equals(GameType.SIC_BO_THREE.type)) {
            // Both sic bo type values share one dedicated adapter. The true flag here, and the
            // false passed by the other factory for the same layout, is the only difference
            // between the two.
            return new LotteryResultKuaiSanAdapter(R.layout.item_lottery_kjzl_kuaisan, true);
        } else if (liveGameType.equals(GameType.WHEEL.type)) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lp2) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Only the first value of open_result is shown, and any later values are
                    // ignored.
                    String[] results = item.getOpen_result().split(",");
                    //号码颜色数据
                    String[] whiteArray = "0".split("-");
                    String[] redArray = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3".split("-");
                    String[] greenArray = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26".split("-");
                    int bgRes = 0;
                    if (Arrays.asList(whiteArray).contains(results[0])) {
                        bgRes = R.drawable.circle_green;
                    } else if (Arrays.asList(redArray).contains(results[0])) {
                        bgRes = R.drawable.circle_red;
                    } else if (Arrays.asList(greenArray).contains(results[0])) {
                        bgRes = R.drawable.circle_black;
                    }
                    TextView tvBall = helper.itemView.findViewWithTag("tvBall" + 0);
                    tvBall.setText(results[0]);
                    tvBall.setBackgroundResource(bgRes);
                    // The ball is set to a 25dp square, converted to pixels against the adapter's
                    // context. setLayoutParams is called again so the view is measured with the
                    // new size.
                    ViewGroup.LayoutParams pp = tvBall.getLayoutParams();
                    pp.width = DisplayHelper.dip2px(mContext, 25);
                    pp.height = DisplayHelper.dip2px(mContext, 25);
                    tvBall.setLayoutParams(pp);
                }
            };
        } else if (liveGameType.equals(GameType.JINHUA.type)) {
            return new LotteryResultZhaJinHuaAdapter(R.layout.item_lottery_kjzl_zhajinhua, true);
        } else if (liveGameType.equals(GameType.DRAGON_TIGER.type)) {
            return new LotteryResultLongHuAdapter(R.layout.item_lottery_kjzl_longhu, true);
        } else if (liveGameType.equals(GameType.BACAARAT.type)) {
            return new LotteryResultBaiJiaLeAdapter(R.layout.item_lottery_kjzl_bjl, true);
        } else {
            // Fallback for every type not matched above. The row hosts two nested horizontal lists
            // instead of tagged ball views.
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // results：表示需要显示在下方Recyclerview 上的结果数组
                    helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                    // The nested lists and their layout managers are set up on each bind, because
                    // recycled rows arrive still holding the previous item's state.
                    RecyclerView cvKJZLResult1 = helper.itemView.findViewById(R.id.cvKJZLResult1); //结果
                    RecyclerView cvKJZLResult2 = helper.itemView.findViewById(R.id.cvKJZLResult2); //Results_data 中的结果
                    // 结果字符串需要分割开
                    String opneResult = item.getOpen_result();
                    // Arrays.asList gives a fixed-size view over the split array. Splitting always
                    // yields at least one element, even "" for an empty open_result, while a null
                    // open_result throws here.
                    List<String> results = Arrays.asList(opneResult.split(","));
                    List<String> other_results = new ArrayList<>();
                    // Each non-null element of the parsed results_data array is added as
                    // String.valueOf(element), in array order. A null parse result or a null
                    // results_data leaves other_results empty.
                    if (item.getResults_data() != null) {
                        JSONArray jsonArray = JSON.parseArray(item.getResults_data());
                        if (jsonArray != null) {
                            for (Object o : jsonArray) {
                                if (o != null) other_results.add(String.valueOf(o));
                            }
                        }
                    }
                    cvKJZLResult1.setHasFixedSize(true);
                    cvKJZLResult1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    // If this branch is skipped, the first list keeps whatever adapter a previous
                    // bind of the recycled row set, unlike the second list, which is always reset.
                    if (results != null && results.size() > 0) {
                        cvKJZLResult1.setAdapter(new LotteryResultAdapter(mContext, liveGameType, results));
                    }
                    cvKJZLResult2.setHasFixedSize(true);
                    cvKJZLResult2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    // The second list gets an adapter when results_data yielded at least one
                    // element, and none otherwise.
                    if (other_results.size() > 0) {
                        // The second list passes the literal "other" as its game type instead of
                        // liveGameType.
                        cvKJZLResult2.setAdapter(new LotteryResultAdapter(mContext, "other", other_results));
                    } else {
                        cvKJZLResult2.setAdapter(null);
                    }
                }
            };
        }
    }

    /**
     * Same type dispatch as getResultAdapterByGameType, but the branches are checked in a
     * different order and the rows also fill tvIssue. A null liveGameType throws at the first
     * equals call, and "14" again shares the ONE_CAR branch.
     */
    public static BaseQuickAdapter<LotteryResBean, BaseViewHolder> getLotteryRecordAdapterByType(String liveGameType) {
        if (liveGameType.equals(GameType.WHEEL.type)) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lp) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Only the first value is read. The colour rules and the 25dp sizing match the
                    // wheel branch of the other factory.
                    String[] results = item.getOpen_result().split(",");
                    //号码颜色数据
                    String[] whiteArray = "0".split("-");
                    String[] redArray = "32-19-21-25-34-27-36-30-23-5-16-1-14-9-18-7-12-3".split("-");
                    String[] greenArray = "15-4-2-17-6-13-11-8-10-24-33-20-31-22-29-28-35-26".split("-");
                    int bgRes = 0;
                    if (Arrays.asList(whiteArray).contains(results[0])) {
                        bgRes = R.drawable.circle_green;
                    } else if (Arrays.asList(redArray).contains(results[0])) {
                        bgRes = R.drawable.circle_red;
                    } else if (Arrays.asList(greenArray).contains(results[0])) {
                        bgRes = R.drawable.circle_black;
                    }
                    TextView tvBall = helper.itemView.findViewWithTag("tvBall" + 0);
                    tvBall.setText(results[0]);
                    tvBall.setBackgroundResource(bgRes);
                    // The issue number is formatted into the OpenHistory_DateNow string before
                    // being shown.
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));

                    ViewGroup.LayoutParams pp = tvBall.getLayoutParams();
                    pp.width = DisplayHelper.dip2px(mContext, 25);
                    pp.height = DisplayHelper.dip2px(mContext, 25);
                    tvBall.setLayoutParams(pp);
                }
            };
        } else if (liveGameType.equals(GameType.ONE_CAR.type) || liveGameType.equals("14")) {
            // Binding matches the ONE_CAR branch of the other factory, plus the issue label: ten
            // values, one icon per value, and a small/big and odd/even summary of the first value
            // with 5 as the cut-off.
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_sc) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    String[] myArray = item.getOpen_result().split(",");
                    int bgRes = 0;
                    // Needs ten entries in open_result. Text outside "1" to "10" falls to
                    // icon_sc_11.
                    for (int i = 0; i < 10; i++) {
                        //数字每个数字对应的图标
                        switch (myArray[i]) {
                            case "1":
                                bgRes = R.mipmap.icon_sc_1;
                                break;
                            case "2":
                                bgRes = R.mipmap.icon_sc_2;
                                break;
                            case "3":
                                bgRes = R.mipmap.icon_sc_3;
                                break;
                            case "4":
                                bgRes = R.mipmap.icon_sc_4;
                                break;
                            case "5":
                                bgRes = R.mipmap.icon_sc_5;
                                break;
                            case "6":
                                bgRes = R.drawable.icon_sc_6;
                                break;
                            case "7":
                                bgRes = R.mipmap.icon_sc_7;
                                break;
                            case "8":
                                bgRes = R.mipmap.icon_sc_8;
                                break;
                            case "9":
                                bgRes = R.mipmap.icon_sc_9;
                                break;
                            case "10":
                                bgRes = R.mipmap.icon_sc_10;
                                break;
                            default:
                                bgRes = R.mipmap.icon_sc_11;
                                break;
                        }
                        // The first value's icon doubles as the tvTxt1 background, and tvTxt1 also
                        // shows that value's text.
                        if (i == 0) {
                            helper.setBackgroundRes(R.id.tvTxt1, bgRes);
                        }
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(myArray[i]);
                        tvBall.setBackgroundResource(bgRes);
                    }
                    //冠军的大小，单双
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                    helper.setText(R.id.tvTxt1, myArray[0]);
                    // Parsed after the icons are set, so a non-numeric first value throws
                    // NumberFormatException once its ball has already been drawn.
                    int gjLastNo = Integer.parseInt(myArray[0]);
                    helper.setText(R.id.tvTxt2, WordUtil.getString(gjLastNo <= 5 ? R.string.betsamll : R.string.betbig));
                    helper.setText(R.id.tvTxt3, WordUtil.getString(gjLastNo % 2 == 0 ? R.string.betdouble : R.string.betsingle));
                    helper.setBackgroundRes(R.id.tvTxt2, gjLastNo <= 5 ? R.drawable.kj_green : R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, gjLastNo % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                }
            };
        } else if (liveGameType.equals(GameType.MARK_SIX.type) || liveGameType.equals(GameType.MARK_SIX_HK.type) || liveGameType.equals(GameType.MARK_SIX_MC.type)) { //六合彩
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_lhc) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Needs seven values in open_result and seven entries in spare_2, exactly as
                    // in the other factory's matching branch.
                    String[] results = item.getOpen_result().split(",");
                    //号码颜色数据
                    int bgRes = R.drawable.kj_blue;
                    String ballIconName = "";
                    // bgRes and ballIconName keep the last matching ball's colour, so the colour
                    // label follows the seventh ball whenever that ball matches a list.
                    for (int i = 0; i < 7; i++) {
                        String[] greenArray = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] blueArray = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] redArray = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                        int ballBg = 0;
                        if (Arrays.asList(greenArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_green; //绿背景球
                            ballIconName = WordUtil.getString(R.string.green);
                            bgRes = R.drawable.kj_green;//绿背景
                        } else if (Arrays.asList(blueArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_blue; //蓝背景球
                            ballIconName = WordUtil.getString(R.string.blue);
                            bgRes = R.drawable.kj_blue;//蓝背景
                        } else if (Arrays.asList(redArray).contains(results[i])) {
                            ballBg = R.mipmap.circle_red; //红背景球
                            ballIconName = WordUtil.getString(R.string.red);
                            bgRes = R.drawable.kj_red;//红背景
                        }
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(results[i]);
                        tvBall.setBackgroundResource(ballBg);
                    }
                    //号码开奖结果  大小 单双信息
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                    // The seventh value decides the summary labels, with 24 as the small/big
                    // cut-off and parity for odd/even.
                    int lastNo = Integer.parseInt(results[6]);
                    helper.setText(R.id.tvTxt1, lastNo + "");
                    helper.setText(R.id.tvTxt2, WordUtil.getString(lastNo <= 24 ? R.string.betsamll : R.string.betbig));
                    helper.setText(R.id.tvTxt3, WordUtil.getString(lastNo % 2 == 0 ? R.string.betdouble : R.string.betsingle));
                    helper.setBackgroundRes(R.id.tvTxt2, lastNo <= 24 ? R.drawable.kj_green : R.drawable.kj_red);
                    helper.setBackgroundRes(R.id.tvTxt3, lastNo % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green);
                    //波色
                    helper.setText(R.id.tvTxt4, ballIconName);
                    helper.setBackgroundRes(R.id.tvTxt4, bgRes);
                    //spare_2 中第七项
                    String[] names = item.getSpare_2().replaceAll("\\[", "").replaceAll("\\]", "").split(",");
                    String last_name = names[6].replaceAll("\"", "");
                    helper.setText(R.id.tvTxt5, last_name);
                }
            };
        } else if (liveGameType.equals(GameType.SHISHI_THREE.type) || liveGameType.equals(GameType.SHISHI.type)) {
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl_ssc) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // Five values are read and all five must parse as ints; otherwise
                    // NumberFormatException is thrown before anything is bound.
                    String[] results = item.getOpen_result().split(",");
                    //计算结果的总和， 大小，单双，龙虎
                    int total = Integer.parseInt(results[0]) + Integer.parseInt(results[1])
                            + Integer.parseInt(results[2]) + Integer.parseInt(results[3])
                            + Integer.parseInt(results[4]);


                    //计算龙虎
                    int lhBgRes = 0;
                    String LongHuText = "";
                    // Compares the first value with the fifth: greater gives the Dragon label on
                    // kj_red, equal gives the he label on kj_blue, and smaller gives the Tiger
                    // label on kj_green. With 3,8,1,9,2, 3 > 2 gives Dragon.
                    if (Integer.parseInt(results[0]) > Integer.parseInt(results[4])) {
                        lhBgRes = R.drawable.kj_red;
                        LongHuText = WordUtil.getString(R.string.Dragon);
                    } else if (Integer.parseInt(results[0]) == Integer.parseInt(results[4])) {
                        lhBgRes = R.drawable.kj_blue;
                        LongHuText = WordUtil.getString(R.string.he);
                    } else {
                        lhBgRes = R.drawable.kj_green;
                        LongHuText = WordUtil.getString(R.string.Tiger);
                    }

                    String dsText = total + "";
                    String szText = WordUtil.getString(total <= 22 ? R.string.betsamll : R.string.betbig);//大小
                    int size_color = total <= 22 ? R.drawable.kj_green : R.drawable.kj_red;
                    String singleStr = (total % 2 == 0 ? WordUtil.getString(R.string.betdouble) : WordUtil.getString(R.string.betsingle));
                    int single_color = total % 2 == 0 ? R.drawable.kj_red : R.drawable.kj_green;
                    // Backgrounds for tvTxt2 and tvTxt3 are set here, and their texts are set
                    // after the ball loop. These are separate calls, so the split order has no
                    // effect on the result.
                    helper.setBackgroundRes(R.id.tvTxt2, size_color);
                    helper.setBackgroundRes(R.id.tvTxt3, single_color);

                    // Holds the four labels in the order they are written to tvTxt1 through
                    // tvTxt4.
                    String[] strings = {dsText, szText, singleStr, LongHuText};
                    //显示各个结果
                    for (int i = 0; i < 5; i++) {
                        // Each ball starts as ball_red, and only the green and blue lists replace
                        // that image.
                        int bgRes = R.mipmap.ball_red;
                        String[] greenArray = "5-6-11-16-17-21-22-27-28-32-33-38-39-43-44-49".split("-");
                        String[] blueArray = "3-4-9-10-14-15-20-25-26-31-36-37-41-42-47-48".split("-");
                        String[] redArray = "1-2-7-8-12-13-18-19-23-24-29-30-34-35-40-45-46".split("-");
                        if (Arrays.asList(greenArray).contains(results[i])) {
                            bgRes = R.mipmap.ball_green; //绿背景球
                            String name = WordUtil.getString(R.string.green);
                        } else if (Arrays.asList(blueArray).contains(results[i])) {
                            bgRes = R.mipmap.ball_blue; //蓝背景球
                            String name = WordUtil.getString(R.string.blue);
                        } else if (Arrays.asList(redArray).contains(results[i])) {
                            String name = WordUtil.getString(R.string.red);
                        }
                        // The layout must tag its five ball views tvBall0 to tvBall4, or the
                        // lookup returns null and setText throws.
                        TextView tvBall = helper.itemView.findViewWithTag("tvBall" + i);
                        tvBall.setText(results[i]);
                        tvBall.setBackgroundResource(bgRes);
                    }
                    helper.setText(R.id.tvIssue, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                    helper.setText(R.id.tvTxt1, strings[0]);
                    helper.setText(R.id.tvTxt2, strings[1]);
                    helper.setText(R.id.tvTxt3, strings[2]);
                    helper.setText(R.id.tvTxt4, strings[3]);
                    helper.setBackgroundRes(R.id.tvTxt4, lhBgRes);
                }
            };
        } else if (liveGameType.equals(GameType.SIC_BO.type) || liveGameType.equals(GameType.SIC_BO_THREE.type)) {
            // Same dedicated adapter and layout as in getResultAdapterByGameType, but with false
            // as the flag.
            return new LotteryResultKuaiSanAdapter(R.layout.item_lottery_kjzl_kuaisan, false);
        } else if (liveGameType.equals(GameType.JINHUA.type)) {
            // Same adapter and layout as the other factory's matching branch, with the flag set to
            // false.
            return new LotteryResultZhaJinHuaAdapter(R.layout.item_lottery_kjzl_zhajinhua, false);
        } else if (liveGameType.equals(GameType.DRAGON_TIGER.type)) {
            return new LotteryResultLongHuAdapter(R.layout.item_lottery_kjzl_longhu, false);
        } else if (liveGameType.equals(GameType.BACAARAT.type)) {
            return new LotteryResultBaiJiaLeAdapter(R.layout.item_lottery_kjzl_bjl, false);
        } else {
            // Same fallback row as getResultAdapterByGameType. The issue goes to tvOrderNo, and
            // the two nested horizontal lists are rebuilt on each bind.
            return new BaseQuickAdapter<LotteryResBean, BaseViewHolder>(R.layout.item_lottery_kjzl) {
                @Override
                protected void convert(BaseViewHolder helper, LotteryResBean item) {
                    // results：表示需要显示在下方Recyclerview 上的结果数组
                    helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                    RecyclerView cvKJZLResult1 = helper.itemView.findViewById(R.id.cvKJZLResult1); //结果
                    RecyclerView cvKJZLResult2 = helper.itemView.findViewById(R.id.cvKJZLResult2); //Results_data 中的结果
                    // 结果字符串需要分割开
                    String opneResult = item.getOpen_result();
                    // Splitting yields at least one element, so the size check below passes
                    // whenever open_result is non-null. A null open_result throws here.
                    List<String> results = Arrays.asList(opneResult.split(","));
                    List<String> other_results = new ArrayList<>();
                    // Each non-null element of the results_data JSON array becomes
                    // String.valueOf(element), in array order. A null parse result leaves the list
                    // empty.
                    if (item.getResults_data() != null) {
                        JSONArray jsonArray = JSON.parseArray(item.getResults_data());
                        if (jsonArray != null) {
                            for (Object o : jsonArray) {
                                if (o != null) other_results.add(String.valueOf(o));
                            }
                        }
                    }
                    cvKJZLResult1.setHasFixedSize(true);
                    cvKJZLResult1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    // When skipped, the first list keeps the adapter from the row's previous bind.
                    if (results != null && results.size() > 0) {
                        cvKJZLResult1.setAdapter(new LotteryResultAdapter(mContext, liveGameType, results));
                    }
                    cvKJZLResult2.setHasFixedSize(true);
                    cvKJZLResult2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    // An empty other_results sets a null adapter, so a recycled row never shows
                    // the previous item's extra results. Non-empty lists are bound under the
                    // literal game type "other".
                    if (other_results.size() > 0) {
                        cvKJZLResult2.setAdapter(new LotteryResultAdapter(mContext, "other", other_results));
                    } else {
                        cvKJZLResult2.setAdapter(null);
                    }
                }
            };

        }
    }
}
