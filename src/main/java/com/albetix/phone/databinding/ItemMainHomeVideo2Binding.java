/*
 * Holds the avatar, cover, name, num and title views of the item_main_home_video_2 layout, whose
 * root is a HomeListItemLayout. inflate creates the view tree and passes the root to bind. bind
 * finds the five children by id in the order the fields are declared, casts the root and builds
 * the instance through the private constructor. A missing child ends in an exception that names
 * its id.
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

public final class ItemMainHomeVideo2Binding implements ViewBinding {
  @NonNull
  private final HomeListItemLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView name;

  /**
   * Declared as DrawableTextView, so the view with id num must be of that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DrawableTextView num;

  @NonNull
  public final TextView title;

  private ItemMainHomeVideo2Binding(@NonNull HomeListItemLayout rootView,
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
  public static ItemMainHomeVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller has to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView fails. When attaching, bind runs after
    // the root is already in parent, so a bind failure leaves it there.
    View root = inflater.inflate(R.layout.item_main_home_video_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeVideo2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // If avatar, cover and name are found but num is not, id is R.id.num at the break and only
    // that id is reported.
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

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a HomeListItemLayout.
      return new ItemMainHomeVideo2Binding((HomeListItemLayout) rootView, avatar, cover, name, num,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
