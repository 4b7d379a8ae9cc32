/*
 * Shows live-room entries from the list held by RefreshAdapter as cards with a cover, names, a
 * viewer count, an optional room type badge and an optional lottery name. A single click listener
 * serves every row: setData stores the row position as the item view's tag, and onClick reads it
 * back to pass the matching LiveBean and position to mOnItemClickListener.
 */
package com.albetix.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.R;
import com.albetix.phone.bean.LiveBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

public class MainHomeHotAdapter extends RefreshAdapter<LiveBean> {

    public MainHomeHotAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_main_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        ((Vh) vh).setData(mList.get(position), position);
    }

    /**
     * A click does nothing when canClick() returns false, when the view has no tag, or when no
     * item listener is set.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!canClick()) {
                return;
            }
            Object tag = v.getTag();
            if (tag != null) {
                // The tag is the Integer boxed from the position in setData, so this cast unboxes
                // it.
                int position = (int) tag;
                if (mOnItemClickListener != null) {
                    try {
                        mOnItemClickListener.onItemClick(mList.get(position), position);
                    }
                    catch (IndexOutOfBoundsException indexOutOfBoundsException){
                        // the position is no longer in the list; ignore the click
                    }
                }
            }
        }
    };

    class Vh extends RecyclerView.ViewHolder {
        ImageView mCover;
        TextView mName;
        TextView mTitle;
        TextView mType,mLottery;
        TextView mOnline;

        public Vh(@NonNull View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.cover);
            mName = itemView.findViewById(R.id.name);
            mTitle = itemView.findViewById(R.id.title);
            mType = itemView.findViewById(R.id.type);
            mOnline = itemView.findViewById(R.id.online);
            mLottery=itemView.findViewById(R.id.lotteryName);
            // The listener is attached once per holder. The row position reaches it through the
            // tag, so binding never needs a new listener.
            itemView.setOnClickListener(mOnClickListener);
        }

        void setData(LiveBean bean, int position) {
            // A null bean returns early, so the row keeps the views and tag from its previous
            // bind.
            if (bean == null) {
                return;
            }
            itemView.setTag(position);
            ImgLoader.displayMediaImg(bean.getThumb(), mCover,false);
            mName.setText(bean.getUserNiceName());
            // A null or empty title falls back to the user nickname, so the title line shows the
            // nickname instead.
            if(TextUtils.isEmpty(bean.getTitle())){
                mTitle.setText(bean.getUserNiceName());
            }else{
                mTitle.setText(bean.getTitle());
            }
            mOnline.setText(bean.getNums());
            // Type 0 hides the badge. Types 3, 2 and 1 show it, each with its own text and
            // background color. Any other nonzero type shows the badge with whatever text and
            // color the view last had.
            if (bean.getType() == 0) {
                if (mType.getVisibility() == View.VISIBLE) {
                    mType.setVisibility(View.GONE);
                }
            } else {
                if (mType.getVisibility() != View.VISIBLE) {
                    mType.setVisibility(View.VISIBLE);
                }
                if (bean.getType() == 3) {
                    mType.setText(WordUtil.getString(R.string.publictool_live_room_time_type));
                    mType.setBackgroundColor(Color.parseColor("#2979FF"));
                } else if (bean.getType() == 2) {
                    mType.setText(WordUtil.getString(R.string.publictool_live_room_pay_type));
                    mType.setBackgroundColor(Color.parseColor("#FF9100"));
                } else if (bean.getType() == 1) {
                    mType.setText(WordUtil.getString(R.string.publictool_live_room_pwdt_ype));
                    mType.setBackgroundColor(Color.parseColor("#FF1744"));
                }
            }
            // A null or empty lottery name hides the label. Visibility is set in both branches
            // because a recycled row may still carry an earlier item's state.
            if((bean.getLottery_name()==null) || (bean.getLottery_name().equals("")))
            {
                mLottery.setVisibility(View.GONE);
            }else{
                mLottery.setVisibility(View.VISIBLE);
                mLottery.setText(bean.getLottery_name());
            }
        }
    }

}
