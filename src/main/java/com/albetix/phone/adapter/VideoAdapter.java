/*
 * Lists video history entries, each with a cover image, a name and an episode progress line. The
 * entry's layout type picks one of two row layouts. getItemViewType maps the bean's layout type to
 * a view type, and onCreateViewHolder inflates the matching layout. ViewHolderLive then finds its
 * views whether or not they sit inside a "layout" container. Clicks are debounced per bound row
 * before they reach the OnItemClickListener, which must be set before the first click, because it
 * is called without a null check.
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
import com.albetix.phone.bean.VideoBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater inflater;

    /**
     * View type codes that onCreateViewHolder compares against; any other code yields a null
     * holder.
     */
    private static final int VIEW_TYPE_NORMAL_SIZE = 1;
    private static final int VIEW_TYPE_SMALL_SIZE = 2;
    /**
     * Starts at 0, so the constructor always fills it from the display metrics.
     */
    private  float density = 0;
    /**
     * The caller's list is kept by reference, so changes to it need a notify call from the caller.
     */
    private ArrayList<VideoBean> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public VideoAdapter(ArrayList<VideoBean> dataList, Context context) {
        if (density == 0) {
            density =   context.getResources().getDisplayMetrics().density;
        }
        mDataList = dataList;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getItemViewType(int position) {
        // A bean layout type of 1 selects the small history layout; every other value selects the
        // normal one.
        if(mDataList.get(position).getLayoutType() == VIEW_TYPE_NORMAL_SIZE) {
            return VIEW_TYPE_SMALL_SIZE;
        }
        return VIEW_TYPE_NORMAL_SIZE;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoBean bean = mDataList.get(position);
        if (bean == null) {
            return;
        }
        String img = bean.getOver();
        ViewHolderLive vh = (ViewHolderLive) holder;
        ImgLoader.displayMediaImg(img, vh.mCover, true);
        vh.tvName.setText(bean.getName());
        if (bean.getP_progress()!=null&&!bean.getP_progress().isEmpty()) {
            // Expects three '|' parts. The first is shown as the episode, and the second divided
            // by the third gives a percent truncated to int. For example "3|30|120" shows episode
            // 3 and 25%.
            String[] progressParts = bean.getP_progress().split("\\|");
            double level = (100.0*Double.parseDouble(progressParts[1])) / Double.parseDouble(progressParts[2]);
            vh.tvEpisode.setText(WordUtil.getString(R.string.video_episode, progressParts[0]) + " " + (int) level + "%");
        } else {
            // Without progress data the row shows episode 1 at 0%.
            vh.tvEpisode.setText(WordUtil.getString(R.string.video_episode, 1)+" 0%");

        }

        // A one-element array lets the listener update the last click time. A new one is made on
        // each bind, so rebinding resets the debounce.
        final long[] clickTime = {0};
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(clickTime, bean, position, v);
            }
        });

    }

    private void handleItemClick(long[] clickTime, VideoBean bean, int position, View v) {
        // Clicks within 900 ms of the last accepted click on this row are dropped.
        if (System.currentTimeMillis() - clickTime[0] <= 900) {
            return;
        }
        clickTime[0] = System.currentTimeMillis();
        mOnItemClickListener.onItemClick(bean, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if(VIEW_TYPE_SMALL_SIZE == viewType){
            vh = new ViewHolderLive(inflater.inflate(R.layout.item_main_me_video_history_small, parent, false));
        }else if(VIEW_TYPE_NORMAL_SIZE == viewType){
            vh = new ViewHolderLive(inflater.inflate(R.layout.item_main_me_video, parent, false));
        }
        return vh;
    }


    public static class ViewHolderLive extends RecyclerView.ViewHolder {
        private ImageView mCover;
        private TextView tvName;
        private TextView tvEpisode;
        private View layout;


        /**
         * Looks up views inside R.id.layout when that container exists, and otherwise in the item
         * root, so both row layouts can use one holder.
         */
        public ViewHolderLive(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            if(layout == null){
                mCover = itemView.findViewById(R.id.cover);
                tvName = itemView.findViewById(R.id.tvName);
                tvEpisode = itemView.findViewById(R.id.tvEpisode);
            }else{
                mCover = layout.findViewById(R.id.cover);
                tvName = layout.findViewById(R.id.tvName);
                tvEpisode = layout.findViewById(R.id.tvEpisode);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoBean bean, int position);
    }

}
