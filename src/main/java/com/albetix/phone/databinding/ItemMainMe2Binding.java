/*
 * Wraps the item_main_me_2 layout, a FrameLayout root holding arrow, desc, name and thumb
 * children, in typed final fields. Callers either inflate through one of the two inflate methods
 * or hand an existing view to bind; both paths go through the same id lookups, and the binding is
 * created only when all four are present.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemMainMe2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView thumb;

  private ItemMainMe2Binding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView desc, @NonNull TextView name, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMe2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are dropped; attach the result
    // later if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMe2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so that adding to the parent stays under attachToParent; with
    // attachToParent true and parent null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_main_me_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMe2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order arrow, desc, name, thumb, and the first null jumps past the return
    // with id holding that view's id; for example, a layout lacking only thumb yields a message
    // naming the thumb id.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-FrameLayout root throws ClassCastException even when
      // every child is present.
      return new ItemMainMe2Binding((FrameLayout) rootView, arrow, desc, name, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
