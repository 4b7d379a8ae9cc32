package com.albetix.phone.gamecenter.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.gamecenter.ItemTypeDef;

/**
 * One row style of the option lists: creates the holder (a BindingViewHolder) for its layout
 * and binds an option to that holder's binding.
 *
 * @param <B> the row's view binding
 * @param <T> the bound model
 */
public interface IOptionsItems<B extends ViewBinding, T> {

    ItemTypeDef itemType();

    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent);

    void onBindViewHolder(B binding, T model, int position, View.OnClickListener onClickListener);
}
