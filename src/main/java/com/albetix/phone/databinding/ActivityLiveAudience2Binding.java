/*
 * Gives typed access to a layout whose root is itself a RecyclerView, so binding needs no child
 * lookup: inflate builds the view and bind only checks and casts it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ActivityLiveAudience2Binding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLiveAudience2Binding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAudience2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAudience2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_audience_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAudience2Binding bind(@NonNull View rootView) {
    // Only this explicit check rejects a null argument, because no lookup touches rootView first;
    // the exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and getRoot() are one object; a root of any other type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ActivityLiveAudience2Binding((RecyclerView) rootView, recyclerView);
  }
}
