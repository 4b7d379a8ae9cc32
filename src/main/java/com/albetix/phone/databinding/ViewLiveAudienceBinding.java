/*
 * Binds the view_live_audience layout, a LinearLayout holding six child views found by id.
 * Inflation always goes through bind, whose lookups either all succeed and fill the final fields
 * or end in an exception naming the first absent id.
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

public final class ViewLiveAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here, unlike the same-named ImageView in the anchor binding, so this layout's
   * btn_chat must be a TextView or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnChat;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final ImageView btnRedPack;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final ImageView hideAd;

  private ViewLiveAudienceBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChat,
      @NonNull ImageView btnClose, @NonNull ImageView btnGift, @NonNull ImageView btnRedPack,
      @NonNull ImageView gameCenter, @NonNull ImageView hideAd) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.btnGift = btnGift;
    this.btnRedPack = btnRedPack;
    this.gameCenter = gameCenter;
    this.hideAd = hideAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the view returned is this layout's root, which bind expects.
    // It is added to parent afterwards only on request, so parent must not be null then.
    View root = inflater.inflate(R.layout.view_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findChildViewById searches the root's descendants; a null result breaks here to the throw
    // with id still naming that view.
    missingId: {
      id = R.id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_red_pack;
      ImageView btnRedPack = ViewBindings.findChildViewById(rootView, id);
      if (btnRedPack == null) {
        break missingId;
      }

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.hideAd;
      ImageView hideAd = ViewBindings.findChildViewById(rootView, id);
      if (hideAd == null) {
        break missingId;
      }

      // Only reached with all six views found; the cast fails if the root is not a LinearLayout.
      return new ViewLiveAudienceBinding((LinearLayout) rootView, btnChat, btnClose, btnGift,
          btnRedPack, gameCenter, hideAd);
    }
    // For example, a layout without game_center passes the first four lookups and then reports
    // game_center, the fifth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
