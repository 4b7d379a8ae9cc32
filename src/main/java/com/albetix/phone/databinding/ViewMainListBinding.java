/*
 * Binds the view_main_list layout to the same twelve typed fields, types and id order that
 * ViewMainHomeRanksContentBinding uses, with a FrameLayout as root. Either inflate overload
 * inflates this layout and delegates to bind. bind looks up each id in a fixed order and builds
 * the binding only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id, so the two layouts must keep these ids to stay compatible with their bindings.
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
 * Each public field is final and non-null after construction, so it always refers to a view inside
 * the tree returned by getRoot.
 */
public final class ViewMainListBinding implements ViewBinding {
  /**
   * The tree's root, exposed only through getRoot so the caller decides where it is shown.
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
   * Private, so a binding can only come from bind, which passes every view after a successful
   * lookup.
   */
  private ViewMainListBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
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
   * Inflates without a parent, leaving the caller to add the root and give it LayoutParams.
   */
  @NonNull
  public static ViewMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the root detached even when parent is given; parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_main_list, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks here to the single error path; only when all twelve succeed does
    // the return run.
    missingId: {
      id = R.id.btn_back;
      // Searches below rootView rather than rootView itself; null means the layout has no child
      // with this id.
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
      // The cast to MyLinearLayout1 happens at this assignment, so an element of another class
      // with this id throws ClassCastException inside bind.
      MyLinearLayout1 radioGroupWrap = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupWrap == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last; a layout whose root is another type throws
      // ClassCastException here, not the missing-view exception.
      return new ViewMainListBinding((FrameLayout) rootView, btnBack, btnConAll, btnConDay,
          btnConMonth, btnConWeek, btnProAll, btnProDay, btnProMonth, btnProWeek, indicator,
          radioGroupWrap, viewPager);
    }
    // id holds the last value assigned, which is the view that failed; if viewPager alone were
    // absent, for example, the name would end in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
