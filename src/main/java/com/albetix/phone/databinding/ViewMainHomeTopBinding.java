/*
 * Binds the views of the view_main_home_top layout, a RelativeLayout-rooted top area, to typed
 * public fields. inflate builds the view tree and hands its root to bind. bind finds twelve
 * descendants by id, one after another, and stops at the first missing one. That id's resource
 * name is then thrown in a NullPointerException, so no partly filled binding is ever returned.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.albetix.phone.R;
import com.albetix.phone.custom.ViewPagerIndicator;
import com.albetix.phone.utils.StatusBarHeightView;

/**
 * Every field is final and non-null once constructed, so callers can use them directly without
 * null checks.
 */
public final class ViewMainHomeTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers place this view in their hierarchy, since the binding itself does
   * not attach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final ImageView btnRank;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnTask;

  /**
   * The only TextView here; every other control field is an ImageView apart from the containers
   * and indicator, so the lookup type must match the layout element.
   */
  @NonNull
  public final TextView chatBadge;

  @NonNull
  public final ImageView countryfileter;

  @NonNull
  public final ImageView countryselect;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final StatusBarHeightView statusbar;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * Reached only from bind after all lookups succeed, which keeps the NonNull annotations on the
   * fields true.
   */
  private ViewMainHomeTopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnChat, @NonNull ImageView btnMsg,
      @NonNull ImageView btnRank, @NonNull ImageView btnSearch, @NonNull ImageView btnTask,
      @NonNull TextView chatBadge, @NonNull ImageView countryfileter,
      @NonNull ImageView countryselect, @NonNull ViewPagerIndicator indicator,
      @NonNull StatusBarHeightView statusbar, @NonNull RelativeLayout topContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnChat = btnChat;
    this.btnMsg = btnMsg;
    this.btnRank = btnRank;
    this.btnSearch = btnSearch;
    this.btnTask = btnTask;
    this.chatBadge = chatBadge;
    this.countryfileter = countryfileter;
    this.countryselect = countryselect;
    this.indicator = indicator;
    this.statusbar = statusbar;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no LayoutParams from
   * a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ViewMainHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent;
    // attachment, if asked for, happens separately just below.
    View root = inflater.inflate(R.layout.view_main_home_top, parent, false);
    // This branch dereferences parent, so calling it with attachToParent true and a null parent
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any break out of this block lands on the exception below; only the full sequence of twelve
    // successful lookups reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      // Order matters only for error reporting: when several views are missing, the message names
      // the earliest one in this sequence.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_msg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_rank;
      ImageView btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_task;
      ImageView btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      TextView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.countryfileter;
      ImageView countryfileter = ViewBindings.findChildViewById(rootView, id);
      if (countryfileter == null) {
        break missingId;
      }

      id = R.id.countryselect;
      ImageView countryselect = ViewBindings.findChildViewById(rootView, id);
      if (countryselect == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.top_container;
      // The layout also declares a RelativeLayout with this id below the root; it is a separate
      // view from rootView, which is kept in its own field.
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a layout whose root changes type throws
      // ClassCastException even though every child was found.
      return new ViewMainHomeTopBinding((RelativeLayout) rootView, appBarLayout, btnChat, btnMsg,
          btnRank, btnSearch, btnTask, chatBadge, countryfileter, countryselect, indicator,
          statusbar, topContainer);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports
    // exactly that view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
