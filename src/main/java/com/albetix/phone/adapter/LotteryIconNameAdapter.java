/*
 * Lists lotteries as rows with a logo and a name, built from item_lottery2, and hands the tapped
 * LotteryBean to an OnItemClickListener. One click listener, made in the constructor, is set on
 * every holder when the holder is created. Each bind puts the row's bean in its tag, so the
 * listener reads the bean that a recycled row currently shows.
 */
package com.albetix.phone.adapter;

import android.content.Context;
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

import java.util.List;

public class LotteryIconNameAdapter extends RecyclerView.Adapter<LotteryIconNameAdapter.Vh> {

    private LayoutInflater mInflater;
    private List<LotteryBean> mList;
    private com.albetix.phone.interfaces.OnItemClickListener<LotteryBean> mOnItemClickListener;
    private View.OnClickListener mOnClickListener;

    public LotteryIconNameAdapter(Context context, List<LotteryBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemViewClick(v);
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        vh.setData(mList.get(position));
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_lottery2, parent, false));
    }



    private void handleItemViewClick(View v) {
        Object tag = v.getTag();
        // An unbound row has no tag yet, so its taps are ignored, as are all taps while no
        // listener is set.
        if (tag != null) {
            if (mOnItemClickListener != null) {
                // The position passed is always 0, so receivers must work from the bean rather
                // than the index.
                mOnItemClickListener.onItemClick((LotteryBean) tag, 0);
            }
        }
    }

    public void setOnItemClickListener(com.albetix.phone.interfaces.OnItemClickListener<LotteryBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mName;

        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon_lottery);
            mName = itemView.findViewById(R.id.name);
            // Set once per holder rather than per bind; only the tag changes when the row is
            // reused.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LotteryBean lotteryBean) {
            // The tag is replaced on every bind, which is what lets the shared listener follow
            // recycling.
            itemView.setTag(lotteryBean);
            ImgLoader.display(lotteryBean.getLogo(), mIcon, R.mipmap.icon_default);
            mName.setText(lotteryBean.getName());
        }
    }

    /** Used by LotteryIconNameClickListener. */
    static void onItemViewClick(LotteryIconNameAdapter adapter, View v) {
        // Gives code in the same package a way to send a click through the same tag check and
        // listener as a real row tap.
        adapter.handleItemViewClick(v);
    }
}
