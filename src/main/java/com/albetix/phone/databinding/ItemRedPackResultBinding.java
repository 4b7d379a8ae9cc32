/*
 * Wraps the item_red_pack_result layout, holding a rounded avatar and three text views under a
 * RelativeLayout root. The inflate overloads build the tree and hand the root to bind. bind looks
 * up the four children by ID in order and constructs the instance only if all are present.
 * Otherwise it throws a NullPointerException that names the first missing ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.albetix.phone.R;

public final class ItemRedPackResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  /**
   * Bound from R.id.win_coin; the field name is the camel-case form of that underscore ID.
   */
  @NonNull
  public final TextView winCoin;

  private ItemRedPackResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView winCoin) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.time = time;
    this.winCoin = winCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout_* attributes cannot be resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root comes back from inflate; when attachToParent
    // is true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_red_pack_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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

      // Last of four lookups, so the error names win_coin only when avatar, name and time were all
      // found.
      id = R.id.win_coin;
      TextView winCoin = ViewBindings.findChildViewById(rootView, id);
      if (winCoin == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after every lookup succeeds, so a wrong root type throws
      // ClassCastException here.
      return new ItemRedPackResultBinding((RelativeLayout) rootView, avatar, name, time, winCoin);
    }
    // The int ID is turned into its resource name, for example one ending in id/win_coin, to make
    // the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
