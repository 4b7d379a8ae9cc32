/*
 * Wraps the item_plat_info layout so callers can reach its two buttons, two text views, an image,
 * a plain View and the root without repeated ID lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds every child by ID in a fixed order and only then
 * calls the private constructor, so an instance always holds all six children. A layout missing
 * any of them fails in bind with a NullPointerException that names the first absent ID.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ItemPlatInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIn;

  @NonNull
  public final Button btnOut;

  @NonNull
  public final TextView capital;

  /**
   * Typed as plain View, so only View methods are available without a cast, whatever widget the
   * layout places at this ID.
   */
  @NonNull
  public final View ivMoneyBalanceRefresh;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  private ItemPlatInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnIn,
      @NonNull Button btnOut, @NonNull TextView capital, @NonNull View ivMoneyBalanceRefresh,
      @NonNull ImageView logo, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.capital = capital;
    this.ivMoneyBalanceRefresh = ivMoneyBalanceRefresh;
    this.logo = logo;
    this.title = title;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the root's layout_* attributes against any
    // parent, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the call returns the layout's own root rather than parent;
    // parent is still used to build the root's layout params. If attachToParent is true while
    // parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plat_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's ID for the error below.
    int id;
    missingId: {
      id = R.id.btnIn;
      Button btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btnOut;
      Button btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
        break missingId;
      }

      id = R.id.capital;
      TextView capital = ViewBindings.findChildViewById(rootView, id);
      if (capital == null) {
        break missingId;
      }

      id = R.id.ivMoneyBalanceRefresh;
      View ivMoneyBalanceRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMoneyBalanceRefresh == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      return new ItemPlatInfoBinding((RelativeLayout) rootView, btnIn, btnOut, capital,
          ivMoneyBalanceRefresh, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
