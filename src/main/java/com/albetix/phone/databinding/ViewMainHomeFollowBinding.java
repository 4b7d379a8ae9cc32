/*
 * Maps the view_main_home_follow layout, whose root is a CoordinatorLayout, to five typed
 * children: app bar, game list, refresh layout, status bar view and top container. A binding is
 * built only by bind, which is reached directly for an existing view or through either inflate
 * overload. bind checks the five ids in field order and fails on the first one it cannot find. All
 * references are final, so one binding stays tied to one inflated tree.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;
import com.albetix.phone.utils.StatusBarHeightView;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;

public final class ViewMainHomeFollowBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final ClassicSmoothRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarHeightView statusbar;

  @NonNull
  public final FrameLayout topContainer;

  private ViewMainHomeFollowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView gameRecyclerView,
      @NonNull ClassicSmoothRefreshLayout refreshLayout, @NonNull StatusBarHeightView statusbar,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.gameRecyclerView = gameRecyclerView;
    this.refreshLayout = refreshLayout;
    this.statusbar = statusbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and is left
   * unattached.
   */
  @NonNull
  public static ViewMainHomeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps attachment optional while still
    // letting parent supply layout parameters.
    View root = inflater.inflate(R.layout.view_main_home_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeFollowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ClassicSmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when appBarLayout, gameRecyclerView and refreshLayout were all found; each
      // earlier failure leaves id at its own resource.
      id = R.id.statusbar;
      StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ViewMainHomeFollowBinding((CoordinatorLayout) rootView, appBarLayout,
          gameRecyclerView, refreshLayout, statusbar, topContainer);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
