/*
 * Wraps the item_recharges_mode4 layout: a root ConstraintLayout with three images, four nested
 * ConstraintLayouts, a plain View and five text views, all exposed as final fields. The inflate
 * overloads produce the view tree and pass it to bind. bind resolves each child by ID in
 * declaration order before it constructs the instance. Callers therefore receive either a binding
 * with all thirteen children filled in or a NullPointerException that names the first ID the
 * layout lacks.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemRechargesMode4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image01;

  @NonNull
  public final ImageView image02;

  @NonNull
  public final ImageView image03;

  /**
   * item1 to item4 are looked up by ID like the other children and keep their ConstraintLayout
   * type. bind requires all four even if a caller uses fewer of them.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final ConstraintLayout item4;

  /**
   * Typed as plain View, so code touching lin2 is limited to View methods unless it casts.
   */
  @NonNull
  public final View lin2;

  @NonNull
  public final TextView textView01;

  @NonNull
  public final TextView textView02;

  @NonNull
  public final TextView textView03;

  @NonNull
  public final TextView textView04;

  @NonNull
  public final TextView textView05;

  private ItemRechargesMode4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView image01,
      @NonNull ImageView image02, @NonNull ImageView image03, @NonNull ConstraintLayout item1,
      @NonNull ConstraintLayout item2, @NonNull ConstraintLayout item3,
      @NonNull ConstraintLayout item4, @NonNull View lin2, @NonNull TextView textView01,
      @NonNull TextView textView02, @NonNull TextView textView03, @NonNull TextView textView04,
      @NonNull TextView textView05) {
    this.rootView = rootView;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lin2 = lin2;
    this.textView01 = textView01;
    this.textView02 = textView02;
    this.textView03 = textView03;
    this.textView04 = textView04;
    this.textView05 = textView05;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargesMode4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargesMode4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of parent.
    // The root is then added by hand only when asked, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_recharges_mode4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargesMode4Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      // Thirteen lookups run in this order. When several views are absent, only the first one in
      // this sequence reaches the error message.
      id = R.id.image01;
      ImageView image01 = ViewBindings.findChildViewById(rootView, id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.image02;
      ImageView image02 = ViewBindings.findChildViewById(rootView, id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.image03;
      ImageView image03 = ViewBindings.findChildViewById(rootView, id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      ConstraintLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.lin2;
      View lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.textView01;
      TextView textView01 = ViewBindings.findChildViewById(rootView, id);
      if (textView01 == null) {
        break missingId;
      }

      id = R.id.textView02;
      TextView textView02 = ViewBindings.findChildViewById(rootView, id);
      if (textView02 == null) {
        break missingId;
      }

      id = R.id.textView03;
      TextView textView03 = ViewBindings.findChildViewById(rootView, id);
      if (textView03 == null) {
        break missingId;
      }

      id = R.id.textView04;
      TextView textView04 = ViewBindings.findChildViewById(rootView, id);
      if (textView04 == null) {
        break missingId;
      }

      id = R.id.textView05;
      TextView textView05 = ViewBindings.findChildViewById(rootView, id);
      if (textView05 == null) {
        break missingId;
      }

      // The unchecked cast comes last, so a root of another class throws ClassCastException only
      // after all children have resolved.
      return new ItemRechargesMode4Binding((ConstraintLayout) rootView, image01, image02, image03,
          item1, item2, item3, item4, lin2, textView01, textView02, textView03, textView04,
          textView05);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry; for example, a
    // missing textView03 yields a name ending in id/textView03. An ID unknown to the resources
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
