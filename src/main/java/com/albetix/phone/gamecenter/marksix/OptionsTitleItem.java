/*
 * Renders a section header row that shows the option's title. Unlike the option rows, it sets no
 * tag or click listener, so headers are not routed to the shared listener.
 */
package com.albetix.phone.gamecenter.marksix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ViewMarkSixTitleBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;
import com.albetix.phone.gamecenter.items.IOptionsItems;

public class OptionsTitleItem implements IOptionsItems<ViewMarkSixTitleBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        // Returns a type distinct from the SIX_MARK_TEXT used by both option rows.
        return ItemTypeDef.SIX_MARK_TITLE;
    }

    @Override
    public void onBindViewHolder(ViewMarkSixTitleBinding binding, LotteryOptionBean data, int position, View.OnClickListener listener) {
        binding.tvHead.setText(data.getTitle());
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        ViewMarkSixTitleBinding binding = ViewMarkSixTitleBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new BindingViewHolder<>(binding) ;
    }
}
