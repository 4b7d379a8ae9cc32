/*
 * Shows a tabbed pager whose pages come from data fetched by HttpUtil.getFengLuVIP. main links the
 * TabLayout to the ViewPager and then calls reloadData. On a zero response code, reloadData parses
 * the first info entry as a JSON object and either creates the pager adapter or hands the new
 * object to the existing one.
 */
package com.albetix.phone.activity;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.albetix.phone.R;
import com.albetix.phone.adapter.WangzheVIPPagerAdapter;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

public class WangZheVIPActivity extends AbsActivity {


    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    WangzheVIPPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wangzhevip;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.VIPVC_title));
        mViewPager = (ViewPager) findViewById(R.id.viewpagersss);
        mTabLayout = findViewById(R.id.tab_layout);
        // Linking tabs before any adapter exists works because the TabLayout follows the pager's
        // adapter changes, so the tabs fill in once reloadData sets one.
        mTabLayout.setupWithViewPager(mViewPager);

        reloadData();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    public void reloadData()
    {
        HttpUtil.getFengLuVIP(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code, like onError below, leaves the current pages unchanged.
                if(code == 0) {
                        JSONObject data = JSON.parseObject(info[0]);
                        if (adapter == null) {
                            adapter = new WangzheVIPPagerAdapter(mContext, data);
                            mViewPager.setAdapter(adapter);
                        } else {
                            // The same adapter is set again and notified so the pager rebuilds its
                            // pages and the tabs refresh from the replaced dataModel.
                            adapter.dataModel = data;
                            mViewPager.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                }
            }

            @Override
            public void onError() {

            }
        });
    }



}
