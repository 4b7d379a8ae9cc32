/*
 * Inflates or wraps the item_main_me_0 layout and exposes its four children, arrow, desc, name and
 * thumb, as typed fields under a RelativeLayout root. Both inflate overloads end in bind, the only
 * place that looks the children up and calls the private constructor, so an instance exists only
 * once every listed child has been found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemMainMe0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView thumb;

  private ItemMainMe0Binding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView desc, @NonNull TextView name, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.desc = desc;
    this.name = name;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMe0Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the layout
    // root's layout_* attributes are not applied until some caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMe0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it without adding
    // the view; attaching happens below instead, so attachToParent true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_main_me_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMe0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in field order, and the first missing one breaks out with id still set
    // to its resource id; for example, if arrow is found but desc is not, the message names the
    // desc id, as "package:id/desc".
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

      // The cast throws ClassCastException if the view handed to bind is not a RelativeLayout.
      return new ItemMainMe0Binding((RelativeLayout) rootView, arrow, desc, name, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
