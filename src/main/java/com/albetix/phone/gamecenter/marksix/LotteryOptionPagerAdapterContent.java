/*
 * Turns one betting way's JSON option data into ViewPager pages and also acts as the tab adapter
 * for a vertical tab layout. Each page is a two-column XRecyclerView whose rows are
 * LotteryOptionBean objects. The constructor picks the mode: normal mode has one page per
 * sub-option, single-page mode applies when no titles are given, and vertical mode puts every
 * group on one page under title rows. Taps on a page's LotteryOptionAdapter go to selectOption,
 * which stores the selection per page key in mSelectedOptionMap and pushes it to
 * OnOptionSelectCallback. onTabSelected, clearAllSelected and randomSelecte act on the page
 * recorded in currentSelectedPosition.
 */
package com.albetix.phone.gamecenter.marksix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.gamecenter.GameType;
import com.albetix.phone.gamecenter.ItemTypesInfo;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class LotteryOptionPagerAdapterContent extends PagerAdapter implements TabAdapter {
    private List<String> mTitles;
    private List<String> mTitleNames;
    private Context mContext;
    LayoutInflater mInflater;
    public boolean isVShow;
    JSONArray subOptionList;
    JSONObject mData;
    public String mLotteryType;

    private Boolean isJustOneMenu = false; // 标记是新旧数据

    private String titleStrCurrent;

    private List<List<LotteryOptionBean>> optionListAll;
    private String titleCurrent;

    /**
     * Index of the current way inside mData's "ways" array; it also forms the first part of every
     * selection key.
     */
    private int positionIndex;

    /**
     * Host hook: onBetEnableChange reports whether the selection meets the minimum count, and
     * setOptionBeanSet passes the selected set plus the way's "st" and "name" strings, in that
     * order.
     */
    public interface OnOptionSelectCallback {
        void onBetEnableChange(boolean isEnabled);

        void setOptionBeanSet(Set<LotteryOptionBean> optionSet, String title, String st);
    }

    private OnOptionSelectCallback mOptionSelectCallback;

    /**
     * Keeps the caller's title list itself, so the adds and clears below change the caller's list
     * too. mSelectedOptionMap and cacheAdapter are created here, before any page is instantiated.
     */
    public LotteryOptionPagerAdapterContent(Context context, boolean isVShow, JSONObject mData, JSONArray subOptionList, List<String> titles, List<String> titleNames, int index, OnOptionSelectCallback optionSelectCallback, String mLotteryType) {
        this.mData = mData;
        this.mLotteryType = mLotteryType;
        this.isVShow = isVShow;
        positionIndex = index;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mTitles = titles;
        this.mTitleNames = titleNames;
        this.mSelectedOptionMap = new HashMap<>();
        this.cacheAdapter = new HashMap<>();
        this.mOptionSelectCallback = optionSelectCallback;
        try {
            this.subOptionList = subOptionList;
            // No titles means single-page mode: the way's "st" at positionIndex becomes the only
            // title, so getCount returns 1. Any exception from reading the JSON is dropped and
            // leaves the list as it stood.
            if (this.mTitles.size() < 1) {
                isJustOneMenu = true;
                mTitles.add(mData.getJSONArray("ways").getJSONObject(positionIndex).getString("st"));
            } else {
                isJustOneMenu = false;
            }
        } catch (Exception ignored) {
        }
        // Vertical mode always ends with exactly one title, whatever happened above, so the pager
        // shows one page that holds every group.
        if (this.isVShow) {
            this.mTitles.clear();
            this.mTitles.add("yyyyy");
        }
    }

    // key: getKey(tab index, sub index) -> selected options
    private Map<Integer, Set<LotteryOptionBean>> mSelectedOptionMap;
    /**
     * Adapters keyed by page position as a string; they outlive destroyItem, so a rebuilt page
     * reuses its adapter.
     */
    private Map<String, LotteryOptionAdapter> cacheAdapter;

    /**
     * Packs page and sub index into one map key; positionIndex 3 and sub index 2 give 32.
     */
    private int getKey(int pos, int index) {
        return pos * 10 + index;
    }

    /**
     * Page that clearAllSelected and randomSelecte act on; only onTabSelected sets it.
     */
    private int currentSelectedPosition = 0;

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public Object instantiateItem(ViewGroup container, int position) {
        List<LotteryOptionBean> optionList;
        // subOptionList has static type JSONArray, so this call binds to the Object overload,
        // which parses the whole array. The else branch passes one JSONObject and binds to the
        // per-sub-option parser.
        if (isJustOneMenu || isVShow) {
            optionList = loadLotteryOptions(subOptionList);
        } else {
            optionList = loadLotteryOptions(subOptionList.getJSONObject(position));
        }
        for (LotteryOptionBean bean : optionList) {
            bean.toString();
        }

        XRecyclerView recyclerView = new XRecyclerView(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        String key = String.valueOf(position);
        // Reuses the page's cached adapter if one exists, so its state survives the page being
        // destroyed and rebuilt.
        LotteryOptionAdapter adapter = cacheAdapter.get(key);
        if (adapter == null) {
            adapter = new LotteryOptionAdapter(mContext);
            cacheAdapter.put(key, adapter);
        }
        adapter.isVShow = isVShow;
        recyclerView.setAdapter(adapter);

        // 设置GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2); // 2列
        // Title rows, made only in vertical mode, span both columns and other rows take one. A
        // title followed by three items therefore takes a full row, then a row of two and a row of
        // one.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 判断当前项是否为标题项
                if (optionList.get(position).getIsTitle()) {
                    return 2; // 标题项占满整行
                } else {
                    return 1; // 普通项只占一列
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        // Option taps go through selectOption, which can refuse a selection by returning false.
        adapter.setActionListener(this::selectOption);
        // Reads the way's "name" and "st" each time a page is built; selectOption later sends
        // these same values to the callback.
        JSONObject subMenu = mData.getJSONArray("ways").getJSONObject(positionIndex);
        titleCurrent = subMenu.getString("name");
        titleStrCurrent = subMenu.getString("st");

        if (isJustOneMenu || isVShow) {
            // Single-page and vertical modes store their selection under sub index 0, so
            // positionIndex 3 uses key 30.
            int pos = getKey(positionIndex, 0);
            adapter.setSelectedSet(mSelectedOptionMap.get(pos));
            adapter.setList(optionList);
            // In vertical mode the Object overload of loadLotteryOptions filled optionListAll,
            // giving the adapter one item list per group.
            adapter.setListArray(optionListAll);
            adapter.setSubIndex(0);
            adapter.notifyDataSetChanged();
        } else {
            // Each page keeps its own selection; positionIndex 3 and page 2 give key 32. The
            // callback gets the stored set, which is null if nothing was chosen on this page.
            int pos = getKey(positionIndex, position);
            adapter.setSelectedSet(mSelectedOptionMap.get(pos));
            adapter.setList(optionList);
            adapter.setSubIndex(position);
            adapter.notifyDataSetChanged();
            if (mOptionSelectCallback != null) {
                mOptionSelectCallback.setOptionBeanSet(mSelectedOptionMap.get(pos), titleStrCurrent, titleCurrent);
            }
        }

        // The RecyclerView itself is the page object, which isViewFromObject and destroyItem rely
        // on.
        container.addView(recyclerView);
        return recyclerView;
    }

    private Handler delayhandle = new Handler();
    private Runnable delayRunabel = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Lets other code in the package route a selection through the private selectOption.
     */
    static boolean handleOptionSelect(LotteryOptionPagerAdapterContent content, LotteryOptionBean bean, int index, boolean isSelected, boolean isSingleMode) {
        return content.selectOption(bean, index, isSelected, isSingleMode);
    }

    /**
     * Applies one select or deselect for the given sub index. It returns false only when the cap
     * check refuses the selection, and the cap comes from the sub-option's "minZhu" or "maxZhu".
     */
    private boolean selectOption(LotteryOptionBean bean, int index, boolean isSelected, boolean isSingleMode) {
        // check
        int pos = getKey(positionIndex, index);
        // Limits are read from subOptionList at the given index, including in single-page and
        // vertical modes.
        JSONObject jsonObject = subOptionList.getJSONObject(index);
        int minZhu = 0;
        int maxZhu = 0;
        if (jsonObject != null) {
            if (jsonObject.containsKey("minZhu")) {
                minZhu = jsonObject.getInteger("minZhu");
            }
            if (jsonObject.containsKey("maxZhu")) {
                maxZhu = jsonObject.getInteger("maxZhu");
            }
        }
        // A positive minZhu replaces maxZhu, so the minimum is also the maximum: with minZhu 3, a
        // fourth selection is refused. With no minZhu, a maxZhu of 0 means there is no cap.
        if (minZhu > 0) maxZhu = minZhu;
        // The check applies only when isSelected is true, so a deselect always gets past it, even
        // at the cap.
        if (mSelectedOptionMap.get(pos) != null && mSelectedOptionMap.get(pos).size() >= maxZhu && maxZhu != 0 && isSelected) {
            ToastUtils.show(String.format(Locale.ENGLISH, WordUtil.getString(R.string.CommonCollectionVC2_selected, String.valueOf(maxZhu))));
            return false;
        }
        Set<LotteryOptionBean> optionSet = mSelectedOptionMap.get(pos);
        // An absent or empty set starts fresh, holding just this bean.
        if (optionSet == null || optionSet.size() == 0) {
            optionSet = new HashSet<>();
            optionSet.add(bean);
        } else {
            // Removes the bean if it is already present or if this is a deselect; otherwise adds
            // it.
            if (optionSet.contains(bean) | !isSelected) {
                optionSet.remove(bean);
            } else {
                optionSet.add(bean);
            }
        }

        // Stores the set back, which matters when a new set was created above.
        mSelectedOptionMap.put(pos, optionSet);

        try {
            if (mOptionSelectCallback != null) {
                // Enabled once the count reaches minZhu. With minZhu 2, one selection gives false
                // and two give true; with minZhu 0 it is always true.
                mOptionSelectCallback.onBetEnableChange(optionSet.size() >= minZhu);
                mOptionSelectCallback.setOptionBeanSet(optionSet, titleStrCurrent, titleCurrent);
            }
        } catch (Exception e) {
            ToastUtils.show(WordUtil.getString(R.string.load_failure_2));
        }
        return true;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(final int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextSize(13)
                .setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#000000"))
                .build();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page is matched to its view because instantiateItem returns the view itself.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed; the cached adapter and the stored selections remain.
        container.removeView((View) object);
    }

    /**
     * marksix：解析单个子玩法的选项
     */
    private List<LotteryOptionBean> loadLotteryOptions(JSONObject lotteryOptions) {
        // For the mark-six types, "data" is an object with "text" and "num" arrays, and text items
        // come before number items. For other types, "data" is a flat array and every item is
        // tagged as text. Each bean's stTitle is the first title name, so mTitleNames must not be
        // empty.
        List<LotteryOptionBean> optionList = new ArrayList<>();
        if (mLotteryType.equals(GameType.MARK_SIX.type) || mLotteryType.equals(GameType.MARK_SIX_HK.type) || mLotteryType.equals(GameType.MARK_SIX_MC.type)) {
            JSONObject dataJson = lotteryOptions.getJSONObject("data");
            JSONArray textArr = dataJson.getJSONArray("text");
            JSONArray numArr = dataJson.getJSONArray("num");
            if (textArr != null) {
                for (Object o : textArr) {
                    LotteryOptionBean optionSub = new LotteryOptionBean();
                    JSONObject dict = (JSONObject) o;
                    optionSub.setTitle(dict.getString("title"));
                    optionSub.setSt(dict.getString("st"));
                    optionSub.setStTitle(mTitleNames.get(0));
                    optionSub.setValue(dict.getString("value"));
                    optionSub.type = ItemTypesInfo.MARK_SIX_TEXT;
                    optionList.add(optionSub);
                }
            }
            if (numArr != null) {
                for (Object o : numArr) {
                    LotteryOptionBean optionSub = new LotteryOptionBean();
                    JSONObject dict = (JSONObject) o;
                    optionSub.setTitle(dict.getString("title"));
                    optionSub.setSt(dict.getString("st"));
                    optionSub.setStTitle(mTitleNames.get(0));
                    optionSub.setValue(dict.getString("value"));
                    optionSub.type = ItemTypesInfo.MARK_SIX_NUMBER;
                    optionList.add(optionSub);
                }
            }
        } else {
            JSONArray subArr = lotteryOptions.getJSONArray("data");
            for (Object o : subArr) {
                LotteryOptionBean optionSub = new LotteryOptionBean();
                JSONObject dict = (JSONObject) o;
                optionSub.setTitle(dict.getString("title"));
                optionSub.setSt(dict.getString("st"));
                optionSub.setStTitle(mTitleNames.get(0));
                optionSub.type = ItemTypesInfo.MARK_SIX_TEXT;
                optionSub.setValue(dict.getString("value"));
                optionList.add(optionSub);
            }
        }

        return optionList;
    }

    /**
     * Parses a whole array. Outside vertical mode it builds a flat list and sets no bean type. In
     * vertical mode, each group adds a title bean from its "name", followed by its items with
     * stTitle set to the group's "st". Example: groups of 3 and 2 items give 7 rows, and
     * optionListAll gets lists of sizes 3 and 2.
     */
    private List<LotteryOptionBean> loadLotteryOptions(Object lotteryOptions) {
        List<LotteryOptionBean> optionList = new ArrayList<>();
        String typeStr = mLotteryType;
        if (!isVShow) {
            JSONArray subArr = (JSONArray) lotteryOptions;
            for (Object o : subArr) {
                LotteryOptionBean optionSub = new LotteryOptionBean();
                JSONObject dict = (JSONObject) o;
                optionSub.setTitle(dict.getString("title"));
                optionSub.setSt(dict.getString("st"));
                optionSub.setStTitle(mTitleNames.get(0));
                optionSub.setValue(dict.getString("value"));
                optionList.add(optionSub);
            }
        } else {
            JSONArray subArr = (JSONArray) lotteryOptions;
            if (optionListAll == null) {
                optionListAll = new ArrayList<>();
            }
            // Cleared on every vertical parse so groups from an earlier call are dropped; the same
            // list object, the one handed to the adapter, is refilled.
            optionListAll.clear();

            for (Object o : subArr) {
                LotteryOptionBean optionSub = new LotteryOptionBean();
                JSONObject dict = (JSONObject) o;

                optionSub.setTitle(dict.getString("name"));
                optionSub.setSt(dict.getString("st"));
                optionSub.setIsTitle(true);
                optionSub.type = ItemTypesInfo.MARK_SIX_TITLE;
                optionList.add(optionSub);

                List<LotteryOptionBean> optionListSub = new ArrayList<>();
                // The mark-six types use the same text-then-number split as the single-object
                // parser.
                if (typeStr.equals(GameType.MARK_SIX.type) || typeStr.equals(GameType.MARK_SIX_HK.type) || typeStr.equals(GameType.MARK_SIX_MC.type)) {
                    JSONObject dataJson = dict.getJSONObject("data");
                    JSONArray textArr = dataJson.getJSONArray("text");
                    JSONArray numArr = dataJson.getJSONArray("num");
                    if (textArr != null) {
                        for (Object o1 : textArr) {
                            LotteryOptionBean optionSubSub = new LotteryOptionBean();
                            JSONObject dictSub = (JSONObject) o1;
                            optionSubSub.setTitle(dictSub.getString("title"));
                            optionSubSub.setSt(dictSub.getString("st"));
                            optionSubSub.setStTitle(optionSub.getSt());
                            optionSubSub.setValue(dictSub.getString("value"));
                            optionSubSub.type = ItemTypesInfo.MARK_SIX_TEXT;
                            optionList.add(optionSubSub);
                            optionListSub.add(optionSubSub);
                        }
                    }
                    if (numArr != null) {
                        for (Object o1 : numArr) {
                            LotteryOptionBean optionSubSub = new LotteryOptionBean();
                            JSONObject dictSub = (JSONObject) o1;
                            optionSubSub.setTitle(dictSub.getString("title"));
                            optionSubSub.setSt(dictSub.getString("st"));
                            optionSubSub.setStTitle(optionSub.getSt());
                            optionSubSub.setValue(dictSub.getString("value"));
                            optionSubSub.type = ItemTypesInfo.MARK_SIX_NUMBER;
                            optionList.add(optionSubSub);
                            optionListSub.add(optionSubSub);
                        }
                    }
                } else {
                    JSONArray dataJson = dict.getJSONArray("data");
                    if (dataJson != null) {
                        for (Object o1 : dataJson) {
                            LotteryOptionBean optionSubSub = new LotteryOptionBean();
                            JSONObject dictSub = (JSONObject) o1;
                            optionSubSub.setTitle(dictSub.getString("title"));
                            optionSubSub.setSt(dictSub.getString("st"));
                            optionSubSub.setStTitle(optionSub.getSt());
                            optionSubSub.type = ItemTypesInfo.MARK_SIX_TEXT;
                            optionSubSub.setValue(dictSub.getString("value"));
                            optionSubSub.setIsTitle(false);
                            optionList.add(optionSubSub);
                            optionListSub.add(optionSubSub);
                        }
                    }
                }
                optionListAll.add(optionListSub);
            }
        }
        return optionList;
    }

    /**
     * Switching tabs discards every stored selection, not only the old tab's.
     */
    public void onTabSelected(int position) {
        currentSelectedPosition = position;
        clearAllSelected();
    }

    /**
     * 清空选择
     */
    public void clearAllSelected() {
        // Empties the selections for every key, resets only the current page's adapter and
        // disables betting.
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionAdapter adapter = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (adapter != null) adapter.clearAllSelected();
        if (mOptionSelectCallback != null) mOptionSelectCallback.onBetEnableChange(false);
    }

    /**
     * 随机一注
     */
    public void randomSelecte() {
        // Clears every stored selection, then reads the current page's minZhu (0 if absent) and
        // passes it to that page's cached adapter for a random pick. No pick is made if the page
        // has no adapter yet.
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionAdapter adapter = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        JSONObject jsonObject = subOptionList.getJSONObject(currentSelectedPosition);
        int minZhu = 0;
        if (jsonObject != null) {
            if (jsonObject.containsKey("minZhu")) {
                minZhu = jsonObject.getInteger("minZhu");
            }
        }
        if (adapter != null) adapter.randomSelecte(minZhu);
    }
}
