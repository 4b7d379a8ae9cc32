/*
 * Wraps the item_gamesscnumberview layout, whose root view is itself an ImageView, so getRoot()
 * and ivNumber return the same view object. Both inflate overloads end in bind, and bind can also
 * wrap a view that was inflated elsewhere.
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

public final class ItemGamesscnumberviewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivNumber;

  private ItemGamesscnumberviewBinding(@NonNull ImageView rootView, @NonNull ImageView ivNumber) {
    this.rootView = rootView;
    this.ivNumber = ivNumber;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGamesscnumberviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamesscnumberviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params while the
    // call still returns the new root rather than parent, and bind needs that root.
    @NonNull View root = inflater.inflate(R.layout.item_gamesscnumberview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamesscnumberviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root fills both fields, and a root that is not an
    // ImageView fails the cast with ClassCastException.
    ImageView ivNumber = (ImageView) rootView;

    return new ItemGamesscnumberviewBinding((ImageView) rootView, ivNumber);
  }
}
