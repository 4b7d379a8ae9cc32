/*
 * Builds one ViewPager page per entry of the "ways" array in the JSON it is given, and also
 * supplies the titles for a vertical tab strip. The constructor fills parallel name and title
 * lists, and getCount uses the title list. Each page gets an inner tab row and a nested pager
 * driven by a LotteryOptionPagerAdapterContent, which is cached per position. One bet dialog is
 * shared by every cached content adapter. currentSelectedPosition decides which cached adapter
 * clearAllSelected and randomSelecte act on. The Context must be a LotteryActivity, because it is
 * cast to that type.
 */
package com.albetix.phone.adapter;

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
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.dialog.LotteryBetFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class LotteryWayPagerAdapter extends PagerAdapter implements TabAdapter {
    private Context mContext;
    private List<String> mNames;
    private List<String> mTitleStr;

    /**
     * Option sets keyed by getKey. Both clearing methods empty this map.
     */
    private Map<Integer, Set<LotteryOptionBean>> mSelectedOptionMap;

    /**
     * Content adapters keyed by the page position as a string. A page destroyed and then rebuilt
     * reuses the same adapter, so its state outlives the page view.
     */
    private Map<String, LotteryOptionPagerAdapterContent> cacheAdapter;
    JSONObject mData;
    LayoutInflater mInflater;
    private LotteryBetFragment mLotteryBetFragment;
    private int currentSelectedPosition = 0;

    /**
     * Any parse error is swallowed. The lists then keep only the entries read before the failure,
     * and stay empty if "ways" is missing.
     */
    public LotteryWayPagerAdapter(Context content, JSONObject data) {
        mData = data;
        mContext = content;
        mInflater = LayoutInflater.from(this.mContext);
        mTitleStr = new ArrayList<>();
        mNames = new ArrayList<>();
        mSelectedOptionMap = new HashMap<>();
        cacheAdapter = new HashMap<>();
        mLotteryBetFragment = new LotteryBetFragment();
        try {
            JSONArray ways = mData.getJSONArray("ways");
            for (JSONObject objs : (Iterable<JSONObject>) (Iterable) ways) {
                mNames.add(objs.getString("name"));
                mTitleStr.add(objs.getString("st"));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Packs a pair into one int key, for example (3, 0) gives 30.
     */
    private int getKey(int i, int j) {
        return (i * 10) + j;
    }

    /**
     * Clears every stored selection and the current page's options. It also pushes the emptied
     * state into the bet dialog and closes the dialog if it is attached.
     */
    public void clearAllSelected() {
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionPagerAdapterContent adapterContent = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (adapterContent != null) {
            adapterContent.clearAllSelected();
        }
        if (mLotteryBetFragment != null) {
            // Clamps the position to the last valid index in case the pages have shrunk.
            if (currentSelectedPosition >= mNames.size()) {
                currentSelectedPosition = mNames.size() - 1;
            }
            // The map was just cleared, so the dialog receives a null set together with the
            // current way's name.
            mLotteryBetFragment.setOptionBeanSet(mSelectedOptionMap.get(getKey(currentSelectedPosition, 0)), mNames.get(currentSelectedPosition));
            if (mLotteryBetFragment.isAdded()) {
                mLotteryBetFragment.dismiss();
                mLotteryBetFragment.isShowed = false;
                ((LotteryActivity) mContext).resetViewFrame(false);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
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
        return mTitleStr.size();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(mTitleStr.get(position))
                .setTextSize(11)
                .setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#000000"))
                .build();
    }

    @SuppressLint({"DefaultLocale", "ResourceAsColor"})
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        ((LotteryActivity) mContext).getLotteryType();
        // Inflated with no parent. The view is attached to the container only at the end of this
        // method.
        View content = this.mInflater.inflate(R.layout.view_lottery_option2, (ViewGroup) null);
        List<String> tabStr =  new ArrayList<>();
        JSONArray opArray;
        // Re-reads the JSON for each call rather than using the lists from the constructor, so
        // "ways" must still be present.
        JSONObject obj = (JSONObject) mData.getJSONArray("ways").get(position);
        opArray = new JSONArray();
        Object opOption = obj.get("options");

        // "options" is either an array used as is, or an object whose keys each become a {name,
        // st, data} entry, the key serving as both. The "说明" key is skipped, and the order
        // follows the object's key set.
        if (opOption instanceof JSONArray) {
            opArray = (JSONArray) opOption;
        } else if (opOption instanceof JSONObject) {
            JSONObject opObj = (JSONObject) opOption;
            Set<String> opKeys = opObj.keySet();
            for (String opKey:opKeys) {
                if (opKey.equals("说明")) {
                    continue;
                }
                JSONArray data = opObj.getJSONArray(opKey);
                JSONObject _opArrObj = new JSONObject();
                _opArrObj.put("name",opKey);
                _opArrObj.put("st",opKey);
                _opArrObj.put("data",data);
                opArray.add(_opArrObj);
            }
        }

        // Only entries with a non-null "name" get a tab, and the tab text is their "st".
        for (JSONObject op :
                (Iterable<JSONObject>) (Iterable) opArray) {
            if (op.getString("name")!=null) {
                tabStr.add(op.getString("st"));
            }
        }
        String name = mNames.get(position);
        String title = mTitleStr.get(position);
        boolean one_Ten_Rank = name.equals("猜数字")|name.equals("猜双面")|name.equals("猜车号")|name.equals("冠亚和")|name.equals("猜龙虎")|name.equals("正码1-6");
        // The inner tab row is hidden only for the listed way names, and only when at least one
        // option tab exists.
        boolean needHide = (name.equals("正1-6龙虎")|one_Ten_Rank)&&tabStr.size()>0;
        String str_index = String.valueOf(position);


        ViewPager mViewPager = content.findViewById(R.id.viewpagersss);
        LotteryOptionPagerAdapterContent adapterContent = cacheAdapter.get(str_index);
        // needHide, opArray and tabStr are captured only when the adapter is first created. Later
        // calls only update isVShow.
        if (adapterContent == null) {
            List<String> strList = new ArrayList<>();
            strList.add(title);
            adapterContent = new LotteryOptionPagerAdapterContent(
                    mContext,
                    needHide,
                    mData,
                    opArray,
                    tabStr,
                    strList,
                    position,
                    mLotteryBetFragment);
            cacheAdapter.put(str_index,adapterContent);
        }
        TabLayout tabLayout = content.findViewById(R.id.tab_layout);
        if (needHide) {//needHide 为 true 代表不显示tablayout
            tabLayout.setVisibility(View.GONE);
            adapterContent.isVShow = needHide;
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        } else {
            adapterContent.isVShow = needHide;
            // With a single tab or none, the tab row is replaced by a plain title showing this
            // way's title string.
            if (tabStr.size()>1) {
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FE0B78"));
            }else {
                TextView titleTv = content.findViewById(R.id.title);
                tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
                tabLayout.setVisibility(View.GONE);
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
        }
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's page titles.
        mViewPager.setAdapter(adapterContent);
        tabLayout.setupWithViewPager(mViewPager);

        LotteryOptionPagerAdapterContent finalOpAdapter = adapterContent;
        // Forwards inner tab changes to the content adapter by index. A new listener is attached
        // for each newly inflated tab layout.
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
        viewGroup.addView(content);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return content;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Clears first, while the old position is still current, so the page being left is the one
     * that gets reset.
     */
    public void onTabSelected(int position) {
        this.clearAllSelected();
        this.currentSelectedPosition = position;
    }

    /**
     * Drops the stored selections, then lets the current page's content adapter pick its own
     * random options. Nothing happens if that page has never been built.
     */
    public void randomSelecte() {
        if (mSelectedOptionMap != null) {
            mSelectedOptionMap.clear();
        }
        LotteryOptionPagerAdapterContent adapterContent = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (adapterContent != null) {
            adapterContent.randomSelecte();
        }
    }
}
