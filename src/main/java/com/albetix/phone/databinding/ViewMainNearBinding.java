/*
 * Binds the view_main_near layout: a RelativeLayout root holding a FrameLayout container and a
 * MyViewPager. The inflate overloads create the layout and pass its root to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one that is missing.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyViewPager;

/**
 * View Binding 绑定对象
 */
public final class ViewMainNearBinding implements ViewBinding {
    /**
     * Returned by getRoot and typed as RelativeLayout, because bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final FrameLayout topContainer;
    
    @NonNull
    public final MyViewPager viewPager;
    
    private ViewMainNearBinding(@NonNull RelativeLayout rootView
            , @NonNull FrameLayout topContainer
            , @NonNull MyViewPager viewPager) {
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewMainNearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }
                                                 
    @NonNull
    public static ViewMainNearBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's root, and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.view_main_near, parent, false);
        // A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewMainNearBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewMainNearBinding bind(@NonNull View rootView) {
        int id;
        // top_container is checked before viewPager, so when both are absent the error names
        // top_container.
        missingId: {
            id = R.id.top_container;
            // The ID top_container maps to the field topContainer.
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            
            id = R.id.viewPager;
            MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            
            // Reached only when both children were found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new ViewMainNearBinding((RelativeLayout) rootView, topContainer, viewPager);
        }
        // id still holds the ID of the failed lookup, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
