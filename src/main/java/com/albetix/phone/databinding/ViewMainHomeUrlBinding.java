/*
 * Binds the view_main_home_url layout, rooted in a CoordinatorLayout, to five typed fields.
 * inflate produces the tree and passes it to bind. bind checks each id in turn and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;
import com.albetix.phone.utils.StatusBarHeightView;

/**
 * Instances are immutable, and each non-null field refers to a view inside the tree returned by
 * getRoot.
 */
public final class ViewMainHomeUrlBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout loWeb;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final StatusBarHeightView statusbar;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private; bind is the only caller and passes the views only after confirming each one is
   * present.
   */
  private ViewMainHomeUrlBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout loWeb,
      @NonNull ProgressBar progressbar, @NonNull StatusBarHeightView statusbar,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.loWeb = loWeb;
    this.progressbar = progressbar;
    this.statusbar = statusbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHomeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is then added to
   * it with addView.
   */
  @NonNull
  public static ViewMainHomeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks for, so the root is inflated with
    // parent's LayoutParams but not yet added.
    View root = inflater.inflate(R.layout.view_main_home_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The labelled block gives a single exit for every missing view, and the shared id variable
    // tells the error path which view failed.
    missingId: {
      id = R.id.appBarLayout;
      // Returns null if rootView is not a ViewGroup or none of its children holds this id; either
      // case ends in the exception below.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.loWeb;
      LinearLayout loWeb = ViewBindings.findChildViewById(rootView, id);
      if (loWeb == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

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

      // The cast to CoordinatorLayout runs after the lookups, so a root of another type is
      // reported as a ClassCastException, not as a missing view.
      return new ViewMainHomeUrlBinding((CoordinatorLayout) rootView, appBarLayout, loWeb,
          progressbar, statusbar, topContainer);
    }
    // The resource name makes the message readable; for example, a failed progressbar lookup
    // reports a name ending in id/progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
