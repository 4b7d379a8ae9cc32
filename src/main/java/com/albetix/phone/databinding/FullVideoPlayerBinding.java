/*
 * Wraps the full_video_player layout, whose root is a RelativeLayout. bind stores that same root
 * object twice: as the private rootView returned by getRoot, and as the public rlLayout field. No
 * child lookup is done, so bind fails only on a null or non-RelativeLayout view.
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

public final class FullVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object that getRoot returns, so changes made through either reference show on both.
     */
    @NonNull
    public final RelativeLayout rlLayout;

    private FullVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLayout) {
        this.rootView = rootView;
        this.rlLayout = rlLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.full_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullVideoPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child search is done. The field is simply the root cast once more, so a wrong root
        // type throws ClassCastException here.
        RelativeLayout rlLayout = (RelativeLayout) rootView;

        return new FullVideoPlayerBinding((RelativeLayout) rootView, rlLayout);
    }
}
