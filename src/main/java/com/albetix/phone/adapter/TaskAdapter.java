/*
 * Splits a list of task JSON objects into groups by their "group" field and shows each group as
 * one page of a ViewPager, with a matching tab in a vertical tab layout. The constructor builds
 * both the ordered title list and the group-to-items map in one pass; getCount, getTitle and
 * instantiateItem all index the same titles, so tab i and page i show the same group. Each page is
 * a fresh RecyclerView whose TaskInfoAdapter gets that group's items.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSONObject;
import com.albetix.phone.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class TaskAdapter extends PagerAdapter implements TabAdapter {
    private Context mContext;
    List<String> mTitles;
    Map<String, List<JSONObject>> mData;
    /**
     * Titles keep first-seen order: for groups A, B, A the titles are [A, B] and group A holds two
     * items, in input order.
     */
    public TaskAdapter(Context context, List<JSONObject> data){
        mContext = context;
        mTitles = new ArrayList<>();
        mData = new HashMap<>();
        for(JSONObject item:data){
            String group = item.getString("group");
            if(!mTitles.contains(group))
                mTitles.add(group);
            if(mData.containsKey(group)){
                mData.get(group).add(item);
            }else{
                List<JSONObject> list = new ArrayList<>();
                list.add(item);
                mData.put(group, list);
            }
        }
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the view added in instantiateItem, so removing it from the container
        // undoes that call.
        container.removeView((View) object);
    }

    /**
     * No per-tab background, badge or icon is supplied; tabs show only their title.
     */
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
        return mTitles.size();
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // The first colour applies to the selected tab and light grey to the rest, at text size
        // 12.
        return new ITabView.TabTitle.Builder()
                .setContent(mTitles.get(position))
                .setTextColor(Color.parseColor("#FFEB3B"), Color.LTGRAY)
                .setTextSize(12)
                .build();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page view, adapter and divider decoration are built each time the pager
        // instantiates a position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_task, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        TaskInfoAdapter adapter = new TaskInfoAdapter(mContext);
        adapter.setList(mData.get(mTitles.get(position)));
        recyclerView.setAdapter(adapter);
        container.addView(view);
        return view;
    }
}
