/*
 * Wraps the view_live_anchor layout: it inflates or accepts a LinearLayout-rooted tree, looks up
 * seven child views by id and keeps them as public final fields. Both inflate overloads end in
 * bind, which either returns a binding with every field set or throws, so no field is ever null.
 * Callers reach the root through getRoot.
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

public final class ViewLiveAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCloseAdv;

  @NonNull
  public final TextView btnCloseGame;

  @NonNull
  public final ImageView btnFunction;

  @NonNull
  public final ImageView btnPk;

  @NonNull
  public final TextView redPoint;

  private ViewLiveAnchorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnChat,
      @NonNull ImageView btnClose, @NonNull TextView btnCloseAdv, @NonNull TextView btnCloseGame,
      @NonNull ImageView btnFunction, @NonNull ImageView btnPk, @NonNull TextView redPoint) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnClose = btnClose;
    this.btnCloseAdv = btnCloseAdv;
    this.btnCloseGame = btnCloseGame;
    this.btnFunction = btnFunction;
    this.btnPk = btnPk;
    this.redPoint = redPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root
    // rather than the parent. Attaching is done by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block past the return, leaving id set to the lookup
    // that failed.
    missingId: {
      id = R.id.btn_chat;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_adv;
      TextView btnCloseAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAdv == null) {
        break missingId;
      }

      id = R.id.btn_close_game;
      TextView btnCloseGame = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseGame == null) {
        break missingId;
      }

      id = R.id.btn_function;
      ImageView btnFunction = ViewBindings.findChildViewById(rootView, id);
      if (btnFunction == null) {
        break missingId;
      }

      id = R.id.btn_pk;
      ImageView btnPk = ViewBindings.findChildViewById(rootView, id);
      if (btnPk == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast needs the layout's top element
      // to be a LinearLayout.
      return new ViewLiveAnchorBinding((LinearLayout) rootView, btnChat, btnClose, btnCloseAdv,
          btnCloseGame, btnFunction, btnPk, redPoint);
    }
    // Lookups run in a fixed order and stop at the first miss: if btn_close and red_point were
    // both absent, the message names btn_close only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
