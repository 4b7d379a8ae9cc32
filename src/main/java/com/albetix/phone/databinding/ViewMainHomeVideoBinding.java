/*
 * Binds the view_main_home_video layout, rooted in a CoordinatorLayout, to three typed fields.
 * inflate creates the tree and bind checks each required id in turn. The binding is built only if
 * all three views are found; otherwise bind throws a NullPointerException naming the first missing
 * id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;
import com.albetix.phone.custom.RefreshView;

/**
 * Holds final references to three views that bind has confirmed exist, plus the root returned by
 * getRoot.
 */
public final class ViewMainHomeVideoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final FrameLayout topContainer;

  private ViewMainHomeVideoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RefreshView refreshView,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.refreshView = refreshView;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for LayoutParams but never attached here; attaching
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.view_main_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads straight to the error path, with id
    // holding the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // RefreshView is an app type, so the element with this id must be that class or the
      // assignment throws ClassCastException.
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all three children were found.
      return new ViewMainHomeVideoBinding((CoordinatorLayout) rootView, appBarLayout, refreshView,
          topContainer);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
