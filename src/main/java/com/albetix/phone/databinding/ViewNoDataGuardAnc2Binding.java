/*
 * Wraps the view_no_data_guard_anc_2 layout and exposes only its LinearLayout root. bind has no
 * child views to resolve, so it only rejects a null root and casts the view to LinearLayout.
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
public final class ViewNoDataGuardAnc2Binding implements ViewBinding {
    /**
     * The layout's top view and the only reference this binding keeps.
     */
    @NonNull
    private final LinearLayout rootView;
    
    private ViewNoDataGuardAnc2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataGuardAnc2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated view stays detached and has no container layout params.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataGuardAnc2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root, not the parent.
        View root = inflater.inflate(R.layout.view_no_data_guard_anc_2, parent, false);
        // parent must not be null here, since addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataGuardAnc2Binding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataGuardAnc2Binding bind(@NonNull View rootView) {
        // A null root is rejected with the message rootView, because the annotation alone does not
        // stop it at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root of any type other than LinearLayout throws ClassCastException here.
        return new ViewNoDataGuardAnc2Binding((LinearLayout) rootView);
    }
}
