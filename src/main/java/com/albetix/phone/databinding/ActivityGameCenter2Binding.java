/*
 * Wraps the inflated activity_game_center2 layout, a LinearLayout root holding a CommonTitleBar, a
 * VerticalTabLayout and a ViewPager, so callers reach those views through final fields. Either
 * inflate overload builds the view tree and hands its root to bind. bind resolves each child by ID
 * and only then calls the private constructor, so a binding exists only when every required child
 * was found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class ActivityGameCenter2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind casts the one root view into both, so this field and
     * getRoot() return a single LinearLayout.
     */
    @NonNull
    public final LinearLayout gameCenterLayout;

    @NonNull
    public final CommonTitleBar titlebar;

    @NonNull
    public final VerticalTabLayout verticalTab;

    @NonNull
    public final ViewPager viewpager;

    private ActivityGameCenter2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout gameCenterLayout,
            @NonNull CommonTitleBar titlebar,
            @NonNull VerticalTabLayout verticalTab,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.gameCenterLayout = gameCenterLayout;
        this.titlebar = titlebar;
        this.verticalTab = verticalTab;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameCenter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenter2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, while
        // parent still supplies layout params. Attaching is then done by hand. When attachToParent
        // is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_game_center2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenter2Binding bind(@NonNull View rootView) {
        // Throws ClassCastException if the passed view is not a LinearLayout.
        LinearLayout gameCenterLayout = (LinearLayout) rootView;

        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view. The
        // order is titlebar, verticalTab, viewpager, and later IDs are not checked.
        missingId: {
            id = R.id.titlebar;
            CommonTitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            id = R.id.verticalTab;
            VerticalTabLayout verticalTab = ViewBindings.findChildViewById(rootView, id);
            if (verticalTab == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityGameCenter2Binding((LinearLayout) rootView, gameCenterLayout,
                    titlebar, verticalTab, viewpager);
        }
        // Turns the numeric ID into its resource name for the message. For example, if only
        // verticalTab is absent, id still holds R.id.verticalTab and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
