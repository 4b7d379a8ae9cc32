/*
 * Inflates or wraps the layout_bottom_popview layout and holds its root LinearLayout plus nine
 * children as typed fields: three ImageViews, three LinearLayouts and three TextViews, each set
 * named for left, middle and right. bind resolves all nine by id before the private constructor
 * runs, so an instance either has every field non-null or is never built. The first missing id is
 * reported in a NullPointerException.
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

public final class LayoutBottomPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopIconLeft;

  @NonNull
  public final ImageView ivPopIconRight;

  @NonNull
  public final ImageView ivPopMiddle;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  /**
   * Arguments follow field declaration order, not left-middle-right, so ivPopIconRight comes
   * before ivPopMiddle. Swapping two arguments of the same type would still compile.
   */
  private LayoutBottomPopviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopIconLeft, @NonNull ImageView ivPopIconRight,
      @NonNull ImageView ivPopMiddle, @NonNull LinearLayout llLeft, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llRight, @NonNull TextView tvLeft, @NonNull TextView tvMiddle,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivPopIconLeft = ivPopIconLeft;
    this.ivPopIconRight = ivPopIconRight;
    this.ivPopMiddle = ivPopMiddle;
    this.llLeft = llLeft;
    this.llMiddle = llMiddle;
    this.llRight = llRight;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root LinearLayout gets no layout params, and the layout_ attributes on
    // its XML root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root is the LinearLayout itself, not parent, before bind casts it.
    View root = inflater.inflate(R.layout.layout_bottom_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPopviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run images, then containers, then texts. If llLeft and tvRight are both
    // missing, the break after llLeft leaves id at R.id.llLeft, and tvRight is never checked.
    missingId: {
      id = R.id.ivPopIconLeft;
      ImageView ivPopIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPopIconLeft == null) {
        break missingId;
      }

      id = R.id.ivPopIconRight;
      ImageView ivPopIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPopIconRight == null) {
        break missingId;
      }

      id = R.id.ivPopMiddle;
      ImageView ivPopMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivPopMiddle == null) {
        break missingId;
      }

      id = R.id.llLeft;
      // The lookup searches every descendant of rootView, not just direct children, so a view
      // nested inside another bound view is still found.
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llMiddle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutBottomPopviewBinding((LinearLayout) rootView, ivPopIconLeft, ivPopIconRight,
          ivPopMiddle, llLeft, llMiddle, llRight, tvLeft, tvMiddle, tvRight);
    }
    // Runs only after a break. For example, a missing tvMiddle yields a message ending in
    // com.albetix.phone:id/tvMiddle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
