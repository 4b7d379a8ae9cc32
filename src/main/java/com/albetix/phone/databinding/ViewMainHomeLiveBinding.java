/*
 * Binds the view_main_home_live layout, rooted in a CoordinatorLayout, to nine typed children,
 * among them the main RecyclerView, the refresh layout, a notification bar FrameLayout and a
 * MarqueeTextView named systemMsg. Either inflate overload produces the tree and passes it to
 * bind. bind resolves the nine ids one after another and builds the binding only when all of them
 * exist. Two field names do not match their types: imageView3 is a FrameLayout and textView14 is
 * an ImageView.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;
import com.albetix.phone.custom.MarqueeTextView;
import com.albetix.phone.utils.StatusBarHeightView;

import me.dkzwm.widget.srl.ClassicSmoothRefreshLayout;

public final class ViewMainHomeLiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a FrameLayout; bind stores the view found under imageView3 with that type.
   */
  @NonNull
  public final FrameLayout imageView3;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final FrameLayout notificationBar;

  @NonNull
  public final ClassicSmoothRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarHeightView statusbar;

  @NonNull
  public final MarqueeTextView systemMsg;

  /**
   * Holds an ImageView, despite the name; bind looks it up under textView14.
   */
  @NonNull
  public final ImageView textView14;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Parameter order matches the lookup order in bind, which here runs alphabetically by id.
   */
  private ViewMainHomeLiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout imageView3,
      @NonNull RecyclerView mainRecyclerView, @NonNull FrameLayout notificationBar,
      @NonNull ClassicSmoothRefreshLayout refreshLayout, @NonNull StatusBarHeightView statusbar,
      @NonNull MarqueeTextView systemMsg, @NonNull ImageView textView14,
      @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.imageView3 = imageView3;
    this.mainRecyclerView = mainRecyclerView;
    this.notificationBar = notificationBar;
    this.refreshLayout = refreshLayout;
    this.statusbar = statusbar;
    this.systemMsg = systemMsg;
    this.textView14 = textView14;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is created detached and without parent layout parameters.
   */
  @NonNull
  public static ViewMainHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout's own root rather than
    // parent, which the CoordinatorLayout cast in bind depends on; attachment, when requested,
    // happens through addView.
    View root = inflater.inflate(R.layout.view_main_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      FrameLayout imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationBar;
      FrameLayout notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ClassicSmoothRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.systemMsg;
      // A MarqueeTextView from the app's custom package; a view of another class under systemMsg
      // would fail this assignment with ClassCastException.
      MarqueeTextView systemMsg = ViewBindings.findChildViewById(rootView, id);
      if (systemMsg == null) {
        break missingId;
      }

      id = R.id.textView14;
      ImageView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ViewMainHomeLiveBinding((CoordinatorLayout) rootView, appBarLayout, imageView3,
          mainRecyclerView, notificationBar, refreshLayout, statusbar, systemMsg, textView14,
          topContainer);
    }
    // With eight of nine children present and only top_container missing, every earlier check
    // passes and this line reports top_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
