/*
 * Keeps ready references to the views of the item_main_list_head layout: a FrameLayout root
 * holding three matching sets of views numbered 1 to 3 and one extra view, vShape. Inflating goes
 * through inflate, which passes the new root to bind. bind looks up all 34 children by ID and
 * builds the instance only if every one exists; otherwise it throws naming the first absent ID.
 * Fields are final and set only in the private constructor, so code that updates one numbered set
 * must pick the fields with the matching suffix.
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
import com.albetix.phone.custom.MyRadioButton;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMainListHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each numbered set holds the same eleven kinds of view, from avatar to votes; a field ending in
   * N is bound from an ID ending in _N, or in a bare N for ivLiving and ivLivingbg.
   */
  @NonNull
  public final RoundedImageView avatar1;

  @NonNull
  public final RoundedImageView avatar2;

  @NonNull
  public final RoundedImageView avatar3;

  @NonNull
  public final MyRadioButton btnFollow1;

  @NonNull
  public final MyRadioButton btnFollow2;

  @NonNull
  public final MyRadioButton btnFollow3;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  /**
   * GifImageView comes from the droidsonroids gif library, so this slot can show animated GIF
   * content rather than only a still image.
   */
  @NonNull
  public final GifImageView ivLiving1;

  @NonNull
  public final GifImageView ivLiving2;

  @NonNull
  public final GifImageView ivLiving3;

  @NonNull
  public final FrameLayout ivLivingbg1;

  @NonNull
  public final FrameLayout ivLivingbg2;

  @NonNull
  public final FrameLayout ivLivingbg3;

  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final ImageView level3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final RoundedImageView regionIcon1;

  @NonNull
  public final RoundedImageView regionIcon2;

  @NonNull
  public final RoundedImageView regionIcon3;

  @NonNull
  public final ImageView sex1;

  @NonNull
  public final ImageView sex2;

  @NonNull
  public final ImageView sex3;

  /**
   * The only child with no numbered counterpart; it is typed as plain View, so any view class
   * under R.id.vShape passes the check in bind.
   */
  @NonNull
  public final View vShape;

  @NonNull
  public final TextView votes1;

  @NonNull
  public final TextView votes2;

  @NonNull
  public final TextView votes3;

  /**
   * Parameters follow the lookup order in bind, grouped by kind rather than by set; swapping two
   * arguments of the same type, such as name1 and name2, still compiles but cross-wires the sets.
   */
  private ItemMainListHeadBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar1, @NonNull RoundedImageView avatar2,
      @NonNull RoundedImageView avatar3, @NonNull MyRadioButton btnFollow1,
      @NonNull MyRadioButton btnFollow2, @NonNull MyRadioButton btnFollow3,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull GifImageView ivLiving1, @NonNull GifImageView ivLiving2,
      @NonNull GifImageView ivLiving3, @NonNull FrameLayout ivLivingbg1,
      @NonNull FrameLayout ivLivingbg2, @NonNull FrameLayout ivLivingbg3,
      @NonNull ImageView level1, @NonNull ImageView level2, @NonNull ImageView level3,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull RoundedImageView regionIcon1, @NonNull RoundedImageView regionIcon2,
      @NonNull RoundedImageView regionIcon3, @NonNull ImageView sex1, @NonNull ImageView sex2,
      @NonNull ImageView sex3, @NonNull View vShape, @NonNull TextView votes1,
      @NonNull TextView votes2, @NonNull TextView votes3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.btnFollow1 = btnFollow1;
    this.btnFollow2 = btnFollow2;
    this.btnFollow3 = btnFollow3;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivLiving1 = ivLiving1;
    this.ivLiving2 = ivLiving2;
    this.ivLiving3 = ivLiving3;
    this.ivLivingbg1 = ivLivingbg1;
    this.ivLivingbg2 = ivLivingbg2;
    this.ivLivingbg3 = ivLivingbg3;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.regionIcon1 = regionIcon1;
    this.regionIcon2 = regionIcon2;
    this.regionIcon3 = regionIcon3;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.sex3 = sex3;
    this.vShape = vShape;
    this.votes1 = votes1;
    this.votes2 = votes2;
    this.votes3 = votes3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container-derived LayoutParams, leaving sizing to whatever
    // container the caller adds it to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root, which bind expects,
    // while the parent still supplies LayoutParams; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_main_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainListHeadBinding bind(@NonNull View rootView) {
    int id;
    // Everything in this labelled block either returns a finished binding or breaks out with id
    // set to the view that was not found, so the code after the block runs only on failure.
    missingId: {
      // Lookups go kind by kind (all three avatars, then all three follow buttons and so on), not
      // set by set; if set 3 were absent altogether, avatar_1 and avatar_2 are found first and the
      // message names avatar_3.
      id = R.id.avatar_1;
      RoundedImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar_2;
      RoundedImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar_3;
      RoundedImageView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.btn_follow_1;
      MyRadioButton btnFollow1 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow1 == null) {
        break missingId;
      }

      id = R.id.btn_follow_2;
      MyRadioButton btnFollow2 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow2 == null) {
        break missingId;
      }

      id = R.id.btn_follow_3;
      MyRadioButton btnFollow3 = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow3 == null) {
        break missingId;
      }

      id = R.id.group_1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      LinearLayout group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      // group_N and item_N are both LinearLayouts, so a layout that swapped these IDs would still
      // bind without error and hand back the other container.
      id = R.id.item_1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      // These IDs have no underscore before the digit, unlike the avatar_N style; bind looks up
      // ivLiving1, not ivLiving_1.
      id = R.id.ivLiving1;
      GifImageView ivLiving1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving1 == null) {
        break missingId;
      }

      id = R.id.ivLiving2;
      GifImageView ivLiving2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving2 == null) {
        break missingId;
      }

      id = R.id.ivLiving3;
      GifImageView ivLiving3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving3 == null) {
        break missingId;
      }

      id = R.id.ivLivingbg1;
      FrameLayout ivLivingbg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingbg1 == null) {
        break missingId;
      }

      id = R.id.ivLivingbg2;
      FrameLayout ivLivingbg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingbg2 == null) {
        break missingId;
      }

      id = R.id.ivLivingbg3;
      FrameLayout ivLivingbg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingbg3 == null) {
        break missingId;
      }

      id = R.id.level_1;
      ImageView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      ImageView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      ImageView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.name_1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name_2;
      TextView name2 = ViewBindings.findChildViewById(rootView, id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name_3;
      TextView name3 = ViewBindings.findChildViewById(rootView, id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.region_icon_1;
      RoundedImageView regionIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon1 == null) {
        break missingId;
      }

      id = R.id.region_icon_2;
      RoundedImageView regionIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon2 == null) {
        break missingId;
      }

      id = R.id.region_icon_3;
      RoundedImageView regionIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon3 == null) {
        break missingId;
      }

      id = R.id.sex_1;
      ImageView sex1 = ViewBindings.findChildViewById(rootView, id);
      if (sex1 == null) {
        break missingId;
      }

      id = R.id.sex_2;
      ImageView sex2 = ViewBindings.findChildViewById(rootView, id);
      if (sex2 == null) {
        break missingId;
      }

      id = R.id.sex_3;
      ImageView sex3 = ViewBindings.findChildViewById(rootView, id);
      if (sex3 == null) {
        break missingId;
      }

      // Checked like the others even though it is a bare View; its absence fails the whole bind
      // just as a missing numbered view does.
      id = R.id.vShape;
      View vShape = ViewBindings.findChildViewById(rootView, id);
      if (vShape == null) {
        break missingId;
      }

      id = R.id.votes_1;
      TextView votes1 = ViewBindings.findChildViewById(rootView, id);
      if (votes1 == null) {
        break missingId;
      }

      id = R.id.votes_2;
      TextView votes2 = ViewBindings.findChildViewById(rootView, id);
      if (votes2 == null) {
        break missingId;
      }

      id = R.id.votes_3;
      TextView votes3 = ViewBindings.findChildViewById(rootView, id);
      if (votes3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even after all 34
      // lookups succeeded.
      return new ItemMainListHeadBinding((FrameLayout) rootView, avatar1, avatar2, avatar3,
          btnFollow1, btnFollow2, btnFollow3, group1, group2, group3, item1, item2, item3,
          ivLiving1, ivLiving2, ivLiving3, ivLivingbg1, ivLivingbg2, ivLivingbg3, level1, level2,
          level3, name1, name2, name3, regionIcon1, regionIcon2, regionIcon3, sex1, sex2, sex3,
          vShape, votes1, votes2, votes3);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing sex_2 yields a message ending in that ID's name; the caller receives a
    // NullPointerException, not a layout-specific type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
