/*
 * Shows a list of LotteryBean items in a RecyclerView, each row showing a logo loaded through
 * ImgLoader and a name. Binding stores the bean as the row view's tag, and one shared click
 * listener reads that tag back to call the registered item listener. whiteColor must be set before
 * rows are created, because it is read only when a holder is built.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.OnItemClickListener;

import java.util.List;

public class LotteryAdapter extends RecyclerView.Adapter<LotteryAdapter.Vh> {

    private List<LotteryBean> mList;
    private LayoutInflater mInflater;
    private OnItemClickListener<LotteryBean> mOnItemClickListener;
    private View.OnClickListener mOnClickListener;
    /**
     * Read only in the Vh constructor, so changing it later leaves rows that already exist
     * unchanged.
     */
    public boolean whiteColor;


    public LotteryAdapter(Context context, List<LotteryBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        // This one listener instance is shared by every row view instead of being created per
        // holder.
        mOnClickListener = v -> handleItemClick(v);
    }

    @Override
    public int getItemCount() {
        // mList must not be null, and it is the caller's own list reference.
        return mList.size();
    }


    public void setOnItemClickListener(OnItemClickListener<LotteryBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position));
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery, parent, false));
    }

    class Vh extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon_lottery);
            mName = itemView.findViewById(R.id.name);
            if (whiteColor){
                mName.setTextColor(Color.WHITE);
            }
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LotteryBean lotteryBean) {
            // handleItemClick reads this tag, so a row clicked before its first bind has a null
            // tag and is ignored.
            itemView.setTag(lotteryBean);
            ImgLoader.display(lotteryBean.getLogo(), mIcon, R.mipmap.icon_default);
            mName.setText(lotteryBean.getName());
        }
    }

    private void handleItemClick(View v) {
        Object o = v.getTag();
        if (o != null) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick((LotteryBean) o, 0);
            }
        }
    }

    /** Used by LotteryClickListener. */
    static void dispatchItemClick(LotteryAdapter adapter, View v) {
        // Lets code in the same package run the click path for a view, with the same tag and
        // listener checks.
        adapter.handleItemClick(v);
    }
}
