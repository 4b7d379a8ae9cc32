/*
 * Gives typed access to the item_charge_3 layout: a RelativeLayout root with a TextView giveInfo,
 * an ImageView ivCheck, a RelativeLayout mainLayout and a TextView textView02. bind resolves these
 * four children by id in that order and throws a NullPointerException that names the first absent
 * one; the inflate overloads create the tree and hand it to bind.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemCharge3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView giveInfo;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView textView02;

    private ItemCharge3Binding(@NonNull RelativeLayout rootView, @NonNull TextView giveInfo, @NonNull ImageView ivCheck, @NonNull RelativeLayout mainLayout, @NonNull TextView textView02) {
        this.rootView = rootView;
        this.giveInfo = giveInfo;
        this.ivCheck = ivCheck;
        this.mainLayout = mainLayout;
        this.textView02 = textView02;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharge3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharge3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds to the parent only when attachToParent is true; passing
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_charge_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharge3Binding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // The id of each view is recorded before its lookup, so the throw reports the view
            // that was being sought at the break.
            id = R.id.giveInfo;
            TextView giveInfo = ViewBindings.findChildViewById(rootView, id);
            if (giveInfo == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            // mainLayout is found by the id main_layout beneath the root rather than taken from
            // the root, and must be a RelativeLayout or the assignment throws ClassCastException.
            id = R.id.main_layout;
            RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.textView02;
            TextView textView02 = ViewBindings.findChildViewById(rootView, id);
            if (textView02 == null) {
                break missingId;
            }

            return new ItemCharge3Binding((RelativeLayout) rootView, giveInfo, ivCheck, mainLayout,
                    textView02);
        }
        // getResourceName renders the recorded id as a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
