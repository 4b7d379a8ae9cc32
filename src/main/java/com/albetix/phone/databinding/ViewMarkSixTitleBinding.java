/*
 * Binds the view_mark_six_title layout: a FrameLayout root holding a single TextView, tvHead.
 * inflate creates the layout and passes it to bind. bind looks up tvHead by ID and throws a
 * NullPointerException naming the ID if it is missing.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * View Binding 绑定对象
 */
public final class ViewMarkSixTitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final TextView tvHead;
    
    /**
     * Called only from bind, after tvHead has been found.
     */
    private ViewMarkSixTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.tvHead = tvHead;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewMarkSixTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewMarkSixTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not the parent.
        View root = inflater.inflate(R.layout.view_mark_six_title, parent, false);
        // A null parent with attachToParent true fails inside addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewMarkSixTitleBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewMarkSixTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tvHead is the only required child, so this single check decides between returning a
            // binding and throwing.
            id = R.id.tvHead;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }
            
            // This cast expects a FrameLayout root.
            return new ViewMarkSixTitleBinding((FrameLayout) rootView, tvHead);
        }
        // id can only be R.id.tvHead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
