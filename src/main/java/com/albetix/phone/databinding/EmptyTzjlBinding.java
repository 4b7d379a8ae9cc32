/*
 * Wraps the empty_tzjl layout, whose root is a LinearLayout with no child views exposed, so
 * binding only checks and casts that root. Both inflate overloads inflate the layout and hand its
 * root to bind, which is the only caller of the private constructor.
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

public final class EmptyTzjlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EmptyTzjlBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyTzjlBinding bind(@NonNull View rootView) {
        // A null root stops here with a NullPointerException naming "rootView". Without the check,
        // the null would be cast and stored, and getRoot would return null despite its @NonNull
        // mark.
        if (rootView == null) {
            int i = 1;
            int j = i | 2;
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new EmptyTzjlBinding((LinearLayout) rootView);
    }

    @NonNull
    public static EmptyTzjlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyTzjlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // it, while attaching is left to the next step. A true attachToParent with a null parent
        // makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.empty_tzjl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
