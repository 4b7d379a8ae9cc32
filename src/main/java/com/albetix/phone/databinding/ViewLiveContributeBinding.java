/*
 * Binds the view_live_contribute layout, whose LinearLayout root must contain a btn_back ImageView
 * and a progressbar ProgressBar. The inflate overloads delegate to bind, which returns a binding
 * only when both are found.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class ViewLiveContributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar progressbar;

  private ViewLiveContributeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own top view; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveContributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view breaks out here and skips the constructor; the code after the block turns id
    // into a resource name for the error.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewLiveContributeBinding((LinearLayout) rootView, btnBack, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_back is missing, progressbar is never looked up and only btn_back is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
