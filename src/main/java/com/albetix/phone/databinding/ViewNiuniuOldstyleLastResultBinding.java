/*
 * Binds the view_niuniu_oldstyle_last_result layout: a ConstraintLayout root with two
 * RecyclerViews and four TextViews arranged as left and right pairs. The inflate overloads create
 * the layout and hand its root to bind. bind resolves the six children in a fixed order and
 * constructs the instance only when all are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * View Binding 绑定对象
 */
public final class ViewNiuniuOldstyleLastResultBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, the type bind casts the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final RecyclerView rvLeft;
    
    @NonNull
    public final RecyclerView rvRight;
    
    @NonNull
    public final TextView tvLeftBottom;
    
    @NonNull
    public final TextView tvRightBottom;
    
    @NonNull
    public final TextView tvWinLeft;
    
    @NonNull
    public final TextView tvWinRight;
    
    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all six
     * lookups succeed.
     */
    private ViewNiuniuOldstyleLastResultBinding(@NonNull ConstraintLayout rootView
            , @NonNull RecyclerView rvLeft
            , @NonNull RecyclerView rvRight
            , @NonNull TextView tvLeftBottom
            , @NonNull TextView tvRightBottom
            , @NonNull TextView tvWinLeft
            , @NonNull TextView tvWinRight) {
        this.rootView = rootView;
        this.rvLeft = rvLeft;
        this.rvRight = rvRight;
        this.tvLeftBottom = tvLeftBottom;
        this.tvRightBottom = tvRightBottom;
        this.tvWinLeft = tvWinLeft;
        this.tvWinRight = tvWinRight;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    @NonNull
    public static ViewNiuniuOldstyleLastResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the view is left detached.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static ViewNiuniuOldstyleLastResultBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's root even when a parent is
        // given, so bind always receives that root.
        View root = inflater.inflate(R.layout.view_niuniu_oldstyle_last_result, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return ViewNiuniuOldstyleLastResultBinding.bind(root);
    }
                                           
    @NonNull
    public static ViewNiuniuOldstyleLastResultBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and is not changed after a break, so it identifies the
        // failing child.
        int id;
        // The checks run in this order: rvLeft, rvRight, tvLeftBottom, tvRightBottom, tvWinLeft,
        // then tvWinRight. For example, if tvLeftBottom and tvWinRight are both missing, only
        // tvLeftBottom is reported.
        missingId: {
            id = R.id.rvLeft;
            // findChildViewById returns null when rootView has no descendant with this ID, which
            // triggers the break.
            RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
            if (rvLeft == null) {
                break missingId;
            }
            
            id = R.id.rvRight;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }
            
            id = R.id.tvLeftBottom;
            TextView tvLeftBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBottom == null) {
                break missingId;
            }
            
            id = R.id.tvRightBottom;
            TextView tvRightBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBottom == null) {
                break missingId;
            }
            
            id = R.id.tvWinLeft;
            TextView tvWinLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvWinLeft == null) {
                break missingId;
            }
            
            id = R.id.tvWinRight;
            TextView tvWinRight = ViewBindings.findChildViewById(rootView, id);
            if (tvWinRight == null) {
                break missingId;
            }
            
            // Every argument here has passed its null check; a root that is not a ConstraintLayout
            // throws ClassCastException on this cast.
            return new ViewNiuniuOldstyleLastResultBinding((ConstraintLayout) rootView, rvLeft, rvRight, tvLeftBottom
                    , tvRightBottom, tvWinLeft, tvWinRight);
        }
        // Looks up the resource name for the failing id to make the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
