/*
 * RecyclerView holder built from a row's view binding: the binding's root becomes the item view,
 * and the binding stays available for binding data later.
 */
package com.albetix.phone.gamecenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewHolder that keeps the view binding of its row.
 */
public class BindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    private final T binding;

    public BindingViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
