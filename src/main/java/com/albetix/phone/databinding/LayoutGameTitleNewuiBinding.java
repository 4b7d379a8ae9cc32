/*
 * Binds the new-UI game title bar layout, which carries the same views as the plain title bar plus
 * ivMusic and llMusic. bind finds fifteen views below the root by id in field order and builds the
 * holder only when every one is present. The first absent id is turned into its resource name and
 * thrown in a NullPointerException. The root LinearLayout is stored both as the private root and
 * as llRoot. inflate creates the tree from layout_game_title_newui and hands it to bind.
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

public final class LayoutGameTitleNewuiBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as llRoot; both refer to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final ImageView ivMusic;

  /**
   * Looked up by id like the other groups, so a layout without llMusic cannot be bound by this
   * class.
   */
  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout loKJJL;

  @NonNull
  public final LinearLayout loLSTZ;

  @NonNull
  public final LinearLayout loTZJL;

  @NonNull
  public final LinearLayout loWFSM;

  @NonNull
  public final LinearLayout loZST;

  @NonNull
  public final ImageView openNewgame;

  @NonNull
  public final TextView tvKJJL;

  @NonNull
  public final TextView tvLSTZ;

  @NonNull
  public final TextView tvTZJL;

  @NonNull
  public final TextView tvWFSM;

  @NonNull
  public final TextView tvZST;

  /**
   * Argument order must match the field order used by bind; several parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  private LayoutGameTitleNewuiBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView gameCenter, @NonNull ImageView ivMusic, @NonNull LinearLayout llMusic,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout loKJJL, @NonNull LinearLayout loLSTZ,
      @NonNull LinearLayout loTZJL, @NonNull LinearLayout loWFSM, @NonNull LinearLayout loZST,
      @NonNull ImageView openNewgame, @NonNull TextView tvKJJL, @NonNull TextView tvLSTZ,
      @NonNull TextView tvTZJL, @NonNull TextView tvWFSM, @NonNull TextView tvZST) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.gameCenter = gameCenter;
    this.ivMusic = ivMusic;
    this.llMusic = llMusic;
    this.llRoot = llRoot;
    this.loKJJL = loKJJL;
    this.loLSTZ = loLSTZ;
    this.loTZJL = loTZJL;
    this.loWFSM = loWFSM;
    this.loZST = loZST;
    this.openNewgame = openNewgame;
    this.tvKJJL = tvKJJL;
    this.tvLSTZ = tvLSTZ;
    this.tvTZJL = tvTZJL;
    this.tvWFSM = tvWFSM;
    this.tvZST = tvZST;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameTitleNewuiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root, so the caller must provide them
    // when attaching it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameTitleNewuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root comes back instead of parent; the explicit addView
    // below attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_title_newui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameTitleNewuiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the error path with id still set to that view's id; the two music
    // lookups come before the root cast, so their absence is reported even if the root has the
    // wrong type.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      // llRoot needs no lookup because it is the root; a root that is not a LinearLayout fails
      // here with ClassCastException before loKJJL and the rest are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.loKJJL;
      LinearLayout loKJJL = ViewBindings.findChildViewById(rootView, id);
      if (loKJJL == null) {
        break missingId;
      }

      id = R.id.loLSTZ;
      LinearLayout loLSTZ = ViewBindings.findChildViewById(rootView, id);
      if (loLSTZ == null) {
        break missingId;
      }

      id = R.id.loTZJL;
      LinearLayout loTZJL = ViewBindings.findChildViewById(rootView, id);
      if (loTZJL == null) {
        break missingId;
      }

      id = R.id.loWFSM;
      LinearLayout loWFSM = ViewBindings.findChildViewById(rootView, id);
      if (loWFSM == null) {
        break missingId;
      }

      id = R.id.loZST;
      LinearLayout loZST = ViewBindings.findChildViewById(rootView, id);
      if (loZST == null) {
        break missingId;
      }

      id = R.id.openNewgame;
      ImageView openNewgame = ViewBindings.findChildViewById(rootView, id);
      if (openNewgame == null) {
        break missingId;
      }

      id = R.id.tvKJJL;
      TextView tvKJJL = ViewBindings.findChildViewById(rootView, id);
      if (tvKJJL == null) {
        break missingId;
      }

      id = R.id.tvLSTZ;
      TextView tvLSTZ = ViewBindings.findChildViewById(rootView, id);
      if (tvLSTZ == null) {
        break missingId;
      }

      id = R.id.tvTZJL;
      TextView tvTZJL = ViewBindings.findChildViewById(rootView, id);
      if (tvTZJL == null) {
        break missingId;
      }

      id = R.id.tvWFSM;
      TextView tvWFSM = ViewBindings.findChildViewById(rootView, id);
      if (tvWFSM == null) {
        break missingId;
      }

      id = R.id.tvZST;
      TextView tvZST = ViewBindings.findChildViewById(rootView, id);
      if (tvZST == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views.
      return new LayoutGameTitleNewuiBinding((LinearLayout) rootView, btnClose, gameCenter, ivMusic,
          llMusic, llRoot, loKJJL, loLSTZ, loTZJL, loWFSM, loZST, openNewgame, tvKJJL, tvLSTZ,
          tvTZJL, tvWFSM, tvZST);
    }
    // Example: with tvKJJL absent, id still equals R.id.tvKJJL, and the message ends with that
    // id's package:id/tvKJJL name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
