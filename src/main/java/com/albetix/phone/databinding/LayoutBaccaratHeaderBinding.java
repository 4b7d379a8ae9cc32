/*
 * Inflates or wraps the layout_baccarat_header layout, which exposes no child views, and holds
 * only its root ConstraintLayout.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class LayoutBaccaratHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutBaccaratHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaccaratHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaccaratHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with no fields to fill, inflation still goes through bind, so the root is checked the
    // same way as in a direct bind call.
    View root = inflater.inflate(R.layout.layout_baccarat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaccaratHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, only two checks remain. This explicit null test throws before
    // the cast, and the cast itself throws ClassCastException for a root that is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBaccaratHeaderBinding((ConstraintLayout) rootView);
  }
}
