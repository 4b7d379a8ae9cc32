/*
 * Wraps view_gift_indicator, whose whole layout is one RadioButton, so there are no child lookups.
 * Each inflate overload ends in bind, which only checks for null and casts.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

/**
 * 礼物页面指示器
 */
public final class ViewGiftIndicatorBinding implements ViewBinding {
    @NonNull
    private final RadioButton rootView;

    private ViewGiftIndicatorBinding(@NonNull RadioButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftIndicatorBinding bind(@NonNull View rootView) {
        // The parameter is marked non-null, but a null passed at runtime still lands here and
        // fails with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        return new ViewGiftIndicatorBinding((RadioButton) rootView);
    }

    @NonNull
    public static ViewGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the parent for layout params only. The view is added below when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.view_gift_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
