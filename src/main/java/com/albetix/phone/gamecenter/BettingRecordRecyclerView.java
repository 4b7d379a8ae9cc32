/*
 * Framed list of bet records with an empty-state label and endless-scroll paging. The constructors
 * only inflate the layout; setType builds the adapter and scroll listener, so it must run before
 * setBetRecordData or setOnItemChildClickListener, which both use mAdapter. Reaching the list end
 * calls Callback.loadMore with the page number and the current type.
 */
package com.albetix.phone.gamecenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.BetRecordWithDetailBean;
import com.albetix.phone.custom.EndLessOnScrollListener;
import com.albetix.phone.databinding.LayoutLotteryResultBinding;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class BettingRecordRecyclerView extends FrameLayout {

    private final LayoutLotteryResultBinding mBinding;
    private BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder> mAdapter;
    private EndLessOnScrollListener endLessOnScrollListener;
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;
    private Callback mCallback;
    private String type;

    /**
     * Builds a new adapter and scroll listener on every call and reapplies any stored item-child
     * listener, since the new adapter has none of its own.
     */
    private void init(){
        mBinding.rvRecord.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mBinding.rvRecord.setLayoutManager(llm);
        mAdapter = new BaseQuickAdapter<BetRecordWithDetailBean, BaseViewHolder>(R.layout.item_lottery_betrecord_yfks2) {
            @Override
            protected void convert(BaseViewHolder helper, BetRecordWithDetailBean item) {
                helper.setText(R.id.tvOrderNo, WordUtil.getString(R.string.OpenHistory_DateNow, item.getIssue()));
                String totalMoneyStr = item.getTotal_money();
                totalMoneyStr = AppConfig.getInstance().exchangeLocalMoney(totalMoneyStr, true);
                // State "0" shows the stake and the open label and hides tvReBet; any other state
                // also shows the converted profit, e.g. "12.5" becomes "+" plus the converted
                // value. A non-numeric state makes parseInt throw.
                if (Integer.parseInt(item.getState()) == 0) {
                    helper.setText(R.id.tvMoney, "-" + totalMoneyStr);
                    helper.setText(R.id.tvProfit, WordUtil.getString(R.string.LobbyLotteryVC_betOpen));
                    helper.setVisible(R.id.tvReBet, false);
                } else {
                    helper.setText(R.id.tvMoney, "-" + totalMoneyStr);
                    String profitStr = item.getTotal_profit();
                    profitStr = AppConfig.getInstance().exchangeLocalMoney(profitStr, true);
                    helper.setText(R.id.tvProfit, "+" + profitStr);
                    helper.setVisible(R.id.tvReBet, true);
                }
                // The click is registered on loReBet whether or not tvReBet is visible.
                helper.addOnClickListener(R.id.loReBet);
            }
        };

        // Removing the old listener keeps repeated setType calls from stacking listeners that
        // would each call loadMore.
        if (endLessOnScrollListener != null) {
            mBinding.rvRecord.removeOnScrollListener(endLessOnScrollListener);
        }
        endLessOnScrollListener = new EndLessOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page) {
                // Reads mCallback and type when scrolling happens, so a later setCallback still
                // takes effect.
                if (mCallback != null){
                    mCallback.loadMore(current_page, type);
                }
            }
        };
        if (onItemChildClickListener != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        mBinding.rvRecord.setAdapter(mAdapter);
        mBinding.rvRecord.addOnScrollListener(endLessOnScrollListener);
    }

    public BettingRecordRecyclerView(@NonNull Context context){
        super(context);
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
    public BettingRecordRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
    public BettingRecordRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mBinding = LayoutLotteryResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
    /**
     * Returns the listener built by the latest setType; each call replaces it.
     */
    public EndLessOnScrollListener getEndLessOnScrollListener() {
        return endLessOnScrollListener;
    }

    /**
     * The empty label follows the adapter's data after replacement, so an empty list shows
     * tvEmpty.
     */
    public void setBetRecordData(List<BetRecordWithDetailBean> datas){
        mAdapter.setNewData(datas);
        if (mAdapter.getData().isEmpty()) {
            mBinding.tvEmpty.setVisibility(VISIBLE);
        } else {
            mBinding.tvEmpty.setVisibility(GONE);
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * The listener is stored as well as applied, so init can attach it again after setType
     * rebuilds the adapter.
     */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener itemChildClickListener) {
        onItemChildClickListener = itemChildClickListener;
        if (onItemChildClickListener != null){
            mAdapter.setOnItemChildClickListener(onItemChildClickListener);
        }
    }

    public void setType(String type) {
        this.type = type;
        init();
    }

    public interface Callback{
        void loadMore(int current_page, String type);
    }
}
