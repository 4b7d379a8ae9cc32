/*
 * Wraps the view_count_down layout, whose root is a single TextView with no bound children.
 * inflate creates it and optionally adds it to parent, and bind casts the root into the binding.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ViewCountDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCountDownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding happens below, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountDownBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root, ahead of the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCountDownBinding((TextView) rootView);
  }
}
