/*
 * Binds a number option row: background and right-hand text color follow the option's selection,
 * an image is loaded from app assets by the option's st value, and the value text is shown. One
 * shared click listener serves all rows, and the row position is stored as the view tag so that
 * listener can tell which row was tapped.
 */
package com.albetix.phone.gamecenter.marksix;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.albetix.phone.R;
import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemSixmarkOptionNumBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;
import com.albetix.phone.gamecenter.items.IOptionsItems;

public class OptionsNumItem implements IOptionsItems<ItemSixmarkOptionNumBinding, LotteryOptionBean> {
    private String getImageFilePath(LotteryOptionBean option) {
        String path = "file:///android_asset/sixmark/" + option.getSt() + ".png" ;
        return path ;
    }
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.SIX_MARK_TEXT;
    }

    @Override
    public void onBindViewHolder(ItemSixmarkOptionNumBinding binding, LotteryOptionBean data, int position, View.OnClickListener listener) {
        //根据选中和未选中，设置背景
        int bgId = data.isSelected ? R.drawable.bg_sixmark_options_select : R.drawable.bg_sixmark_options_normal  ;
        binding.getRoot().setBackgroundResource(bgId);

        int color = data.isSelected ? Color.parseColor("#D6005F")     : Color.WHITE ;
        binding.tvRight.setTextColor(color) ;

        // into() on the same ImageView cancels any earlier request for it, so a recycled row does
        // not show an old image.
        Glide.with(binding.ivNumImage).load(getImageFilePath(data)).into(binding.ivNumImage);

        //文字和赔率

        binding.tvRight.setText(data.getValue());

        // The position is set on every bind, because recycled views keep the tag from their
        // previous row.
        binding.getRoot().setTag(position);
        binding.getRoot().setOnClickListener(listener);


    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ItemSixmarkOptionNumBinding binding = ItemSixmarkOptionNumBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BindingViewHolder<>(binding) ;
    }
}
