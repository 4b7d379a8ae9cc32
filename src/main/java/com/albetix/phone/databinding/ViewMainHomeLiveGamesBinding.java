/*
 * Binds view_main_home_live_games, a layout rooted in a LinearLayout, to its game RecyclerView,
 * background ImageView and two TextViews named more and text. inflate builds the tree and defers
 * to bind, which checks the four ids in order and throws for the first absent one. Unlike the
 * coordinator-rooted bindings, getRoot here returns a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ViewMainHomeLiveGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView text;

  private ViewMainHomeLiveGamesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRecyclerView, @NonNull ImageView ivBg, @NonNull TextView more,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.gameRecyclerView = gameRecyclerView;
    this.ivBg = ivBg;
    this.more = more;
    this.text = text;
  }

  /**
   * Covariant return: callers get the LinearLayout without casting, although ViewBinding declares
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHomeLiveGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHomeLiveGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root rather than parent, which
    // the LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.view_main_home_live_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHomeLiveGamesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      // The field ivBg corresponds to the resource id iv_bg; renaming either side must keep them
      // paired.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewMainHomeLiveGamesBinding((LinearLayout) rootView, gameRecyclerView, ivBg, more,
          text);
    }
    // If gameRecyclerView is found but iv_bg is not, id equals R.id.iv_bg here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
