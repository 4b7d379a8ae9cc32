/*
 * Binds the views of the view_main_home_ranks_content layout to typed final fields, so callers do
 * not have to look them up again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up twelve child views by id in a fixed order and builds the binding only when
 * every one is present. A missing id ends the lookup at once and raises a NullPointerException
 * that names that id. A layout edit that drops or renames one of these views therefore fails on
 * the first bind, not later when the field is used.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyLinearLayout1;
import com.albetix.phone.custom.ViewPagerIndicator;

/**
 * Immutable holder whose fields are each set once in the private constructor, so an instance
 * exists only after bind has found every view.
 */
public final class ViewMainHomeRanksContentBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and returned by getRoot so callers can add or
   * show the whole layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RadioButton btnConAll;

  @NonNull
  public final RadioButton btnConDay;

  @NonNull
  public final RadioButton btnConMonth;

  @NonNull
  public final RadioButton btnConWeek;

  @NonNull
  public final RadioButton btnProAll;

  @NonNull
  public final RadioButton btnProDay;

  @NonNull
  public final RadioButton btnProMonth;

  @NonNull
  public final RadioButton btnProWeek;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final MyLinearLayout1 radioGroupWrap;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way to create a binding is through bind, which has already checked that
   * no argument is null.
   */
  private ViewMainHomeRanksContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull RadioButton btnConAll, @NonNull RadioButton btnConDay,
      @NonNull RadioButton btnConMonth, @NonNull RadioButton btnConWeek,
      @NonNull RadioButton btnProAll, @NonNull RadioButton btnProDay,
      @NonNull RadioButton btnProMonth, @NonNull RadioButton btnProWeek,
      @NonNull ViewPagerIndicator indicator, @NonNull MyLinearLayout1 radioGroupWrap,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConAll = btnConAll;
    this.btnConDay = btnConDay;
    this.btnConMonth = btnConMonth;
    this.btnConWeek = btnConWeek;
    this.btnProAll = btnProAll;
    this.btnProDay = btnProDay;
    this.btnProMonth = btnProMonth;
    this.btnProWeek = btnProWeek;
    this.indicator = indicator;
    this.radioGroupWrap = radioGroupWrap;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout root's layout_ attributes have nothing to be resolved against, so
   * the caller must supply LayoutParams when adding the returned root.
   */
  @NonNull
  public static ViewMainHomeRanksContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeRanksContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that fit parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.view_main_home_ranks_content, parent, false);
    // Attaching calls addView on parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeRanksContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labelled block: each break skips the constructor call and falls through to the error path
    // below, with id still holding the view that was not found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_con_all;
      RadioButton btnConAll = ViewBindings.findChildViewById(rootView, id);
      if (btnConAll == null) {
        break missingId;
      }

      id = R.id.btn_con_day;
      RadioButton btnConDay = ViewBindings.findChildViewById(rootView, id);
      if (btnConDay == null) {
        break missingId;
      }

      id = R.id.btn_con_month;
      RadioButton btnConMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnConMonth == null) {
        break missingId;
      }

      id = R.id.btn_con_week;
      RadioButton btnConWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnConWeek == null) {
        break missingId;
      }

      id = R.id.btn_pro_all;
      RadioButton btnProAll = ViewBindings.findChildViewById(rootView, id);
      if (btnProAll == null) {
        break missingId;
      }

      id = R.id.btn_pro_day;
      RadioButton btnProDay = ViewBindings.findChildViewById(rootView, id);
      if (btnProDay == null) {
        break missingId;
      }

      id = R.id.btn_pro_month;
      RadioButton btnProMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnProMonth == null) {
        break missingId;
      }

      id = R.id.btn_pro_week;
      RadioButton btnProWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnProWeek == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.radio_group_wrap;
      // The lookup result is cast to the declared type at this assignment, so an element with this
      // id that is not a MyLinearLayout1 throws ClassCastException during bind.
      MyLinearLayout1 radioGroupWrap = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWrap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child has been found; if the layout root is not a
      // FrameLayout, a ClassCastException is thrown here instead.
      return new ViewMainHomeRanksContentBinding((FrameLayout) rootView, btnBack, btnConAll,
          btnConDay, btnConMonth, btnConWeek, btnProAll, btnProDay, btnProMonth, btnProWeek,
          indicator, radioGroupWrap, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form; if the first lookup
    // fails, for example, the message ends in id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
