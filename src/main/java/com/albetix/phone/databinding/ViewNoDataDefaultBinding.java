/*
 * Wraps the view_no_data_default layout, whose root is itself a TextView, so the binding exposes
 * only that root. bind does no child lookups and only checks that the root is non-null.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

/**
 * View Binding 绑定对象
 */
public final class ViewNoDataDefaultBinding implements ViewBinding {
    /**
     * The whole layout is this one TextView.
     */
    @NonNull
    private final TextView rootView;
    
    private ViewNoDataDefaultBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // With attachToRoot false, the result is the layout's own TextView, not the parent.
        View root = inflater.inflate(R.layout.view_no_data_default, parent, false);
        // If attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataDefaultBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataDefaultBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null argument is rejected here with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The cast requires the view passed in to be a TextView.
        return new ViewNoDataDefaultBinding((TextView) rootView);
    }
}
