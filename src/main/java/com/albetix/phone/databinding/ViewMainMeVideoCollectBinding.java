/*
 * Holds direct references to the views of the view_main_me_video_collect layout: a top bar with a
 * back button and title, a refresh layout, a RecyclerView list and an empty-state text. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each required child
 * by ID in a fixed order and creates the instance through the private constructor. If any child is
 * absent, it throws a NullPointerException naming that ID, so a binding instance never holds a
 * null view field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;

/**
 * View Binding 绑定对象
 */
public final class ViewMainMeVideoCollectBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and returned by getRoot typed as LinearLayout rather
     * than plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView btnBack;
    
    @NonNull
    public final LinearLayout loTopBar;
    
    @NonNull
    public final ClassicSmoothRefreshLayout refreshLayout;
    
    @NonNull
    public final RecyclerView rvList;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView tvEmpty;
    
    /**
     * Called only from bind, after every lookup has returned a non-null view.
     */
    private ViewMainMeVideoCollectBinding(@NonNull LinearLayout rootView
            , @NonNull ImageView btnBack
            , @NonNull LinearLayout loTopBar
            , @NonNull ClassicSmoothRefreshLayout refreshLayout
            , @NonNull RecyclerView rvList
            , @NonNull TextView titleView
            , @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.loTopBar = loTopBar;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.titleView = titleView;
        this.tvEmpty = tvEmpty;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ViewMainMeVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
                                                 
    @NonNull
    public static ViewMainMeVideoCollectBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root instead of the
        // parent; parent is still used to create layout params.
        View root = inflater.inflate(R.layout.view_main_me_video_collect, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewMainMeVideoCollectBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewMainMeVideoCollectBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed.
        int id;
        // A null lookup breaks out of this block, and the code after it reports the failure; the
        // only normal exit is the return at the end.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches rootView's descendants for the ID and returns null when
            // none matches.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            
            id = R.id.loTopBar;
            LinearLayout loTopBar = ViewBindings.findChildViewById(rootView, id);
            if (loTopBar == null) {
                break missingId;
            }
            
            id = R.id.refreshLayout;
            ClassicSmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }
            
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            
            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            
            // This cast expects the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ViewMainMeVideoCollectBinding((LinearLayout) rootView, btnBack, loTopBar, refreshLayout
                    , rvList, titleView, tvEmpty);
        }
        // For example, if rvList is absent, id still equals R.id.rvList, and the message ends with
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
