/*
 * Builds a paged ranking list on a RefreshView. The view asks its data helper for page p,
 * requestPage sends it with the user's uid, token and mType, and processData turns the answer into
 * ListBean rows for MainListAdapter. requestPage and getRequestTag are the two hooks a subclass
 * overrides, and the same tag is used both to send a request and to cancel it, so they must stay
 * paired. init must run before loadData, because loadData only acts once mRefreshView is set.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.adapter.MainListAdapter;
import com.albetix.phone.adapter.RefreshAdapter;
import com.albetix.phone.bean.ListBean;
import com.albetix.phone.custom.RefreshView;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpClient;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.LifeCycleAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Ranking page of anchor profit (coin received in their rooms) for the period mType (day, week, ...), in pages of 50.
 */
public class MainListProfitViewHolder extends AbsMainListViewHolder {

    public MainListProfitViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    /**
     * Requests page p of this list.
     */
    protected void requestPage(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Home.profitList", getRequestTag())
                .params("uid", AppConfig.getInstance().getUid())
                .params("token", AppConfig.getInstance().getToken())
                .params("type", mType)
                .params("p", String.valueOf(p))
                .execute(callback);
    }

    protected String getRequestTag() {
        return "profitList";
    }

    @Override
    public void init() {
        super.init();
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setNoDataLayoutId(R.layout.view_no_data_list);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new RefreshView.DataHelper<ListBean>() {
            @Override
            public RefreshAdapter<ListBean> getAdapter() {
                // Created on the first call and reused afterwards, so the refresh view always
                // fills the same adapter.
                if (mAdapter == null) {
                    mAdapter = new MainListAdapter(mContext);
                    mAdapter.setOnItemClickListener(MainListProfitViewHolder.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                requestPage(p, callback);
            }

            @Override
            public List<ListBean> processData(String[] info) {
                // info holds one JSON object per row; Arrays.toString joins them as "[a, b]",
                // which is a JSON array that fastjson parses into rows. An empty info becomes "[]"
                // and so an empty list.
                return JSON.parseArray(Arrays.toString(info), ListBean.class);
            }

            @Override
            public void onRefresh(List<ListBean> list) {
            }

            @Override
            public void onNoData(boolean noData) {
            }

            @Override
            public void onLoadDataCompleted(int count) {
                // A full page of 50 rows means more may follow; a shorter page, say 32 rows, is
                // taken as the last one and turns load-more off.
                mRefreshView.setLoadMoreEnable(count >= 50);
            }
        });
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                // Calls the overridable getRequestTag, so a subclass cancels its own request
                // rather than a profit one.
                HttpUtil.cancel(getRequestTag());
            }
        };
    }

    @Override
    public void loadData() {
        // Only the first call loads; later calls keep the list already shown.
        if (!isFirstLoadData()) {
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }
}
