/*
 * Binds the dialog_loading_2 layout: a FrameLayout root with one child, progress, of the app's
 * ProgressTextView3 type. inflate creates the views and passes the root to bind. bind looks up
 * that single child and either returns a binding or throws naming its id.
 */
package com.albetix.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albetix.phone.R;
import com.albetix.phone.custom.ProgressTextView3;

public final class DialogLoading2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressTextView3 progress;

  private DialogLoading2Binding(@NonNull FrameLayout rootView,
      @NonNull ProgressTextView3 progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's FrameLayout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_loading_2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // With only one child, any failure here always reports R.id.progress; a view of another
      // class at that id throws ClassCastException instead.
      id = R.id.progress;
      ProgressTextView3 progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new DialogLoading2Binding((FrameLayout) rootView, progress);
    }
    // Reached only when progress was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
