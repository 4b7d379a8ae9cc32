/*
 * Option cell for the ONE_LINE_2_MARGIN_S item type. It is the standard option layout with margins
 * applied once, when the holder is created. Binding matches the standard cell: name and rate
 * texts, a description icon shown only when needed, selection state on the main layout, and
 * position-tagged taps on the icon and row sent to one listener.
 */
package com.albetix.phone.gamecenter.items;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ryan.baselib.util.DensityUtils;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemOldStyleGameOptionsBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;

public class NormalStyleItemMargin4 implements IOptionsItems<ItemOldStyleGameOptionsBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.ONE_LINE_2_MARGIN_S;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemOldStyleGameOptionsBinding binding = ItemOldStyleGameOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        int padding = DensityUtils.dp2px(parent.getContext(), 2.0F);
        int mb = DensityUtils.dp2px(parent.getContext(), 4.0F);
        // The cast needs the parent to produce margin-capable layout params. Those params exist
        // only because inflation used the parent with attachToRoot false.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Left and right margins are 2dp each, top is 0 and bottom is 4dp. Side by side, two cells
        // leave a 4dp gap between them and 2dp at each outer edge.
        params.setMargins(padding, 0, padding, mb);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameOptionsBinding binding, LotteryOptionBean option,
                                 int position, View.OnClickListener listener) {
        // Both branches set visibility so a recycled holder does not keep a stale icon state.
        if (!TextUtils.isEmpty(option.getDesc())) {
            binding.ivDesc.setVisibility(View.VISIBLE);
        } else {
            binding.ivDesc.setVisibility(View.GONE);
        }
        binding.ivDesc.setTag(position);
        binding.name.setText(option.getSt());
        binding.rate.setText(option.getValue());
        binding.getRoot().setTag(position);
        // The selected flag drives the background through the main layout's selected state. It is
        // set on every bind so recycled rows never show another option's selection.
        binding.mainLayout.setSelected(option.isSelected);   // 根据选中状态，控制背景
        binding.ivDesc.setOnClickListener(listener);
        binding.getRoot().setOnClickListener(listener);
    }
}
