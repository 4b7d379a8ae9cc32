/*
 * Holds direct references to the fifteen named child views of the item_main_home_live layout,
 * among them a cover image, a GIF view with a frame behind it, lottery and region rows, and
 * several text labels. The inflate methods build the view tree and hand its root to bind. bind
 * looks up each child by id in a fixed order, casts the root to LinearLayout and passes everything
 * to the private constructor. Once built, the fields and the root returned by getRoot stay final.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMainHomeLiveBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind, so the layout's root element has to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView ivBottomMark;

  @NonNull
  public final ImageView ivFire;

  /**
   * Declared as GifImageView, so the view with id ivLiving has to be of that class. A plain
   * ImageView there makes bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final FrameLayout ivLivingbg;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final LinearLayout loLottery;

  @NonNull
  public final LinearLayout loRegion;

  @NonNull
  public final TextView lotteryName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView redpack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView type;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ItemMainHomeLiveBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView cover,
      @NonNull ImageView ivBottomMark, @NonNull ImageView ivFire, @NonNull GifImageView ivLiving,
      @NonNull FrameLayout ivLivingbg, @NonNull ImageView ivRegion,
      @NonNull LinearLayout loLottery, @NonNull LinearLayout loRegion,
      @NonNull TextView lotteryName, @NonNull TextView name, @NonNull TextView online,
      @NonNull ImageView redpack, @NonNull TextView title, @NonNull TextView tvRegion,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivBottomMark = ivBottomMark;
    this.ivFire = ivFire;
    this.ivLiving = ivLiving;
    this.ivLivingbg = ivLivingbg;
    this.ivRegion = ivRegion;
    this.loLottery = loLottery;
    this.loRegion = loRegion;
    this.lotteryName = lotteryName;
    this.name = name;
    this.online = online;
    this.redpack = redpack;
    this.title = title;
    this.tvRegion = tvRegion;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and the caller has to add getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. If attachToParent is true and
    // parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_home_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // Each break jumps past the return with id left at the lookup that failed. If cover and
    // ivBottomMark exist but iv_fire does not, id is R.id.iv_fire when the message is built.
    missingId: {
      id = R.id.cover;
      RoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivBottomMark;
      ImageView ivBottomMark = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomMark == null) {
        break missingId;
      }

      // Every other id in this layout matches its field name exactly, but this one is iv_fire in
      // snake case while the field is ivFire.
      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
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

      id = R.id.ivRegion;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.loLottery;
      LinearLayout loLottery = ViewBindings.findChildViewById(rootView, id);
      if (loLottery == null) {
        break missingId;
      }

      id = R.id.loRegion;
      LinearLayout loRegion = ViewBindings.findChildViewById(rootView, id);
      if (loRegion == null) {
        break missingId;
      }

      id = R.id.lotteryName;
      TextView lotteryName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.redpack;
      ImageView redpack = ViewBindings.findChildViewById(rootView, id);
      if (redpack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemMainHomeLiveBinding((LinearLayout) rootView, cover, ivBottomMark, ivFire,
          ivLiving, ivLivingbg, ivRegion, loLottery, loRegion, lotteryName, name, online, redpack,
          title, tvRegion, type);
    }
    // The message carries the full resource name, e.g. "com.albetix.phone:id/cover".
    String missingId = rootView.getResources().getResourceName(id);
    // Either a complete binding is returned above or this exception is thrown, never a partial
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
