/*
 * Wraps the view_no_data_fans_2 layout, whose single TextView is the root and the only view the
 * binding exposes. bind has no children to look up and only rejects a null root.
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
public final class ViewNoDataFans2Binding implements ViewBinding {
    /**
     * The entire layout consists of this TextView.
     */
    @NonNull
    private final TextView rootView;
    
    private ViewNoDataFans2Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataFans2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataFans2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // The inflater returns the layout's own root because attachToRoot is false.
        View root = inflater.inflate(R.layout.view_no_data_fans_2, parent, false);
        // This path needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataFans2Binding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataFans2Binding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime; this check throws a NullPointerException
        // with the message rootView instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // A root of any type other than TextView throws ClassCastException here.
        return new ViewNoDataFans2Binding((TextView) rootView);
    }
}
