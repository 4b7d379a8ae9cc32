/*
 * Wraps the full_video2_player layout, whose root is a RelativeLayout, and exposes nothing but
 * that root. inflate builds the tree and passes it to bind, which null-checks and casts it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class FullVideo2PlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FullVideo2PlayerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullVideo2PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullVideo2PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.full_video2_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullVideo2PlayerBinding bind(@NonNull View rootView) {
        // Without this check a null would be cast and stored, and getRoot would return null
        // despite its @NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException for any root that is not a RelativeLayout.
        return new FullVideo2PlayerBinding((RelativeLayout) rootView);
    }
}
