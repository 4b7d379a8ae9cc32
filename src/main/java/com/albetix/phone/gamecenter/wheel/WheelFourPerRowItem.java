/*
 * Binds one wheel option into a cell of the four-per-row grid, using the shared
 * ItemOldStyleGameWheel1Binding layout. A bind shows st as the name and value as the rate. It
 * hides the info icon when there is no description and copies isSelected onto mainLayout.
 */
package com.albetix.phone.gamecenter.wheel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemOldStyleGameWheel1Binding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;
import com.albetix.phone.gamecenter.items.IOptionsItems;

public class WheelFourPerRowItem implements IOptionsItems<ItemOldStyleGameWheel1Binding, LotteryOptionBean> {

    @Override
    public ItemTypeDef itemType() {
        //每行4个
        return ItemTypeDef.ONE_LINE_4_S;
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameWheel1Binding binding, LotteryOptionBean item, int position, View.OnClickListener onClickListener) {
        // isEmpty is true for both null and "", so either one hides the icon.
        binding.ivDesc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        binding.ivDesc.setTag(position);
        binding.name.setText(item.getSt());
        binding.rate.setText(item.getValue());
        // The position is set on both views that get the shared listener. A click from the icon or
        // from the cell can then be traced back to its option.
        binding.getRoot().setTag(position);
        binding.mainLayout.setSelected(item.isSelected);
        binding.ivDesc.setOnClickListener(onClickListener);
        binding.getRoot().setOnClickListener(onClickListener);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemOldStyleGameWheel1Binding binding = ItemOldStyleGameWheel1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }
}
