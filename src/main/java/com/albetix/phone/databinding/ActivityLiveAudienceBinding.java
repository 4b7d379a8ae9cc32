/*
 * Gives typed access to the activity_live_audience layout: a FrameLayout root with two FrameLayout
 * containers and a MyViewPager. inflate builds the tree and delegates to bind. bind resolves each
 * required child by ID in a fixed order. It either returns a binding holding all three or throws,
 * naming the first child it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyViewPager;

public final class ActivityLiveAudienceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityLiveAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pageContainer, @NonNull FrameLayout playContainer,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.playContainer = playContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the bare tree; parent only supplies layout
    // params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAudienceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // page_container is found but play_container is not, id holds R.id.play_container.
    missingId: {
      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.play_container;
      FrameLayout playContainer = ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The result is cast to MyViewPager; a view of another class with this ID throws
      // ClassCastException rather than reaching the missing-view path.
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityLiveAudienceBinding((FrameLayout) rootView, pageContainer, playContainer,
          viewPager);
    }
    // getResourceName returns the "package:type/entry" form, such as
    // com.albetix.phone:id/play_container, which gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
