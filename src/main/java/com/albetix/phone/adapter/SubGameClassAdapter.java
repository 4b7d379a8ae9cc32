/*
 * Displays game-category tiles from GameClassBean items in a layout chosen by the caller through
 * resId. One click listener created in the constructor reads the position from the tile's tag, set
 * in setData, and passes the bean to the registered OnItemClickListener. Items whose type is
 * "game" show the small image with a height that depends on the platform string, and all other
 * types show only the large image.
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
import com.albetix.phone.bean.GameClassBean;
import com.albetix.phone.custom.MyLinearLayout2;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.interfaces.OnItemClickListener;
import com.albetix.phone.utils.DisplayHelper;

import java.util.List;

public class SubGameClassAdapter extends RecyclerView.Adapter<SubGameClassAdapter.GameClassViewHolder> {

    private List<GameClassBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private OnItemClickListener<GameClassBean> mOnItemClickListener;
    /**
     * Layout resource inflated for every tile; it must contain the img, imgBig, name and loContent
     * ids looked up by the holder.
     */
    private int resId;

    public SubGameClassAdapter(Context context, List<GameClassBean> list, int resId) {
        mList = list;
        this.resId = resId;
        mInflater = LayoutInflater.from(context);
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object obj = v.getTag();
                if (obj != null) {
                    int position = (int) obj;
                    GameClassBean bean = mList.get(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(bean, position);
                    }
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GameClassViewHolder vh, int position) {
        vh.setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public GameClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view's layout attributes are not applied from the
        // parent here.
        View v = mInflater.inflate(resId, null, false);
        return new GameClassViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener<GameClassBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class GameClassViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        ImageView imgBig;
        TextView mName;

        MyLinearLayout2 loContent;

        public GameClassViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);
            imgBig = itemView.findViewById(R.id.imgBig);
            mName = itemView.findViewById(R.id.name);
            loContent = itemView.findViewById(R.id.loContent);
            itemView.setOnClickListener(mOnClickListener);
        }

        /**
         * Every visibility and height is set on each bind, so a recycled holder never keeps
         * another item's state.
         */
        void setData(GameClassBean bean, int position) {
            itemView.setTag(position);
            String meunName = bean.getMeunName();
            mName.setText(meunName);
            boolean show_name = bean.isShow_name();
            // Name visibility comes only from show_name, for both game and non-game items.
            mName.setVisibility(show_name?View.VISIBLE:View.GONE);
            // The comparison is written with the constant first, so a null type counts as
            // non-game.
            if (!"game".equals(bean.getType())) {
                // Non-game items pass false to setSpan and load their image into the large view,
                // hiding the small one.
                loContent.setSpan(false);
                ImgLoader.display(bean.getUrlName(), imgBig, R.mipmap.icon_default);
                imgBig.setVisibility(View.VISIBLE);
                mImg.setVisibility(View.GONE);
            }else {
                loContent.setSpan(true);
                ImgLoader.display(bean.getUrlName(), mImg, R.mipmap.icon_default);
                mName.setText(bean.getMeunName());
                imgBig.setVisibility(View.GONE);
                mImg.setVisibility(View.VISIBLE);
                // Example: plat "lottery_x" makes the small image wrap its content; a null plat or
                // "slots" gets a fixed 80 dp height.
                if (bean.getPlat() != null && bean.getPlat().contains("lottery")){
                    ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mImg.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = mImg.getLayoutParams();
                    // 80 dp is turned into pixels for this device's density before it is applied.
                    layoutParams.height = DisplayHelper.dip2px(mInflater.getContext(), 80);
                    mImg.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
