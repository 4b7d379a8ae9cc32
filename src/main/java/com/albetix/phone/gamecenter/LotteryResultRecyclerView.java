/*
 * Shows a list of past lottery results with a label for an empty list. setType picks the adapter
 * from the game type: LotteryNiuParentAdapter for the NiuNiu type, otherwise one from
 * LastResultRvHelper. It also installs a new endless scroll listener that asks the Callback to
 * load more pages. setType must come first, because the adapters and scroll listener are only
 * created in init. setLotteryData is for non-NiuNiu types and setNiuNiuData for the NiuNiu type.
 */
package com.albetix.phone.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.adapter.LotteryNiuParentAdapter;
import com.albetix.phone.bean.LotteryResBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.databinding.LayoutLotteryResultBinding;

import java.util.List;

public class LotteryResultRecyclerView extends FrameLayout {

    private final LayoutLotteryResultBinding mBinding;
    private BaseQuickAdapter<LotteryResBean, BaseViewHolder> mAdapter;
    private LotteryNiuParentAdapter mNiuNiuAdapter;
    private String type;
    private EndLessOnScrollListener endLessOnScrollListener;

    public LotteryResultRecyclerView(@NonNull Context context) {
        super(context);
        // Only inflates the layout; the list stays without an adapter until setType runs init.
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LotteryResultRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public LotteryResultRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void init() {
        mBinding.tvEmpty.setText("");
        // Tells the RecyclerView that data changes do not change its own size, so it can skip a
        // layout pass when items change.
        mBinding.rvRecord.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.rvRecord.setLayoutManager(layoutManager);
        // type "10" shows the NiuNiu records
        if (type != null && type.equals(GameType.NIUNIU.type)) {
            mNiuNiuAdapter = new LotteryNiuParentAdapter();
            mBinding.rvRecord.setAdapter(mNiuNiuAdapter);
        } else {
            mAdapter = LastResultRvHelper.getLotteryRecordAdapterByType(type);
            mBinding.rvRecord.setAdapter(mAdapter);
        }
        // Removes the listener from an earlier setType, so repeated calls do not stack listeners
        // that would each request the same page.
        if (endLessOnScrollListener != null) {
            mBinding.rvRecord.removeOnScrollListener(endLessOnScrollListener);
        }
        endLessOnScrollListener = new EndLessOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (mCallback != null) {
                    // Reads the type when the scroll happens, so it reports the latest value given
                    // to setType; with no callback set, nothing is loaded.
                    mCallback.loadMore(currentPage, LotteryResultRecyclerView.this.type);
                }
            }
        };
        mBinding.rvRecord.addOnScrollListener(endLessOnScrollListener);
    }

    /**
     * Returns null until setType has been called.
     */
    public EndLessOnScrollListener getEndLessOnScrollListener() {
        return endLessOnScrollListener;
    }

    public interface Callback {
        void loadMore(int pn, String type);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;

    }


    /**
     * Needs an earlier setType with a non-NiuNiu type, because mAdapter is only assigned in that
     * branch. The empty label is shown when the new data leaves the adapter empty.
     */
    public void setLotteryData(List<LotteryResBean> mList) {
        mAdapter.setNewData(mList);
        if (mAdapter.getData().isEmpty()) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Needs an earlier setType with the NiuNiu type, because mNiuNiuAdapter is only assigned in
     * that branch.
     */
    public void setNiuNiuData(List<JSONObject> data) {
        mNiuNiuAdapter.setNewData(data);
        if (mNiuNiuAdapter.getData().isEmpty()) {
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Every call rebuilds the layout manager, adapter and scroll listener, so data set earlier is
     * dropped and must be set again.
     */
    public void setType(String type) {
        this.type = type;
        init();
    }
}
