/*
 * Holds typed references to the banner and list views of the activity_banner_animation layout,
 * whose root is a LinearLayout. Both inflate methods end in bind, and callers with an already
 * inflated root can call bind directly. bind looks up each child by id and throws if any is
 * absent, so a returned instance always has both fields set.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.youth.banner.Banner;

public final class ActivityBannerAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ListView list;

  private ActivityBannerAnimationBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.banner = banner;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and attaching is left
    // to the addView below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_banner_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerAnimationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBannerAnimationBinding((LinearLayout) rootView, banner, list);
    }
    // Turns the numeric id into its resource name, for example com.albetix.phone:id/list, so the
    // exception message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
