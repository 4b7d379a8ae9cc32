/*
 * Wraps the view_no_data_follow layout and exposes only its LinearLayout root. None of its
 * children are bound, so bind only guards against a null root and casts it.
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
public final class ViewNoDataFollowBinding implements ViewBinding {
    /**
     * The root of the layout; no child views are exposed by this binding.
     */
    @NonNull
    private final LinearLayout rootView;
    
    private ViewNoDataFollowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // The inflater gives back the layout's own root because attachToRoot is false; a parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.view_no_data_follow, parent, false);
        // Requires a non-null parent whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataFollowBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataFollowBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check throws a
        // NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // The view passed in must be a LinearLayout, or this cast throws ClassCastException.
        return new ViewNoDataFollowBinding((LinearLayout) rootView);
    }
}
