/*
 * Wraps the view_no_data_fans layout, exposing only its LinearLayout root. The layout's children
 * get no fields, so bind does no lookups. bind only rejects a null root before casting it.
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
 * View Binding 绑定对象
 */
public final class ViewNoDataFansBinding implements ViewBinding {
    /**
     * The layout's root; it has no child fields because no children are looked up.
     */
    @NonNull
    private final LinearLayout rootView;
    
    private ViewNoDataFansBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // attachToRoot is false so the inflater returns the LinearLayout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.view_no_data_fans, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataFansBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataFansBinding bind(@NonNull View rootView) {
        // Turns a null argument into a NullPointerException with the message rootView, since
        // @NonNull is not checked at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The root passed in must be a LinearLayout for this cast to succeed.
        return new ViewNoDataFansBinding((LinearLayout) rootView);
    }
}
