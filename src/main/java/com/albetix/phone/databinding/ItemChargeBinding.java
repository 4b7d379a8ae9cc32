/*
 * Holds typed references to the views of the item_charge layout: a LinearLayout root that contains
 * two image views, a check image, a RelativeLayout and two text views. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID once and stores it in a
 * final field, so callers read fields instead of searching the tree again. bind can also be called
 * on its own for a view already inflated from this layout.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemChargeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind finds every public field among this view's descendants, so they
     * all share its lifetime.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image01;

    @NonNull
    public final ImageView image02;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView textView01;

    @NonNull
    public final TextView textView02;

    private ItemChargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image01, @NonNull ImageView image02, @NonNull ImageView ivCheck, @NonNull RelativeLayout mainLayout, @NonNull TextView textView01, @NonNull TextView textView02) {
        this.rootView = rootView;
        this.image01 = image01;
        this.image02 = image02;
        this.ivCheck = ivCheck;
        this.mainLayout = mainLayout;
        this.textView01 = textView01;
        this.textView02 = textView02;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChargeBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just tried, so after a break out of the labelled
        // block it names the child that was absent.
        int id;
        missingId: {
            id = R.id.image01;
            // findChildViewById searches rootView's children, and the result is cast to the
            // variable's type, so a view with this ID but the wrong class throws
            // ClassCastException rather than breaking out.
            ImageView image01 = ViewBindings.findChildViewById(rootView, id);
            if (image01 == null) {
                break missingId;
            }

            id = 3 ^ 6;
            id = R.id.image02;
            ImageView image02 = ViewBindings.findChildViewById(rootView, id);
            if (image02 == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.textView01;
            TextView textView01 = ViewBindings.findChildViewById(rootView, id);
            if (textView01 == null) {
                break missingId;
            }

            id = R.id.textView02;
            TextView textView02 = ViewBindings.findChildViewById(rootView, id);
            if (textView02 == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view; the cast throws ClassCastException
            // if the inflated root is not a LinearLayout.
            return new ItemChargeBinding((LinearLayout) rootView, image01, image02, ivCheck, mainLayout,
                    textView01, textView02);
        }
        // getResourceName turns the numeric ID into its package:type/entry form, so a missing
        // ivCheck yields a message ending in id/ivCheck.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, which suits views a list
        // adapter will attach later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params matching
        // the parent's type while still returning the layout's own root, which is what bind must
        // receive.
        View root = inflater.inflate(R.layout.item_charge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }
}
