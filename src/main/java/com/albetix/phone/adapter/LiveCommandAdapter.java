/*
 * Lists ToyListBean commands in a RecyclerView, each row showing a name, a price converted by
 * AppConfig, a duration in seconds and a selection marker. Tapping a row flips that bean's
 * selected flag, redraws the whole list and then reports the row to the listener, and any number
 * of rows can be selected at once. The row's position is stored as the item view's tag during bind
 * and read back on click, so a click relies on bind having run for the current data.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ToyListBean;

import java.util.ArrayList;
import java.util.List;

public class LiveCommandAdapter extends RecyclerView.Adapter<LiveCommandAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<ToyListBean> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public LiveCommandAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_live_command, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(dataList.get(position), position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvGiftName;
        private final ImageView ivSelected;
        private final TextView tvMoney;
        private final TextView tvTime;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvGiftName = itemView.findViewById(R.id.tv_title);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            tvMoney = itemView.findViewById(R.id.tv_coin);
            tvTime = itemView.findViewById(R.id.tv_time);

        }


        private void toggleSelection(View view) {
            // The position comes from the tag set in bind, not from the holder's adapter position.
            int position = (int) view.getTag();
            dataList.get(position).setSelected(!dataList.get(position).isSelected());
            // The whole list is redrawn so the tapped row's marker is rebound; the listener is
            // told afterwards, so it sees the new selected state.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position, dataList.get(position));
            }
        }


        /** Used by LiveCommandHolderClickListener. */
        static void handleRowClick(MyViewHolder holder, View view) {
            holder.toggleSelection(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void bind(ToyListBean data , int position) {
            itemView.setTag(position);
            tvGiftName.setText(data.getGiftname());
            tvMoney.setText(AppConfig.getInstance().exchangeLocalMoney(data.getNeedcoin(),true));
            // shocktime is a decimal string cut toward zero, e.g. "12.8" shows as 12 followed by
            // the seconds string; a non-numeric value throws NumberFormatException out of bind.
            int mTime = (int) Double.parseDouble(data.getShocktime());
            tvTime.setText(mTime  + context.getResources().getString(R.string.second));
            if (data.isSelected()) {
                ivSelected.setImageResource(R.mipmap.ic_selected_all);
            } else {
                ivSelected.setImageResource(R.mipmap.ic_unselected);
            }
            // Each bind sets a fresh listener on the recycled row, replacing the one from its
            // previous binding.
            itemView.setOnClickListener(view -> toggleSelection(view));
        }
    }


    public void setData(List<ToyListBean> arr) {
        // Keeps the caller's list itself, not a copy, so later changes to it show only after
        // another notify.
        this.dataList = arr;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
