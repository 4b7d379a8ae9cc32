/*
 * Binds the item_chat_location_right layout, a RelativeLayout root with seven children: address,
 * title and time TextViews, avatar and map RoundedImageViews, an iconFail ImageView and a loading
 * ProgressBar. The inflate overloads build the view tree and pass it to bind. bind looks up the
 * children one by one in a fixed order and keeps the ID of each lookup in a shared variable. If
 * any child is missing, it throws a NullPointerException naming that ID. The holder is created
 * only when all seven children are found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ItemChatLocationRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView iconFail;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final RoundedImageView map;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemChatLocationRightBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull RoundedImageView avatar, @NonNull ImageView iconFail, @NonNull ProgressBar loading,
            @NonNull RoundedImageView map, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.avatar = avatar;
        this.iconFail = iconFail;
        this.loading = loading;
        this.map = map;
        this.time = time;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatLocationRightBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it always names the one child that was
        // not found.
        int id;
        missingId: {
            id = R.id.address;
            // findChildViewById searches rootView's children; the result is cast to TextView, so a
            // view with this ID but another class throws ClassCastException.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon_fail;
            ImageView iconFail = ViewBindings.findChildViewById(rootView, id);
            if (iconFail == null) {
                break missingId;
            }

            id = R.id.loading;
            // As with the other lookups, a mismatched class under this ID fails with a cast error
            // rather than with the missing-view message.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = 7 ^ 7;
            id = R.id.map;
            // map and avatar are both RoundedImageViews but have separate IDs, so each lookup
            // resolves its own view.
            RoundedImageView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Checked last, so the message names title only when the other six children were all
            // present.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all seven lookups succeeded; the cast requires the layout root to
            // be a RelativeLayout.
            return new ItemChatLocationRightBinding((RelativeLayout) rootView, address, avatar, iconFail,
                    loading, map, time, title);
        }
        // getResourceName gives the package:type/entry form, so for example a missing icon_fail
        // produces a message ending in id/icon_fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatLocationRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLocationRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach root, so bind receives the layout's RelativeLayout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_chat_location_right, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
