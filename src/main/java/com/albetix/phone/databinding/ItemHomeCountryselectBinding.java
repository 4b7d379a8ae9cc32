/*
 * Binds the item_home_countryselect layout, a RelativeLayout root holding an ImageView ivBg and a
 * TextView text. Both inflate overloads inflate the layout, add it to a parent if asked, and pass
 * it to bind. bind finds the two children by ID and builds the holder only when it finds both.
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

import com.albetix.phone.R;

public final class ItemHomeCountryselectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView text;

  private ItemHomeCountryselectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCountryselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCountryselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root and not parent; the explicit
    // addView below attaches it when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.item_home_countryselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCountryselectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out while id still holds the ID it searched for. For example, if
    // iv_bg is present but text is not, id equals R.id.text when the block exits, and the message
    // below names text.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHomeCountryselectBinding((RelativeLayout) rootView, ivBg, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
