/*
 * Binds the activity_game_center_old layout, whose root FrameLayout is the only view it exposes.
 * No children are looked up, so binding cannot fail on a missing ID, only on a null or
 * non-FrameLayout root.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

/**
 * This class holds references to inflated views for efficient access without findViewById.
 */
public final class ActivityGameCenterOldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * flRoot and getRoot() return the same FrameLayout object.
     */
    @NonNull
    public final FrameLayout flRoot;

    private ActivityGameCenterOldBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flRoot) {
        this.rootView = rootView;
        this.flRoot = flRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCenterOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterOldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than parent, which bind needs for its
        // cast. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_center_old, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterOldBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type makes this cast throw ClassCastException.
        FrameLayout flRoot = (FrameLayout) rootView;

        return new ActivityGameCenterOldBinding((FrameLayout) rootView, flRoot);
    }
}
