/*
 * Binds the item_charge_4 layout: a ConstraintLayout root with four TextViews and three Buttons
 * found by id, plus the root itself exposed a second time as mainLayout. The inflate overloads
 * create the view tree and pass it to bind. bind first casts the root, then resolves the seven
 * children in order, returning a binding only when every one is found and otherwise throwing a
 * NullPointerException that names the first missing id. getRoot and mainLayout refer to the same
 * view.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemCharge4Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textView01;

    @NonNull
    public final TextView textView02;

    @NonNull
    public final TextView textView03;

    @NonNull
    public final TextView textView04;

    @NonNull
    public final Button textView05;

    @NonNull
    public final Button textView06;

    @NonNull
    public final Button textView07;

    private ItemCharge4Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainLayout, @NonNull TextView textView01, @NonNull TextView textView02, @NonNull TextView textView03, @NonNull TextView textView04, @NonNull Button textView05, @NonNull Button textView06, @NonNull Button textView07) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.textView01 = textView01;
        this.textView02 = textView02;
        this.textView03 = textView03;
        this.textView04 = textView04;
        this.textView05 = textView05;
        this.textView06 = textView06;
        this.textView07 = textView07;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharge4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharge4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but the view is attached only by the addView below
        // when attachToParent is true, so true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_charge_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharge4Binding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException without any id being checked.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            // Lookups run from textView01 through textView07; if textView06 is the first missing,
            // id holds R.id.textView06 at the break and the message ends with that name.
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

            id = R.id.textView03;
            TextView textView03 = ViewBindings.findChildViewById(rootView, id);
            if (textView03 == null) {
                break missingId;
            }

            id = R.id.textView04;
            TextView textView04 = ViewBindings.findChildViewById(rootView, id);
            if (textView04 == null) {
                break missingId;
            }

            id = R.id.textView05;
            // textView05 through textView07 are stored as Buttons, so a view of another type under
            // these ids fails the implicit cast with ClassCastException.
            Button textView05 = ViewBindings.findChildViewById(rootView, id);
            if (textView05 == null) {
                break missingId;
            }

            id = R.id.textView06;
            Button textView06 = ViewBindings.findChildViewById(rootView, id);
            if (textView06 == null) {
                break missingId;
            }

            id = R.id.textView07;
            Button textView07 = ViewBindings.findChildViewById(rootView, id);
            if (textView07 == null) {
                break missingId;
            }

            // The root is passed twice here, as rootView and as mainLayout.
            return new ItemCharge4Binding((ConstraintLayout) rootView, mainLayout, textView01,
                    textView02, textView03, textView04, textView05, textView06, textView07);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
