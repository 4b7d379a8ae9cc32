/*
 * Holds direct references to the views of the item_main_home_list_head layout, which repeats one
 * set of views three times: avatar, follow button, group and item containers, level and sex
 * images, name and vote text. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each of the twenty-four children by id in a fixed order, and only then calls the
 * private constructor. Callers then read the public final fields and getRoot, and none of them is
 * reassigned once the instance exists.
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

public final class ItemMainHomeListHeadBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. Its FrameLayout type comes from the cast in bind,
   * so the layout's root element has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The numbered fields come in sets of three, matched by their digit. Each is bound from the id
   * with the same digit, so avatar1 is the view with id avatar_1 and votes3 is the one with id
   * votes_3.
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
  public final ImageView sex1;

  @NonNull
  public final ImageView sex2;

  @NonNull
  public final ImageView sex3;

  @NonNull
  public final TextView votes1;

  @NonNull
  public final TextView votes2;

  @NonNull
  public final TextView votes3;

  /**
   * Private, so an instance can only come from bind, which checks each view for null before this
   * runs.
   */
  private ItemMainHomeListHeadBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar1, @NonNull RoundedImageView avatar2,
      @NonNull RoundedImageView avatar3, @NonNull MyRadioButton btnFollow1,
      @NonNull MyRadioButton btnFollow2, @NonNull MyRadioButton btnFollow3,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull ImageView level1, @NonNull ImageView level2, @NonNull ImageView level3,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull ImageView sex1, @NonNull ImageView sex2, @NonNull ImageView sex3,
      @NonNull TextView votes1, @NonNull TextView votes2, @NonNull TextView votes3) {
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
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.sex3 = sex3;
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
  public static ItemMainHomeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller has to add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to the inflater with attaching forced to false, so parent only informs the
    // root's layout params and the attach happens in the explicit addView below. When
    // attachToParent is true, parent has to be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_main_home_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if an id is missing the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeListHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the exception.
    int id;
    // A break skips the return and lands on the resource-name lookup, with id still holding the
    // last id tried. For example, if avatar_1 and avatar_2 are found and avatar_3 is not, id
    // equals R.id.avatar_3 at the break and the message names that view.
    missingId: {
      id = R.id.avatar_1;
      // The declared type sets the cast applied to the found view. A view with this id that is not
      // a RoundedImageView therefore throws ClassCastException instead of taking the break.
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

      // Reached only when all twenty-four lookups found a view. The cast of rootView throws
      // ClassCastException if the root is not a FrameLayout.
      return new ItemMainHomeListHeadBinding((FrameLayout) rootView, avatar1, avatar2, avatar3,
          btnFollow1, btnFollow2, btnFollow3, group1, group2, group3, item1, item2, item3, level1,
          level2, level3, name1, name2, name3, sex1, sex2, sex3, votes1, votes2, votes3);
    }
    // getResourceName returns the full name, for example "com.albetix.phone:id/avatar_2", so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a fully bound instance or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
