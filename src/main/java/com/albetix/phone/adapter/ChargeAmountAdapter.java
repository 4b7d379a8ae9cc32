/*
 * Binds quick-pick charge amounts in a single-choice list, where each row shows an amount and a
 * bonus line. An amount of 1000 or more is shortened to K units, or every amount is converted to
 * local currency when mExchangeLocal is set. MoneyCheckPosition marks the checked row. Either a
 * click or setMoneyCheckPosition moves it and redraws all rows, and a click also reports the
 * position and the raw title to onClickListener.
 */
package com.albetix.phone.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChargeConfigBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 充值金额
 */

public class ChargeAmountAdapter extends BaseQuickAdapter<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount, BaseViewHolder> {
    //是否兑换本地货币展示
    private boolean mExchangeLocal = false;

    /**
     * Lets the caller select a row directly. Passing -1, or any position outside the list, leaves
     * no row checked.
     */
    public void setMoneyCheckPosition(int MoneyCheckPosition) {
        this.MoneyCheckPosition = MoneyCheckPosition;
        notifyDataSetChanged();
    }

    /**
     * Checked row. It is 0 by default, or -1 from the local-currency constructor so that nothing
     * is preselected.
     */
    private int MoneyCheckPosition;
    private onClickListener mOnClickListener;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public ChargeAmountAdapter(int layoutResId, @Nullable List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> data) {
        super(layoutResId, data);
    }

    public ChargeAmountAdapter(int layoutResId, @Nullable List<ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount> data, boolean mExchangeLocal) {
        super(layoutResId, data);
        this.mExchangeLocal = mExchangeLocal;
        if (mExchangeLocal) {
            MoneyCheckPosition = -1;
        }
    }

    /**
     * 金额换算为K单位，失败时返回原值
     */
    private String formatMoneyToK(String requestMoney) {
        // Starts as the input, so a parse or divide failure returns the input unchanged.
        String formateMoney = requestMoney;

        try {
            // Divides by 1000, keeping two decimals rounded toward zero: "2500" gives "2.50K" and
            // "1999" gives "1.99K".
            formateMoney = new BigDecimal(requestMoney).divide(new BigDecimal(1000), 2, RoundingMode.DOWN).toString() + "K";
        } catch (Throwable t) {

        }

        return formateMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeConfigBean.DataBean.ChargeClassBean.ModelsBean.SubContentBean.ContentBean.QuickAmount item) {
        final int pos = helper.getAdapterPosition();
        TextView textView = helper.getView(R.id.textView02);
        // The raw title is shown first. The steps below may replace it, and a title that does not
        // parse as a number keeps it.
        textView.setText(item.getTitle());

        try {
            double parseDouble = Double.parseDouble(item.getTitle());
            //充值金额配置超过1000以上换算单位

            if (parseDouble >= 1000) {
                // Stripping ".00" turns "1500.00" into "1500", which then becomes "1.50K".
                String formatK = formatMoneyToK(item.getTitle().replace(".00", ""));
                textView.setText(formatK);
            }
        } catch (Exception e) {
        }

        //按本地货币展示金额
        if (mExchangeLocal) {
            // Overrides any text set above, so K formatting never shows in this mode.
            textView.setText(AppConfig.getInstance().exchangeLocalMoney(item.getTitle(), true));
        }
        helper.setText(R.id.giveInfo, item.getSubTitle());
        // Rows are recycled, so the centring rule is added when there is no bonus line and cleared
        // otherwise. Without the clearing, a reused row would keep the old layout.
        if ((item.getSubTitle().equals(""))) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            textView.setLayoutParams(linearParams);
        } else if (textView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            linearParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
            textView.setLayoutParams(linearParams);
        }
        helper.setVisible(R.id.ivCheck, MoneyCheckPosition == pos);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoneyCheckPosition = pos;
                if (mOnClickListener != null) {
                    // The listener receives the original title, not the formatted text.
                    mOnClickListener.onClick(pos, item.getTitle());
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(int position, String amount);
    }
}
