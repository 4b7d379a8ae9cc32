/*
 * Binds the dialog_live_user_bottom_3 layout, a LinearLayout with a btnHomePage TextView and a
 * plain view line1. inflate creates the views and passes the root to bind. bind resolves the two
 * children by id, then returns a binding or throws naming the first id it could not find.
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

public final class DialogLiveUserBottom3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHomePage;

  /**
   * Declared as View, so the lookup accepts any widget class at R.id.line1.
   */
  @NonNull
  public final View line1;

  private DialogLiveUserBottom3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHomePage, @NonNull View line1) {
    this.rootView = rootView;
    this.btnHomePage = btnHomePage;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveUserBottom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveUserBottom3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false; that root, not parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.dialog_live_user_bottom_3, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveUserBottom3Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // btn_home_page is checked first, so if both children are missing, the error names
      // btn_home_page, not line1.
      id = R.id.btn_home_page;
      TextView btnHomePage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomePage == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException here.
      return new DialogLiveUserBottom3Binding((LinearLayout) rootView, btnHomePage, line1);
    }
    // Reached only by a break, with id still naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
