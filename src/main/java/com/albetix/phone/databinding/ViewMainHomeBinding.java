/*
 * Binds the view_main_home layout, a RelativeLayout root, to five typed final fields: a
 * RelativeLayout, a RecyclerView, a plain View, a FrameLayout and a MyViewPager. inflate builds
 * the tree and passes it to bind, which finds each child by id in a fixed order and throws on the
 * first miss. A returned instance therefore always holds five non-null children plus the root.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyViewPager;

public final class ViewMainHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnDismiss;

    @NonNull
    public final RecyclerView classRecyclerView;

    /**
     * Typed as plain View, so bind accepts any kind of view under R.id.shadow.
     */
    @NonNull
    public final View shadow;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final MyViewPager viewPager;

    /**
     * Private so every instance comes from bind, which has already checked each argument.
     */
    private ViewMainHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnDismiss,
            @NonNull RecyclerView classRecyclerView, @NonNull View shadow, @NonNull FrameLayout topContainer,
            @NonNull MyViewPager viewPager) {
        this.rootView = rootView;
        this.btnDismiss = btnDismiss;
        this.classRecyclerView = classRecyclerView;
        this.shadow = shadow;
        this.topContainer = topContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated view rather than the parent, which bind
        // needs; attachToParent true requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.view_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before it searches, so a break leaves id naming the first view not
            // found; e.g. if btn_dismiss resolves but classRecyclerView does not, id is
            // R.id.classRecyclerView at the throw and the last three lookups never run.
            id = R.id.btn_dismiss;
            RelativeLayout btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }

            id = R.id.classRecyclerView;
            RecyclerView classRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (classRecyclerView == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only once all five lookups succeeded; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ViewMainHomeBinding((RelativeLayout) rootView, btnDismiss, classRecyclerView, shadow,
                    topContainer, viewPager);
        }
        // getResourceName turns the numeric id into its resource name so the message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
