/*
 * Compact option cell for the ONE_LINE_3 item type. At creation it fixes the row height at 45dp
 * and sets tighter padding. Binding fills the name and rate texts, shows the description icon only
 * when a description exists, and marks selection on the main layout. Position tags on the icon and
 * the row let one shared listener tell which option was tapped.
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

public class NormalSmallStyleItem implements IOptionsItems<ItemOldStyleGameOptionsBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.ONE_LINE_3;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemOldStyleGameOptionsBinding binding = ItemOldStyleGameOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Layout params are present here only because the layout was inflated against the parent.
        binding.getRoot().getLayoutParams().height = DensityUtils.dp2px(parent.getContext(), 45.0F);
        int edgePadding = DensityUtils.dp2px(parent.getContext(), 4.0F);
        int topPadding = DensityUtils.dp2px(parent.getContext(), 8.0F);
        // Relative padding: 4dp at start, 8dp at top, none at end and 4dp at bottom.
        binding.getRoot().setPaddingRelative(edgePadding, topPadding, 0, edgePadding);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameOptionsBinding binding, LotteryOptionBean option,
                                 int position, View.OnClickListener listener) {
        // A null or empty description hides the icon with GONE, so it also takes no space. Both
        // branches are needed because holders are recycled.
        if (!TextUtils.isEmpty(option.getDesc())) {
            binding.ivDesc.setVisibility(View.VISIBLE);
        } else {
            binding.ivDesc.setVisibility(View.GONE);
        }
        // The icon and the row get the same position tag and the same listener. The listener must
        // use the clicked view's identity, not the tag, to tell an icon tap from a row tap.
        binding.ivDesc.setTag(position);
        binding.name.setText(option.getSt());
        binding.rate.setText(option.getValue());
        binding.getRoot().setTag(position);
        binding.mainLayout.setSelected(option.isSelected);   // 根据选中状态，控制背景
        binding.ivDesc.setOnClickListener(listener);
        binding.getRoot().setOnClickListener(listener);
    }
}
