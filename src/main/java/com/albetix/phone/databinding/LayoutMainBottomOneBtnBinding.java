/*
 * Wraps one bottom-bar button layout, a LinearLayout with an icon and a label, in a binding. The
 * static inflate methods build the view tree and hand it to bind. bind resolves ivIcon and then
 * tvText beneath the root and builds the binding, or throws for the first id that is absent.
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
 * Typed handles to the views of R.layout.layout_main_bottom_one_btn, rooted in a LinearLayout.
 * All 2 child views are required: bind returns either a full binding or throws.
 */
public final class LayoutMainBottomOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Only reached from bind, so every field is non-null for the life of the binding.
   */
  private LayoutMainBottomOneBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params for the root even though inflate does not
    // attach the view.
    View root = inflater.inflate(R.layout.layout_main_bottom_one_btn, parent, false);
    if (attachToParent) {
      // This is a manual attach; if attachToParent is true and parent is null, it throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomOneBtnBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutMainBottomOneBtnBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // For an absent tvText this yields a name of the form package:id/tvText, which ends the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
