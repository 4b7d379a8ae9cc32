/*
 * Binds betting-chip items to a list, showing each chip's amount converted to local money,
 * enlarging the chip at currentPos and putting a question-mark line above the amount at
 * editAmoutPos.
 */
package com.albetix.phone.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.utils.DpUtil;

import java.util.List;

public class GameChipAdapter extends BaseQuickAdapter<ChipBean, BaseViewHolder> {

    private int currentPos;
    private int editAmoutPos;

    public GameChipAdapter(int defaultPos, @Nullable List<ChipBean> data) {
        super(R.layout.item_gamechip, data);
        currentPos = defaultPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChipBean item) {
        String exchangeMoney;
        try {
            // If the conversion throws, the raw amount is shown as a plain string instead.
            exchangeMoney = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(item.getAmount()), false);
        } catch (Exception e) {
            exchangeMoney = String.valueOf(item.getAmount());
        }
        // editAmoutPos starts at 0 and setEditAmoutPos does not refresh the list, so a new value
        // shows only once rows are rebound, for example after setCurrentPos.
        if (helper.getLayoutPosition() == editAmoutPos) {
            helper.setText(R.id.tv_amount, "?" + "\n" + exchangeMoney);
        } else {
            helper.setText(R.id.tv_amount, "" + exchangeMoney);
        }
        helper.setImageResource(R.id.vChipBg, item.getResId());

        ImageView vChipBg = helper.getView(R.id.vChipBg);

        ViewGroup.LayoutParams lp = vChipBg.getLayoutParams();
        // The selected chip is drawn 30 dp square and every other chip 23 dp square, both
        // converted to pixels.
        if (currentPos == helper.getLayoutPosition()) {
            lp.width = DpUtil.dp2px(30);
            lp.height = DpUtil.dp2px(30);
        } else {
            lp.width = DpUtil.dp2px(23);
            lp.height = DpUtil.dp2px(23);
        }

        // Writing the params back to the view is what makes the new size take effect.
        vChipBg.setLayoutParams(lp);
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        notifyDataSetChanged();
    }

    public void setEditAmoutPos(int pos){
        editAmoutPos = pos;
    }
}
