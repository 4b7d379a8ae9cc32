/*
 * Binds the activity_game_web layout: a RelativeLayout root holding an AttachWebViewButton, a
 * WebView and a StatusBarHeightView. bind looks up those three children by ID in a fixed order and
 * throws at the first one absent. As a result, every field of a constructed binding refers to a
 * view from the same tree. The root itself is exposed twice, through getRoot() and through
 * mainLayout.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.AttachWebViewButton;
import com.albetix.phone.utils.StatusBarHeightView;

public final class ActivityGameWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AttachWebViewButton floatingActionButton;

    @NonNull
    public final WebView gameWebView;

    /**
     * Same object as rootView; bind casts the root into both.
     */
    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final StatusBarHeightView statusbar;

    private ActivityGameWebBinding(@NonNull RelativeLayout rootView,
            @NonNull AttachWebViewButton floatingActionButton,
            @NonNull WebView gameWebView,
            @NonNull RelativeLayout mainLayout,
            @NonNull StatusBarHeightView statusbar) {
        this.rootView = rootView;
        this.floatingActionButton = floatingActionButton;
        this.gameWebView = gameWebView;
        this.mainLayout = mainLayout;
        this.statusbar = statusbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's root rather than parent. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_game_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameWebBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that after a break it names the missing view. Checks run
        // floatingActionButton, gameWebView, statusbar and stop at the first absence.
        missingId: {
            id = R.id.floatingActionButton;
            AttachWebViewButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
            if (floatingActionButton == null) {
                break missingId;
            }

            id = R.id.gameWebView;
            WebView gameWebView = ViewBindings.findChildViewById(rootView, id);
            if (gameWebView == null) {
                break missingId;
            }

            // This cast sits between lookups. A non-RelativeLayout root therefore throws
            // ClassCastException only after the first two children were found; if one of them was
            // missing, the NullPointerException below comes first.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.statusbar;
            StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
            if (statusbar == null) {
                break missingId;
            }

            return new ActivityGameWebBinding((RelativeLayout) rootView, floatingActionButton,
                    gameWebView, mainLayout, statusbar);
        }
        // For example, with the WebView absent, id still holds R.id.gameWebView and the message
        // ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
