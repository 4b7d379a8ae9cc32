/*
 * Binds the activity_liverank layout to typed references: a back ImageView, two MagicIndicator
 * views, a StatusBarHeightView and a ViewPager under a LinearLayout root. Both inflate overloads
 * end in bind, which can also take a tree inflated elsewhere. The binding is built only when every
 * child is found, and its final fields stay tied to that one tree.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.albetix.phone.R;
import com.albetix.phone.utils.StatusBarHeightView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityLiverankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MagicIndicator indicatorDate;

  @NonNull
  public final StatusBarHeightView statusbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityLiverankBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull MagicIndicator indicator, @NonNull MagicIndicator indicatorDate,
      @NonNull StatusBarHeightView statusbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.indicator = indicator;
    this.indicatorDate = indicatorDate;
    this.statusbar = statusbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiverankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiverankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_liverank, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiverankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the first missing view
    // and skips the rest; a returned view of the wrong class fails with ClassCastException on
    // assignment.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorDate;
      MagicIndicator indicatorDate = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDate == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarHeightView statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityLiverankBinding((LinearLayout) rootView, btnBack, indicator,
          indicatorDate, statusbar, viewPager);
    }
    // The numeric id becomes a name of the form package:id/btn_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
