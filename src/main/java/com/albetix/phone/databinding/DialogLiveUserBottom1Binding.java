/*
 * Binds the dialog_live_user_bottom_1 layout, a LinearLayout holding two TextViews, btnFollow and
 * btnHomePage. inflate creates the views and passes the root to bind. bind finds both children by
 * id and returns a binding, or throws naming the one it could not find.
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

public final class DialogLiveUserBottom1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnHomePage;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private DialogLiveUserBottom1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFollow, @NonNull TextView btnHomePage) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnHomePage = btnHomePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserBottom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBottom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching with addView below keeps the returned view the layout root,
    // which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_user_bottom_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBottom1Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // btn_follow is checked before btn_home_page, so if both are absent the error names
      // btn_follow.
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_home_page;
      TextView btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; another root type throws
      // ClassCastException here.
      return new DialogLiveUserBottom1Binding((LinearLayout) rootView, btnFollow, btnHomePage);
    }
    // Only a break reaches this line, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
