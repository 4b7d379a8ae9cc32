/*
 * Gives typed access to the RelativeLayout root of view_gift_danmu and to its avatar, content and
 * name child views. Both inflate overloads end in bind. bind builds the binding only after all
 * three lookups find a view. The fields are final and set once by the private constructor, so a
 * binding keeps the views it was built from.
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

/**
 * 礼物弹幕
 */
public final class ViewGiftDanmuBinding implements ViewBinding {
    /**
     * bind fills this by casting the view it is given, so a root that is not a RelativeLayout
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    private ViewGiftDanmuBinding(@NonNull RelativeLayout rootView,
                                 @NonNull RoundedImageView avatar,
                                 @NonNull TextView content,
                                 @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.name = name;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGiftDanmuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return and falls through to the throw with id still holding the
        // lookup that failed. For example, if avatar and content are found but name is not, id
        // equals R.id.name and only that name is reported. Lookups run in order, so only the first
        // missing view is named.
        missingId:
        {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ViewGiftDanmuBinding((RelativeLayout) rootView, avatar, content, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewGiftDanmuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGiftDanmuBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching. Attaching is done
        // below, and only when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.view_gift_danmu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
