/*
 * Binds the guard_list_2 layout, whose root is a RelativeLayout holding six required children:
 * avatar, icon, level, name, sex and votes. inflate builds the tree and passes its root to bind.
 * bind looks the children up in that order and stops at the first one it cannot find, throwing a
 * NullPointerException that names its id. Otherwise it passes all six views, with the root, to the
 * private constructor.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class GuardList2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the library RoundedImageView. If the view with this id is a different class, the
     * assignment in bind throws ClassCastException rather than returning null.
     */
    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView level;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView sex;

    @NonNull
    public final TextView votes;

    /**
     * Private, so instances come only from bind, after all six lookups returned non-null.
     * Arguments must be given in the same order as the call in bind.
     */
    private GuardList2Binding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
            @NonNull ImageView icon, @NonNull ImageView level, @NonNull TextView name, @NonNull ImageView sex,
            @NonNull TextView votes) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.level = level;
        this.name = name;
        this.sex = sex;
        this.votes = votes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuardList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuardList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done below. A true
        // attachToParent with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.guard_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuardList2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each break leaves id set to the view that was not found. For example, if avatar, icon
        // and level are present but name is missing, id is R.id.name. The message then ends with
        // id/name, and sex and votes are never looked up.
        missingId: {
            id = R.id.avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.level;
            ImageView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sex;
            ImageView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.votes;
            TextView votes = ViewBindings.findChildViewById(rootView, id);
            if (votes == null) {
                break missingId;
            }

            // Reached only when all six views were found. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new GuardList2Binding((RelativeLayout) rootView, avatar, icon, level, name, sex, votes);
        }
        // Resolves the numeric id to its package:type/entry name, only on the failure path, so the
        // exception text shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
