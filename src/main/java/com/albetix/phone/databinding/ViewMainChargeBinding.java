/*
 * Binds the view_main_charge layout, a LinearLayout root, to six typed final fields, among them an
 * AppBarLayout, a FrameLayout, a CommonTabLayout and two TextViews. Callers use inflate, which
 * builds the tree and passes it to bind, or call bind on a tree they already have. bind looks up
 * every child by id in a fixed order and throws on the first one it cannot find, so a returned
 * instance always has all fields non-null.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;

public final class ViewMainChargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView balance;

    @NonNull
    public final FrameLayout flChange;

    @NonNull
    public final CommonTabLayout tabCharge;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final LinearLayout top;

    private ViewMainChargeBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView balance,
            @NonNull FrameLayout flChange, @NonNull CommonTabLayout tabCharge,
            @NonNull TextView textView3, @NonNull LinearLayout top) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.balance = balance;
        this.flChange = flChange;
        this.tabCharge = tabCharge;
        this.textView3 = textView3;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMainChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML get no container to become
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMainChargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root instead of the parent, while a
        // non-null parent still supplies layout params; attachToParent true needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.view_main_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMainChargeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break from this labeled block leaves id
        // at the first view not found; e.g. if appBarLayout and balance resolve but fl_change does
        // not, id is R.id.fl_change at the throw and the later lookups never run.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.fl_change;
            FrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
            if (flChange == null) {
                break missingId;
            }

            id = R.id.tabCharge;
            CommonTabLayout tabCharge = ViewBindings.findChildViewById(rootView, id);
            if (tabCharge == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ViewMainChargeBinding((LinearLayout) rootView, appBarLayout, balance,
                    flChange, tabCharge, textView3, top);
        }
        // getResourceName turns the numeric id into its full resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
