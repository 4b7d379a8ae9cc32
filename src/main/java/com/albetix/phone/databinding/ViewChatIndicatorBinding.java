/*
 * Wraps the view_chat_indicator layout, whose root is itself a RadioButton with no bound children,
 * so inflate only inflates and optionally attaches the view, and bind only casts it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ViewChatIndicatorBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewChatIndicatorBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_chat_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatIndicatorBinding bind(@NonNull View rootView) {
    // The root is the only view held, so a null root is rejected here rather than by a child
    // lookup. A root that is not a RadioButton fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewChatIndicatorBinding((RadioButton) rootView);
  }
}
