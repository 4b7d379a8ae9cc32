/*
 * Title row for the NIUNIU_TITLE item type. Creating a holder inflates the title layout, and
 * binding only writes the option's title into the name view. Position and click listener are
 * ignored, so this code attaches no tap handling to title rows.
 */
package com.albetix.phone.gamecenter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albetix.phone.bean.LotteryOptionBean;
import com.albetix.phone.databinding.ItemNiuniuOptionsTitleBinding;
import com.albetix.phone.gamecenter.BindingViewHolder;
import com.albetix.phone.gamecenter.ItemTypeDef;

public class NiuNiuTitleItem implements IOptionsItems<ItemNiuniuOptionsTitleBinding, LotteryOptionBean> {
    @Override
    public ItemTypeDef itemType() {
        return ItemTypeDef.NIUNIU_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent
        // but leaves attaching to the list itself.
        ItemNiuniuOptionsTitleBinding binding = ItemNiuniuOptionsTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ItemNiuniuOptionsTitleBinding binding, LotteryOptionBean option, int position, View.OnClickListener onClickListener) {
        binding.name.setText(option.getTitle());
    }
}
