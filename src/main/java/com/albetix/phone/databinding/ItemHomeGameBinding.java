/*
 * Binds the item_home_game layout, a RelativeLayout root with a GifImageView gameGif and an
 * ImageView gameImage, into one holder. Both inflate overloads go through LayoutInflater and end
 * in bind. bind can also be called on a view inflated elsewhere, as long as that view is a
 * RelativeLayout with both children.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView gameGif;

  @NonNull
  public final ImageView gameImage;

  private ItemHomeGameBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView gameGif,
      @NonNull ImageView gameImage) {
    this.rootView = rootView;
    this.gameGif = gameGif;
    this.gameImage = gameImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching makes the call return the layout root, which is
    // the view bind must receive.
    @NonNull View root = inflater.inflate(R.layout.item_home_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // gameGif is searched first, so when both children are missing the exception names gameGif.
      id = R.id.gameGif;
      GifImageView gameGif = ViewBindings.findChildViewById(rootView, id);
      if (gameGif == null) {
        break missingId;
      }

      id = R.id.gameImage;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found; a root of another
      // type throws ClassCastException here.
      return new ItemHomeGameBinding((RelativeLayout) rootView, gameGif, gameImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
