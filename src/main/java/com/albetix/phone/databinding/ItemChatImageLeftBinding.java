/*
 * Binds the item_chat_image_left layout, a RelativeLayout root with a RoundedImageView avatar, an
 * img of the app's MyImageView class and a time TextView. The inflate overloads create the tree
 * and pass it to bind. bind resolves the three children in a fixed order: avatar, then img, then
 * time. It stops at the first one missing and throws a NullPointerException naming that ID.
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
import com.albetix.phone.custom.MyImageView;

public final class ItemChatImageLeftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final MyImageView img;

    @NonNull
    public final TextView time;

    private ItemChatImageLeftBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull MyImageView img, @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.img = img;
        this.time = time;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatImageLeftBinding bind(@NonNull View rootView) {
        // Always holds the ID of the most recent lookup, so the error path after the labelled
        // block can name the view that was missing.
        int id;
        missingId: {
            id = R.id.avatar;
            // Each lookup searches rootView's children and casts to the field type; the same ID on
            // a view of another class throws ClassCastException here.
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.img;
            MyImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Checked last, so the message names time only when avatar and img were both found.
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Only reached when all three lookups succeeded; the cast requires the layout root to
            // be a RelativeLayout.
            return new ItemChatImageLeftBinding((RelativeLayout) rootView, avatar, img, time);
        }
        // getResourceName yields the package:type/entry form of the ID, for example one ending in
        // id/avatar when the first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout's own root; parent only shapes
        // its layout params.
        View root = inflater.inflate(R.layout.item_chat_image_left, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }
}
