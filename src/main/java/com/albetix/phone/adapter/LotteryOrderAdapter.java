/*
 * Binds each bet-order row: content and selection text, a bet-count label and the stake in local
 * money times the count. Taps on the delete button are registered through the base adapter's
 * child-click handling.
 */
package com.albetix.phone.adapter;

import android.annotation.SuppressLint;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOrderBean;
import com.albetix.phone.utils.WordUtil;

import java.util.List;

public class LotteryOrderAdapter extends BaseQuickAdapter<LotteryOrderBean, BaseViewHolder> {

    private onClickListener mOnClickListener;
    private int mCurPos;

    public LotteryOrderAdapter(int layoutResId, @Nullable List<LotteryOrderBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder helper, LotteryOrderBean item) {
        helper.getAdapterPosition();
        helper.addOnClickListener(R.id.delete_code);
        helper.setText(R.id.context, item.getContentSt());
        helper.setText(R.id.name, item.getSelectSt());
        // The "{0}" placeholder in the string resource is replaced by the bet count, and the
        // result is rendered as HTML.
        helper.setText(R.id.bet_tv, Html.fromHtml(WordUtil.getString(R.string.BetCell_doubleX1X).replace("{0}", String.format("%s", item.getCount()))));
        // Dividing by 1.00 makes a double, so a stake of 20 is passed as "20.0"; the count is
        // appended, for example "… x 3".
        helper.setText(R.id.money, String.format("%s x %d", AppConfig.getInstance().exchangeLocalMoney(String.valueOf(item.getMoney() / 1.00), true), item.getCount()));
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(String value);
    }
}
