/*
 * Shows a vertical ranking list through RefreshView. Its DataHelper supplies a lazily built
 * adapter, fetches pages of lotteryProfitRankList for the period in mType, and parses each
 * response into ListBean items. Data loads only on the first loadData call, and the pending
 * request is cancelled when the lifecycle listener receives onDestroy.
 */
package com.albetix.phone.views;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.albetix.phone.R;
import com.albetix.phone.adapter.MainRankListAdapter;
import com.albetix.phone.adapter.RefreshAdapter;
import com.albetix.phone.bean.ListBean;
import com.albetix.phone.custom.RefreshView;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.interfaces.LifeCycleAdapter;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.L;

import java.util.Arrays;
import java.util.List;

/**
 * Describe:排行榜
 */
public class MainHomeRankViewHolder extends AbsMainChildTopViewHolder implements OnItemClickListener<ListBean> {

    /**
     * Period keys sent to lotteryProfitRankList through mType, which starts at DAY.
     */
    public static final String DAY = "day";
    public static final String YESTERDAY = "yesterday";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String TOTAL = "total";
    protected MainRankListAdapter mAdapter;
    protected String mType = DAY;

    public MainHomeRankViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home_ranks;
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
                // Built once and reused, so every later call returns the same adapter with the
                // click listener already set.
                if (mAdapter == null) {
                    mAdapter = new MainRankListAdapter(mContext, 1);
                    mAdapter.setOnItemClickListener(MainHomeRankViewHolder.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                HttpUtil.lotteryProfitRankList(mType, p, callback);
            }

            @Override
            public List<ListBean> processData(String[] info) {
                // Arrays.toString joins the elements as "[a, b]", so two JSON object strings
                // become a two-element JSON array and parse into two ListBean items.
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
                // A result under 50 items is treated as the last page; 50 or more keeps load-more
                // on.
                if (count < 50) {
                    mRefreshView.setLoadMoreEnable(false);
                } else {
                    mRefreshView.setLoadMoreEnable(true);
                }
            }
        });
        mLifeCycleListener = new LifeCycleAdapter() {
            @Override
            public void onDestroy() {
                L.e("main----MainListProfitViewHolder-------LifeCycle---->onDestroy");
                // Cancels any request still pending under this call's tag when the lifecycle ends.
                HttpUtil.cancel("lotteryProfitRankList");
            }
        };
    }

    @Override
    public void loadData() {
        // Only the first call loads; later calls keep the data already shown.
        if (!isFirstLoadData()) {
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.initData();
        }
    }

    @Override
    public void onItemClick(ListBean bean, int position) {

    }

}
