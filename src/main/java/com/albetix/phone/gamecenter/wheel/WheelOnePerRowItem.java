/*
 * Binds one wheel option as a full-width row, using the same layout as the other wheel items. A
 * bind shows st as the name and value as the rate, and copies isSelected onto mainLayout. The info
 * icon appears only when the option has a description.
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

public class WheelOnePerRowItem implements IOptionsItems<ItemOldStyleGameWheel1Binding, LotteryOptionBean> {

    @Override
    public ItemTypeDef itemType() {
        //每行1个
        return ItemTypeDef.ONE_LINE_1_S;
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameWheel1Binding binding, LotteryOptionBean item, int position, View.OnClickListener onClickListener) {
        // TextUtils.isEmpty counts both a null and an empty description as none.
        binding.ivDesc.setVisibility(TextUtils.isEmpty(item.getDesc()) ? View.GONE : View.VISIBLE);
        binding.ivDesc.setTag(position);
        binding.name.setText(item.getSt());
        binding.rate.setText(item.getValue());
        // The root and the icon both hold the position and both receive the one listener, so
        // either view identifies the tapped option.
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
