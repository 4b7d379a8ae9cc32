/*
 * Gives typed access to the item_centerlottery_kjzl_ssc_big layout: a LinearLayout root and four
 * TextViews found by id and held in final fields. Both inflate overloads build the view tree and
 * hand it to bind, which either returns a binding with every field set or throws naming the first
 * missing id. getRoot goes through getRootLayout, which hands callers the root already typed as
 * LinearLayout.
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

public final class ItemCenterlotteryKjzlSscBigBinding implements ViewBinding {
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

    private ItemCenterlotteryKjzlSscBigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTxt1, @NonNull TextView tvTxt2, @NonNull TextView tvTxt3, @NonNull TextView tvTxt4) {
        this.rootView = rootView;
        this.tvTxt1 = tvTxt1;
        this.tvTxt2 = tvTxt2;
        this.tvTxt3 = tvTxt3;
        this.tvTxt4 = tvTxt4;
    }

    /**
     * Returns the same object as getRootLayout; only the declared type differs.
     */
    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters without
        // adding the view; it is added afterwards only when asked, so passing true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_centerlottery_kjzl_ssc_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCenterlotteryKjzlSscBigBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing and reports its id.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it names the view that failed;
            // with tvTxt3 missing, id holds R.id.tvTxt3 when control reaches the throw.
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

            // Reached only when all four lookups found a view; the root is cast to LinearLayout
            // here.
            return new ItemCenterlotteryKjzlSscBigBinding((LinearLayout) rootView, tvTxt1, tvTxt2,
                    tvTxt3, tvTxt4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
