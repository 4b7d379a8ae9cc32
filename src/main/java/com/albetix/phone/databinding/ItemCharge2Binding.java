/*
 * Binds the item_charge_2 layout, whose RelativeLayout root contains two ImageViews, a
 * LinearLayout and two TextViews looked up by id. The root is also exposed as mainLayout, so that
 * field and getRoot return the same view. The inflate overloads inflate the tree and pass it to
 * bind, which fills each field in order and throws a NullPointerException naming the first child
 * it cannot find.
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

public final class ItemCharge2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView image01;

    @NonNull
    public final LinearLayout image02;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView textView01;

    @NonNull
    public final TextView textView02;

    private ItemCharge2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull ImageView image01, @NonNull LinearLayout image02, @NonNull RelativeLayout mainLayout, @NonNull TextView textView01, @NonNull TextView textView02) {
        this.rootView = rootView;
        this.icon = icon;
        this.image01 = image01;
        this.image02 = image02;
        this.mainLayout = mainLayout;
        this.textView01 = textView01;
        this.textView02 = textView02;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharge2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharge2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; the view joins the
        // parent through addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_charge_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharge2Binding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // Each lookup first stores its id, so the exception after a break names that view;
            // with textView01 absent, the message carries the name for R.id.textView01.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.image01;
            ImageView image01 = ViewBindings.findChildViewById(rootView, id);
            if (image01 == null) {
                break missingId;
            }

            id = R.id.image02;
            // image02 is assigned to a LinearLayout, so a view with this id of another type fails
            // the implicit cast with ClassCastException.
            LinearLayout image02 = ViewBindings.findChildViewById(rootView, id);
            if (image02 == null) {
                break missingId;
            }

            // mainLayout is not looked up: it is the root itself cast to RelativeLayout, so this
            // cast runs only after the first three lookups succeed.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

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

            return new ItemCharge2Binding((RelativeLayout) rootView, icon, image01, image02,
                    mainLayout, textView01, textView02);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
