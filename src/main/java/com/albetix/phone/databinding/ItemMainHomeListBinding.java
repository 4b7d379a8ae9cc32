/*
 * Binds the item_main_home_list layout, whose RelativeLayout root holds seven children. These are
 * an avatar image, a btnFollow button, level and sex images, and name, order and votes texts.
 * inflate builds the tree and passes the root to bind. bind finds every child by ID and stores all
 * of them with the root in final fields for the caller to fill.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;
import com.albetix.phone.custom.MyRadioButton;

public final class ItemMainHomeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MyRadioButton btnFollow;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView votes;

  private ItemMainHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull MyRadioButton btnFollow, @NonNull ImageView level,
      @NonNull TextView name, @NonNull TextView order, @NonNull ImageView sex,
      @NonNull TextView votes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.level = level;
    this.name = name;
    this.order = order;
    this.sex = sex;
    this.votes = votes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Using no parent leaves the root detached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while parent still supplies layout params; addView
    // attaches instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view in this order:
    // avatar, btn_follow, level, name, order, sex, votes. For example, if avatar and btn_follow
    // are found but level is not, the exception names level and the later views are never
    // searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The btn_follow resource ID feeds the btnFollow field.
      id = R.id.btn_follow;
      MyRadioButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups succeed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemMainHomeListBinding((RelativeLayout) rootView, avatar, btnFollow, level, name,
          order, sex, votes);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
