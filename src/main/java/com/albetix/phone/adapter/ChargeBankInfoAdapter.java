/*
 * Lists bank accounts for transfer charging. Each row shows a localized field label before the
 * account number, the holder, the bank name and the branch. The row at mCurPos gets a highlighted
 * background and every other row the plain one. A row click moves mCurPos, reports the position
 * and the item to onClickListener, and then redraws every row.
 */
package com.albetix.phone.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeConfigBean;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

/**
 * 银行卡信息列表
 */

public class ChargeBankInfoAdapter extends BaseQuickAdapter<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo, BaseViewHolder> {

    /**
     * Starts at 0, so the first card is highlighted before any click.
     */
    private int mCurPos;
    private onClickListener mOnClickListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChargeBankInfoAdapter(int layoutResId, @Nullable List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo item) {
        final int pos = helper.getAdapterPosition();
        // Registers textView05 to textView07 with the base adapter's child-click handling. Taps on
        // them then reach its child click listener instead of the row click set below.
        helper.addOnClickListener(R.id.textView05);
        helper.addOnClickListener(R.id.textView06);
        helper.addOnClickListener(R.id.textView07);
        helper.setText(R.id.textView01, WordUtil.getString(R.string.Transfer_bankNumberTitle)+item.getBankNum());
        helper.setText(R.id.textView02, WordUtil.getString(R.string.Transfer_bankUserNameTitle)+item.getBankOwn());
        helper.setText(R.id.textView03, WordUtil.getString(R.string.Transfer_bankNameTitle)+item.getBankName());
        helper.setText(R.id.textView04, WordUtil.getString(R.string.Transfer_bankPlaceTitle)+item.getBankGate());

        // Both branches set a background, because a recycled row would otherwise keep the
        // highlight.
        if (mCurPos == pos) {
            helper.setBackgroundRes(R.id.main_layout, R.mipmap.chongzhi01);
        } else {
            helper.setBackgroundRes(R.id.main_layout, R.drawable.bg_ball);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCurPos = pos;
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(pos, item);
                }
                // Runs after the listener, so every row redraws with the new selection.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.BankInfo item);
    }
}
