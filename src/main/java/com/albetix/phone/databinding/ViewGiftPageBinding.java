/*
 * Wraps view_gift_page, whose root is itself a RecyclerView and which has no named children. The
 * inflate overloads build the view and pass it to bind, which checks for null and casts it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ViewGiftPageBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private ViewGiftPageBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftPageBinding bind(@NonNull View rootView) {
        // Guards a null root at runtime despite the annotation, throwing with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the root is anything but a RecyclerView.
        return new ViewGiftPageBinding((RecyclerView) rootView);
    }

    @NonNull
    public static ViewGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftPageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, parent only supplies layout params. Attaching happens below, only when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_gift_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
