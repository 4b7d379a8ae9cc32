/*
 * Binds the RelativeLayout root of view_link_mic_play together with an ImageView close button and
 * a ProgressBar. The inflate overloads create the layout and call bind. bind looks up the two
 * children in order and builds the binding only if both exist. Otherwise it throws with the
 * missing id's name.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * 接收连麦的流
 */
public final class ViewLinkMicPlayBinding implements ViewBinding {
    /**
     * Comes from a cast in bind, so a root that is not a RelativeLayout throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnCloseLinkMic;

    @NonNull
    public final ProgressBar loading;

    private ViewLinkMicPlayBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView btnCloseLinkMic,
                                   @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.btnCloseLinkMic = btnCloseLinkMic;
        this.loading = loading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLinkMicPlayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break jumps past the return to the throw, where id still holds the lookup that failed.
        // If btn_close_link_mic is found but loading is not, id is R.id.loading and that name is
        // reported. If the button is missing, loading is never looked up.
        missingId:
        {
            id = R.id.btn_close_link_mic;
            ImageView btnCloseLinkMic = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseLinkMic == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // Only reached when both lookups found a view.
            return new ViewLinkMicPlayBinding((RelativeLayout) rootView, btnCloseLinkMic, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewLinkMicPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLinkMicPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only sets layout params here. attachToParent true then attaches
        // the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_link_mic_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
