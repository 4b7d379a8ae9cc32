/*
 * Shows a list of video episodes, one row each, with a cover image, an episode caption, a cost
 * label and a highlight on the row at mIndex. setData swaps the whole list and the highlighted
 * index together and redraws every row. Clicks go to the single listener set through
 * setOnItemClickListener. The layout has one view type, so every row uses the same ViewHolder.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.VideoBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter {
    private float density;
    private LayoutInflater inflater;
    private List<VideoBean> mDataList;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    /**
     * Position of the highlighted row; it starts at 0 and changes only through setData.
     */
    private int mIndex = 0;


    public EpisodeAdapter(List<VideoBean> list, Context context) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }
        this.mDataList = list;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_video_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoBean bean = mDataList.get(position);
        // A null entry returns early, so a recycled row keeps whatever background, texts and click
        // handler it had from its previous binding.
        if (bean == null) {
            return;
        }
        // Both branches set the background, which clears a highlight that a recycled row may carry
        // over from another position.
        if (position == mIndex) {
            ((ViewHolder) holder).clBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white1));
        } else {
            ((ViewHolder) holder).clBg.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        // The caption below is the string built from R.string.video_episode with the episode
        // number, then a pipe, then the description.
        String cover = bean.getOver();
        ImgLoader.displayMediaImg(cover, ((ViewHolder) holder).mCover, true);
        ((ViewHolder) holder).tvName.setText(WordUtil.getString(R.string.video_episode, bean.getEpisode_number()) + "|" + bean.getDesc());
        // A playable episode shows the purchased label only when it needs tickets (a count above
        // zero) and hides the label when it needs none; an episode that cannot be played always
        // shows the paid label.
        if (bean.canPlay()) {
            if (bean.getNeed_ticket_count() > 0) {
                ((ViewHolder) holder).tvCost.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvCost.setText(WordUtil.getString(R.string.video_purchased));
            } else {
                ((ViewHolder) holder).tvCost.setVisibility(View.GONE);
            }
        } else {
            ((ViewHolder) holder).tvCost.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).tvCost.setText(WordUtil.getString(R.string.video_paid));
        }

        // The click time lives in a one-element array so the lambda can update it, and a fresh
        // array is made on each binding, so the 900 ms window starts over whenever the row is
        // rebound.
        long[] clickTime = {0L};
        // ignore repeated clicks within 900 ms
        holder.itemView.setOnClickListener(v -> {
            if (System.currentTimeMillis() - clickTime[0] > 900L) {
                clickTime[0] = System.currentTimeMillis();
                // The bean and position are captured at bind time, so they stay what this binding
                // saw until the row is bound again.
                mOnItemClickListener.onItemClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<VideoBean> list, int index) {
        // The index and the list are both replaced before notifyDataSetChanged, so every row
        // rebinds against the new highlight.
        mIndex = index;
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoBean bean, int position);
    }

    /**
     * Views are looked up once when a row is inflated and reused on every later binding of that
     * row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCover;
        private TextView tvName;
        private TextView tvCost;
        private TextView tvTime;
        private ViewGroup clBg;

        public ViewHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            tvName = itemView.findViewById(R.id.tvName);
            tvCost = itemView.findViewById(R.id.tvCost);
            tvTime = itemView.findViewById(R.id.tvTime);
            clBg = itemView.findViewById(R.id.clBg);
        }

    }

}
