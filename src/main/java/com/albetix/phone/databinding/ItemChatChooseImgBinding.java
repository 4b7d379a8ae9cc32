/*
 * Binds the item_chat_choose_img layout, a RelativeLayout root that holds a cover view of the
 * app's SquareImageView class and an ImageView named img. The inflate overloads build the tree and
 * then call bind. bind looks up cover and then img, keeping the last ID it tried so that a failed
 * lookup can be reported by resource name.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.SquareImageView;

public final class ItemChatChooseImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SquareImageView cover;

    @NonNull
    public final ImageView img;

    private ItemChatChooseImgBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView cover,
            @NonNull ImageView img) {
        this.rootView = rootView;
        this.cover = cover;
        this.img = img;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatChooseImgBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being looked up; after a break it identifies whichever of cover
        // or img was not found.
        int id;
        missingId: {
            id = R.id.cover;
            // The result is cast to SquareImageView, so a view with this ID but another class
            // throws ClassCastException instead of reaching the missing-view path.
            SquareImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Only reached once both lookups succeed; the root must be a RelativeLayout for the
            // cast.
            return new ItemChatChooseImgBinding((RelativeLayout) rootView, cover, img);
        }
        // Turns the ID into its package:type/entry name for the message, e.g. one ending in id/img
        // when img is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatChooseImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatChooseImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind needs, not
        // the parent.
        View root = inflater.inflate(R.layout.item_chat_choose_img, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
