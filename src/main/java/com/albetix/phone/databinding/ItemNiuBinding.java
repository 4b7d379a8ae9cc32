/*
 * Binds item_niu, a layout whose single view is an ImageView root, so bind needs no child lookup
 * and niuI is the root itself. inflate builds the view, adds it to parent on request, and then
 * binds it.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.albetix.phone.R;

public final class ItemNiuBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView niuI;

  private ItemNiuBinding(@NonNull ImageView rootView, @NonNull ImageView niuI) {
    this.rootView = rootView;
    this.niuI = niuI;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNiuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_niu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNiuBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // niuI and rootView refer to the same object; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView niuI = (ImageView) rootView;

    return new ItemNiuBinding((ImageView) rootView, niuI);
  }
}
