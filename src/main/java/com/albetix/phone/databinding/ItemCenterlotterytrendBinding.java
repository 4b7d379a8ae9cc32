/*
 * Gives typed access to the item_centerlotterytrend layout, whose RelativeLayout root contains the
 * ImageViews ivCircle and ivHe and the TextView tvNum. bind looks each child up by id, stopping at
 * the first absent one with a NullPointerException that names it; the inflate overloads produce a
 * fresh tree and route it through bind, so every returned binding has all three fields set.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemCenterlotterytrendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ImageView ivHe;

    @NonNull
    public final TextView tvNum;

    private ItemCenterlotterytrendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle, @NonNull ImageView ivHe, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivCircle = ivCircle;
        this.ivHe = ivHe;
        this.tvNum = tvNum;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterlotterytrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterlotterytrendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation rather than by the inflater, so a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_centerlotterytrend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterlotterytrendBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // The id variable tracks the lookup in progress; after a break it still holds that id,
            // e.g. R.id.tvNum when only tvNum is absent.
            id = R.id.ivCircle;
            ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.ivHe;
            ImageView ivHe = ViewBindings.findChildViewById(rootView, id);
            if (ivHe == null) {
                break missingId;
            }

            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // Casting the root to RelativeLayout here means bind accepts only a RelativeLayout
            // root.
            return new ItemCenterlotterytrendBinding((RelativeLayout) rootView, ivCircle, ivHe,
                    tvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
