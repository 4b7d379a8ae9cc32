/*
 * FrameLayout that builds its own SwipeRefreshLayout around a RecyclerView, plus an optional
 * no-data view stacked above it. A pull gesture and initData both call loadPage(1); a downward
 * scroll that reaches the list end calls loadPage(mPage + 1). loadPage passes the page to the
 * DataHelper, whose HttpCallback then fills the adapter, updates mPage and the no-data view, and
 * in onFinish clears mLoading and the spinner. Nothing loads until a DataHelper is set.
 */
package com.albetix.phone.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.albetix.phone.adapter.RefreshAdapter;
import com.albetix.phone.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list with pull-to-refresh. The DataHelper supplies the adapter, requests page p and turns
 * the answer into items: page 1 replaces the adapter's list (showing the no-data layout when it is
 * empty), later pages, requested when the list is scrolled to its end, are appended.
 */
public class RefreshView extends FrameLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private DataHelper mDataHelper;
    private View mNoDataView;
    /**
     * Last page that returned items; it changes only on a successful answer, so a failed or empty
     * later page is requested again on the next scroll to the end.
     */
    private int mPage = 1;
    /**
     * True from the request until onFinish; it blocks further load-more requests but is not
     * checked by a pull refresh or initData.
     */
    private boolean mLoading;
    private boolean mLoadMoreEnable = true;

    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        // Default vertical list; setLayoutManager can replace it later.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The RecyclerView is the swipe layout's only child, and any no-data view added later is
        // drawn above it in this FrameLayout.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) count, and never while a page is loading,
                // load-more is off or no helper is set.
                if (dy <= 0 || mLoading || !mLoadMoreEnable || mDataHelper == null) {
                    return;
                }
                // canScrollVertically(1) turns false once the bottom is reached; e.g. with mPage 2
                // this asks for page 3.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage(mPage + 1);
                }
            }
        });
    }

    public void setNoDataLayoutId(int layoutId) {
        // Removes the old view first so only one no-data view is ever attached.
        if (mNoDataView != null) {
            removeView(mNoDataView);
        }
        // Inflated against this parent for its layout params but attached explicitly below, hidden
        // until page 1 reports no data.
        mNoDataView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        mNoDataView.setVisibility(GONE);
        addView(mNoDataView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setDataHelper(DataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Loads page 1 again and replaces the list with it.
     */
    public void initData() {
        if (mDataHelper == null) {
            return;
        }
        loadPage(1);
    }

    @SuppressWarnings("unchecked")
    private void loadPage(final int page) {
        final DataHelper helper = mDataHelper;
        // The adapter is read from the helper on every load and attached only when it differs from
        // the one the list already shows.
        final RefreshAdapter adapter = helper.getAdapter();
        if (adapter != null && mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
        mLoading = true;
        // Only page 1 shows the refresh spinner; load-more pages run without it.
        if (page == 1) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        helper.loadData(page, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A non-zero code leaves the list and mPage as they were; for page 1 the no-data
                // view shows only if the adapter has nothing to show.
                if (code != 0) {
                    if (page == 1) {
                        showNoData(adapter == null || adapter.getItemCount() == 0, helper);
                    }
                    return;
                }
                // A null result is treated as an empty page.
                List list = helper.processData(info);
                if (list == null) {
                    list = new ArrayList();
                }
                // Page 1 resets mPage and hands the list to setList even when it is empty, then
                // shows the no-data view if it is.
                if (page == 1) {
                    mPage = 1;
                    if (adapter != null) {
                        adapter.setList(list);
                    }
                    helper.onRefresh(list);
                    showNoData(list.isEmpty(), helper);
                } else if (!list.isEmpty()) {
                    mPage = page;
                    if (adapter != null) {
                        adapter.insertList(list);
                    }
                }
                // Runs for page 1 and later pages alike, with 0 for an empty page, but is not
                // reached after a failed answer.
                helper.onLoadDataCompleted(list.size());
            }

            @Override
            public void onFinish() {
                // Clears the loading flag and the spinner once the request finishes;
                // setRefreshing(false) is called for load-more pages too, where the spinner was
                // never turned on.
                super.onFinish();
                mLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Keeps the no-data view and the helper's onNoData in step; the helper is told even when no
     * no-data layout was set.
     */
    private void showNoData(boolean noData, DataHelper helper) {
        if (mNoDataView != null) {
            mNoDataView.setVisibility(noData ? VISIBLE : GONE);
        }
        helper.onNoData(noData);
    }

    /**
     * Supplies the list's adapter and data.
     */
    public interface DataHelper<T> {

        /**
         * May return null; loading still runs, but the items then reach only the helper's
         * callbacks.
         */
        RefreshAdapter<T> getAdapter();

        /**
         * Requests page {@code p} (from 1) and answers through {@code callback}.
         */
        void loadData(int p, HttpCallback callback);

        /**
         * Turns a successful answer's info into the page's items.
         */
        List<T> processData(String[] info);

        /**
         * Page 1 was loaded with these items.
         */
        void onRefresh(List<T> list);

        /**
         * Told whether page 1 left the list empty, both after a successful page 1 and after a
         * failed one.
         */
        void onNoData(boolean noData);

        /**
         * A page with {@code count} items was loaded.
         */
        void onLoadDataCompleted(int count);
    }
}
