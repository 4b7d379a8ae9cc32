/*
 * Shows one of two record lists on a single screen, chosen by the boolean extra that forward puts
 * into the launching Intent: past draw records fetched page by page, or the current round's bet
 * records fetched in one request. main binds the views, sets the column headers and title for the
 * chosen mode, attaches a YYKJAdapter to mDataList and registers refresh and load-more handlers
 * that adjust page before calling getRecordData. getRecordData parses the JSON in info[0] into
 * beans, replaces or extends mDataList, toggles the empty-state image, ends the XRecyclerView's
 * refresh or load-more state and notifies the adapter.
 */
package com.albetix.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.albetix.phone.R;
import com.albetix.phone.adapter.YYKJAdapter;
import com.albetix.phone.bean.FuckGirlBean;
import com.albetix.phone.http.HttpCallback;
import com.albetix.phone.http.HttpUtil;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 本期投注记录 / 往期记录
 */

public class YYKJHistoryActivity extends AbsActivity {

    private ImageView no_dataImg;
    private TextView titleView;
    private TextView menuTitle1, menuTitle2, menuTitle3, menuTitle4;
    /**
     * Read once from the Intent extra in main, defaulting to false; it picks the headers, the
     * adapter mode and which request getRecordData sends.
     */
    private Boolean isLastRecord;
    private XRecyclerView recyclerView;

    /**
     * getRecordData changes this list in place rather than replacing it, then calls
     * notifyDataSetChanged on the adapter built from it.
     */
    private ArrayList<FuckGirlBean> mDataList;
    private YYKJAdapter adapter;
    /**
     * 1-based page of the past-records request; refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back so the same page is requested again.
     */
    private int page = 1;

    /**
     * isLastRecord true opens the past draw records, false the current round's bet records.
     */
    public static void forward(Context context, boolean isLastRecord) {
        Intent intent = new Intent(context, YYKJHistoryActivity.class);
        intent.putExtra("isLastRecord", isLastRecord);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yykj_history;
    }

    @Override
    protected void main() {
        mDataList = new ArrayList<FuckGirlBean>();
        no_dataImg = findViewById(R.id.no_data);
        titleView = findViewById(R.id.titleView);
        menuTitle1 = findViewById(R.id.menuTitle1);
        menuTitle2 = findViewById(R.id.menuTitle2);
        menuTitle3 = findViewById(R.id.menuTitle3);
        menuTitle4 = findViewById(R.id.menuTitle4);
        recyclerView = findViewById(R.id.recyclerView);
        isLastRecord = getIntent().getBooleanExtra("isLastRecord", false);
        // Past-records mode shows a fourth column header; current-bets mode hides it with GONE so
        // it takes no space.
        if (isLastRecord) {
            menuTitle1.setText("期数");
            menuTitle2.setText("开奖时间");
            menuTitle3.setText("中奖用户");
            menuTitle4.setVisibility(View.VISIBLE);
            titleView.setText("往期记录");
        } else {
            menuTitle1.setText("投注用户");
            menuTitle2.setText("投注时间");
            menuTitle3.setText("投注");
            menuTitle4.setVisibility(View.GONE);
            titleView.setText("本期投注记录");
        }
        // The adapter receives the same mode flag as the headers, plus the list that getRecordData
        // fills.
        adapter = new YYKJAdapter(mDataList, isLastRecord, mContext);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.getDefaultFootView().setLoadingHint(WordUtil.getString(R.string.publictool_loadingmore));
        recyclerView.getDefaultFootView().setNoMoreHint(WordUtil.getString(R.string.publictool_loadingmoresuccess));
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which the past-records handler treats as a
                // replacement of the list rather than an append.
                page = 1;
                getRecordData();
            }

            @Override
            public void onLoadMore() {
                // The increment happens before the request; a failed response decrements it again.
                page++;
                getRecordData();
            }
        });
        getRecordData();
        // The current-bets list comes from one unpaged request, so load-more is switched off for
        // that mode only.
        if (!isLastRecord)
            recyclerView.setNoMore(true);
    }

    private void getRecordData() {
        if (isLastRecord) {
            // A response code of 0 counts as success; any other code shows msg as a toast and
            // takes the failure path.
            HttpUtil.getFuckActivityOpenRecord(page, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        try {
                            // A parse error or a missing info element throws into the catch below,
                            // which is handled like a failed request.
                            List<FuckGirlBean> records = JSON.parseArray(info[0], FuckGirlBean.class);
                            // Page 1 replaces the list and turns load-more back on; later pages
                            // append.
                            if (page == 1) {
                                mDataList.clear();
                                for (int i = 0; i < records.size(); i++) {
                                    mDataList.add(records.get(i));
                                }
                                recyclerView.setNoMore(false);
                            } else {
                                for (int i = 0; i < records.size(); i++) {
                                    mDataList.add(records.get(i));
                                }
                                // A page with fewer than 40 records is taken as the last one, e.g.
                                // 40 records on page 2 keeps load-more on, 12 records turns it
                                // off.
                                if (records.size() < 40) {
                                    recyclerView.setNoMore(true);
                                }
                            }
                            // The empty-state image depends on page 1 alone: shown when it
                            // returned no rows, and hidden after any appended page.
                            if (page == 1) {
                                if (records != null && records.size() > 0) {
                                    no_dataImg.setVisibility(View.GONE);
                                } else {
                                    no_dataImg.setVisibility(View.VISIBLE);
                                }
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                                no_dataImg.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            // After a parse error the list keeps its old rows, the empty image is
                            // shown, and a failed load-more rolls page back so the next attempt
                            // repeats it.
                            no_dataImg.setVisibility(View.VISIBLE);
                            if (page == 1) {
                                recyclerView.refreshComplete();
                            } else {
                                page--;
                                recyclerView.loadMoreComplete();
                            }
                        }
                    } else {
                        // Non-zero code: the same rollback as a parse error, plus the server
                        // message as a toast.
                        no_dataImg.setVisibility(View.VISIBLE);
                        ToastUtils.show(msg);
                        if (page == 1) {
                            recyclerView.refreshComplete();
                        } else {
                            page--;
                            recyclerView.loadMoreComplete();
                        }
                    }
                }
            });
        } else {
            // This request sends no page; page only decides which completion call and empty-state
            // handling run below.
            HttpUtil.getFuckActivityBetInfo(new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    if (code == 0) {
                        try {
                            List<FuckGirlBean> records = JSON.parseArray(info[0], FuckGirlBean.class);
                            // Every successful response replaces the whole list, so repeated
                            // refreshes never duplicate rows.
                            mDataList.clear();
                            for (int i = 0; i < records.size(); i++) {
                                mDataList.add(records.get(i));
                            }
                            if (page == 1) {
                                if (records.size() > 0) {
                                    no_dataImg.setVisibility(View.GONE);
                                } else {
                                    no_dataImg.setVisibility(View.VISIBLE);
                                }
                                recyclerView.refreshComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                                no_dataImg.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception ex) {
                            // Failures in this mode always call refreshComplete and leave page
                            // unchanged.
                            no_dataImg.setVisibility(View.VISIBLE);
                            recyclerView.refreshComplete();
                        }
                    } else {
                        no_dataImg.setVisibility(View.VISIBLE);
                        ToastUtils.show(msg);
                        recyclerView.refreshComplete();
                    }
                }
            });
        }

    }

}
