/*
 * Keeps ready references to the views of the item_main_list layout, a RelativeLayout root plus ten
 * children, for code that fills one row of a list. Inflating goes through inflate, which hands the
 * new root to bind. bind finds each child by ID in a fixed order and builds the instance only when
 * all ten exist; otherwise it throws naming the first one absent. Every field is final and set
 * only by the private constructor, so each binding keeps the views found under the root it was
 * bound from.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import pl.droidsonroids.gif.GifImageView;

public final class ItemMainListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Bound from R.id.btn_follow; underscored IDs become camel-case fields, as region_icon does for
   * regionIcon.
   */
  @NonNull
  public final MyRadioButton btnFollow;

  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final FrameLayout ivLivingbg;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final RoundedImageView regionIcon;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView votes;

  private ItemMainListBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull MyRadioButton btnFollow, @NonNull GifImageView ivLiving,
      @NonNull FrameLayout ivLivingbg, @NonNull ImageView level, @NonNull TextView name,
      @NonNull TextView order, @NonNull RoundedImageView regionIcon, @NonNull ImageView sex,
      @NonNull TextView votes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnFollow = btnFollow;
    this.ivLiving = ivLiving;
    this.ivLivingbg = ivLivingbg;
    this.level = level;
    this.name = name;
    this.order = order;
    this.regionIcon = regionIcon;
    this.sex = sex;
    this.votes = votes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-derived LayoutParams and the caller adds
    // it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterward lets the root take LayoutParams
    // from the parent while bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_main_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order, and the first null leaves the block with id still
    // holding that view's ID; for a layout lacking only ivLiving, avatar and btnFollow are found
    // and dropped and the message names ivLiving.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      MyRadioButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivLiving;
      GifImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.ivLivingbg;
      FrameLayout ivLivingbg = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingbg == null) {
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

      id = R.id.region_icon;
      RoundedImageView regionIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child was found.
      return new ItemMainListBinding((RelativeLayout) rootView, avatar, btnFollow, ivLiving,
          ivLivingbg, level, name, order, regionIcon, sex, votes);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // layout's ID text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
