/*
 * Shows a list of AdConfigBean game banners, each as an image loaded from its src with its
 * description beneath. Tapping the image opens GameWebActivity with the banner's plat and kind ID.
 * refreshList replaces the contents and clear empties them, and both redraw the whole list.
 * setContext must be called before any tap, because the constructor does not store the context it
 * is given and the tap passes mContext.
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
import com.albetix.phone.activity.GameWebActivity;
import com.albetix.phone.bean.AdConfigBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeH5GameAdapter extends RecyclerView.Adapter<HomeH5GameAdapter.Vh> {

    private List<AdConfigBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private Context mContext;


    public HomeH5GameAdapter(Context context) {
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void clear() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position, @NonNull List<Object> payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        vh.setData(mList.get(position), position, payload);
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_home_game, parent, false));
    }

    class Vh extends RecyclerView.ViewHolder {
        ImageView mImage;
        TextView mText;

        public Vh(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.gameImage);
            mText = itemView.findViewById(R.id.tv_ad);
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(AdConfigBean adBean, int position, Object payload) {
            ImgLoader.display(adBean.getSrc(), mImage, R.mipmap.game_center_small_placeholder);
            // A new listener is set on every bind, so a recycled row always opens the banner it
            // currently shows.
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameWebActivity.enterGame(mContext, adBean.getPlat(), adBean.getKindID());
                }
            });
            mText.setText(adBean.getDesc());
        }
    }

    public void refreshList(List<AdConfigBean> list) {
        // A null or empty list returns early and leaves the current rows in place; use clear to
        // empty the list.
        if (mList == null || list == null || list.size() <= 0) {
            return;
        }

        // The new items are copied into the adapter's own list, so later changes to the caller's
        // list do not show until refreshList is called again.
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
