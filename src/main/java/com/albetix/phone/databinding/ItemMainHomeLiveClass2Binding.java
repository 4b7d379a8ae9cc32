/*
 * Holds the img and name views of the item_main_home_live_class_2 layout, whose root is a
 * MyLinearLayout2. The inflate methods create the view tree and pass its root to bind. bind finds
 * img and then name by id before calling the private constructor, and throws an exception naming
 * the first id it cannot find.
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

import com.albetix.phone.R;
import com.albetix.phone.custom.MyLinearLayout2;

public final class ItemMainHomeLiveClass2Binding implements ViewBinding {
  @NonNull
  private final MyLinearLayout2 rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private ItemMainHomeLiveClass2Binding(@NonNull MyLinearLayout2 rootView, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public MyLinearLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeLiveClass2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeLiveClass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_main_home_live_class_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeLiveClass2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // If img is present but name is not, id holds R.id.name at the break and the message names
    // that view.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a MyLinearLayout2 or this cast throws ClassCastException.
      return new ItemMainHomeLiveClass2Binding((MyLinearLayout2) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
