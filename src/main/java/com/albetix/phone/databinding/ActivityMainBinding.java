/*
 * Binds the activity_main layout: inflate creates the view tree and bind looks up ten child views
 * by id before building an immutable holder of typed references. The public rootView field is not
 * looked up. It is the root itself, kept both privately as rootView_, which getRoot returns, and
 * publicly as rootView. A missing child id ends bind with a NullPointerException naming the first
 * absent id in lookup order.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MainBottomView;
import com.albetix.phone.custom.MyViewPager;
import com.albetix.phone.custom.TabButtonGroupV2;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final MainBottomView bottomView;

  @NonNull
  public final ImageView btnFuck;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final ImageView ivTabBg;

  @NonNull
  public final LinearLayout leftButtons;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Refers to the inflated root itself rather than to a child found by id, so it cannot be null
   * once bind succeeds.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabButtonGroupV2 tabGroup;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView_, @NonNull FrameLayout bottom,
      @NonNull MainBottomView bottomView, @NonNull ImageView btnFuck, @NonNull ImageView btnShare,
      @NonNull ImageView btnVideo, @NonNull ImageView ivTabBg, @NonNull LinearLayout leftButtons,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rootView,
      @NonNull TabButtonGroupV2 tabGroup, @NonNull MyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.bottom = bottom;
    this.bottomView = bottomView;
    this.btnFuck = btnFuck;
    this.btnShare = btnShare;
    this.btnVideo = btnVideo;
    this.ivTabBg = ivTabBg;
    this.leftButtons = leftButtons;
    this.llVideo = llVideo;
    this.rootView = rootView;
    this.tabGroup = tabGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the error path reports the id that failed.
    int id;
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomView;
      MainBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnFuck;
      ImageView btnFuck = ViewBindings.findChildViewById(rootView, id);
      if (btnFuck == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.ivTabBg;
      ImageView ivTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBg == null) {
        break missingId;
      }

      id = R.id.leftButtons;
      LinearLayout leftButtons = ViewBindings.findChildViewById(rootView, id);
      if (leftButtons == null) {
        break missingId;
      }

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself fills the rootView field. This cast runs
      // before the tab_group and viewPager lookups, so a non-RelativeLayout root throws
      // ClassCastException even if those ids are also missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // Resource id tab_group maps to the field tabGroup; error messages use the resource name.
      id = R.id.tab_group;
      TabButtonGroupV2 tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root goes in twice, once cast directly and once as the local rootView_, so getRoot()
      // and the public rootView field return the same instance.
      return new ActivityMainBinding((RelativeLayout) rootView, bottom, bottomView, btnFuck,
          btnShare, btnVideo, ivTabBg, leftButtons, llVideo, rootView_, tabGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, with id still set to the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
