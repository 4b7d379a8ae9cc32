/*
 * Binds the item_centerlottery_kjzl_ssc layout, a LinearLayout root holding four TextViews that
 * are resolved once by id and kept in final fields. Callers either inflate the layout, which
 * passes the new tree to bind, or call bind on a view they already have. bind resolves the
 * children in a fixed order and throws on the first one it cannot find, so a returned binding
 * never holds a null field.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemCenterlotteryKjzlSscBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTxt1;
    @NonNull
    public final TextView tvTxt2;
    @NonNull
    public final TextView tvTxt3;
    @NonNull
    public final TextView tvTxt4;

    private ItemCenterlotteryKjzlSscBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTxt1, @NonNull TextView tvTxt2, @NonNull TextView tvTxt3, @NonNull TextView tvTxt4) {
        this.rootView = rootView;
        this.tvTxt1 = tvTxt1;
        this.tvTxt2 = tvTxt2;
        this.tvTxt3 = tvTxt3;
        this.tvTxt4 = tvTxt4;
    }

    /**
     * Returns the stored root typed as LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; the view is added to it separately and
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_centerlottery_kjzl_ssc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // Each assignment to id comes before its lookup, so the throw below reports whichever
            // id was tried last.
            id = R.id.tvTxt1;
            TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt1 == null) {
                break missingId;
            }

            id = R.id.tvTxt2;
            TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt2 == null) {
                break missingId;
            }

            id = R.id.tvTxt3;
            TextView tvTxt3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt3 == null) {
                break missingId;
            }

            id = R.id.tvTxt4;
            TextView tvTxt4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt4 == null) {
                break missingId;
            }

            return new ItemCenterlotteryKjzlSscBinding((LinearLayout) rootView, tvTxt1, tvTxt2,
                    tvTxt3, tvTxt4);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
