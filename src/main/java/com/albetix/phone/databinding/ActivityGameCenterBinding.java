/*
 * Binds the activity_game_center layout, whose root LinearLayout is the only view it exposes. No
 * children are looked up by ID, so bind only checks for null and casts.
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

/**
 * 视图绑定实现
 */
public final class ActivityGameCenterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same LinearLayout as rootView, because bind casts the one root view into both fields.
     */
    @NonNull
    public final LinearLayout root;

    private ActivityGameCenterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root, which bind casts. parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterBinding bind(@NonNull View rootView) {
        // Yields a NullPointerException naming rootView before the cast. A root that is not a
        // LinearLayout instead fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout root = (LinearLayout) rootView;

        return new ActivityGameCenterBinding((LinearLayout) rootView, root);
    }
}
