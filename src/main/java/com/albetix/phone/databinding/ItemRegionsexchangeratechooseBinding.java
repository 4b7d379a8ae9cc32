/*
 * Wraps the item_regionsexchangeratechoose layout, exposing two images and two text views under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind resolves
 * the four children by ID in a fixed order and only then calls the private constructor. A layout
 * lacking any child makes bind throw NullPointerException with that child's resource name.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemRegionsexchangeratechooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView tvRegion;

  /**
   * Field and ID keep the spelling tvRegionCurreny, so a layout that spells the ID differently
   * fails in bind.
   */
  @NonNull
  public final TextView tvRegionCurreny;

  private ItemRegionsexchangeratechooseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView selectedImg, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionCurreny) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.selectedImg = selectedImg;
    this.tvRegion = tvRegion;
    this.tvRegionCurreny = tvRegionCurreny;
  }

  /**
   * The return type is narrowed to LinearLayout, matching the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionsexchangeratechooseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionsexchangeratechooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a requested attach with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_regionsexchangeratechoose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionsexchangeratechooseBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      // Lookups run as ivIcon, selectedImg, tvRegion, tvRegionCurreny. If several are missing,
      // only the first in this order is reported.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.selectedImg;
      ImageView selectedImg = ViewBindings.findChildViewById(rootView, id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvRegionCurreny;
      TextView tvRegionCurreny = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCurreny == null) {
        break missingId;
      }

      // The root cast runs only after all four children resolve, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemRegionsexchangeratechooseBinding((LinearLayout) rootView, ivIcon, selectedImg,
          tvRegion, tvRegionCurreny);
    }
    // For a missing selectedImg the name ends in id/selectedImg. An ID the resources do not know
    // throws Resources.NotFoundException before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
