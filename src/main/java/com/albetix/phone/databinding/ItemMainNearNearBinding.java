/*
 * Wraps the item_main_near_near layout, whose root is a HomeListItemLayout, and exposes six
 * children as typed fields: two RoundedImageViews, avatar and cover, a DrawableTextView distance,
 * the TextViews name and title, and an ImageView type. Both inflate overloads produce a view tree
 * and pass it to bind. bind resolves the children by id in field order and calls the private
 * constructor only when all six are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableTextView;
import com.albetix.phone.custom.HomeListItemLayout;

public final class ItemMainNearNearBinding implements ViewBinding {
  @NonNull
  private final HomeListItemLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final DrawableTextView distance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView type;

  private ItemMainNearNearBinding(@NonNull HomeListItemLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundedImageView cover,
      @NonNull DrawableTextView distance, @NonNull TextView name, @NonNull TextView title,
      @NonNull ImageView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.distance = distance;
    this.name = name;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public HomeListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainNearNearBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater does not apply the layout params written on the layout
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainNearNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent is left to the explicit addView so that attachToParent alone decides it;
    // that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_near_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainNearNearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in the order avatar, cover, distance, name, title, type, and the first null
    // breaks out with id set to that child; for instance, a layout missing both title and type
    // reports only title.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.distance;
      // The local variable's type decides the cast, so a child with the distance id that is not a
      // DrawableTextView throws ClassCastException here.
      DrawableTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      ImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast to HomeListItemLayout unchecked, so a root of another type throws
      // ClassCastException after all six children were found.
      return new ItemMainNearNearBinding((HomeListItemLayout) rootView, avatar, cover, distance,
          name, title, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
