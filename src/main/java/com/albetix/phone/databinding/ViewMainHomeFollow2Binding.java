/*
 * Maps the view_main_home_follow2 layout, rooted in a CoordinatorLayout, to typed references for
 * its app bar, refresh view and top container. The inflate overloads create the view tree and hand
 * it to bind. bind finds each required child and builds a single binding with final fields, or
 * throws if a child is absent.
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

public final class ViewMainHomeFollow2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private, so instances only come from bind, after every child has been found non-null.
   */
  private ViewMainHomeFollow2Binding(@NonNull CoordinatorLayout rootView,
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
  public static ViewMainHomeFollow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflater, because attaching is done separately
   * below; passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ViewMainHomeFollow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_home_follow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeFollow2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, otherwise this cast throws
      // ClassCastException.
      return new ViewMainHomeFollow2Binding((CoordinatorLayout) rootView, appBarLayout,
          refreshView, topContainer);
    }
    // Names the first missing id in check order: with the app bar present but refreshView absent,
    // the message ends with a name of the form package:id/refreshView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
