/*
 * Lists lotteries as logo-only rows and hands the tapped LotteryBean to an OnItemClickListener.
 * Each holder gets the shared click listener once, when it is created. Each bind stores the
 * current bean in the row's tag, so a recycled row reports the bean it last showed.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.List;

/**
 * Same behaviour as LotteryIconNameAdapter, but each row shows only the logo, using item_lottery3.
 */
public class LotteryIconAdapter extends RecyclerView.Adapter<LotteryIconAdapter.Vh> {

    private LayoutInflater mInflater;
    private List<LotteryBean> mList;
    private com.albetix.phone.interfaces.OnItemClickListener<LotteryBean> mOnItemClickListener;
    private View.OnClickListener mOnClickListener;

    public LotteryIconAdapter(Context context, List<LotteryBean> list) {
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
        return new Vh(mInflater.inflate(R.layout.item_lottery3, parent, false));
    }



    private void handleItemViewClick(View v) {
        Object tag = v.getTag();
        // Rows not yet bound carry no tag, and taps are ignored until a listener is set.
        if (tag != null) {
            if (mOnItemClickListener != null) {
                // The position argument is always 0, so receivers must identify the item from the
                // bean, not the index.
                mOnItemClickListener.onItemClick((LotteryBean) tag, 0);
            }
        }
    }

    public void setOnItemClickListener(com.albetix.phone.interfaces.OnItemClickListener<LotteryBean> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }




    class Vh extends RecyclerView.ViewHolder {
        ImageView mIcon;

        public Vh(View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.icon_lottery);
            // Attaching here sets the listener once per holder; the tag written on each bind keeps
            // it tied to the right bean.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LotteryBean lotteryBean) {
            itemView.setTag(lotteryBean);
            ImgLoader.display(lotteryBean.getLogo(), mIcon, R.mipmap.icon_default);
        }
    }

    /** Used by LotteryIconClickListener. */
    static void onItemViewClick(LotteryIconAdapter adapter, View v) {
        // Lets code in the same package route a click through the same tag check and listener that
        // the adapter's own rows use.
        adapter.handleItemViewClick(v);
    }
}
