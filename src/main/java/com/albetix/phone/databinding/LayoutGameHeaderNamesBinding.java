/*
 * Holds direct references to the views of the game header layout so that callers read them as
 * fields instead of searching by id. Either call inflate, which ends in bind, or pass an already
 * inflated root to bind. bind looks up six views below the root in a fixed order and builds the
 * holder only when all six are found. The first missing view stops the search and is reported by
 * its resource name. The root must be a ConstraintLayout, since bind casts it only after the
 * lookups.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;

public final class LayoutGameHeaderNamesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHeaderContent;

  @NonNull
  public final ImageView ivGameLogo;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvCountdownTimeTitle;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvIssue;

  /**
   * Private so that instances come only from bind, after every view has been checked as present.
   */
  private LayoutGameHeaderNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flHeaderContent, @NonNull ImageView ivGameLogo,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvCountdownTimeTitle,
      @NonNull TextView tvGameName, @NonNull TextView tvIssue) {
    this.rootView = rootView;
    this.flHeaderContent = flHeaderContent;
    this.ivGameLogo = ivGameLogo;
    this.tvCountdownTime = tvCountdownTime;
    this.tvCountdownTimeTitle = tvCountdownTimeTitle;
    this.tvGameName = tvGameName;
    this.tvIssue = tvIssue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameHeaderNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params, so a caller adding it
    // to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameHeaderNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // parent instead of the layout root; parent still supplies layout params, and the manual add
    // below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_game_header_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameHeaderNamesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the id of the view that failed.
    missingId: {
      id = R.id.flHeaderContent;
      FrameLayout flHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderContent == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      ImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.tvCountdownTime;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tvCountdownTimeTitle;
      TextView tvCountdownTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass, so a root of another type surfaces as a
      // ClassCastException rather than as a missing view.
      return new LayoutGameHeaderNamesBinding((ConstraintLayout) rootView, flHeaderContent,
          ivGameLogo, tvCountdownTime, tvCountdownTimeTitle, tvGameName, tvIssue);
    }
    // Example: if tvIssue is absent, id still equals R.id.tvIssue, and the message ends with its
    // full name in package:id/tvIssue form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
