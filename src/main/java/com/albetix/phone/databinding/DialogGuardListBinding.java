/*
 * Binds the dialog_guard_list layout: inflate builds the tree and passes it to bind, which finds
 * five children and stores them with the root in final fields. A caller that has already inflated
 * the layout can call bind directly. When a required child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.RefreshView;

public final class DialogGuardListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView guardNum;

  @NonNull
  public final RefreshView refreshView;

  @NonNull
  public final TextView tip;

  /**
   * Only bind calls this, after confirming that every view it passes is non-null.
   */
  private DialogGuardListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView btnBuy, @NonNull TextView guardNum, @NonNull RefreshView refreshView,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBuy = btnBuy;
    this.guardNum = guardNum;
    this.refreshView = refreshView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the root is added to it below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Checks run in field order, and each break skips the rest; if bottom and btn_buy exist but
    // guard_num does not, id holds R.id.guard_num when control reaches the throw.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.guard_num;
      TextView guardNum = ViewBindings.findChildViewById(rootView, id);
      if (guardNum == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout file keeps that root type; changing the root
      // tag breaks this line.
      return new DialogGuardListBinding((LinearLayout) rootView, bottom, btnBuy, guardNum,
          refreshView, tip);
    }
    // Runs only after a break, naming the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
