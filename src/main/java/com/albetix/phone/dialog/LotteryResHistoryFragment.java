/*
 * Shows a bottom-anchored dialog of past lottery draw results for the game type in mType, with a
 * tab strip of result views above a pull-to-refresh list that loads more pages as it scrolls.
 * onActivityCreated picks the adapter and the tab labels from the type, and the first tab's click
 * sets mSubType and loads page 0 through loadData(subType, p). Types 10 and 28 to 31 page through
 * loadData(p) instead. Both loaders clear the list on page 0 and append on later pages, then drop
 * repeated issues and sort newest first before handing the list to the adapter. mType must be set
 * through setType before the dialog is created, and it is saved across recreation.
 */
package com.albetix.phone.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;
import com.albetix.phone.adapter.LotteryNiuParentAdapter;
import com.albetix.phone.adapter.LotteryResAdapter;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.DpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A dialog fragment whose layout, cancel behaviour, style and window placement come from the
 * overrides below.
 */
public class LotteryResHistoryFragment extends AbsDialogFragment {


    /**
     * Maps each tab's localized label to the sub-type code sent with loadData(subType, p), so
     * clicking the Size tab stores "2". A label missing from the map, such as the open-result
     * label of type 10, gives a null sub-type.
     */
    Map<String, String> mNameTypeMap = new HashMap<>();

    /**
     * Game type code as a decimal string, such as "10". It is restored from saved state only when
     * setType has not already set it.
     */
    private String mType;
    private ImageView ivBack;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private LotteryResAdapter mAdapter;
    /**
     * removeDupliByIssue replaces this with a new list on every load, so the adapter is handed the
     * current reference each time.
     */
    private List<LotteryResBean> mResList;
    private List<JSONObject> mNiuList;//for 牛牛

    private LinearLayout mdes;

    /**
     * Created only for type 10, and mAdapter only for the other types, so exactly one of the two
     * is non-null.
     */
    LotteryNiuParentAdapter mNiuAdapter;
    /**
     * Set by selectTab; the first tab's title performs a click as it is created, so this holds
     * that tab's code once the navigator builds its titles.
     */
    String mSubType;//子玩法类型
    /**
     * Kept so selectTab can reset paging when the tab changes.
     */
    private EndLessOnScrollListener mEndLessOnScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery_res_history;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog2;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && mType == null) {
            mType = savedInstanceState.getString("type");
        }
        mResList = new ArrayList<>();
        mNiuList = new ArrayList<>();
        ivBack = mRootView.findViewById(R.id.iv_back);
        mdes = mRootView.findViewById(R.id.des);
        mRefreshLayout = mRootView.findViewById(R.id.layout_swipe_refresh);
        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Types 28 to 31 hide the des view.
        if(getType().equals("28") | getType().equals("30") |getType().equals("29") |getType().equals("31")) {
            mdes.setVisibility(View.GONE);
        }

        // Type 10 lists raw JSON objects through LotteryNiuParentAdapter; all other types use
        // LotteryResBean rows.
        if(getType() != null && getType().equals("10") ) {
            mNiuAdapter = new LotteryNiuParentAdapter();
            mRecyclerView.setAdapter(mNiuAdapter);
        } else {
            mAdapter = new LotteryResAdapter(mContext);
            mRecyclerView.setAdapter(mAdapter);
        }

        // Each time the list nears its end, the listener passes the next page number to the loader
        // that matches the type.
        EndLessOnScrollListener endLessOnScrollListener = new EndLessOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if(getType() != null && getType().equals("10")| getType().equals("28")| getType().equals("29")| getType().equals("30")| getType().equals("31")) {
                    loadData(currentPage);
                } else {
                    loadData(mSubType, currentPage);
                }
            }
        };
        mEndLessOnScrollListener = endLessOnScrollListener;
        // Pull-to-refresh reloads page 0 through the static helper, passing this listener so its
        // paging state can be reset.
        mRefreshLayout.setOnRefreshListener(() -> triggerRefresh(this, endLessOnScrollListener));
        mRecyclerView.addOnScrollListener(endLessOnScrollListener);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The keys are localized strings, so a lookup in selectTab only works when nameList holds
        // exactly these same strings.
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_Number), "1");
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_Size), "2");
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_SingleDouble), "3");
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_total), "4");
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_Tema), "5");
        mNameTypeMap.put(WordUtil.getString(R.string.LobbyOpenHistory_Type_WinnerDragonTiger), "6");


        final List<String> nameList; //名称列表
        // Chooses the tab labels by type. For type "8" the tabs are Number, total and Tema, and
        // clicking tab 2 sets mSubType to "5".
        if(mType != null && (mType.equals("9") || mType.equals("14"))) {
            nameList = Arrays.asList(WordUtil.getString(R.string.LobbyOpenHistory_Type_Number),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_Size),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_SingleDouble), WordUtil.getString(R.string.LobbyOpenHistory_Type_WinnerDragonTiger));
        } else if (mType != null && (mType.equals("8") || mType.equals("32") || mType.equals("7"))) {
            nameList = Arrays.asList(WordUtil.getString(R.string.LobbyOpenHistory_Type_Number),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_total),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_Tema));
        } else if (mType != null && mType.equals("10")) {
            nameList = Arrays.asList(WordUtil.getString(R.string.LobbyOpenHistory_Open_result));
        } else  {
            nameList = Arrays.asList(WordUtil.getString(R.string.LobbyOpenHistory_Type_Number),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_Size),
                    WordUtil.getString(R.string.LobbyOpenHistory_Type_SingleDouble), WordUtil.getString(R.string.LobbyOpenHistory_Type_total));
        }
        final MagicIndicator magicIndicator = mRootView.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#e94220"));
                colorTransitionPagerTitleView.setText(nameList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(v -> selectTab(magicIndicator, index, nameList));
                // Clicking the first title as it is built selects it and triggers the first
                // sub-type load for types outside 28 to 31.
                if(index == 0) {
                    colorTransitionPagerTitleView.performClick();
                }
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#ebe4e3"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        //load Data
        if(getType() != null && getType().equals("10")| getType().equals("28")| getType().equals("29")| getType().equals("30")| getType().equals("31")) {
            // Types 10 and 28 to 31 load page 0 here, since selectTab does not load for 28 to 31.
            loadData(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", mType);
    }

    /**
     * Requests page p of the award list for the current type and sub-type. The first info string
     * is parsed as an object whose "list" field holds an array of LotteryResBean. Parse errors are
     * swallowed and leave the list unchanged.
     */
    final void loadData(final String subType, final int p) {
        HttpUtil.getOpenAwardList(getType(), subType, p, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject obj = JSON.parseObject(info[0]);
                        LotteryResBean[] arry = JSON.parseObject(obj.getString("list"), LotteryResBean[].class);
                        // Page 0 replaces the current rows; later pages are appended before
                        // de-duplication.
                        if(p == 0) {
                            mResList.clear();
                        }
                        mResList.addAll(Arrays.asList(arry));
                        // This swaps mResList for a new list, so setList must read the field after
                        // this call.
                        removeDupliByIssue(mResList);

                        mAdapter.setList(mResList);
                        // Only sub-type "1", the Number tab, passes the game type to the adapter;
                        // every other tab renders as "other".
                        if(subType != null && subType.equals("1")) {
                            mAdapter.setType(getType());
                        } else {
                            mAdapter.setType("other");
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Requests page p of the full open history for the current type. Type 10 keeps the rows as
     * JSON objects, and the other types parse them into LotteryResBean.
     */
    private void loadData(final int p) {
        HttpUtil.getOpenHistory(getType(), p, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (info != null && info.length > 0) {
                    try {
                        JSONObject object = JSON.parseObject(info[0]);
                        if(getType() != null && getType().equals("10")) {
                            JSONArray array = object.getJSONArray("list");
                            List<JSONObject> arr = new ArrayList<JSONObject>();
                            // Copies the array into a plain list; the cast requires each element
                            // of "list" to be a JSON object.
                            for (int i = 0; i < array.size(); i++) {
                                arr.add((JSONObject)array.get(i));
                            }

                            if(p == 0) {
                                mNiuList.clear();
                            }
                            mNiuList.addAll(arr);
                            removeDupliByJsonIssue(mNiuList);
                            mNiuAdapter.setNewData(mNiuList);
                            mNiuAdapter.notifyDataSetChanged();
                        } else {
                            LotteryResBean[] arry = JSON.parseObject(object.getString("list"), LotteryResBean[].class);
                            mAdapter.setType(getType());
                            if (p == 0) {
                                mResList.clear();

                            }
                            mResList.addAll(Arrays.asList(arry));
                            removeDupliByIssue(mResList);
                            mAdapter.setList(mResList);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }
    //remove items with the same issue, sorted by issue in descending order
    public void removeDupliByIssue(List<LotteryResBean> profileList) {
        // The comparator orders issues in descending string order, and TreeSet keeps the first
        // element added for an equal issue. So issues "1002", "1001", "1002" become "1002",
        // "1001", with the earlier row kept. Because the comparison is by string, only issues of
        // equal length sort in numeric order.
        Set<LotteryResBean> set = new TreeSet<LotteryResBean>((bean, other) -> other.getIssue().compareTo(bean.getIssue()));
        set.addAll(profileList);
        // profileList is normally mResList itself; the set already holds its elements, so clearing
        // it loses nothing before the field gets a new sorted list.
        mResList.clear();
        mResList = new ArrayList<LotteryResBean>(set);
    }

    /**
     * This follows the same rules as removeDupliByIssue for the JSON list of type 10, keyed on the
     * "issue" field, and mNiuList is replaced by a new list.
     */
    public void removeDupliByJsonIssue(List<JSONObject> profileList) {
        Set<JSONObject> set = new TreeSet<JSONObject>((object, other) -> other.getString("issue").compareTo(object.getString("issue")));
        set.addAll(profileList);
        mNiuList.clear();
        mNiuList = new ArrayList<JSONObject>(set);
    }

    @Override
    public void onDestroy() {
        // Cancels pending requests by their tag strings before the fragment is destroyed.
        HttpUtil.cancel("getOpenHistory");
        HttpUtil.cancel("getOpenAwardList");
        super.onDestroy();
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Slides in from the bottom, fills the width, is 500 dp high and is anchored to the bottom
        // edge.
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(500);
        params.gravity = Gravity.BOTTOM;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        fullScreen(window);
        window.setAttributes(params);
    }

    /**
     * Static entry point used by the refresh lambda to reach the private refresh.
     */
    static void triggerRefresh(LotteryResHistoryFragment fragment, EndLessOnScrollListener endLessOnScrollListener) {
        fragment.refresh(endLessOnScrollListener);
    }

    private void refresh(EndLessOnScrollListener endLessOnScrollListener) {
        // Resets the scroll listener's paging state before page 0 is loaded again.
        endLessOnScrollListener.clearAll();
        if(getType() != null && getType().equals("10")| getType().equals("28")| getType().equals("29")| getType().equals("30")| getType().equals("31")) {
            loadData(0);
        } else {
            loadData(mSubType, 0);
        }
        // The spinner is stopped as soon as the request is issued, not when its callback runs.
        mRefreshLayout.setRefreshing(false);
    }

    /** Tab click: selects tab index of nameList on the indicator and loads its sub type. */
    void selectTab(MagicIndicator magicIndicator, int index, List<String> nameList) {
        // The indicator has no pager attached, so selection and scroll position are set by hand,
        // at the clicked index with zero offset.
        magicIndicator.onPageSelected(index);
        magicIndicator.onPageScrolled(index, 0.0F, 0);
        // Looks up the clicked label; clicking the Tema tab gives "5".
        mSubType = mNameTypeMap.get(nameList.get(index));
        // types 28-31 only load the full history, not per sub type
        if (getType() == null || !(getType().equals("28") | getType().equals("29") | getType().equals("30") | getType().equals("31"))) {
            // Resets paging so later pages of the new sub-type start after page 0.
            mEndLessOnScrollListener.clearAll();
            loadData(mSubType, 0);
        }
    }

    /**
     * Same descending order as the comparator in removeDupliByIssue: it returns a negative value
     * when bean's issue is greater, so bean sorts first.
     */
    static int compareIssue(LotteryResBean bean, LotteryResBean other) {
        return other.getIssue().compareTo(bean.getIssue());
    }

    /**
     * Same descending order on the "issue" string field as the comparator in
     * removeDupliByJsonIssue.
     */
    static int compareHistory(JSONObject object, JSONObject other) {
        return other.getString("issue").compareTo(object.getString("issue"));
    }

    /**
     * The tab navigator of one LotteryResHistoryFragment; LotteryResTabClickListener sends each tab
     * click here, which selects the tab on the fragment.
     */
    public static class TabNavigator {

        /**
         * The fragment whose selectTab receives the forwarded clicks.
         */
        final LotteryResHistoryFragment fragment;

        TabNavigator(LotteryResHistoryFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * items is a raw List and must hold the tab labels as Strings, because selectTab reads
         * them as map keys.
         */
        static void handleTitleClick(TabNavigator navigator, MagicIndicator indicator, int index, List items, View view) {
            navigator.fragment.selectTab(indicator, index, items);
        }
    }
}
