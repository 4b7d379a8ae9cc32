/*
 * Builds the pages and vertical tab titles for one betting way of the lottery screen. Each page is
 * an XRecyclerView in a two-column grid whose rows come from the option JSON, and title rows span
 * both columns. Selections are kept per page in a map keyed by way index and sub-page. Each change
 * updates the bet sheet fragment, which is shown once the minimum count is reached and dismissed
 * when the set drops below it. Page adapters are cached by position, so random pick and clear-all
 * reach the page last reported to onTabSelected. The Context must be a LotteryActivity, because
 * several methods cast it.
 */
package com.albetix.phone.adapter;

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
import com.albetix.phone.activity.LotteryActivity;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.dialog.LotteryBetFragment;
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
    private Context mContext;
    private List<String> mTitles;
    private List<String> mTitleNames;
    LayoutInflater mInflater;
    JSONObject mData;
    JSONArray subOptionList;
    /**
     * Index of this way in mData's "ways" array; used to read the way's name and "st", and as the
     * high part of every selection key.
     */
    private int positionIndex;
    public boolean isVShow;

    /**
     * Selected options per page, keyed by getKey(positionIndex, subPosition); a missing entry
     * means nothing has been picked on that page yet.
     */
    private Map<Integer, Set<LotteryOptionBean>> mSelectedOptionMap;

    /**
     * One option adapter per page position, keyed by the position as a string, so a page the
     * ViewPager destroys and rebuilds gets its earlier adapter back.
     */
    private Map<String, LotteryWayOptionAdapter> cacheAdapter;

    private LotteryBetFragment mLotteryBetFragment;

    private String titleCurrent;

    /**
     * Vertical mode only: the options of each section in section order, rebuilt by
     * loadLotteryOptions(Object) and handed to the adapter.
     */
    private List<List<LotteryOptionBean>> optionListAll;

    /**
     * Set when no titles are passed in, meaning a single page built from the whole subOptionList
     * at sub-index 0.
     */
    private Boolean isJustOneMenu=false;

    private Handler delayhandle = new Handler();

    /**
     * Posted 500 ms after the bet sheet is shown, to call resetViewFrame(true);
     * resetViewFrame(false) is called directly when the sheet is dismissed.
     */
    private Runnable delayRunabel = new Runnable() {
        @Override
        public void run() {
            ((LotteryActivity)mContext).resetViewFrame(true);
        }
    };

    /**
     * mTitles is changed in place (added to or cleared), so the caller's list changes with it.
     */
    public LotteryOptionPagerAdapterContent(Context mContext,boolean isVShow, JSONObject mData, JSONArray subOptionList, List<String> mTitles, List<String> titleNames, int positionIndex, LotteryBetFragment lotteryBetFragment) {
        this.mData = mData;
        this.isVShow = isVShow;
        this.positionIndex = positionIndex;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.mTitles = mTitles;
        mTitleNames = titleNames;
        mSelectedOptionMap = new HashMap();
        cacheAdapter = new HashMap<>();
        mLotteryBetFragment = lotteryBetFragment;
        // Any exception while reading "ways" or "st" is swallowed; isJustOneMenu is already true
        // by then, but the title list stays empty.
        try {
            this.subOptionList = subOptionList;
            if(this.mTitles.size()<1){
                isJustOneMenu=true;
                JSONObject menu = (JSONObject) this.mData.getJSONArray("ways").get(this.positionIndex);
                this.mTitles.add(menu.getString("st"));
            }
        } catch (Exception e) {

        }
        // Vertical mode always has exactly one page, so whatever titles were passed are replaced
        // by one placeholder entry and getCount returns 1.
        if(this.isVShow){
            this.mTitles.clear();
            this.mTitles.add("yyyyy");
        }
    }

    @Override
    public int getCount() {

        return mTitles.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((LotteryActivity) mContext).getLotteryType();
        List<LotteryOptionBean> data;
        // In normal mode each page reads its own JSONObject at the page position; single-menu and
        // vertical mode pass the whole JSONArray, which selects the Object overload.
        if(!isJustOneMenu&&! this.isVShow) {
            data = loadLotteryOptions((JSONObject) subOptionList.get(position));
        }else{
            data = loadLotteryOptions(subOptionList);
        }

        // A new XRecyclerView is built on every instantiate; only the adapter is reused from the
        // cache.
        XRecyclerView xRecyclerView = new XRecyclerView(mContext);
        xRecyclerView.setHasFixedSize(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        String key = String.valueOf(position);

        LotteryWayOptionAdapter adapter = cacheAdapter.get(key);
        if (adapter == null) {


            adapter = new LotteryWayOptionAdapter(mContext);
            cacheAdapter.put(key, adapter);
        }
        adapter.isVShow = this.isVShow;
        xRecyclerView.setAdapter(adapter);
        GridLayoutManager manager=new GridLayoutManager(mContext,2);

        // Title rows take both spans and options take one, so a title followed by four options
        // lays out as one full-width row and two rows of two.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(data.get(position).getIsTitle()==true){
                    return 2;
                }
                return 1;
            }
        });
        xRecyclerView.setLayoutManager(
                manager
        );

        adapter.setActionListener(new LotteryOptionContentListener(this));

        // titleCurrent is reset from the way's "name" here and sent with every later selection to
        // the bet sheet.
        JSONObject menu = (JSONObject) this.mData.getJSONArray("ways").get(this.positionIndex);
        titleCurrent=menu.getString("name");

        // Single-menu and vertical pages always use sub-index 0, so their key is positionIndex *
        // 10; a normal page uses its own position and also pushes its current set, possibly null,
        // to the bet sheet.
        if(isJustOneMenu||this.isVShow){
            adapter.setSelectedSet(mSelectedOptionMap.get(getKey(positionIndex,0)));
            adapter.setList(data);
            adapter.setListArray(optionListAll);
            adapter.setSubIndex(0);
            adapter.notifyDataSetChanged();
        }else {
            int key2 = getKey(positionIndex, position);
            adapter.setSelectedSet(mSelectedOptionMap.get(key2));
            adapter.setList(data);
            adapter.setSubIndex(position);
            adapter.notifyDataSetChanged();
            if (mLotteryBetFragment != null) {
                mLotteryBetFragment.setOptionBeanSet(mSelectedOptionMap.get(key2),titleCurrent);
            }
        }


        container.addView(xRecyclerView);
        return xRecyclerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // Each tab shows its page title at size 13, with white and black passed as the two state
        // colours; no background, icon or badge is given for any tab.
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextSize(13)
                .setTextColor(Color.parseColor("#ffffff"), Color.parseColor("#000000"))
                .build();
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

    /**
     *
     * 选中 item
     *
     */
    public static boolean selectOption(LotteryOptionPagerAdapterContent self,LotteryOptionBean item, int subPosition, boolean isMaxZhu, boolean isNoAction) {
        // Static entry point that forwards a tap to the instance; its result is selectOptionItem's
        // result.
        return self.selectOptionItem( item, subPosition, isMaxZhu,  isNoAction);
    }

    /**
     * Way 3 with sub-page 2 gives key 32; keys stay distinct while subPosition is within 0..9.
     */
    private int getKey(int positionIndex, int subPosition) {
        //index
        return positionIndex * 10 + subPosition;
    }

    /**
     * Toggles one option in the page's set and returns false only when the maximum blocks an add.
     * When isMaxZhu is false, the item is removed instead of added, except when the set is empty
     * or missing.
     */
    private boolean selectOptionItem( LotteryOptionBean item, int subPosition, boolean isMaxZhu, boolean isNoAction) {
        int key = getKey(this.positionIndex, subPosition);
        int minZhu = 0;
        int maxZhu = 0;
        // Limits come from the entry at subPosition; a missing key leaves 0, and a maxZhu of 0
        // means there is no upper limit.
        JSONObject menu = subOptionList.getJSONObject(subPosition);
        if (menu != null) {
            if (menu.containsKey("minZhu")) {
                minZhu = menu.getInteger("minZhu");
            }
            if (menu.containsKey("maxZhu")) {
                maxZhu = menu.getInteger("maxZhu");
            }
        }
        Set<LotteryOptionBean> optionBeanSet = mSelectedOptionMap.get(key);

        if (optionBeanSet != null) {
            // Example: with maxZhu 5 and five picks, a toast naming 5 is shown and the set is left
            // unchanged.
            if (optionBeanSet.size() >= maxZhu && maxZhu != 0 && isMaxZhu) {
                ToastUtils.show(String.format(Locale.ENGLISH, WordUtil.getString(R.string.CommonCollectionVC2_selected, String.valueOf(maxZhu))));
                return false;
            }
        }

        // An empty or missing set is replaced by a new set holding only the item, whatever
        // isMaxZhu is.
        if (optionBeanSet == null || optionBeanSet.size() == 0) {
            optionBeanSet = new HashSet<>();
            optionBeanSet.add(item);
        } else {
            // The single | evaluates both sides; the item is removed when it is already present or
            // when isMaxZhu is false, and added otherwise.
            if (optionBeanSet.contains(item) | !isMaxZhu) {
                optionBeanSet.remove(item);
            } else {
                optionBeanSet.add(item);
            }
        }
        // Stores the set back, so a newly created set replaces the old entry under this key.
        mSelectedOptionMap.put(key, optionBeanSet);
        try {
            // With minZhu 3, picking the third option shows the sheet; removing one leaves 2 and
            // dismisses it, unless isNoAction is set.
            if (optionBeanSet.size() == 0 | optionBeanSet.size() < minZhu) {
                if (mLotteryBetFragment.isAdded() && !isNoAction) {
                    mLotteryBetFragment.dismiss();
                    mLotteryBetFragment.isShowed = false;

                    ((LotteryActivity)mContext).resetViewFrame(false);
                }
            } else {
                // isShowed blocks a second show while the fragment transaction is still pending
                // and isAdded is not yet true.
                if (!mLotteryBetFragment.isShowed && !mLotteryBetFragment.isAdded() && optionBeanSet.size()>=minZhu) {
                    if(mContext instanceof LotteryActivity) {
                        mLotteryBetFragment.isShowed = true;
                        mLotteryBetFragment.show(((LotteryActivity) mContext).getSupportFragmentManager(), "LotteryBetFragment");

                        delayhandle.postDelayed(delayRunabel, 500);
                    }
                }
            }
            // The sheet receives the current set on every change, even while it is hidden.
            mLotteryBetFragment.setOptionBeanSet(optionBeanSet,titleCurrent);
        } catch (Exception e) {
            ToastUtils.show(WordUtil.getString(R.string.load_failure_2));
        }
        return true;
    }

    /**
     * For lottery types "8", "7" and "32", options come from the "text" then "num" arrays inside
     * the "data" object; other types read "data" as an array. Every option's stTitle is the first
     * title name, so titleNames must not be empty.
     */
    private List<LotteryOptionBean> loadLotteryOptions(JSONObject menu) {
        List<LotteryOptionBean> data=new ArrayList<>();
        String lotteryType = ((LotteryActivity) mContext).getLotteryType();
        if(lotteryType.equals("8") || lotteryType.equals("7") || lotteryType.equals("32")) {
            JSONObject v = menu.getJSONObject("data");
            JSONArray text = v.getJSONArray("text");
            JSONArray num = v.getJSONArray("num");
            if(text!=null){
                for(Object obj : text){
                    LotteryOptionBean item=new LotteryOptionBean();
                    JSONObject textItem=(JSONObject)obj;
                    item.setTitle(textItem.getString("title"));
                    item.setSt(textItem.getString("st"));
                    item.setStTitle(mTitleNames.get(0));
                    item.setValue(textItem.getString("value"));
                    data.add(item);
                }
            }

            if(num!=null){
                for(Object obj:num){
                    LotteryOptionBean item2=new LotteryOptionBean();
                    JSONObject textItem=(JSONObject)obj;
                    item2.setTitle(textItem.getString("title"));
                    item2.setSt(textItem.getString("st"));
                    item2.setStTitle(mTitleNames.get(0));
                    item2.setValue(textItem.getString("value"));
                    data.add(item2);
                }
            }

        }else{
            // Here "data" must be present as an array, or the loop fails on a null.
            for(Object obj:menu.getJSONArray("data")){
                LotteryOptionBean item=new LotteryOptionBean();
                JSONObject textItem=(JSONObject)obj;
                item.setTitle(textItem.getString("title"));
                item.setSt(textItem.getString("st"));
                item.setStTitle(mTitleNames.get(0));
                item.setValue(textItem.getString("value"));
                data.add(item);
            }
        }

        return data;
    }

    /**
     * In normal mode each array element is itself one option. In vertical mode each element is a
     * section: a title row from its "name", followed by its options, whose stTitle is the
     * section's "st".
     */
    private List<LotteryOptionBean> loadLotteryOptions(Object menus) {
        List<LotteryOptionBean> data=new ArrayList<>();
        String lotteryType = ((LotteryActivity) mContext).getLotteryType();
        if(! this.isVShow) {
            for(Object vmenu:(JSONArray)menus){
                LotteryOptionBean item=new LotteryOptionBean();
                JSONObject menu=(JSONObject)vmenu;
                item.setTitle(menu.getString("title"));
                item.setSt(menu.getString("st"));
                item.setStTitle(mTitleNames.get(0));
                item.setValue(menu.getString("value"));
                data.add(item);
            }
        }else{

            if(optionListAll==null){
                optionListAll=new ArrayList<>();
            }
            // Cleared on each call so that optionListAll reflects only the last build of the page.
            optionListAll.clear();
            for(Object vmenu:(JSONArray)menus){

                LotteryOptionBean itemTitle=new LotteryOptionBean();
                JSONObject menu=(JSONObject)vmenu;
                itemTitle.setTitle(menu.getString("name"));
                itemTitle.setSt(menu.getString("st"));
                // Marks the header row, which makes the span lookup give it the full width.
                itemTitle.setIsTitle(true);
                data.add(itemTitle);

                List<LotteryOptionBean> item=new ArrayList<>();
                if(lotteryType.equals("8") || lotteryType.equals("7") || lotteryType.equals("32")) {
                    JSONObject v = menu.getJSONObject("data");
                    JSONArray text = v.getJSONArray("text");
                    JSONArray num = v.getJSONArray("num");
                    if(text!=null){
                        for(Object obj : text){
                            LotteryOptionBean item2=new LotteryOptionBean();
                            JSONObject textItem=(JSONObject)obj;
                            item2.setTitle(textItem.getString("title"));
                            item2.setSt(textItem.getString("st"));
                            item2.setStTitle(itemTitle.getSt());
                            item2.setValue(textItem.getString("value"));
                            data.add(item2);
                            item.add(item2);
                        }
                    }

                    if(num!=null){
                        for(Object obj:num){
                            LotteryOptionBean item2=new LotteryOptionBean();
                            JSONObject textItem=(JSONObject)obj;
                            item2.setTitle(textItem.getString("title"));
                            item2.setSt(textItem.getString("st"));
                            item2.setStTitle(itemTitle.getSt());
                            item2.setValue(textItem.getString("value"));
                            data.add(item2);
                            item.add(item2);
                        }
                    }
                }else{
                    JSONArray table = menu.getJSONArray("data");
                    if(table!=null) {
                        for (Object obj : table) {
                            LotteryOptionBean item2 = new LotteryOptionBean();
                            JSONObject textItem = (JSONObject) obj;
                            item2.setTitle(textItem.getString("title"));
                            item2.setSt(textItem.getString("st"));
                            item2.setStTitle(itemTitle.getSt());
                            item2.setValue(textItem.getString("value"));
                            item2.setIsTitle(false);
                            data.add(item2);
                            item.add(item2);
                        }
                    }
                }
                // A section with no options still adds an empty list, so indexes in optionListAll
                // match section order.
                optionListAll.add(item);
            }

        }
        return data;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Records which page randomSelecte and clearAllSelected act on; it stays 0, the first page,
     * until a tab is selected.
     */
    public void onTabSelected(int position) {
        currentSelectedPosition = position;
    }
    private int currentSelectedPosition = 0;

    /**
     * Clears the selections of every page of this way, then asks the current page's adapter to
     * pick at least minZhu options. If that page was never instantiated, nothing is picked but the
     * map is still cleared.
     */
    public void randomSelecte() {
        //每次随机时 要清空原有已选
        if(mSelectedOptionMap!=null){
            mSelectedOptionMap.clear();
        }
        LotteryWayOptionAdapter adapter = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        int minZhu = 0;
        JSONObject menu = subOptionList.getJSONObject(currentSelectedPosition);
        if (menu != null) {
            if (menu.containsKey("minZhu")) {
                minZhu = menu.getInteger("minZhu");
            }
        }
        if (adapter != null) {
            adapter.randomSelecte(minZhu);
        }
    }

    /**
     * Empties the selections of every page, but only the current page's adapter is told to clear
     * its display.
     */
    public void clearAllSelected() {
        if(mSelectedOptionMap!=null){
            mSelectedOptionMap.clear();
        }
        LotteryWayOptionAdapter adapter = cacheAdapter.get(String.valueOf(currentSelectedPosition));
        if (adapter != null) {
            adapter.clearAllSelected();
        }
    }
}
