/*
 * Turns the JSON object's "ways" array into ViewPager pages, one per way, each holding a grid of
 * that way's options parsed from its "options" string. instantiateItem picks a column count and
 * span layout from the number of options, creates a LotteryOptionAdapter, and wires its clicks
 * into updateSelection with the page index as the way index. Selected beans are kept per way in a
 * static map that getList copies out. The adapters of live pages are tracked so that
 * clearmSelectedOptionMap can reset both the map and the visible grids, and destroyItem drops a
 * page's adapter from that tracking list.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LotteryOptionPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ActionListener actionListener;
    LayoutInflater mInflater;

    private List<String> mTitles;
    private List<String> mTitleSt;
    JSONObject mData;
    /**
     * Static, and replaced by each constructor call, so every instance and the static helpers
     * share whichever map was created last. It is keyed by way index, and membership in each set
     * uses the beans' equals and hashCode.
     */
    private static Map<Integer, Set<LotteryOptionBean>> mSelectedOptionMap;
    /**
     * Each page view also carries its adapter under the R.id.recyclerView tag, which is how
     * destroyItem finds the entry to drop.
     */
    private List<LotteryOptionAdapter> mAdapters=new ArrayList<>();

    public LotteryOptionPagerAdapter(Context context, JSONObject data) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mTitles = new ArrayList<>();
        mTitleSt = new ArrayList<>();
        mSelectedOptionMap = new HashMap<>();
        // Names and st codes are read in array order, so index i in both lists matches page i and
        // the way index used by the selection map.
        JSONArray array = mData.getJSONArray("ways");
        for(Object o: array){
            JSONObject jo = (JSONObject) o;
            mTitles.add(jo.getString("name"));
            mTitleSt.add(jo.getString("st"));
        }
    }

    /**
     * Called on every option click with the bean's new isSelected flag. An absent or empty set is
     * replaced by a new set holding just this bean. Otherwise a selected bean not yet in the set
     * is added and a deselected bean in the set is removed. Example: way 0 holds {A}; turning B on
     * adds it, then turning A off leaves {B}.
     */
    private static void updateSelection(int wayIdx, LotteryOptionBean bean){
        Set<LotteryOptionBean> set = mSelectedOptionMap.get(wayIdx);
        if(set == null || set.size() == 0){
            set = new HashSet<>();
            set.add(bean);
        }else{
            if(set.contains(bean)){
                if(!bean.isSelected){
                    set.remove(bean);
                }
            }else{
                if(bean.isSelected){
                    set.add(bean);
                }
            }
        }
        // Storing the set back is needed because a fresh set may have been created above.
        mSelectedOptionMap.put(wayIdx, set);
    }

    public void clearmSelectedOptionMap(){
        if(mSelectedOptionMap!=null){
            mSelectedOptionMap.clear();
        }
        // mAdapters holds the adapters of pages currently instantiated.
        if(mAdapters!=null){
            for(LotteryOptionAdapter adapter:mAdapters){
                // Besides the map being emptied, each live grid rebinds with all bean flags false,
                // so pages on screen show no selection.
                adapter.clearSelection();
            }
        }
    }

    private List<LotteryOptionAdapter> getAllPagedAdapters() {
       return mAdapters;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // The tag is an Object, so this calls List.remove(Object) and drops that adapter instance,
        // not an element by index.
        mAdapters.remove(((View) object).getTag(R.id.recyclerView));
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    /**
     * Returns a copy in HashSet order, or null when nothing has been recorded for this way; an
     * entry emptied by deselection yields an empty list.
     */
    public List<LotteryOptionBean> getList(int wayIdx){
        Set<LotteryOptionBean> set = mSelectedOptionMap.get(wayIdx);
        if(set != null){
            return new ArrayList<>(set);
        }
        return null;
    }

    public String getTitle(int position){
        return mTitles.get(position);
    }

    public String getTitleSt(int position){
        return mTitleSt.get(position);
    }

    public void onTabSelected(int position){

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent; the view is attached to the container at the end of this
        // method.
        View view = mInflater.inflate(R.layout.view_lottery_option, null);
        if(view!=null){
            XRecyclerView recyclerView =view.findViewById(R.id.recyclerView);
            if(recyclerView!=null){
                recyclerView.setPullRefreshEnabled(false);
                recyclerView.setLoadingMoreEnabled(false);
                recyclerView.setHasFixedSize(true);
                JSONObject wayInfo = (JSONObject) mData.getJSONArray("ways").get(position);
                // Options are parsed afresh each time a page is created, so the beans on a
                // recreated page are new objects.
                LotteryOptionBean[] options = JSON.parseObject(wayInfo.getString("options"), LotteryOptionBean[].class);
                int size = options.length;
                String titeName = wayInfo.getString("name");
                //每行显示的列数
                int lineNumbers =0;
                if(size>4){
                    if(size==7){
                        lineNumbers =3;
                    }else if(size==8||size==6||size==10||size==12||size==14){
                        lineNumbers =size/2;
                    }else {
                        lineNumbers =6;
                    }

                }else{
                    lineNumbers =size;
                }
                GridLayoutManager manager;
                // Even sizes from 6 to 14 use a plain grid of size/2 columns, which lays them out
                // in two rows.
                if(size==8||size==6||size==10||size==12||size==14){
                    manager = new GridLayoutManager(mContext,lineNumbers);
                }else if(size==5||size==7){
                    // 24 spans divide evenly into 2, 3 and 4 per row. For 5 options the first two
                    // take 12 each and the last three take 8 each; for 7 options the first three
                    // take 8 each and the last four take 6 each. Only the size 5 and size 7
                    // branches of the lookup apply, since this manager is built only for those
                    // sizes.
                    manager = new GridLayoutManager(mContext,24);
                    manager.setSpanSizeLookup(
                            new GridLayoutManager.SpanSizeLookup() {
                                public int getSpanSize(int position) {
                                    if(size<=4){
                                        return 24/size;
                                    }else if(size==5){
                                        if(position<2){
                                            return 12;
                                        }else{
                                            return 8;
                                        }
                                    }else if(size==7){
                                        if(position<3){
                                            return 8;
                                        }else{
                                            return 6;
                                        }
                                    }else{
                                        return 4;
                                    }
                                }
                            });
                }else if(size == 40&&!TextUtils.isEmpty(titeName)&&titeName.contains("点数")){
                    // 105 spans fit the 点数 rows: positions 0-2 take 35 each (3 per row), positions
                    // 3-37 take 15 each (7 per row, five rows), and positions 38-39 take 52 each
                    // (two per row, 104 of 105). LotteryOptionAdapter sizes the same positions to
                    // match.
                    manager = new GridLayoutManager(mContext,105);
                    manager.setSpanSizeLookup(
                            new GridLayoutManager.SpanSizeLookup() {
                                public int getSpanSize(int position) {
                                    if(position<=2){
                                        return 35;
                                    }else if(position>=38){
                                        return 52;
                                    }{
                                        return 15;
                                    }
                                }
                            });
                }else {
                    manager = new GridLayoutManager(mContext,lineNumbers);
                }
                // The way count decides, in LotteryOptionAdapter, whether the cells of 6- and
                // 7-item lists are shortened.
                int subMenusCounts = mData.getJSONArray("ways").size();
                LotteryOptionAdapter adapter = new LotteryOptionAdapter(mContext,lineNumbers,subMenusCounts);
                // Tracked here and tagged on the page view so that destroyItem can later remove
                // exactly this adapter.
                mAdapters.add(adapter);
                view.setTag(R.id.recyclerView, adapter);
                adapter.setList(Arrays.asList(options));
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(manager);
                // The lambda captures this page position as the way index, so each grid records
                // into its own set in the selection map.
                adapter.setActionListener(bean -> updateSelection(position, bean));
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public interface ActionListener{
        void onItemClick(LotteryOptionBean bean);
    }

    public void setActionListener(ActionListener actionListener){
        this.actionListener = actionListener;
    }

    /** Used by LotteryOptionItemListener. */
    static void recordSelection(int wayIdx, LotteryOptionBean bean) {
        // Writes into the static map, which is the one created by the most recently constructed
        // pager.
        updateSelection(wayIdx, bean);
    }
}
