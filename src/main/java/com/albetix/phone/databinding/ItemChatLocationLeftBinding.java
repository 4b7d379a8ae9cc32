/*
 * Binds the item_chat_location_left layout, a RelativeLayout root that holds an address TextView,
 * an avatar and a map, both RoundedImageViews, and time and title TextViews. The inflate overloads
 * create the tree and hand it to bind. bind looks up the five children in a fixed order, stops at
 * the first missing one and throws a NullPointerException naming its ID. The holder is constructed
 * only after every lookup has succeeded.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ItemChatLocationLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final RoundedImageView map;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private ItemChatLocationLeftBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
            @NonNull RoundedImageView avatar, @NonNull RoundedImageView map, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.avatar = avatar;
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
    public static ItemChatLocationLeftBinding bind(@NonNull View rootView) {
        // Carries the ID of the lookup in progress; breaking out of the block leaves it pointing
        // at the missing child for the error message.
        int id;
        missingId: {
            id = R.id.address;
            // Lookups search rootView's children, and each result is cast to its variable type, so
            // a wrong view class fails with ClassCastException.
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.map;
            // avatar and map share the RoundedImageView class but have different IDs, so the two
            // lookups find distinct views.
            RoundedImageView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Looked up last, so the message names title only when the other four children were
            // all found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the root must be a RelativeLayout for
            // the cast.
            return new ItemChatLocationLeftBinding((RelativeLayout) rootView, address, avatar, map, time,
                    title);
        }
        // For example, if map is missing, id still holds R.id.map and the message ends with
        // id/map.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatLocationLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLocationLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.item_chat_location_left, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
