/*
 * Collects the views of the view_live_play layout, two cover ImageViews, a loading ProgressBar,
 * five containers and a plain video view, behind typed fields on one object. inflate builds the
 * tree from the layout and passes its root to bind. bind looks up eight children by id in a fixed
 * order and returns a binding only when all are present, else it throws a NullPointerException
 * carrying the resource name of the first missing id. The root field is not looked up: it is the
 * same RelativeLayout object that getRoot returns.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyFrameLayout3;
import com.albetix.phone.custom.MyFrameLayout4;

public final class ViewLivePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final MyFrameLayout4 leftContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout pkContainer;

  @NonNull
  public final MyFrameLayout4 rightContainer;

  /**
   * Same instance as the private rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MyFrameLayout3 smallContainer;

  /**
   * Typed as a plain View, so code needing a subclass's methods has to cast it.
   */
  @NonNull
  public final View videoView;

  /**
   * Private; every instance is built by bind with all eight looked-up views already found.
   */
  private ViewLivePlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView coverBg, @NonNull MyFrameLayout4 leftContainer,
      @NonNull ProgressBar loading, @NonNull FrameLayout pkContainer,
      @NonNull MyFrameLayout4 rightContainer, @NonNull RelativeLayout root,
      @NonNull MyFrameLayout3 smallContainer, @NonNull View videoView) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverBg = coverBg;
    this.leftContainer = leftContainer;
    this.loading = loading;
    this.pkContainer = pkContainer;
    this.rightContainer = rightContainer;
    this.root = root;
    this.smallContainer = smallContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLivePlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so leaving this block by break leaves the missing id in it;
    // with cover and coverBg found but left_container absent, the message names left_container and
    // the five later ids go unchecked.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverBg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.left_container;
      MyFrameLayout4 leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pk_container;
      FrameLayout pkContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      MyFrameLayout4 rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before small_container
      // or video_view is looked up.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.small_container;
      MyFrameLayout3 smallContainer = ViewBindings.findChildViewById(rootView, id);
      if (smallContainer == null) {
        break missingId;
      }

      id = R.id.video_view;
      View videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewLivePlayBinding((RelativeLayout) rootView, cover, coverBg, leftContainer,
          loading, pkContainer, rightContainer, root, smallContainer, videoView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_live_play, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
