/*
 * Wraps the game_list_layout layout, whose root is a LinearLayout. bind stores that same root
 * object both as rootView for getRoot and as the public gameList field. No child lookup is done,
 * so bind fails only on a null or non-LinearLayout view.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class GameListLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object that getRoot returns, so a child added through gameList is a child of the root.
     */
    @NonNull
    public final LinearLayout gameList;

    private GameListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gameList) {
        this.rootView = rootView;
        this.gameList = gameList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. A true attachToParent with a null parent makes
        // addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.game_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameListLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is cast and reused, with no child search, so a wrong root type throws
        // ClassCastException here.
        LinearLayout gameList = (LinearLayout) rootView;

        return new GameListLayoutBinding((LinearLayout) rootView, gameList);
    }
}
