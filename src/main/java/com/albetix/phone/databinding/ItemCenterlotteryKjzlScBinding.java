/*
 * Wraps the root of the item_centerlottery_kjzl_sc layout, which has no child views bound by id,
 * so binding only checks for null and casts the root to LinearLayout. The inflate overloads
 * inflate the layout unattached, add it to the parent when asked, and pass the result to bind.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ItemCenterlotteryKjzlScBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemCenterlotteryKjzlScBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemCenterlotteryKjzlScBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any root that is not a LinearLayout, so bind
        // expects this layout's root.
        return new ItemCenterlotteryKjzlScBinding((LinearLayout) rootView);
    }

    @NonNull
    public static ItemCenterlotteryKjzlScBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterlotteryKjzlScBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_centerlottery_kjzl_sc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
