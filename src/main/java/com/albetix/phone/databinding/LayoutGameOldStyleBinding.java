/*
 * Wraps the root of the old-style game layout, which exposes no child views; bind only checks and
 * casts the root, and inflate reaches bind the same way the other bindings do.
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

public final class LayoutGameOldStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutGameOldStyleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOldStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOldStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; the manual addView attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_old_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameOldStyleBinding bind(@NonNull View rootView) {
    // Guards against a null root despite the annotation; a non-null root that is not a
    // ConstraintLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGameOldStyleBinding((ConstraintLayout) rootView);
  }
}
