/*
 * Wraps the view_no_data_follow_2 layout, which consists of a single TextView acting as its root.
 * The binding exposes only that root, and bind only checks it for null before casting.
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
public final class ViewNoDataFollow2Binding implements ViewBinding {
    /**
     * This TextView is the whole layout.
     */
    @NonNull
    private final TextView rootView;
    
    private ViewNoDataFollow2Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNoDataFollow2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; nothing is attached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNoDataFollow2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Passing false for attachToRoot keeps the return value as the layout's TextView.
        View root = inflater.inflate(R.layout.view_no_data_follow_2, parent, false);
        // When attachToParent is true, parent has to be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNoDataFollow2Binding.bind(root);
    }
                                           
    @NonNull
    public static ViewNoDataFollow2Binding bind(@NonNull View rootView) {
        // A null rootView is reported with the message rootView; @NonNull alone does not prevent
        // it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        
        // Throws ClassCastException if the view passed in is not a TextView.
        return new ViewNoDataFollow2Binding((TextView) rootView);
    }
}
