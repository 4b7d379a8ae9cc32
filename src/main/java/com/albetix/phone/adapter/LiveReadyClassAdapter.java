/*
 * Binds each LiveClassBean into the item_main_home_live_class row, showing a checked bean as
 * selected at full opacity and an unchecked one at 70% opacity. mInflater, mList,
 * mOnItemClickListener and canClick come from RefreshAdapter. No code here changes a bean's
 * checked flag, so the highlight moves only after another caller updates the beans and notifies
 * the adapter.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LiveClassBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.List;

/**
 * Live class choices (item_main_home_live_class): icon and name, the checked one highlighted. A
 * tap goes to the listener.
 */
public class LiveReadyClassAdapter extends RefreshAdapter<LiveClassBean> {

    public LiveReadyClassAdapter(Context context, List<LiveClassBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_live_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        LiveClassBean bean = mList.get(position);
        Vh holder = (Vh) vh;
        holder.mName.setText(bean.getName());
        ImgLoader.displayOBJ(bean.getThumb(), holder.mImg);
        holder.itemView.setSelected(bean.isChecked());
        // Selection and alpha are set for both states on every bind, because recycled rows would
        // otherwise keep the previous bean's look.
        holder.itemView.setAlpha(bean.isChecked() ? 1f : 0.7f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens and range-checked, so a row that has moved
            // or is being removed reports the bean now at that position or nothing.
            int pos = holder.getAdapterPosition();
            if (canClick() && mOnItemClickListener != null && pos >= 0 && pos < mList.size()) {
                mOnItemClickListener.onItemClick(mList.get(pos), pos);
            }
        });
    }

    /**
     * Holds the icon and name views, looked up once when the row is inflated.
     */
    static class Vh extends RecyclerView.ViewHolder {
        final ImageView mImg;
        final TextView mName;

        Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            mName = itemView.findViewById(R.id.name);
        }
    }
}
