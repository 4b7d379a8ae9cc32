/*
 * Binds the item_charge_hot_view layout, a RelativeLayout root with a single ImageView, into a
 * typed holder. inflate creates the tree and calls bind. bind looks up iv_hot once and throws a
 * NullPointerException naming that ID if it is absent, so callers never receive a holder with a
 * null field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemChargeHotViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHot;

    private ItemChargeHotViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHot) {
        this.rootView = rootView;
        this.ivHot = ivHot;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChargeHotViewBinding bind(@NonNull View rootView) {
        // Set before the block because there is only one lookup; the error path after the block
        // reuses this value for its message.
        int id = R.id.iv_hot;
        missingId: {
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemChargeHotViewBinding((RelativeLayout) rootView, ivHot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChargeHotViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeHotViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, even when a parent is
        // given for layout params.
        View root = inflater.inflate(R.layout.item_charge_hot_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
