/*
 * Wraps the item_red_pack layout, exposing a rounded avatar, a LinearLayout named btnRob, an
 * image, three text views and the RelativeLayout root. The inflate overloads create the view tree
 * and delegate to bind. bind resolves all six children by ID in a fixed order before the private
 * constructor stores them. If any child is absent, bind throws NullPointerException with that ID's
 * resource name, and no binding is created.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyImageView2;

public final class ItemRedPackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Bound from R.id.btn_rob: the underscore ID maps to this camel-case field, and the view is a
   * LinearLayout rather than a Button.
   */
  @NonNull
  public final LinearLayout btnRob;

  /**
   * MyImageView2 is the required class at R.id.img. A different class there throws
   * ClassCastException at the generic lookup in bind.
   */
  @NonNull
  public final MyImageView2 img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemRedPackBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout btnRob, @NonNull MyImageView2 img, @NonNull TextView name,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnRob = btnRob;
    this.img = img;
    this.name = name;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout's root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_red_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The lookup uses the layout ID btn_rob, so a missing view is reported by that name, not by
      // the field name btnRob.
      id = R.id.btn_rob;
      LinearLayout btnRob = ViewBindings.findChildViewById(rootView, id);
      if (btnRob == null) {
        break missingId;
      }

      id = R.id.img;
      MyImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast runs after the six lookups, so a root of the wrong class fails with
      // ClassCastException rather than the missing-view error.
      return new ItemRedPackBinding((RelativeLayout) rootView, avatar, btnRob, img, name, time,
          type);
    }
    // For a missing btn_rob the message ends in a name such as package:id/btn_rob. An ID the
    // resources cannot resolve throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
