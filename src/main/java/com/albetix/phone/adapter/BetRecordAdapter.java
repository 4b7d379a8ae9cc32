/*
 * Lists lottery bet records, one row per bet, showing the lottery name, the issue and play detail,
 * the bet time, the stake, the profit and a status name. The status name is not stored on the
 * record itself. Each bind looks the record's state id up in the status list given through
 * setStatusList and also stores the name it finds back into the record. Row taps go to a
 * BaseQuickAdapter item listener that receives only the row position.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.BetRecordBean;
import com.albetix.phone.bean.LotteryStatusInfoBean;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class BetRecordAdapter extends RecyclerView.Adapter<BetRecordAdapter.Vh> {
    private Context mContext;
    private List<BetRecordBean> mList;
    private LayoutInflater mInflater;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;
    private List<LotteryStatusInfoBean> mStatusList;


    public BetRecordAdapter(Context context, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        mList = new ArrayList<>();
        mContext = context;
        this.onItemClickListener = onItemClickListener;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify observers, so the caller must request a redraw after replacing the records.
     */
    public void setList(List<BetRecordBean> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * Kept by reference. It may be set before or after the records, since it is only read when a
     * row is bound.
     */
    public void setStatusList(List<LotteryStatusInfoBean> mStatusList) {
        this.mStatusList = mStatusList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position, @NonNull List<Object> payloads) {
        holder.setData(mList.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {

    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery_betrecord, parent, false));
    }


    class Vh extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDetail;
        TextView tvTime;
        TextView tvMoney;
        TextView tvProfit;
        TextView tvStatus;


        public Vh(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvProfit = itemView.findViewById(R.id.tvProfit);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }

        @SuppressLint("SetTextI18n")
        void setData(BetRecordBean betRecordBean, int position) {
            tvName.setText(betRecordBean.getLotteryName());
            // The detail line is left blank unless both the issue and the play way are present.
            tvDetail.setText(TextUtils.isEmpty(betRecordBean.getIssue()) || TextUtils.isEmpty(betRecordBean.getWay()) ? "" : WordUtil.getString(R.string.dialog_lottery_bet_record_itemdetail, betRecordBean.getIssue(), betRecordBean.getWay()));
            // The record time is a string of epoch seconds. Long.valueOf parses it and multiplying
            // by 1000 turns it into milliseconds, so "90" becomes 90000, while a non-numeric
            // string throws NumberFormatException.
            String time = DateFormat.format("yyyy-MM-dd HH:mm", Long.valueOf(betRecordBean.getTm()).longValue() * 1000).toString();
            tvTime.setText(WordUtil.getString(R.string.dialog_lottery_bet_record_itemtime, time));
            String totalMoney = betRecordBean.getTotalMoney();
            String money = AppConfig.getInstance().exchangeLocalMoney(totalMoney, true);
            // The stake is shown as spent, with a minus sign, and the profit with a plus sign,
            // both after conversion to local money.
            tvMoney.setText("-" + money);
            String profit = betRecordBean.getProfit();
            String profitStr = AppConfig.getInstance().exchangeLocalMoney(profit, true);
            tvProfit.setText("+" + profitStr);
            String status = "";
            // With no status list, or no entry whose id matches the record's state, the status
            // text stays empty. The loop does not stop at a match, so if several entries share an
            // id the last one wins.
            if (mStatusList != null && !mStatusList.isEmpty()) {
                for (LotteryStatusInfoBean statusInfoBean : mStatusList) {
                    if (statusInfoBean.getSid().equals(betRecordBean.getState())) {
                        status = statusInfoBean.getSname();
                        // Writes the resolved name into the record so code holding the bean can
                        // read it later without the status list.
                        betRecordBean.setStateString(status);
                    }
                }
            }
            tvStatus.setText(WordUtil.getString(R.string.dialog_lottery_bet_record_itemstatus, status));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets null for both the adapter and the view; only the position
                    // captured when this row was bound is passed.
                    onItemClickListener.onItemClick(null, null, position);

                }
            });
        }
    }
}
