/*
 * Standard option cell for the ONE_LINE_3 item type, using the layout's own size and padding.
 * Binding shows the option's name and rate and toggles the description icon by whether a
 * description exists. It also mirrors the selected flag on the main layout and routes taps on both
 * the icon and the row to one listener.
 */
package com.albetix.phone.gamecenter.items;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemOldStyleGameOptionsBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;

public class NormalStyleItem implements IOptionsItems<ItemOldStyleGameOptionsBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.ONE_LINE_3;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemOldStyleGameOptionsBinding binding = ItemOldStyleGameOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameOptionsBinding binding, LotteryOptionBean option,
                                 int position, View.OnClickListener listener) {
        // Visibility is set in both branches because a recycled holder could still show the icon
        // from an option that had a description.
        if (!TextUtils.isEmpty(option.getDesc())) {
            binding.ivDesc.setVisibility(View.VISIBLE);
        } else {
            binding.ivDesc.setVisibility(View.GONE);
        }
        // The position tag is how the shared listener maps a tapped view back to its option. It is
        // rewritten on every bind because recycled views change position.
        binding.ivDesc.setTag(position);
        binding.name.setText(option.getSt());
        binding.rate.setText(option.getValue());
        binding.getRoot().setTag(position);
        binding.mainLayout.setSelected(option.isSelected);   // 根据选中状态，控制背景
        binding.ivDesc.setOnClickListener(listener);
        binding.getRoot().setOnClickListener(listener);
    }
}
