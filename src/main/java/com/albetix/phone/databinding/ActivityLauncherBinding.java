/*
 * Binds the activity_launcher layout, whose root is a RelativeLayout, into an object of eight
 * typed child-view references: two LinearLayouts, an ImageView, a ProgressBar and four TextViews.
 * The inflate methods inflate without attaching, optionally add the root to a parent, and hand the
 * root to bind. bind looks up the ids in a fixed order and builds the object only when all eight
 * are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * All public fields are final and assigned once in the private constructor, so the references
 * never change after bind returns.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hsballIdProgressBarMain;

  @NonNull
  public final ImageView launchImg;

  @NonNull
  public final ProgressBar processProgress;

  @NonNull
  public final LinearLayout surfaceView1;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView versionTextView;

  private ActivityLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout hsballIdProgressBarMain, @NonNull ImageView launchImg,
      @NonNull ProgressBar processProgress, @NonNull LinearLayout surfaceView1,
      @NonNull TextView tvCustomer, @NonNull TextView tvLogs, @NonNull TextView tvVersion,
      @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.hsballIdProgressBarMain = hsballIdProgressBarMain;
    this.launchImg = launchImg;
    this.processProgress = processProgress;
    this.surfaceView1 = surfaceView1;
    this.tvCustomer = tvCustomer;
    this.tvLogs = tvLogs;
    this.tvVersion = tvVersion;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent. With true,
    // bind would receive the parent and fail its lookups or its cast.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Lookups run in declaration order, so when several ids are absent the exception names the
    // earliest one. For example, hsball_id_progress_bar_main is reported ahead of tv_logs.
    missingId: {
      id = R.id.hsball_id_progress_bar_main;
      LinearLayout hsballIdProgressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (hsballIdProgressBarMain == null) {
        break missingId;
      }

      id = R.id.launchImg;
      ImageView launchImg = ViewBindings.findChildViewById(rootView, id);
      if (launchImg == null) {
        break missingId;
      }

      id = R.id.processProgress;
      ProgressBar processProgress = ViewBindings.findChildViewById(rootView, id);
      if (processProgress == null) {
        break missingId;
      }

      id = R.id.surface_view1;
      LinearLayout surfaceView1 = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView1 == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_logs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. A root of a type other than RelativeLayout
      // fails here with a ClassCastException.
      return new ActivityLauncherBinding((RelativeLayout) rootView, hsballIdProgressBarMain,
          launchImg, processProgress, surfaceView1, tvCustomer, tvLogs, tvVersion, versionTextView);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
