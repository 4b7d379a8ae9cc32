/*
 * Fills one row of a daily ranking list through BaseQuickAdapter's convert. Each row gets a rank
 * number, a rank colour, a name, an amount and an avatar.
 */
package com.albetix.phone.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.RankUserBean;
import com.albetix.phone.glide.ImgLoader;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class DayRankAdapter extends BaseQuickAdapter<RankUserBean, BaseViewHolder> {
    public DayRankAdapter(int layoutResId, @Nullable List<RankUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RankUserBean item) {
        // The rank is the row position plus one, so row 0 shows 1. The first three rows each get
        // their own colour, and every row after them shares one.
        int p = viewHolder.getAdapterPosition();
        viewHolder.setText(R.id.rank, String.format("%s", p + 1));
        if (p == 0) {
            viewHolder.setTextColor(R.id.rank,Color.parseColor("#ff3333"));
        } else if (p == 1) {
            viewHolder.setTextColor(R.id.rank,Color.parseColor("#ff8000"));
        } else if (p == 2) {
            viewHolder.setTextColor(R.id.rank,Color.parseColor("#ffbf00"));
        } else {
            viewHolder.setTextColor(R.id.rank,Color.parseColor("#AFAFAF"));
        }

        viewHolder.setText(R.id.name, item.getName());
        // The coin string must parse as a float. Values above 0.01 are converted to local money
        // and shown in the subtitle format; an empty or smaller value shows the fallback title
        // string instead.
        if (!TextUtils.isEmpty(item.getCoin()) && Float.parseFloat(item.getCoin()) > 0.01) {
            viewHolder.setText(R.id.coin, WordUtil.getString(R.string.rank_str_subtitle, AppConfig.getInstance().exchangeLocalMoney(item.getCoin(), true)));
        } else {
            viewHolder.setText(R.id.coin, WordUtil.getString(R.string.TopTodayView_Top_title));
        }
        RoundedImageView photo = viewHolder.getView(R.id.photo);
        ImgLoader.displayAvatar(item.getPhoto(), photo);
    }
}
