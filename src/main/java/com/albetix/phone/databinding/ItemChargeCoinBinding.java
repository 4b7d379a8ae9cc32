/*
 * Binds the item_charge_coin layout, a LinearLayout root that holds a single RecyclerView, into a
 * typed holder. The inflate overloads create the tree and hand it to bind. bind finds the
 * RecyclerView by ID, and if it is absent, fails at once with a NullPointerException naming the
 * missing ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemChargeCoinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemChargeCoinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChargeCoinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, a failure here always reports recyclerView in the exception
            // message.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Succeeds only if the layout root is a LinearLayout; any other root class throws
            // ClassCastException.
            return new ItemChargeCoinBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChargeCoinBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChargeCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to derive layout params; attaching is done by hand below so that
        // bind still gets the LinearLayout root.
        View root = inflater.inflate(R.layout.item_charge_coin, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
