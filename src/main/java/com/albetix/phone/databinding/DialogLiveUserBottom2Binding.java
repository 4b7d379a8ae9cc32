/*
 * Binds the dialog_live_user_bottom_2 layout, a LinearLayout holding btnFollow, btnPriMsg and a
 * separator-like view line1. inflate builds the tree and passes its root to bind. bind looks up
 * all three children by id, then returns a binding or throws naming the first missing one. This
 * class shares the btn_follow id name with the bottom-1 binding, but each class inflates and binds
 * its own layout independently.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class DialogLiveUserBottom2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnPriMsg;

  /**
   * Typed as plain View, so any view class placed at R.id.line1 satisfies the lookup; only an
   * absent id makes bind fail for it.
   */
  @NonNull
  public final View line1;

  private DialogLiveUserBottom2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFollow, @NonNull TextView btnPriMsg, @NonNull View line1) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnPriMsg = btnPriMsg;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserBottom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBottom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; attaching, when requested,
    // happens separately through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.dialog_live_user_bottom_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBottom2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Order of checks is btn_follow, btn_pri_msg, line1; e.g. with btn_pri_msg and line1 both
      // missing, the exception names btn_pri_msg.
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_pri_msg;
      TextView btnPriMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnPriMsg == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // All three children exist; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogLiveUserBottom2Binding((LinearLayout) rootView, btnFollow, btnPriMsg,
          line1);
    }
    // id holds the child that ended the search; getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
