/*
 * Shows a list of toy-control options with a name, a price, a duration and an optional icon, and
 * tracks one selected option. setData replaces the list, and bind fills each row and tags it with
 * its position. A click reads that tag, clears every item's selection and selects the tapped one.
 * It then rebinds all rows and reports the click to OnItemClickListener. The type given to the
 * constructor decides whether the level and logo images show for every row.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ToyListBean;
import com.albetix.phone.dialog.CommandType;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class ControlToyAdapter extends RecyclerView.Adapter<ControlToyAdapter.MyViewHolder> {

    private final Context context;
    private OnItemClickListener onItemClickListener;
    private List<ToyListBean> dataList = new ArrayList<>();
    /**
     * Compared with CommandType.TYPE_COMMAND's value in bind; when they match, the level and logo
     * images are hidden in every row.
     */
    private final String type;

    public ControlToyAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Keeps a reference to the caller's list, not a copy, so selection flags are set on the
     * caller's own beans.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ToyListBean> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ControlToyAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_control_toy, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.bind(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvGiftName;
        private final ImageView ivLevel;
        private final TextView tvMoney;
        private final TextView tvTime;
        private final ConstraintLayout clControlBg;
        private final ImageView ivLogo;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvGiftName = itemView.findViewById(R.id.tv_title);
            ivLevel = itemView.findViewById(R.id.iv_level);
            tvMoney = itemView.findViewById(R.id.tv_coin);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            clControlBg = itemView.findViewById(R.id.cl_control_bg);
        }


        public static void handleClick(@NonNull MyViewHolder holder, View view) {
            holder.selectItem(view);
        }

        @SuppressLint("NotifyDataSetChanged")
        private void clear() {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setSelected(false);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private void selectItem(View v) {
            // The position comes from the tag set in bind, so it matches the last bind of this
            // row.
            int position = (int) v.getTag();
            clear();
            ToyListBean model = dataList.get(position);
            model.setSelected(true);
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, dataList.get(position));
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        public void bind(ToyListBean model, int position) {
            // In command mode the level image is hidden and its margins reset, so it takes no
            // room. The icon load below is then skipped, because it checks that the image is
            // visible.
            if (type.equals(CommandType.TYPE_COMMAND.getValue())) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // 设置所有方向的 margin
                params.setMargins(0, 0, 0, 0);
                // 应用到某个 View
                ivLevel.setLayoutParams(params);
                ivLevel.setVisibility(View.GONE);
                ivLogo.setVisibility(View.GONE);
            }
            itemView.setTag(position);
            if (model.isSelected()) {
                clControlBg.setBackgroundResource(R.mipmap.ic_select_bg);
            } else {
                clControlBg.setBackgroundResource(R.mipmap.ic_unselect_bg);
            }
            tvGiftName.setText(model.getGiftname());
            try {
                String coinStr = AppConfig.getInstance().exchangeLocalMoney(model.getNeedcoin(), true);
                tvMoney.setText(coinStr);
            } catch (Exception ex) {
                String valueStr = String.valueOf((int) Double.parseDouble(model.getNeedcoin()));
                tvMoney.setText(valueStr);
            }
            // shocktime must be a number string; "3.0" is shown as 3 followed by the localized
            // seconds label.
            tvTime.setText((int) Double.parseDouble(model.getShocktime()) + context.getResources().getString(R.string.second));
            if (!model.getShocktype().isEmpty() && ivLevel.getVisibility() == View.VISIBLE) {
                ImgLoader.display(model.getGifticon(), ivLevel, R.mipmap.icon_default);
            }
            itemView.setOnClickListener(view -> handleClick(this, view));
        }

    }
}
