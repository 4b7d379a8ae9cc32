/*
 * Binds a text option row with the same selection styling as the number row, applied to both the
 * left and right labels. The left label shows the second underscore-separated part of the title,
 * falling back to the whole title; the right label shows the value. Clicks go to the shared
 * listener with the row position stored as the view tag.
 */
package com.albetix.phone.gamecenter.marksix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemSixmarkOptionTextBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;
import com.albetix.phone.gamecenter.items.IOptionsItems;

public class OptionsTextItem implements IOptionsItems<ItemSixmarkOptionTextBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.SIX_MARK_TEXT;
    }

    @Override
    public void onBindViewHolder(ItemSixmarkOptionTextBinding binding, LotteryOptionBean data, int position, View.OnClickListener listener) {
        //根据选中和未选中，设置背景
        int bgId = data.isSelected ? R.drawable.bg_sixmark_options_select : R.drawable.bg_sixmark_options_normal  ;
        binding.getRoot().setBackgroundResource(bgId);

        int color = data.isSelected ? Color.parseColor("#D6005F")     : Color.WHITE ;
        binding.tvLeft.setTextColor(color);
        binding.tvRight.setTextColor(color) ;

        //文字和赔率
        try {
            //有可能会崩溃
            String[] arr = data.getTitle().split("_");
            binding.tvLeft.setText(arr[1]);
        }catch (Exception e) {
            binding.tvLeft.setText(data.getTitle());
        }

        binding.tvRight.setText(data.getValue());

        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(listener);


    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemSixmarkOptionTextBinding binding = ItemSixmarkOptionTextBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BindingViewHolder<>(binding) ;
    }
}
