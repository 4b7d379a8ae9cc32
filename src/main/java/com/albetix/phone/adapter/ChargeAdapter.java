/*
 * Binds the charge category rows of a single-choice list. Each row shows a title, a subtitle and
 * an icon, plus an optional sub-icon with rounded corners, and a check mark appears only on the
 * row whose position equals mCurPos. A row click stores that position, redraws every row and then
 * reports the position to the registered onClickListener. invokeConvertClick runs those same steps
 * for callers outside the adapter.
 */
package com.albetix.phone.adapter;

import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.glide.ImgLoader;

import java.util.List;

/**
 * 充值分类列表
 */

public class ChargeAdapter extends BaseQuickAdapter<ChargeConfigBean.DataBean.ChargeClassBean, BaseViewHolder> {

    /**
     * Selected position. It starts at 0, so the first row shows its check mark before any click.
     */
    private int mCurPos;
    private onClickListener mOnClickListener;

    public ChargeAdapter(int layoutResId, List<ChargeConfigBean.DataBean.ChargeClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeConfigBean.DataBean.ChargeClassBean item) {
        // Read at bind time and captured by the click lambda below, so a click reports the
        // position the row had when it was last bound.
        final int pos = helper.getAdapterPosition();
        helper.setVisible(R.id.ivCheck, mCurPos == pos);
        helper.setText(R.id.textView01, item.getHead().getTitle());
        helper.setText(R.id.textView02, item.getHead().getSubTitle());
        ImageView image01 = helper.getView(R.id.image01);
        ImageView image02 = helper.getView(R.id.image02);
        // An empty sub-icon URL hides the view, but ImgLoader.display below is still called for
        // it.
        if (TextUtils.isEmpty(item.getHead().getSubIcon())) {
            image01.setVisibility(View.GONE);
        } else {
            image01.setVisibility(View.VISIBLE);
        }
        ImgLoader.display(item.getHead().getSubIcon(), image01, R.mipmap.icon_default);
        ImgLoader.display(item.getHead().getIcon(), image02, R.mipmap.icon_default);
        helper.itemView.setOnClickListener(v -> {
            mCurPos = pos;
            // A full refresh is needed because the row that was checked before must also be
            // rebound to hide its mark.
            notifyDataSetChanged();
            if (mOnClickListener != null) {
                mOnClickListener.onClick(pos);
            }
        });
        /**
         * 强制显示view为圆角
         */
        image01.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 5.0F);
            }
        });
        // Clipping to the outline makes the rounded rectangle of radius 5 from getOutline apply to
        // the drawn image. The outline follows the view's current width and height.
        image01.setClipToOutline(true);
    }
    
    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
    public interface onClickListener {
        void onClick(int position);
    }

    /** Row click as ChargeItemClickListener forwards it: same steps as the click bound in convert. */
    static void invokeConvertClick(ChargeAdapter adapter, int pos, View v) {
        adapter.mCurPos = pos;
        adapter.notifyDataSetChanged();
        if (adapter.mOnClickListener != null) {
            adapter.mOnClickListener.onClick(pos);
        }
    }
}
