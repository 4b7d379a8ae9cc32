/*
 * Binds view_impress_line, whose root is one LinearLayout with no named children. inflate creates
 * it and bind checks it for null and casts it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ViewImpressLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewImpressLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImpressLineBinding bind(@NonNull View rootView) {
    // A null root reaching bind at runtime is stopped here with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Roots of any type other than LinearLayout fail this cast.
    return new ViewImpressLineBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ViewImpressLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImpressLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params. attachToParent true adds the
    // view afterwards and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_impress_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
