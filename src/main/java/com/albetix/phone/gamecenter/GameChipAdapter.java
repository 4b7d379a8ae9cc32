/*
 * Shows betting chips from ChipBean items in a BaseQuickAdapter list. Each item's amount is
 * converted by AppConfig, with the raw number used if conversion throws. The row at editAmoutPos
 * gets an extra "?" line above its amount. A selected chip's image is drawn at 30dp and the others
 * at 23dp. getCurrentPos and setCurrentPos read and set the single selected chip through each
 * bean's select flag.
 */
package com.albetix.phone.gamecenter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albetix.phone.AppConfig;
import com.albetix.phone.R;
import com.albetix.phone.bean.ChipBean;
import com.albetix.phone.utils.DpUtil;

import java.util.ArrayList;

public class GameChipAdapter extends BaseQuickAdapter<ChipBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first chip shows the "?" line until another position is set.
     */
    private int editAmoutPos;

    public GameChipAdapter() {
        super(R.layout.item_gamechip, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ChipBean item) {
        String amount = null;
        try {
            amount = AppConfig.getInstance().exchangeLocalMoney(String.valueOf(item.getAmount()), false);
        } catch (Exception e) {
            amount = String.valueOf(item.getAmount());
        }
        // Compares the holder's layout position, so the "?" line follows the adapter position and
        // not a particular bean.
        if (helper.getLayoutPosition() == editAmoutPos) {
            helper.setText(R.id.tv_amount, "?\n" + amount);
        } else {
            helper.setText(R.id.tv_amount, "" + amount);
        }
        helper.setImageResource(R.id.vChipBg, item.getResId());
        ImageView vChipBg = helper.getView(R.id.vChipBg);
        ViewGroup.LayoutParams layoutParams = vChipBg.getLayoutParams();
        if (item.isSelect()) {
            layoutParams.width = DpUtil.dp2px(30);
            layoutParams.height = DpUtil.dp2px(30);
        } else {
            layoutParams.width = DpUtil.dp2px(23);
            layoutParams.height = DpUtil.dp2px(23);
        }
        vChipBg.setLayoutParams(layoutParams);

    }

    /**
     * Returns the first selected index, or 0 when no chip is selected or the list is empty.
     */
    public int getCurrentPos() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                return i;
            }
        }
        return 0;
    }

    public void setCurrentPos(int pos) {
        // Marks only pos as selected; a pos outside the list leaves every chip unselected.
        // notifyDataSetChanged then rebinds all rows so their sizes update.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelect(pos == i);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the "?" line moves only when rows are next bound.
     */
    public void setEditAmoutPos(int editAmoutPos) {
        this.editAmoutPos = editAmoutPos;
    }
}
