/*
 * Keeps ready references to the child views of the item_main_home_video layout so code filling a
 * home list item needs no repeated lookups. Both inflate overloads build the layout and pass its
 * root to bind. bind finds the five child views by ID and stores them with the root in one
 * instance whose fields never change, and getRoot hands that root back for adding to a container.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.DrawableTextView;
import com.albetix.phone.custom.HomeListItemLayout;

public final class ItemMainHomeVideoBinding implements ViewBinding {
  @NonNull
  private final HomeListItemLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final DrawableTextView num;

  @NonNull
  public final TextView title;

  private ItemMainHomeVideoBinding(@NonNull HomeListItemLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull RoundedImageView cover, @NonNull TextView name,
      @NonNull DrawableTextView num, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.name = name;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public HomeListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here and attaching happens separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out of this block with id
    // naming the absent view; if cover and title were both absent, cover is checked first and is
    // the only one reported.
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.num;
      DrawableTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a HomeListItemLayout, or this cast throws ClassCastException even when
      // all five children were found.
      return new ItemMainHomeVideoBinding((HomeListItemLayout) rootView, avatar, cover, name, num,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
