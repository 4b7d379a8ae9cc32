/*
 * Wraps the inflated view_lottery_page layout, whose root is itself a RecyclerView, so callers
 * reach the list through getRoot(); both inflate overloads end in bind, which does the only
 * checks.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ViewLotteryPageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private ViewLotteryPageBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLotteryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLotteryPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view rather than the parent, so bind
        // always gets the layout root; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.view_lottery_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLotteryPageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a RecyclerView.
        return new ViewLotteryPageBinding((RecyclerView) rootView);
    }
}
