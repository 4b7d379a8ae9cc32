/*
 * Wraps the item_recommend layout, holding an avatar image, two text views and a radio button
 * under a RelativeLayout root. The inflate overloads build the tree and pass it to bind. bind
 * finds the four children by ID in order and then constructs the instance. A missing child ends
 * the lookup with a NullPointerException that carries the resource name of that child's ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.MyRadioButton;
import com.albetix.phone.custom.SquareRoundedImageView;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * avatar and radioButton use the app's own view classes. findChildViewById returns its result
   * through a generic cast, so a different class at either ID throws ClassCastException during
   * bind.
   */
  @NonNull
  public final SquareRoundedImageView avatar;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyRadioButton radioButton;

  private ItemRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareRoundedImageView avatar, @NonNull TextView fans, @NonNull TextView name,
      @NonNull MyRadioButton radioButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.fans = fans;
    this.name = name;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false so that it returns this layout's root; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      SquareRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Four lookups run in this order: avatar, fans, name, radioButton. If two are missing, the
      // error names the earlier one.
      id = R.id.fans;
      TextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioButton;
      MyRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a root of another
      // type throws ClassCastException here.
      return new ItemRecommendBinding((RelativeLayout) rootView, avatar, fans, name, radioButton);
    }
    // The int ID becomes a readable name such as one ending in id/fans, which the message below
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
