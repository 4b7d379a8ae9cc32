/*
 * Wraps the option-number item layout, a LinearLayout with an image and a right-hand text view, in
 * a binding with typed fields. inflate always goes through bind, which finds both children by id
 * and returns the binding or throws an exception naming the first id it could not find.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Typed handles to the views of R.layout.item_sixmark_option_num, rooted in a LinearLayout.
 * All 2 child views are required: bind returns either a full binding or throws.
 */
public final class ItemSixmarkOptionNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNumImage;

  @NonNull
  public final TextView tvRight;

  private ItemSixmarkOptionNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNumImage,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivNumImage = ivNumImage;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSixmarkOptionNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSixmarkOptionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the item root and
    // not the parent; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_sixmark_option_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSixmarkOptionNumBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    missingId: {
      id = R.id.ivNumImage;
      ImageView ivNumImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNumImage == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the LinearLayout cast fails if the root is
      // another type.
      return new ItemSixmarkOptionNumBinding((LinearLayout) rootView, ivNumImage, tvRight);
    }
    // getResourceName supplies the readable id name for the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
