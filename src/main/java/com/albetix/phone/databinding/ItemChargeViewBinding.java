/*
 * Wraps the item_charge_view layout, whose LinearLayout root is exposed both by getRoot and as
 * llContainer. Unlike the lookup-based binders, bind searches for no child by ID, so it can't fail
 * over a missing view. It fails only on a null root or on a root that is not a LinearLayout.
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

public final class ItemChargeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    private ItemChargeViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer) {
        this.rootView = rootView;
        this.llContainer = llContainer;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChargeViewBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast unchanged and be stored in both
        // fields, so the failure would surface only later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root layout itself serves as the container.
        LinearLayout llContainer = (LinearLayout) rootView;

        // Both fields refer to one object, so any views added through llContainer also appear
        // under getRoot.
        return new ItemChargeViewBinding((LinearLayout) rootView, llContainer);
    }

    @NonNull
    public static ItemChargeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        int layout = R.layout.item_charge_view;
        // parent supplies only layout params; because the inflater does not attach root, bind
        // receives the LinearLayout itself rather than the parent.
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
