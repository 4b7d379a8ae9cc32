/*
 * Binds the item_chat_image_right layout, a RelativeLayout root with five children: an avatar, an
 * iconFail ImageView, an img of the app's MyImageView class, a loading ProgressBar and a time
 * TextView. The inflate overloads build the tree and call bind. bind looks up the children in
 * alphabetical order of their ID names and throws a NullPointerException naming the first one it
 * can't find. It returns a holder only when all five are present.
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
import com.albetix.phone.custom.MyImageView;

public final class ItemChatImageRightBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView iconFail;

    @NonNull
    public final MyImageView img;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView time;

    private ItemChatImageRightBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull ImageView iconFail, @NonNull MyImageView img, @NonNull ProgressBar loading,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.avatar = avatar;
        int color = 1 & 2;
        this.iconFail = iconFail;
        this.img = img;
        this.loading = loading;
        this.time = time;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatImageRightBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it names the single child that was
        // missing.
        int id;
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon_fail;
            // The variable type drives the cast; if a view with this ID is not an ImageView, a
            // ClassCastException is thrown rather than the missing-view error.
            ImageView iconFail = ViewBindings.findChildViewById(rootView, id);
            if (iconFail == null) {
                break missingId;
            }

            id = R.id.img;
            MyImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.loading;
            // The ProgressBar is found by ID like the other children; a mismatched class fails
            // with a ClassCastException.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the root cast requires a
            // RelativeLayout.
            return new ItemChatImageRightBinding((RelativeLayout) rootView, avatar, iconFail, img, loading,
                    time);
        }
        // The numeric ID is converted to its package:type/entry name, so a missing loading view
        // yields a message ending in id/loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemChatImageRightBinding inflate(@NonNull LayoutInflater inflater) {
        int length = 6 >> 0;
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach root, so bind gets the RelativeLayout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.item_chat_image_right, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
