/*
 * Lists charge channels for one category. Each model is shown through its first sub-content of
 * type channelClass or insteadClass. That entry supplies the title, the optional subtitle and
 * icon, and the viewType that a row click hands to onClickListener together with the position.
 * mCurPos marks the chosen row with a check image.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.Locale;

/**
 * 充值通道列表
 */

public class ChargeChannelAdapter extends BaseQuickAdapter<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean, BaseViewHolder> {

    private int mCurPos;
    private onClickListener mOnClickListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChargeChannelAdapter(int layoutResId) {
        // No data is passed here; rows come from data set later on the base adapter.
        super(layoutResId);
    }


    @Override
    @SuppressLint("DefaultLocale")
    protected void convert(BaseViewHolder helper, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean pair) {
        final int pos = helper.getAdapterPosition();

        // Stays null unless the loop finds a matching entry. The lines after the loop read it
        // without a check, so each model must contain one.
        ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean subContentBean = null;
        //找到第一个通道或代付模块
        for (ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean item : pair.getSubContent()) {
            // The single | evaluates both equals calls. The first matching entry wins and later
            // ones are ignored.
            if (item.getType().equals("channelClass") | item.getType().equals("insteadClass")) {
                subContentBean = item;
                break;
            }
        }
        // Read once at bind time and captured for the click handler.
        final int viewType = subContentBean.getViewType();
        // An empty subtitle clears the text and hides image02. Any other value is shown as it is
        // and makes image02 visible.
        if (!"".equals(subContentBean.getContent().getSubTitle())) {
            String valueDes = String.format(Locale.ENGLISH, "%s", subContentBean.getContent().getSubTitle());
            helper.setText(R.id.textView01, valueDes);
            helper.setVisible(R.id.image02, true);
        } else {
            helper.setText(R.id.textView01, "");
            helper.setVisible(R.id.image02, false);
        }
        final ImageView image01 = helper.getView(R.id.icon);
        // The icon is loaded only when its URL is non-empty.
        if (TextUtils.isEmpty(subContentBean.getContent().getSubIcon())) {
            image01.setVisibility(View.GONE);
        } else {
            image01.setVisibility(View.VISIBLE);
            ImgLoader.display(subContentBean.getContent().getSubIcon(), image01, R.mipmap.icon_default);
        }
        helper.setText(R.id.textView02, subContentBean.getContent().getTitle());
        helper.setVisible(R.id.image01, mCurPos == pos);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurPos = pos;
                notifyDataSetChanged();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(pos, viewType);
                }
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public interface onClickListener {
        void onClick(int position, int viewType);
    }
}
