/*
 * Placeholder row for the NONE item type. It inflates the wheel-1 option layout into a holder and
 * binds nothing. Every row of this type therefore shows only the layout's default content,
 * whatever option, position or listener it is given.
 */
package com.albetix.phone.gamecenter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemOldStyleGameWheel1Binding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;

public class NoneItem implements IOptionsItems<ItemOldStyleGameWheel1Binding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.NONE;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The parent is passed only so the inflated root gets matching layout params; attachToRoot
        // is false.
        ItemOldStyleGameWheel1Binding binding = ItemOldStyleGameWheel1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ItemOldStyleGameWheel1Binding binding, LotteryOptionBean option, int position, View.OnClickListener onClickListener) {
    }
}
