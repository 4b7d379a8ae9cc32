/*
 * Gives typed access to the RelativeLayout root of view_link_mic_pk and to eight child views,
 * including text views, an image, a wait-progress view and a progress bar. Either inflate overload
 * creates the layout and hands it to bind. bind resolves every child by id in a fixed order and
 * builds the binding only if all eight are found. Otherwise it throws with the name of the first
 * missing id. Each field is final and assigned once in the private constructor.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.FrameImageView;
import com.albetix.phone.custom.PkProgressBar;
import com.albetix.phone.custom.ProgressTextView2;

/**
 * 连麦PK
 */
public final class ViewLinkMicPkBinding implements ViewBinding {
    /**
     * Set from the view given to bind by a cast, so the layout root must be a RelativeLayout or
     * bind throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final FrameImageView frameImg;

    @NonNull
    public final TextView left;

    @NonNull
    public final ProgressTextView2 pkWaitProgress;

    @NonNull
    public final PkProgressBar progressbar;

    @NonNull
    public final ImageView result;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView time;

    /**
     * Private, so bind is the only place a binding is created, and only with all eight children
     * resolved.
     */
    private ViewLinkMicPkBinding(@NonNull RelativeLayout rootView,
                                 @NonNull LinearLayout bottom,
                                 @NonNull FrameImageView frameImg,
                                 @NonNull TextView left,
                                 @NonNull ProgressTextView2 pkWaitProgress,
                                 @NonNull PkProgressBar progressbar,
                                 @NonNull ImageView result,
                                 @NonNull TextView right,
                                 @NonNull TextView time) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.frameImg = frameImg;
        this.left = left;
        this.pkWaitProgress = pkWaitProgress;
        this.progressbar = progressbar;
        this.result = result;
        this.right = right;
        this.time = time;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLinkMicPkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every break leaves this block early, skips the return, and reaches the throw with id
        // holding the lookup that failed. For example, if bottom, frame_img and left resolve but
        // pk_wait_progress does not, id is R.id.pk_wait_progress and the message names only that
        // id. Later ids are never tried.
        missingId:
        {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.frame_img;
            FrameImageView frameImg = ViewBindings.findChildViewById(rootView, id);
            if (frameImg == null) {
                break missingId;
            }

            id = R.id.left;
            TextView left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.pk_wait_progress;
            // findChildViewById is generic, so each result is typed by the variable it is assigned
            // to. A view with this id but another class would fail with a cast error, not a null.
            ProgressTextView2 pkWaitProgress = ViewBindings.findChildViewById(rootView, id);
            if (pkWaitProgress == null) {
                break missingId;
            }

            id = R.id.progressbar;
            PkProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.result;
            ImageView result = ViewBindings.findChildViewById(rootView, id);
            if (result == null) {
                break missingId;
            }

            id = R.id.right;
            TextView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null views.
            return new ViewLinkMicPkBinding((RelativeLayout) rootView, bottom, frameImg, left,
                    pkWaitProgress, progressbar, result, right, time);
        }
        // Converts the numeric id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLinkMicPkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLinkMicPkBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the parent only a source of layout params. The view is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_link_mic_pk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
