/*
 * Binds the activity_launch_ad layout, whose root is a RelativeLayout, into an object holding the
 * root and three child views: a GifImageView, a RelativeLayout and a TextView. Both inflate
 * methods end in bind. bind looks up the children in order and throws a NullPointerException
 * naming the first missing id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityLaunchAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind stores the root here as well instead of looking it up.
   */
  @NonNull
  public final RelativeLayout activitySystemInit;

  @NonNull
  public final GifImageView adIv;

  @NonNull
  public final RelativeLayout adRl;

  @NonNull
  public final TextView adTimeTv;

  private ActivityLaunchAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySystemInit, @NonNull GifImageView adIv,
      @NonNull RelativeLayout adRl, @NonNull TextView adTimeTv) {
    this.rootView = rootView;
    this.activitySystemInit = activitySystemInit;
    this.adIv = adIv;
    this.adRl = adRl;
    this.adTimeTv = adTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind always gets the layout root. If attaching is asked
    // for, it happens through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_launch_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchAdBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    missingId: {
      // The root itself fills activitySystemInit. findChildViewById only searches children, so the
      // root is cast directly instead of being found by id.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.ad_iv;
      GifImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.ad_rl;
      RelativeLayout adRl = ViewBindings.findChildViewById(rootView, id);
      if (adRl == null) {
        break missingId;
      }

      id = R.id.ad_time_tv;
      TextView adTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (adTimeTv == null) {
        break missingId;
      }

      return new ActivityLaunchAdBinding((RelativeLayout) rootView, rootView2, adIv, adRl,
          adTimeTv);
    }
    // id still holds the id of the lookup that failed. For example, it is R.id.ad_rl when ad_iv
    // was found but ad_rl was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
