/*
 * Builds the outer, vertically tabbed pager from the "ways" array in mData. The constructor fills
 * three index-aligned lists (original way index, name, "st" title), and every later lookup by page
 * position goes through them. instantiateItem turns a way's options into groups and creates its
 * LotteryOptionPagerAdapterContent once per position, caching it. It then binds that content to an
 * inner ViewPager and TabLayout. clearAllSelected and randomSelecte act only on the cached content
 * at currentSelectedPosition, which onTabSelected moves.
 */
package com.albetix.phone.gamecenter.marksix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Outer pager with one page per entry of "ways" whose first option carries "data", as
 * MarkSixViewModel's tabs. Each page hosts its own inner pager of option groups. It also supplies
 * the vertical tabs.
 */
public class LotteryOptionPagerAdapter extends PagerAdapter implements TabAdapter {

    JSONObject mData;
    private String mLotteryType;
    private List<String> mTitleStr;
    LayoutInflater mInflater;

    private List<String> mNames;
    // The "ways" index of each page.
    private List<Integer> mWayIndex;
    /**
     * Keyed by position as a string. destroyItem does not remove entries, so a rebuilt page reuses
     * its earlier content adapter.
     */
    private Map<String, LotteryOptionPagerAdapterContent> cacheAdapter;
    private Map<Integer, Set<LotteryOptionBean>> mSelectedOptionMap;
    private Context mContext;
    private LotteryOptionPagerAdapterContent.OnOptionSelectCallback optionSelectCallback;
    /**
     * Page that the clear and random actions target.
     */
    private int currentSelectedPosition = 0;

    public LotteryOptionPagerAdapter(Context context, JSONObject data, String lotteryType, LotteryOptionPagerAdapterContent.OnOptionSelectCallback optionSelectCallback) {
        mData = data;
        mContext = context;
        mLotteryType = lotteryType;
        mInflater = LayoutInflater.from(context);
        mTitleStr = new ArrayList<>();
        mNames = new ArrayList<>();
        mWayIndex = new ArrayList<>();
        mSelectedOptionMap = new HashMap<>();
        cacheAdapter = new HashMap<>();
        this.optionSelectCallback = optionSelectCallback;
        try {
            // A missing "ways" array, or any exception during the scan, ends it silently and keeps
            // only the pages found so far, possibly none.
            JSONArray array = mData.getJSONArray("ways");
            for (final JSONObject jsonObject : (Iterable<JSONObject>) (Iterable) array) {
                JSONArray options = jsonObject.getJSONArray("options");
                // A way becomes a page only if its options is a non-empty array whose first
                // element has a "data" object; the three lists grow together.
                if (options.size() > 0 && ((JSONObject) options.get(0)).getJSONObject("data") != null) {
                    mWayIndex.add(array.indexOf(jsonObject));
                    mNames.add(jsonObject.getString("name"));
                    mTitleStr.add(jsonObject.getString("st"));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Packs page and group index into one map key: page 2 with group 0 gives 20. Keys stay
     * distinct only while index is below 10, since (1, 12) and (2, 2) both give 22.
     */
    private int getKey(int mPosition, int index) {
        return mPosition * 10 + index;
    }

    /**
     * The callback gets the set for the current page's group 0, which is null here because the map
     * was just cleared, along with that page's title and name.
     */
    public void clearAllSelected() {
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionPagerAdapterContent adapterContent = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (adapterContent != null) {
            adapterContent.clearAllSelected();
        }

        if (optionSelectCallback != null) {
            // Pulls a stale position back to the last page. With no pages it becomes -1 and the
            // lookups below throw.
            if (currentSelectedPosition >= mNames.size()) {
                currentSelectedPosition = mNames.size() - 1;
            }
            optionSelectCallback.setOptionBeanSet(mSelectedOptionMap.get(getKey(currentSelectedPosition, 0)), mTitleStr.get(currentSelectedPosition), mNames.get(currentSelectedPosition));
        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // The count comes from the filtered title list, not from the raw "ways" array.
        return mTitleStr.size();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mTitleStr.get(position)).setTextSize(11)
                .setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#000000"))
                .build();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @SuppressLint({"DefaultLocale", "ResourceAsColor"})
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent; container.addView attaches it below and destroyItem detaches
        // it.
        View contentVice = mInflater.inflate(R.layout.view_mark_six_lottery_option, null);
        List<String> viceName = new ArrayList<>();
        // Filtering can skip ways, so mWayIndex maps the page back to its slot in "ways".
        JSONObject wayObj = (JSONObject) mData.getJSONArray("ways").get(mWayIndex.get(position));
        JSONArray bets = new JSONArray();
        Object optionsOBJ = wayObj.get("options");
        // options is either an array of groups or an object of named arrays. Each object key
        // except "说明" becomes a {name, st, data} group, its key serving as both.
        if (optionsOBJ instanceof JSONArray) {
            bets = (JSONArray) optionsOBJ;
        } else if (optionsOBJ instanceof JSONObject) {
            JSONObject options = (JSONObject) optionsOBJ;
            for (String keyOption : options.keySet()) {
                if (keyOption.equals("说明")) {
                    continue;
                }
                JSONArray futherAarry = options.getJSONArray(keyOption);
                JSONObject compat = new JSONObject();
                compat.put("name", keyOption);
                compat.put("st", keyOption);
                compat.put("data", futherAarry);
                bets.add(compat);
            }
        }

        // Tab labels come only from groups that have a "name".
        for (JSONObject jsonobject : (Iterable<JSONObject>) (Iterable) bets) {
            if (jsonobject.getString("name") != null) {
                viceName.add(jsonobject.getString("st"));
            }
        }
        String marldanidata = mNames.get(position);
        String tagTitle = mTitleStr.get(position);
        // The non-short-circuit | gives the same result as || here; the flag is true when the way
        // name matches one of the listed names.
        boolean secondSsc1 = marldanidata.equals("猜数字") | marldanidata.equals("猜双面") | marldanidata.equals("猜车号")
                | marldanidata.equals("冠亚和") | marldanidata.equals("猜龙虎") | marldanidata.equals("正码1-6");
        // Grouped mode needs one of these names and at least one labeled group; in that mode the
        // inner tabs are hidden.
        boolean isVShow = (marldanidata.equals("正1-6龙虎") | secondSsc1) && viceName.size() > 0;

        final String key = String.valueOf(position);
        ViewPager recyclerView = contentVice.findViewById(R.id.viewpagersss);
        LotteryOptionPagerAdapterContent optionAdapterContent = cacheAdapter.get(key);
        // Built only the first time this position is instantiated, so later calls keep the
        // original bets and names; only isVShow is reassigned below.
        if (optionAdapterContent == null) {
            optionAdapterContent = new LotteryOptionPagerAdapterContent(mContext, isVShow, mData, bets, viceName, new ArrayList<String>() {{
                add(tagTitle);
            }}, mWayIndex.get(position), optionSelectCallback, mLotteryType);
            cacheAdapter.put(key, optionAdapterContent);
        }

        TabLayout tabLayout = contentVice.findViewById(R.id.tab_layout);

        if (isVShow) {
            tabLayout.setVisibility(View.GONE);
            optionAdapterContent.isVShow = isVShow;
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        } else {
            optionAdapterContent.isVShow = isVShow;
            // Outside grouped mode, a single group shows the page title in place of the tab strip.
            if (viceName.size() > 1) {
                tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
            } else {
                TextView title = contentVice.findViewById(R.id.title);
                tabLayout.setSelectedTabIndicatorColor(0);
                tabLayout.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText(tagTitle);
            }
        }
        final LotteryOptionPagerAdapterContent finalOpAdapter = optionAdapterContent;
        recyclerView.setAdapter(finalOpAdapter);
        // Tabs are created from the inner pager's pages. The listener goes on a freshly inflated
        // TabLayout each time, so listeners do not pile up across rebuilds.
        tabLayout.setupWithViewPager(recyclerView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                finalOpAdapter.onTabSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        container.addView(contentVice);

        return contentVice;
    }

    /**
     * The clear runs before the position changes, so it clears the page being left and reports
     * that page to the callback.
     */
    public void onTabSelected(int position) {
        clearAllSelected();
        currentSelectedPosition = position;
    }

    /**
     * If the current page has not been instantiated yet, only the map is cleared and no random
     * pick happens.
     */
    public void randomSelecte() {
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionPagerAdapterContent item = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (item != null) {
            item.randomSelecte();
        }
    }

}
