/*
 * Binds the item_centerlotterytrend2 layout: a RelativeLayout root with two ImageViews and one
 * TextView, found by id and stored in final fields. The inflate overloads create the tree and pass
 * it to bind, which resolves the three children in order and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class ItemCenterlotterytrend2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCircle;

    @NonNull
    public final ImageView ivHe;

    @NonNull
    public final TextView tvNum;

    private ItemCenterlotterytrend2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle, @NonNull ImageView ivHe, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivCircle = ivCircle;
        this.ivHe = ivHe;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterlotterytrend2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterlotterytrend2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; addView then
        // attaches it when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_centerlotterytrend2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterlotterytrend2Binding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // If ivCircle is present but ivHe is not, id is R.id.ivHe at the break, and that name
            // goes into the exception message.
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

            // All three children were found; the root cast throws ClassCastException if it is not
            // a RelativeLayout.
            return new ItemCenterlotterytrend2Binding((RelativeLayout) rootView, ivCircle, ivHe,
                    tvNum);
        }
        // getResourceName resolves the last id tried into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
