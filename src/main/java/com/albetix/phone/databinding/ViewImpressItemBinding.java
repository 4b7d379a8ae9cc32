/*
 * Binds view_impress_item, whose only view is a MyTextView root. inflate creates it and bind
 * rejects null and casts it. No child ids are resolved.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyTextView;

public final class ViewImpressItemBinding implements ViewBinding {
  @NonNull
  private final MyTextView rootView;

  private ViewImpressItemBinding(@NonNull MyTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImpressItemBinding bind(@NonNull View rootView) {
    // Null is refused here with a NullPointerException naming rootView, whatever the annotation
    // says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a MyTextView.
    return new ViewImpressItemBinding((MyTextView) rootView);
  }

  @NonNull
  public static ViewImpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only. The view is attached below just when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_impress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
