/*
 * Wraps view_impress_item_2, whose single root view is a MyTextView. inflate creates that view and
 * bind checks it for null and casts it. There are no child fields to look up.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyTextView;

public final class ViewImpressItem2Binding implements ViewBinding {
    @NonNull
    private final MyTextView rootView;

    private ViewImpressItem2Binding(@NonNull MyTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MyTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewImpressItem2Binding bind(@NonNull View rootView) {
        // A null root is rejected here with an exception naming rootView, since the annotation
        // alone does not stop it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a MyTextView throws ClassCastException here.
        return new ViewImpressItem2Binding((MyTextView) rootView);
    }

    @NonNull
    public static ViewImpressItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewImpressItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only shapes layout params. attachToParent true
        // then adds it and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_impress_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
