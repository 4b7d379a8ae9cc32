package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

/**
 * Typed handles to the views of R.layout.item_sicbo_dice, rooted in a RelativeLayout.
 * All 4 child views are required: bind returns either a full binding or throws.
 */
public final class ItemSicboDiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final LinearLayout llDice;

  /**
   * The root view itself, under its own id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  private ItemSicboDiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDesc,
      @NonNull LinearLayout llDice, @NonNull RelativeLayout mainLayout, @NonNull TextView name,
      @NonNull TextView rate) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.llDice = llDice;
    this.mainLayout = mainLayout;
    this.name = name;
    this.rate = rate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSicboDiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSicboDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sicbo_dice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSicboDiceBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, so only that id is reported.
    int id;
    missingId: {
      id = R.id.iv_desc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.llDice;
      LinearLayout llDice = ViewBindings.findChildViewById(rootView, id);
      if (llDice == null) {
        break missingId;
      }

      // mainLayout is the root view itself, so it is not looked up and cannot be missing.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      return new ItemSicboDiceBinding((RelativeLayout) rootView, ivDesc, llDice, mainLayout, name,
          rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
